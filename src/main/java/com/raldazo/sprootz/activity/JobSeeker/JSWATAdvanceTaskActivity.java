/*
 * Runs a timed three-part test (A, B, C). It fetches the questions for a reference id and shows
 * them in horizontal lists that move only when the code scrolls them, collecting the chosen
 * answers as JSON. Section A runs under a 10-minute countdown; opening a main question shows its
 * sub-questions through on_review, and the Next button steps through sub-questions and then main
 * questions. When A ends, either by finishing its questions or by timeout, a 50-minute countdown
 * starts and instruction screens lead into B and C. Those two sections use Back/Next/Submit
 * buttons, with posB and posC as cursors. The adapters report each choice through advancetesta,
 * advancetest and advancetestc, and the collected answers go to the server after the final confirm
 * dialog or when the 50-minute countdown runs out.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JS_A_AdvQueAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JS_A_AdvSubQueAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JS_B_QueAdapter;
import com.raldazo.sprootz.adapter.JobSeeker.JS_C_QueAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.advanceTestAInterface;
import com.raldazo.sprootz.inter_face.advanceTestBInterface;
import com.raldazo.sprootz.inter_face.advanceTestCInterface;
import com.raldazo.sprootz.inter_face.review;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.AdvanceTestModel;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the four callback interfaces so the question adapters, which are handed this
 * activity, can report selections and open sub-questions; every button in all three sections goes
 * through the single onClick switch below.
 */
public class JSWATAdvanceTaskActivity extends BaseActivity implements review,advanceTestAInterface,advanceTestBInterface,advanceTestCInterface,View.OnClickListener {
    APIInterface apiInterface;
    SessionManagment sd;
    ProgressDialog pd;
    ConnectionDetector cd;
    /**
     * waitTimer counts down section A alone; waitTimerOverall covers sections B and C together.
     * quit cancels both so neither onFinish runs after the activity closes.
     */
    CountDownTimer waitTimer,waitTimerOverall;
    TextView tvA, tvB,tvC, tvQueCount, tvTime, tvTime1;
    ImageView imgBack;
    LinearLayout llTimer,llTimer1, llMain, llSectionA, llInstructionB, llSectionB,llBack, llNext, llSubmit,llSectionBButton,llEnglish,llHindi;
    LinearLayout llInstructionC,llBackC, llNextC, llSubmitC,llSectionCButtonC, llSectionC,llEnglishC,llHindiC;
    Button btnNextSectionA, btnContinueB,btnContinueC;
    RecyclerView recyclerView, recyclerViewSectionB,recyclerViewSectionC,recyclerViewSubquestion;
    JS_A_AdvQueAdapter jsAdvQueAdapter;
    JS_A_AdvSubQueAdapter jsAdvSubQueAdapter;
    JS_B_QueAdapter js_b_queAdapter;
    JS_C_QueAdapter js_c_queAdapter;
    /**
     * Static, so one counter is shared by every instance of this activity; on_review adds one to
     * it each time a main question of section A is opened.
     */
    public static int values = 0;
    RecyclerView.LayoutManager layoutManager, layoutManager1,layoutManager2,layoutManager3;
    /**
     * jsonArrayA, jsonArrayB and jsonArrayC each keep one {question_id, answer} object per
     * answered question. jsonArrayOverall receives every selection, repeats included, and is the
     * string that gets submitted. The lengths of the B and C arrays decide whether Next and Submit
     * may move on.
     */
    JSONArray jsonArrayA,jsonArrayB,jsonArrayC,jsonArrayOverall;
    Button btnSubmit;
    /**
     * posB and posC are the zero-based indexes of the question on screen in sections B and C; mpos
     * keeps the last qpos passed to advancetesta.
     */
    int posB = 0, mpos = 0,submitcount=0,posC=0;
    String type="";


    /**
     * al holds section A's main questions; each carries a sectionASublist of sub-questions with
     * their own optionList.
     */
    ArrayList<AdvanceTestModel.list>  al;
    ArrayList<AdvanceTestModel.opList>  al_option;
    /**
     * Questions of sections B and C, filled from the same response as al.
     */
    ArrayList<AdvanceTestModel.listB>  alsectionB,alsectionC;
    ArrayList<AdvanceTestModel.subList>  alsub;

    /**
     * mainpos is both the index of the current main question and the count of main questions
     * finished. subpos indexes the open sub-question, l counts sub-questions answered under the
     * current main question, and subquesize is that question's sub-question count, set in
     * on_review.
     */
    int mainpos=0,subpos=0,firstquesize=0,subquesize=0,l=0;
    /**
     * Start and end stamps use the form "yyyy-MM-dd HH:mm:ss" in the device locale and stay ""
     * until their moment is reached. refrenceid comes from the launching intent and is sent with
     * both the fetch and the submit.
     */
    String startA="",endA="",refrenceid="";
    String startB="",endB="";
    String startC="",endC="";
    /**
     * Base url from the fetch response, handed to the sub-question adapter that on_review builds.
     */
    String img="";
    /**
     * Index of the main question whose sub-questions are open; on_review sets it and the section A
     * Next button reads it to find the options to check.
     */
    int ankitpos=0;

    /**
     * Binds the views, gives each of the four lists a layout manager, reads the language and
     * reference id, then starts section A's countdown and the question fetch. startA is stamped
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wat_advance_test_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd=new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Not cancelable, so the back key cannot dismiss the progress dialog while a request is
        // running.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface= APIClient.getClient().create(APIInterface.class);

        tvA=findViewById(R.id.tvA);
        tvB=findViewById(R.id.tvB);
        tvC=findViewById(R.id.tvC);
        imgBack=findViewById(R.id.imgBack);
        tvQueCount=findViewById(R.id.tvQueCount);
        tvTime=findViewById(R.id.tvTime);
        tvTime1=findViewById(R.id.tvTime1);
        llMain=findViewById(R.id.llMAin);
        llSectionA=findViewById(R.id.llSectionA);
        btnNextSectionA=findViewById(R.id.btnNextSectionA);

        llTimer=findViewById(R.id.llTimer);
        llTimer1=findViewById(R.id.llTimer1);
        llInstructionB=findViewById(R.id.llInstructionB);
        llSectionB=findViewById(R.id.llSectionB);
        llBack=findViewById(R.id.llBack);
        llNext=findViewById(R.id.llnext);
        llSubmit=findViewById(R.id.llSubmit);
        llSectionBButton=findViewById(R.id.llSectionBButton);
        btnContinueB=findViewById(R.id.btnContibueB);
        llEnglish=findViewById(R.id.llEnglish);
        llHindi=findViewById(R.id.llHindi);

        llInstructionC=findViewById(R.id.llInstructionC);
        btnContinueC=findViewById(R.id.btnContibueC);
        llBackC=findViewById(R.id.llBackC);
        llNextC=findViewById(R.id.llnextC);
        llSubmitC=findViewById(R.id.llSubmitC);
        llSectionCButtonC=findViewById(R.id.llSectionCButton);
        llSectionC=findViewById(R.id.llSectionC);
        llEnglishC=findViewById(R.id.llEnglishC);
        llHindiC=findViewById(R.id.llHindiC);

        jsonArrayB = new JSONArray();
        jsonArrayA = new JSONArray();


        al = new ArrayList<>();
        al_option = new ArrayList<>();
        recyclerView = findViewById(R.id.recycleview);
        // Returning false from canScrollHorizontally stops the user from swiping between
        // questions. The list only moves through scrollToPosition calls in onClick, which keeps
        // the visible question in step with the index fields. The same pattern is repeated for the
        // other three lists.
        layoutManager = new LinearLayoutManager(JSWATAdvanceTaskActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.stopScroll();
        recyclerView.setNestedScrollingEnabled(false);

        // The bold black label marks the active section; btnContinueB and btnContinueC later grey
        // it out.
        tvA.setTypeface(null, Typeface.BOLD);
        tvA.setTextColor(Color.BLACK);

        alsub = new ArrayList<>();
        recyclerViewSubquestion = findViewById(R.id.recycleview_subquestion);
        layoutManager1 = new LinearLayoutManager(JSWATAdvanceTaskActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        recyclerViewSubquestion.setLayoutManager(layoutManager1);
        recyclerViewSubquestion.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSubquestion.stopScroll();
        recyclerViewSubquestion.setNestedScrollingEnabled(false);

        alsectionB = new ArrayList<>();
        recyclerViewSectionB= findViewById(R.id.recycleview_sectionb);
        recyclerViewSectionB.setHasFixedSize(true);
        layoutManager2 = new LinearLayoutManager(JSWATAdvanceTaskActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerViewSectionB.setLayoutManager(layoutManager2);
        recyclerViewSectionB.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSectionB.stopScroll();
        recyclerViewSectionB.setNestedScrollingEnabled(false);

        jsonArrayC = new JSONArray();
        jsonArrayOverall = new JSONArray();

        alsectionC = new ArrayList<>();
        recyclerViewSectionC= findViewById(R.id.recycleview_sectionc);
        recyclerViewSectionC.setHasFixedSize(true);
        layoutManager3 = new LinearLayoutManager(JSWATAdvanceTaskActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerViewSectionC.setLayoutManager(layoutManager3);
        recyclerViewSectionC.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSectionC.stopScroll();
        recyclerViewSectionC.setNestedScrollingEnabled(false);

        // The "language" extra decides which of the English or Hindi instruction blocks is shown
        // for sections B and C. A value other than "hindi" or "english" leaves their visibility as
        // the layout sets it. The same value is handed to every adapter.
        Intent intent=getIntent();
        type=intent.getStringExtra("language");
        refrenceid=intent.getStringExtra("referenceid");

        if(type.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);

            llEnglishC.setVisibility(View.GONE);
            llHindiC.setVisibility(View.VISIBLE);
        }else if(type.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);

            llEnglishC.setVisibility(View.VISIBLE);
            llHindiC.setVisibility(View.GONE);
        }

        // The countdown starts before the questions arrive, so the wait for the network counts
        // against section A's ten minutes.
        timer();
        getTestList("",refrenceid);

        String currentDateA = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String currentTimeA = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        startA = currentDateA + " " + currentTimeA;

        btnNextSectionA.setOnClickListener(this);
        btnContinueB.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llNext.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        llBackC.setOnClickListener(this);
        llNextC.setOnClickListener(this);
        llSubmitC.setOnClickListener(this);
        btnContinueC.setOnClickListener(this);

    }

    /**
     * Counts 600000 ms, which is 10 minutes, ticking once a second, for section A.
     */
    public void timer(){
        waitTimer = new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The minutes are shown whole, followed by the seconds left over. For 125000 ms
                // that gives 2 minutes and 125 − 120 = 5 seconds, displayed as "2:5"; %d adds no
                // zero padding.
                tvTime.setText("Time Left " + String.format("%d:%d",TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            // Timeout path for section A. It shows the same screen as finishing the last main
            // question through Next: A is hidden, instruction B and the second clock are shown,
            // the 50-minute countdown starts, and endA is stamped.
            public void onFinish() {
                llMain.setVisibility(View.GONE);
                llInstructionB.setVisibility(View.VISIBLE);
                llTimer.setVisibility(View.GONE);
                llTimer1.setVisibility(View.VISIBLE);
                btnNextSectionA.setVisibility(View.GONE);
                timer1();

                String currentDateA = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String currentTimeA = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                endA = currentDateA + " " + currentTimeA;
            }
        }.start();

    }
    /**
     * Counts 3000000 ms, which is 50 minutes, across sections B and C together; it is started
     * either by section A's timeout or by its last Next.
     */
    public void timer1(){
        waitTimerOverall = new CountDownTimer(3000000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvTime1.setText("Time Left " + String.format("%d:%d",TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // Sends whatever is in jsonArrayOverall at that moment, without a confirm dialog,
                // with "1" as the language argument; any end stamp not yet reached is still "".
                getSubmitTest(sd.getUSER_ID(),jsonArrayOverall.toString(),"1",startA,endA,startB,endB,startC,endC);
            }
        }.start();

    }

    /**
     * Shows the progress dialog and enqueues the fetch. Retrofit delivers the callback on the main
     * thread, so the callback can fill the lists and set the adapters directly.
     */
    public void getTestList(String id,String refrenceid) {
        try {
            pd.show();
            System.out.println("refrenceid--->" + refrenceid);
            System.out.println("userid--->" + sd.getUSER_ID());
            final Call<AdvanceTestModel> call = apiInterface.getAdvanceTask(sd.getUSER_ID(), refrenceid);
            call.enqueue(new Callback<AdvanceTestModel>() {
                @Override
                public void onResponse(Call<AdvanceTestModel> call, Response<AdvanceTestModel> response) {
                    pd.dismiss();
                    al.clear();
                    AdvanceTestModel resource = response.body();
                    // A missing body, such as on an unsuccessful HTTP response, shows a toast and
                    // leaves all three lists empty and without adapters.
                    if (resource == null) {
                        Toast.makeText(JSWATAdvanceTaskActivity.this, "No data available", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.getTestlist().sectionAlist);
                    alsectionB.addAll(resource.getTestlist().sectionBlist);
                    alsectionC.addAll(resource.getTestlist().sectionClist);
                    // Only section A is checked for emptiness; when it has questions, adapters for
                    // all three sections are created at once, even though B and C are shown later.
                    if (al.size() == 0) {
                        Toast.makeText(JSWATAdvanceTaskActivity.this, "No data available", Toast.LENGTH_SHORT).show();
                    } else {

                        firstquesize=al.size();
                        img=resource.url;

                        // mainpos is still 0 here, so the counter reads "0/N": main questions
                        // finished out of N.
                        tvQueCount.setText(mainpos + "/" +al.size() );

                        // Each adapter receives this activity as its callback, plus the language
                        // type and the base url for pictures.
                        jsAdvQueAdapter = new JS_A_AdvQueAdapter(al, JSWATAdvanceTaskActivity.this, type,resource.url);
                        recyclerView.setAdapter(jsAdvQueAdapter);

                        js_b_queAdapter = new JS_B_QueAdapter(alsectionB, JSWATAdvanceTaskActivity.this, type,resource.url);
                        recyclerViewSectionB.setAdapter(js_b_queAdapter);
                        set(posB);

                        js_c_queAdapter = new JS_C_QueAdapter(alsectionC, JSWATAdvanceTaskActivity.this, type,resource.url);
                        recyclerViewSectionC.setAdapter(js_c_queAdapter);
                        setC(posC);

                    }

                }

                @Override
                public void onFailure(Call<AdvanceTestModel> call, Throwable t) {
                    // On a network or parsing failure, the progress dialog is dismissed and the
                    // throwable's message is shown; the lists stay empty.
                    pd.dismiss();
                    Toast.makeText(JSWATAdvanceTaskActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Section A uses one Next button; sections B and C
        // each have Back, Next and Submit, plus a Continue button on their instruction screen.
        switch (view.getId()){
            // Moves on only if some option of the open sub-question is selected. l and subpos rise
            // together. For a main question with three sub-questions, the first two answers give l
            // = 1 and 2, both below 3, so the list scrolls to the next sub-question. The third
            // gives l = 3, which resets l and subpos and returns to the main list one question
            // further on.
            case R.id.btnNextSectionA:
                for (int i=0;i<al.get(ankitpos).sectionASublist.get(subpos).optionList.size();i++){
                    if(al.get(ankitpos).sectionASublist.get(subpos).optionList.get(i).isSelect()){
                        ++l;
                        ++subpos;
                        if(l<subquesize){
                            recyclerViewSubquestion.scrollToPosition(subpos);
                            Log.e("runing test",String.valueOf(l));
                        }else{
                            l=0;
                            subpos=0;
                            btnNextSectionA.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerViewSubquestion.setVisibility(View.GONE);
                            ++mainpos;
                            recyclerView.scrollToPosition(mainpos);

                            // The last main question is done. Cancelling and nulling waitTimer
                            // stops its onFinish from repeating this switch and starting a second
                            // 50-minute countdown.
                            if(mainpos==al.size()){
                                llMain.setVisibility(View.GONE);
                                llInstructionB.setVisibility(View.VISIBLE);
                                llTimer.setVisibility(View.GONE);
                                llTimer1.setVisibility(View.VISIBLE);
                                btnNextSectionA.setVisibility(View.GONE);
                                tvQueCount.setText("0"+ "/" +alsectionB.size() );
                                timer1();
                                if (waitTimer != null) {
                                    waitTimer.cancel();
                                    waitTimer = null;
                                }
                                String currentDateA = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                                String currentTimeA = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                                endA = currentDateA + " " + currentTimeA;
                            }else {
                                tvQueCount.setText(mainpos+ "/" +al.size() );
                            }
                        }

                        // Returns at the first selected option, so one click advances exactly one
                        // sub-question even if several options are marked.
                        return;
                    }
                }
                Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                break;
            // Leaves the B instruction screen for the B questions, moves the bold label from A to
            // B, and stamps startB.
            case R.id.btnContibueB:


                tvA.setTypeface(null, Typeface.NORMAL);
                tvA.setTextColor(Color.GRAY);

                tvB.setTypeface(null, Typeface.BOLD);
                tvB.setTextColor(Color.BLACK);


                llMain.setVisibility(View.VISIBLE);
                llSectionA.setVisibility(View.GONE);
                llInstructionB.setVisibility(View.GONE);
                llSectionB.setVisibility(View.VISIBLE);
                llSectionBButton.setVisibility(View.VISIBLE);

                String currentDateB = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String currentTimeB= new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                startB = currentDateB + " " + currentTimeB;

                break;

            // set makes Back invisible at index 0, and invisible views take no clicks, so posB
            // does not drop below zero through this button.
            case R.id.llBack:
                --posB;
                recyclerViewSectionB.scrollToPosition(posB);
                set(posB);
                break;

            // On success, Next also updates the counter to posB out of the section size, so moving
            // from index 0 to index 1 shows "1/N".
            case R.id.llnext:
                if (posB <= alsectionB.size()) {
                    ++posB;
                    // Next advances only when the section already holds at least posB answers, one
                    // per question up to and including the current one. For example, on index 2
                    // with three answers recorded, posB becomes 3 and 3 >= 3, so the list moves
                    // on. With only two answers, posB rolls back to 2 and a selection is asked
                    // for.
                    if (jsonArrayB.length() >= posB) {
                        recyclerViewSectionB.scrollToPosition(posB);
                        tvQueCount.setText(posB + "/" + alsectionB.size());
                        set(posB);
                    } else {
                        posB = posB - 1;
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Submit is visible only on the last B question, because of set. After the increment,
            // posB equals the question count, and the equality check requires exactly one answer
            // per question; with four questions, four entries must be present. Nothing is sent
            // here, because B's answers are already in jsonArrayOverall.
            case R.id.llSubmit:
                if (posB <= alsectionB.size()) {
                    ++posB;
                    if (jsonArrayB.length() == posB) {
                        llMain.setVisibility(View.GONE);
                        recyclerViewSectionB.setVisibility(View.GONE);
                        llInstructionC.setVisibility(View.VISIBLE);

                        String currentDateEndB = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        String currentTimB = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                        endB= currentDateEndB + " " + currentTimB;
                    } else {
                        // Restores the index so a later Next or Submit repeats the same check from
                        // the same question.
                        posB = posB - 1;
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Leaves the C instruction screen for the C questions, greys A and B and bolds C,
            // stamps startC, and sets C's buttons for index 0.
            case R.id.btnContibueC:
                tvA.setTypeface(null, Typeface.NORMAL);
                tvA.setTextColor(Color.GRAY);
                tvB.setTypeface(null, Typeface.NORMAL);
                tvB.setTextColor(Color.GRAY);
                tvC.setTypeface(null, Typeface.BOLD);
                tvC.setTextColor(Color.BLACK);

                llMain.setVisibility(View.VISIBLE);
                llInstructionC.setVisibility(View.GONE);
                llSectionBButton.setVisibility(View.GONE);
                llSectionC.setVisibility(View.VISIBLE);
                llSectionCButtonC.setVisibility(View.VISIBLE);


                String currentDateC = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                String currentTimeC = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                startC = currentDateC + " " + currentTimeC;

                setC(posC);

                break;

            // Like section B's Back; setC hides this button at index 0.
            case R.id.llBackC:
                --posC;
                recyclerViewSectionC.scrollToPosition(posC);
                setC(posC);
                break;

            // Same rule as section B's Next, counted against jsonArrayC: moving past index posC
            // needs at least posC + 1 C answers.
            case R.id.llnextC:
                if (posC <= alsectionC.size()) {
                    ++posC;
                    if (jsonArrayC.length() >= posC) {
                        recyclerViewSectionC.scrollToPosition(posC);
                        tvQueCount.setText(posC + "/" + alsectionC.size());
                        setC(posC);
                    } else {
                        posC = posC - 1;
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // With exactly one answer per C question, this opens the confirm dialog. posC is put
            // back afterwards, so after a "No" the same Submit check runs again. endC is stamped
            // right after the dialog opens; the dialog does not block, so the stamp is set before
            // the user can tap Yes.
            case R.id.llSubmitC:
                if (posC <= alsectionC.size()) {
                    ++posC;
                    if (jsonArrayC.length() == posC) {
                        submit(jsonArrayOverall.toString());
                        tvQueCount.setText(posC + "/" + alsectionC.size());
                        posC = posC - 1;

                        String currentDateEndC = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        String currentTimB = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                        endC= currentDateEndC + " " + currentTimB;
                    } else {
                        posC = posC - 1;
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Chooses which B navigation buttons show for index posB. The last index is tested first, so a
     * one-question section (size 1, index 0) shows Submit with Back invisible rather than Next.
     */
    public void set(int posB) {
        if (posB == alsectionB.size() - 1) {
            llSubmit.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
            llBack.setVisibility(posB == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (posB == 0) {
            llBack.setVisibility(View.INVISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        } else {
            llBack.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same choice of buttons for section C, using posC and alsectionC.
     */
    public void setC(int posC) {
        if (posC == alsectionC.size() - 1) {
            llSubmitC.setVisibility(View.VISIBLE);
            llNextC.setVisibility(View.GONE);
            llBackC.setVisibility(posC == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (posC == 0) {
            llBackC.setVisibility(View.INVISIBLE);
            llSubmitC.setVisibility(View.GONE);
            llNextC.setVisibility(View.VISIBLE);
        } else {
            llBackC.setVisibility(View.VISIBLE);
            llSubmitC.setVisibility(View.GONE);
            llNextC.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Confirm dialog on the custom layout. Yes closes it and sends the given answers with all
     * stamps and "1" as the language argument; No only closes it, leaving the section as it was.
     */
    public void submit(String answer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(JSWATAdvanceTaskActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(JSWATAdvanceTaskActivity.this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets only the custom layout's own drawable show around
        // the content.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tqQueDialog = dialogView.findViewById(R.id.tvHeader);
        tqQueDialog.setText("Are you sure you want to submit this test ?");

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getSubmitTest(sd.getUSER_ID(), answer,"1",startA,endA,startB,endB,startC,endC);

            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The back key asks for confirmation through quit instead of closing the test.
     */
    @Override
    public void onBackPressed() {
        quit();
    }

    @Override
    protected void onDestroy() {
        // Letting go of section A's list stops the countdown of the picture on screen.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Confirm dialog for leaving the test. On Yes, both countdowns are cancelled before finish.
     * Otherwise section A's onFinish could still start the 50-minute clock, and that clock's
     * onFinish would submit after the screen was gone.
     */
    public void quit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(JSWATAdvanceTaskActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(JSWATAdvanceTaskActivity.this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tqQueDialog = dialogView.findViewById(R.id.tvHeader);
        tqQueDialog.setText("Are you sure you want to quit this test ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (waitTimer != null) waitTimer.cancel();
                if (waitTimerOverall != null) waitTimerOverall.cancel();
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Called by section A's adapter with the index of a main question. It builds the sub-question
     * adapter over that question's sectionASublist, records the sub-question count that Next
     * compares l against, and swaps the main list for the sub-question list and the Next button.
     * subpos is not reset here; Next resets it after the last sub-question.
     */
    @Override
    public void on_review(int qpos) {
        jsAdvSubQueAdapter = new JS_A_AdvSubQueAdapter(al.get(qpos).sectionASublist, JSWATAdvanceTaskActivity.this, type,img);
        recyclerViewSubquestion.setAdapter(jsAdvSubQueAdapter);

        subquesize=al.get(qpos).sectionASublist.size();

        btnNextSectionA.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        recyclerViewSubquestion.setVisibility(View.VISIBLE);
        ankitpos=qpos;
        values++;
    }

    @Override
    public void advancetesta(String question_id, String answer_id, String answer_name, int p, int qpos) {

        mpos=qpos;

        try {
            for (int a = 0; a < jsonArrayA.length(); a++) {
                JSONObject obj = jsonArrayA.getJSONObject(a);
                String test_id = obj.optString("question_id");
                // JSONArray.remove exists only from API 19 (KITKAT), so the check guards the call;
                // on older versions no entry is removed and each selection is added again.
                if (question_id.equals(test_id) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    jsonArrayA.remove(a);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject child = new JSONObject();
        try {
            child.put("question_id", question_id);
            child.put("answer", answer_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonArrayA.put(child);
        jsonArrayOverall.put(child);

        // The wrapper object is built only to be printed; it is not sent anywhere.
        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArrayA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString1 = studentsObj.toString();
        // Rebinds the sub-question rows so the new selection is drawn.
        jsAdvSubQueAdapter.notifyDataSetChanged();
        System.out.println("jsonString: " + jsonString1);
    }


    @Override
    public void advancetest(String question_id, String answer_id, String answer_name) {
        try {
            for (int a = 0; a < jsonArrayB.length(); a++) {
                JSONObject obj = jsonArrayB.getJSONObject(a);
                String test_id = obj.optString("question_id");
                if (question_id.equals(test_id) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    jsonArrayB.remove(a);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject child = new JSONObject();
        try {
            child.put("question_id", question_id);
            child.put("answer", answer_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonArrayB.put(child);
        jsonArrayOverall.put(child);

        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArrayB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString1 = studentsObj.toString();
        js_b_queAdapter.notifyDataSetChanged();
        System.out.println("jsonString: " + jsonString1);
    }

    @Override
    public void advancetestc(String question_id, String answer_id, String answer_name) {
        try {
            for (int a = 0; a < jsonArrayC.length(); a++) {
                JSONObject obj = jsonArrayC.getJSONObject(a);
                String test_id = obj.optString("question_id");
                if (question_id.equals(test_id) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    jsonArrayC.remove(a);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject child = new JSONObject();
        try {
            child.put("question_id", question_id);
            child.put("answer", answer_id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonArrayC.put(child);
        jsonArrayOverall.put(child);

        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArrayC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString1 = studentsObj.toString();
        js_c_queAdapter.notifyDataSetChanged();
        System.out.println("jsonString: " + jsonString1);
    }




    /**
     * Sends the user id, the answer string, the language argument, the section stamps and
     * refrenceid. On status "true", it opens the home screen with an empty "type" extra and closes
     * this activity. Any other status shows the server's message and leaves the test, and its
     * countdown, running.
     */
    public void getSubmitTest(String id,String ans,String langType,String startA,String endA,String startB,String endB,String startC,String endC) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getSubmitAdvanceWatTaskResult(id,ans,langType,startA,startA,endA,startB,endB,startC,endC,refrenceid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    // A missing body shows the HTTP status message and stays on the test.
                    if (resource == null) {
                        Toast.makeText(JSWATAdvanceTaskActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // status arrives as a string and is compared against "true", so any other text
                    // counts as a rejection.
                    if (resource.status.equals("true")) {

                        Intent nextIntent = new Intent(JSWATAdvanceTaskActivity.this, JSHomeActivity.class);
                        nextIntent.putExtra("type","");
                        startActivity(nextIntent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSWATAdvanceTaskActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        // sent once: the 50-minute clock would send the task again
                        if (waitTimerOverall != null) waitTimerOverall.cancel();
                        finish();

                    } else {
                        Toast.makeText(JSWATAdvanceTaskActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // On a network failure, the progress dialog closes and the test stays open, so
                    // the user can submit again.
                    pd.dismiss();
                    Toast.makeText(JSWATAdvanceTaskActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
