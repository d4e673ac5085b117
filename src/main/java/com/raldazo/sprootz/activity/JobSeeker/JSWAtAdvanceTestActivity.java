/*
 * Runs a three-section timed test. Section A lists main questions that each open into
 * sub-questions, answered one at a time under a 10-minute clock. Sections B and C show one
 * question at a time with Back, Next and Submit, under one 50-minute clock started when A ends.
 * getTestList loads all three sections in one request and builds an adapter for each; the adapters
 * call back into on_review and the advancetest methods, which record question_id/answer objects
 * per section and in jsonArrayOverall. onClick moves positions and panels, gated by those arrays'
 * lengths, and stamps section times; getSubmitTest sends everything.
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

public class JSWAtAdvanceTestActivity extends BaseActivity implements review, advanceTestAInterface, advanceTestBInterface, advanceTestCInterface, View.OnClickListener {
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    TextView tvTime,tvTime1,tvQueCount, tvA, tvB, tvC;
    LinearLayout llMain, llSectionA, llSectionB, llSectionC, llSectionCButtonC, llInstructionB, llInstructionC, llTimer, llTimer1, llBack, llNext, llSubmit, llBackC, llNextC, llSubmitC;
    LinearLayout llSectionBButton,llEnglish, llEnglishC, llHindi, llHindiC;
    Button btnNextSectionA, btnContinueB, btnContinueC;
    /**
     * waitTimer is section A's 10-minute clock; waitTimerOverall is the 50-minute clock shared by
     * sections B and C and is created only by timer1.
     */
    CountDownTimer waitTimer, waitTimerOverall;
    ImageView imgBack;
    /**
     * Each entry of al is a section A main question whose sectionASublist holds its sub-questions,
     * each with an optionList whose isSelect flags the Next button reads.
     */
    ArrayList<AdvanceTestModel.list> al;
    ArrayList<AdvanceTestModel.opList> al_option;
    ArrayList<AdvanceTestModel.listB> alsectionB, alsectionC;
    ArrayList<AdvanceTestModel.subList> alsub;
    RecyclerView recyclerView, recyclerViewSubquestion, recyclerViewSectionB, recyclerViewSectionC;
    RecyclerView.LayoutManager layoutManager, layoutManager1, layoutManager2, layoutManager3;
    JS_A_AdvQueAdapter jsAdvQueAdapter;
    JS_A_AdvSubQueAdapter jsAdvSubQueAdapter;
    JS_B_QueAdapter js_b_queAdapter;
    JS_C_QueAdapter js_c_queAdapter;
    APIInterface apiInterface;
    /**
     * The section arrays hold at most one {question_id, answer} object per question, because a new
     * answer replaces the old one; jsonArrayOverall gets every object put into any section and is
     * the payload that is submitted.
     */
    JSONArray jsonArrayB, jsonArrayA, jsonArrayC, jsonArrayOverall;
    /**
     * posB and posC are zero-based indices of the question on screen in sections B and C; Next and
     * Submit raise them only when the matching answer array is long enough.
     */
    int posB = 0;
    /**
     * mpos keeps the quepos of the most recent section A pick.
     */
    int mpos = 0;
    int posC = 0;
    String type = "";
    /**
     * Being static, this count of on_review calls is shared by every instance of the activity and
     * outlives any one of them.
     */
    public static int values = 0;
    /**
     * mainpos counts section A main questions finished so far; it is both the scroll target in the
     * main list and the left side of the "done/total" counter.
     */
    int mainpos = 0;
    /**
     * subpos is the index of the sub-question on screen and l counts sub-questions confirmed under
     * the open main question; both go back to 0 when that main question is finished.
     */
    int subpos = 0;
    int firstquesize = 0;
    /**
     * subquesize is the number of sub-questions of the main question last opened by on_review, so
     * it sets how many confirmed Next taps close that question.
     */
    int subquesize = 0;
    int l = 0;
    /**
     * Each start and end value is "yyyy-MM-dd HH:mm:ss" in the device locale, or empty if the
     * section never reached that point; submission sends whatever they hold at that moment.
     */
    String startA = "", endA = "";
    String startB = "", endB = "";
    String startC = "", endC = "";
    /**
     * img keeps the url field of the loaded test, which on_review passes to the sub-question
     * adapter just as the main adapters received it.
     */
    String img = "";
    /**
     * selectedQuestionPos is the main question opened last by on_review; the section A Next button
     * checks the options of its sub-question at subpos.
     */
    int selectedQuestionPos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wat_advance_test_layout);


        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        // Not cancelable, so the progress dialog stays up until a network callback dismisses it.
        pd = new ProgressDialog(JSWAtAdvanceTestActivity.this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // One Retrofit service object serves both the test download and the result upload.
        apiInterface = APIClient.getClient().create(APIInterface.class);


        tvA = findViewById(R.id.tvA);
        tvB = findViewById(R.id.tvB);
        tvC = findViewById(R.id.tvC);
        imgBack = findViewById(R.id.imgBack);
        tvQueCount = findViewById(R.id.tvQueCount);
        tvTime = findViewById(R.id.tvTime);
        tvTime1 = findViewById(R.id.tvTime1);

        llMain =findViewById(R.id.llMAin);
        llSectionA = findViewById(R.id.llSectionA);
        btnNextSectionA = findViewById(R.id.btnNextSectionA);
        llTimer = findViewById(R.id.llTimer);
        llTimer1 = findViewById(R.id.llTimer1);

        llInstructionB = findViewById(R.id.llInstructionB);
        llSectionB = findViewById(R.id.llSectionB);
        llBack = findViewById(R.id.llBack);
        llNext = findViewById(R.id.llnext);
        llSubmit = findViewById(R.id.llSubmit);
        llSectionBButton = findViewById(R.id.llSectionBButton);
        btnContinueB = findViewById(R.id.btnContibueB);
        llEnglish = findViewById(R.id.llEnglish);
        llHindi = findViewById(R.id.llHindi);

        llInstructionC = findViewById(R.id.llInstructionC);
        btnContinueC = findViewById(R.id.btnContibueC);
        llBackC = findViewById(R.id.llBackC);
        llNextC = findViewById(R.id.llnextC);
        llSubmitC = findViewById(R.id.llSubmitC);
        llSectionCButtonC = findViewById(R.id.llSectionCButton);
        llSectionC = findViewById(R.id.llSectionC);
        llEnglishC = findViewById(R.id.llEnglishC);
        llHindiC = findViewById(R.id.llHindiC);



        jsonArrayB = new JSONArray();
        jsonArrayA = new JSONArray();

        al = new ArrayList<>();
        al_option = new ArrayList<>();
        recyclerView = findViewById(R.id.recycleview);
        // canScrollHorizontally returning false stops the user from swiping between questions;
        // only the scrollToPosition calls in onClick move the list, one question per button press.
        layoutManager = new LinearLayoutManager(JSWAtAdvanceTestActivity.this, LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.stopScroll();
        recyclerView.setNestedScrollingEnabled(false);
        // Section A's tab starts bold and black; the Continue buttons later grey it and bolden B,
        // then C, marking the current section.
        tvA.setTypeface(null, Typeface.BOLD);
        tvA.setTextColor(Color.BLACK);
        alsub = new ArrayList<>();
        recyclerViewSubquestion = findViewById(R.id.recycleview_subquestion);
        layoutManager1 = new LinearLayoutManager(JSWAtAdvanceTestActivity.this, LinearLayoutManager.HORIZONTAL, false) {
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
        recyclerViewSectionB = findViewById(R.id.recycleview_sectionb);
        // setHasFixedSize tells the list that adapter changes do not alter its own size, so
        // notifyDataSetChanged after each answer does not force the list to re-measure itself.
        recyclerViewSectionB.setHasFixedSize(true);
        layoutManager2 = new LinearLayoutManager(JSWAtAdvanceTestActivity.this, LinearLayoutManager.HORIZONTAL, false) {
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
        recyclerViewSectionC = findViewById(R.id.recycleview_sectionc);
        recyclerViewSectionC.setHasFixedSize(true);
        layoutManager3 = new LinearLayoutManager(JSWAtAdvanceTestActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerViewSectionC.setLayoutManager(layoutManager3);
        recyclerViewSectionC.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSectionC.stopScroll();
        recyclerViewSectionC.setNestedScrollingEnabled(false);


        // type chooses which instruction block for B and C is shown; values other than "hindi" and
        // "english" leave both as the layout defines them. It is also handed to every adapter.
        type = getIntent().getStringExtra("language");
        if (type.equals("hindi")){
            llEnglish.setVisibility(View.GONE);
            llHindi.setVisibility(View.VISIBLE);
            llEnglishC.setVisibility(View.GONE);
            llHindiC.setVisibility(View.VISIBLE);

        }else if (type.equals("english")){
            llEnglish.setVisibility(View.VISIBLE);
            llHindi.setVisibility(View.GONE);
            llEnglishC.setVisibility(View.VISIBLE);
            llHindiC.setVisibility(View.GONE);
        }

        // The 10-minute clock starts before the questions arrive, so the time taken by the
        // download counts against section A.
        timer();
        getTestList("");

        // startA is stamped after the clock has started and the request is enqueued, as date and
        // time joined by a space.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = df.format(new Date());
        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String formattedTime = df1.format(new Date());

        startA = formattedDate + " " + formattedTime;




        // All nine buttons share onClick, which dispatches on the view id.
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
     * 600000 ms is 10 minutes, ticking once a second.
     */
    public void timer() {
        waitTimer = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes and remaining seconds are printed unpadded: with 125000 ms left,
                // toMinutes gives 2 and 125 - 120 gives 5, so the text reads "Time Left 2:5".
                tvTime.setText("Time Left " + String.format("%d:%d" ,TimeUnit.MILLISECONDS.toMinutes( millisUntilFinished),TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Running out of time ends section A wherever the user is: the question area gives way
            // to B's instructions, the second timer row appears, the 50-minute clock starts and
            // endA is stamped. Unlike the path in the Next handler, the question counter is left
            // unchanged.
            public void onFinish() {
                llMain.setVisibility(View.GONE);
                llInstructionB.setVisibility(View.VISIBLE);
                llTimer.setVisibility(View.GONE);
                llTimer1.setVisibility(View.VISIBLE);
                btnNextSectionA.setVisibility(View.GONE);
                timer1();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String formattedDate = df.format(new Date());
                SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String formattedTime = df1.format(new Date());
                endA = formattedDate + " " + formattedTime;
            }
        }.start();
    }

    public void timer1() {
        // 3000000 ms is 50 minutes, counted once for sections B and C together from the end of
        // section A.
        waitTimerOverall = new CountDownTimer(3000000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvTime1.setText("Time Left " + String.format("%d:%d" ,TimeUnit.MILLISECONDS.toMinutes( millisUntilFinished),TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Expiry submits jsonArrayOverall as it stands, with no confirmation dialog and
                // with any section timestamps not yet stamped sent empty.
                getSubmitTest(sd.getUSER_ID(),jsonArrayOverall.toString(),"1", startA, endA, startB, endB, startC, endC);
            }
        }.start();


    }


    /**
     * The request runs asynchronously; the progress dialog shown here is dismissed by whichever
     * callback runs.
     */
    public void getTestList(String id) {
        try {
            pd.show();
            Call<AdvanceTestModel> call = apiInterface.getAdvanceTest(id);
            call.enqueue(new Callback<AdvanceTestModel>() {
                @Override
                public void onResponse(Call<AdvanceTestModel> call, Response<AdvanceTestModel> response) {
                    pd.dismiss();

                    al.clear();
                    AdvanceTestModel resource = response.body();
                    // Retrofit gives a null body for an unsuccessful HTTP status or an empty
                    // reply, so the user gets a toast and no adapters are set.
                    if (resource == null) {
                        Toast.makeText(JSWAtAdvanceTestActivity.this, "No data available", Toast.LENGTH_SHORT).show();
                        return;
                    }

                        al.addAll(resource.getTestlist().sectionAlist);
                        alsectionB.addAll(resource.getTestlist().sectionBlist);
                        alsectionC.addAll(resource.getTestlist().sectionClist);
                        // An empty section A counts as no test: the B and C adapters are not built
                        // either.
                        if (al.size() == 0) {
                            Toast.makeText(JSWAtAdvanceTestActivity.this, "No data available", Toast.LENGTH_SHORT).show();
                        } else {
                            firstquesize = al.size();
                            img = resource.url;
                            // The counter starts at "0/N" because it counts finished main
                            // questions, not the one on screen.
                            tvQueCount.setText(mainpos + "/" + al.size());
                            // Each adapter receives this activity as its callback target, the
                            // language in type and the url from the response.
                            jsAdvQueAdapter = new JS_A_AdvQueAdapter(al, JSWAtAdvanceTestActivity.this,type, resource.url);
                            recyclerView.setAdapter(jsAdvQueAdapter);

                            js_b_queAdapter = new JS_B_QueAdapter(alsectionB, JSWAtAdvanceTestActivity.this,type, resource.url);
                            recyclerViewSectionB.setAdapter(js_b_queAdapter);
                            set(posB);

                            js_c_queAdapter = new JS_C_QueAdapter(alsectionC, JSWAtAdvanceTestActivity.this,type, resource.url);
                            recyclerViewSectionC.setAdapter(js_c_queAdapter);
                            setC(posC);
                        }
                }

                @Override
                public void onFailure(Call<AdvanceTestModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSWAtAdvanceTestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    // The failure message is shown as a toast and the dialog is gone, so the
                    // activity stays on screen with no questions loaded.
                    call.cancel();
                }
            });
        }
        catch (Exception e){
            // This only catches errors thrown while building or enqueuing the call; errors in the
            // callbacks are not routed here.
            Toast.makeText(JSWAtAdvanceTestActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Continue on B's instructions brings the question area back with section B in it and
            // stamps startB; the B counter was already reset to "0/size" by the Next handler if A
            // ended there.
            case R.id.btnContibueB: {

                tvA.setTypeface(null, Typeface.NORMAL);
                tvA.setTextColor(Color.GRAY);
                tvB.setTypeface(null, Typeface.BOLD);
                tvB.setTextColor(Color.BLACK);
                llMain.setVisibility(View.VISIBLE);
                llSectionA.setVisibility(View.GONE);
                llInstructionB.setVisibility(View.GONE);
                llSectionB.setVisibility(View.VISIBLE);
                llSectionBButton.setVisibility(View.VISIBLE);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String formattedDate = df.format(new Date());
                SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String formattedTime = df1.format(new Date());

                startB = formattedDate + " " + formattedTime;

                break;
            }
            // Continue on C's instructions swaps B's button row for C's, stamps startC and
            // re-applies C's button state for posC.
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

                SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String formattedDate1 = df2.format(new Date());
                SimpleDateFormat df3 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String formattedTime1 = df3.format(new Date());

                startC = formattedDate1 + " " + formattedTime1;
                setC(posC);
                break;
            case R.id.btnNextSectionA:
                // Moves on only when one of the current sub-question's options is selected
                System.out.println("query count");
                // Worked case: with 3 sub-questions, the first two confirmed taps make l 1 and 2
                // and scroll to subpos 1 and 2; the third makes l 3, which is not below 3, so the
                // main list comes back.
                System.out.println(al.get(selectedQuestionPos).sectionASublist.get(subpos).optionList.size());
                // The loop stops at the first selected option and returns, so one tap advances at
                // most one sub-question.
                for(int i=0;i<al.get(selectedQuestionPos).sectionASublist.get(subpos).optionList.size();i++){
                    System.out.println("query select");
                       System.out.println(al.get(selectedQuestionPos).sectionASublist.get(subpos).optionList.get(i).isSelect());
                    if (al.get(selectedQuestionPos).sectionASublist.get(subpos).optionList.get(i).isSelect()) {
                        l++;
                        subpos = subpos + 1;
                        if (l < subquesize) {
                            recyclerViewSubquestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }
                            });
                            // Moving the list by code is the only way to reach the next
                            // sub-question, since swiping is blocked.
                            recyclerViewSubquestion.scrollToPosition(subpos);
                        } else {
                            // Resetting l and subpos here is what lets the next main question
                            // start from its first sub-question.
                            l = 0;
                            subpos = 0;
                            btnNextSectionA.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerViewSubquestion.setVisibility(View.GONE);
                            mainpos = mainpos + 1;
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }
                            });
                            recyclerView.scrollToPosition(mainpos);
                            // When mainpos reaches al.size() every main question is done, and
                            // section A ends early: the same panels switch as on timer expiry, the
                            // counter resets to "0/" plus B's size and the 10-minute clock is
                            // cancelled and dropped.
                            if (mainpos == al.size()) {
                                llMain.setVisibility(View.GONE);
                                llInstructionB.setVisibility(View.VISIBLE);
                                llTimer.setVisibility(View.GONE);
                                llTimer1.setVisibility(View.VISIBLE);
                                tvQueCount.setText("0" + "/" + alsectionB.size());
                                btnNextSectionA.setVisibility(View.GONE);
                                // Cancelling waitTimer right after this call keeps its onFinish
                                // from running later and starting a second 50-minute clock.
                                timer1();
                                if (waitTimer != null) {
                                    waitTimer.cancel();
                                    waitTimer = null;
                                }

                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String formattedDate = df.format(new Date());
                                SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                                String formattedTime = df1.format(new Date());
                                endA = formattedDate + " " + formattedTime;
                            } else {
                                // After 2 of 5 main questions, for example, the counter reads
                                // "2/5".
                                tvQueCount.setText(mainpos + "/" + al.size());
                            }
                        }
                        return;
                    }
                }

                // Reached only when no option of the current sub-question is selected; l and
                // subpos stay as they were.
                Toast.makeText(JSWAtAdvanceTestActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
                Log.e("sub question test", String.valueOf(l));
                break;

            case R.id.llBack:
                // Back has no lower bound check of its own; set makes Back INVISIBLE at index 0,
                // and an invisible view takes no clicks, which keeps posB from going below 0.
                posB = posB - 1;
                recyclerViewSectionB.scrollToPosition(posB);
                set(posB);

                break;
            case R.id.llBackC:
                posC = posC - 1;
                recyclerViewSectionC.scrollToPosition(posC);
                setC(posC);

                break;
            case R.id.llSubmit:
                // Submit raises posB on trial and keeps the rise only when jsonArrayB holds
                // exactly one answer per B question: with 4 questions, posB goes from 3 to 4 and
                // the array must have length 4. Otherwise posB is put back.
                if (posB <= alsectionB.size()) {
                    posB = posB + 1;
                    if (jsonArrayB.length() == posB) {
                        // On success posB stays one past the last question, section B's list and
                        // the question area are hidden, C's instructions appear and endB is
                        // stamped; the 50-minute clock keeps running into C.
                        llMain.setVisibility(View.GONE);
                        recyclerViewSectionB.setVisibility(View.GONE);
                        llInstructionC.setVisibility(View.VISIBLE);

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String formattedDate = df.format(new Date());
                        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        String formattedTime = df1.format(new Date());
                        endB = formattedDate + " " + formattedTime;
                    } else {
                        posB = posB - 1;
                        Toast.makeText(JSWAtAdvanceTestActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.llSubmitC:
                // Same trial rise and exact-length check as B's Submit, against jsonArrayC.
                if (posC <= alsectionC.size()) {
                    posC = posC + 1;
                    if (jsonArrayC.length() == posC) {
                        // submit only opens the confirmation dialog; the upload waits for its Yes,
                        // which happens after endC below is stamped, so the sent endC is the time
                        // Submit was pressed.
                        submit(jsonArrayOverall.toString());
                        // With posC raised, the counter reads full, e.g. "4/4" for four questions.
                        tvQueCount.setText(posC + "/" + alsectionC.size());
                        // Stepping posC back keeps the last question as the current index, so a
                        // repeated Submit tap after No runs the same check again.
                        posC = posC - 1;

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String formattedDate = df.format(new Date());
                        SimpleDateFormat df1 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        String formattedTime = df1.format(new Date());
                        endC = formattedDate + " " + formattedTime;
                    } else {
                        posC = posC - 1;
                        Toast.makeText(JSWAtAdvanceTestActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.llnext:
                if (posB <= alsectionB.size()) {
                    posB = posB + 1;
                    // Advancing needs one stored answer for each question reached so far. On index
                    // 2, jsonArrayB must hold at least 3 entries before posB may become 3. Re-answering a
                    // question replaces its entry, so the count tracks distinct questions
                    // answered.
                    if (jsonArrayB.length() >= posB) {
                        // B's Next moves the list and button row but, unlike C's Next, does not
                        // update the counter text.
                        recyclerViewSectionB.scrollToPosition(posB);
                        set(posB);
                    } else {
                        posB = posB - 1;
                        Toast.makeText(JSWAtAdvanceTestActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.llnextC:
                if (posC <= alsectionC.size()) {
                    posC = posC + 1;
                    // Same gate as B's Next: with posC raised to 3, jsonArrayC needs at least 3
                    // answers.
                    if (jsonArrayC.length() >= posC) {
                        recyclerViewSectionC.scrollToPosition(posC);
                        // The counter shows the new index as a count, so moving to index 2 of 5
                        // prints "2/5".
                        tvQueCount.setText(posC + "/" + alsectionC.size());
                        setC(posC);
                    } else {
                        posC = posC - 1;
                        Toast.makeText(JSWAtAdvanceTestActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

        }
    }



    /**
     * Sets section B's button row for index pos; it runs after each change to posB and once after
     * loading.
     */
    public void set(int pos) {
        // The last index shows Submit in place of Next. For a one-question section, index 0 is
        // also the last, so this branch wins but Back stays hidden there.
        if (pos == (alsectionB.size() - 1)) {
            llSubmit.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
            llBack.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);

        } else if (pos == 0) {
            // First of several questions: Next only, with Back invisible so it cannot be clicked.
            llBack.setVisibility(View.INVISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        } else {
            // A middle question offers both Back and Next.
            llBack.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Mirrors set for section C: with 3 questions, index 0 shows Next only, index 1 Back and Next,
     * index 2 Back and Submit; a one-question section gets Submit with Back hidden.
     */
    public void setC(int pos) {
        if (pos == (alsectionC.size() - 1)) {
            llSubmitC.setVisibility(View.VISIBLE);
            llNextC.setVisibility(View.GONE);
            llBackC.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);

        } else if (pos == 0) {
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
     * Asks for confirmation before uploading. Yes dismisses the dialog and calls getSubmitTest
     * with answer and the time fields as they are at that moment; No only dismisses, leaving the
     * user on the last C question with the clock running.
     */
    public void submit(final String answer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflating against the content view with attachToRoot false lets the layout's parameters
        // resolve without adding it to the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets only the custom layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to submit this test ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                getSubmitTest(sd.getUSER_ID(), answer, "1", startA, endA, startB, endB, startC, endC);
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly; it always goes through the quit confirmation.
        quit();
    }

    @Override
    protected void onDestroy() {
        // Letting go of section A's list stops the countdown of the picture on screen.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Shows the same custom dialog as submit, worded for quitting.
     */
    public void quit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        tvHeader.setText("Are you sure you want to quit this test ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either timer may still be null: waitTimer once section A ended by the Next
                // button, waitTimerOverall before section A ends; cancelling both keeps neither
                // from firing after the screen closes. No answers are sent on quit.
                if (waitTimer != null) waitTimer.cancel();
                if (waitTimerOverall != null) waitTimerOverall.cancel();
                finish();
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public void on_review(int position) {
        // position is the main question's index. It swaps the main list for that question's
        // sub-questions and shows the Next button that steps through them.
        jsAdvSubQueAdapter = new JS_A_AdvSubQueAdapter(al.get(position).sectionASublist, this,type, img);
        recyclerViewSubquestion.setAdapter(jsAdvSubQueAdapter);
        // subquesize must be set before the first Next tap, because the Next handler compares l
        // with it to decide when this main question is done.
        subquesize = al.get(position).sectionASublist.size();
        btnNextSectionA.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        recyclerViewSubquestion.setVisibility(View.VISIBLE);
        selectedQuestionPos=position;
        values++;
    }

    @Override
    public void advancetesta(String queid, String ansid, String ansname, int pos, int quepos) {
        try {
            mpos = quepos;
            // At most one earlier entry is removed before the loop breaks. JSONArray.remove exists
            // only from API level 19, which the KITKAT check reflects; below that nothing is
            // removed and the scan runs to the end.
            for (int i = 0; i < jsonArrayA.length(); i++) {
                JSONObject jsonobject = jsonArrayA.getJSONObject(i);
                String qid = jsonobject.optString("question_id");

                if (queid.equals(qid)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        jsonArrayA.remove(i);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject student1 = new JSONObject();
        try {
            student1.put("question_id", queid);
            student1.put("answer", ansid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArrayA.put(student1);
        // jsonArrayOverall only grows: a re-answered question keeps its earlier object there as
        // well, and the new object is the same instance held by jsonArrayA.
        jsonArrayOverall.put(student1);

        // The wrapper with the section array under "answer" is built only for the log line below;
        // it is not sent anywhere.
        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArrayA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = studentsObj.toString();
        // Rebinding every sub-question row shows the new pick.
        jsAdvSubQueAdapter.notifyDataSetChanged();

        System.out.println("jsonString: " + jsonString);

    }



    @Override
    public void advancetest(String queid, String ansid, String ansname) {
        try {
            for (int i = 0; i < jsonArrayB.length(); i++) {
                JSONObject jsonobject = jsonArrayB.getJSONObject(i);
                String qid = jsonobject.optString("question_id");

                if (queid.equals(qid)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        jsonArrayB.remove(i);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject student1 = new JSONObject();
        try {
            student1.put("question_id", queid);
            student1.put("answer", ansid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArrayB.put(student1);
        jsonArrayOverall.put(student1);

        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArrayB);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = studentsObj.toString();
        // Rebinding section B's rows shows the changed selection.
        js_b_queAdapter.notifyDataSetChanged();

        System.out.println("jsonString: " + jsonString);
    }

    @Override
    public void advancetestc(String queid, String ansid, String ansname) {
        try {
            for (int i = 0; i < jsonArrayC.length(); i++) {
                JSONObject jsonobject = jsonArrayC.getJSONObject(i);
                String qid = jsonobject.optString("question_id");

                if (queid.equals(qid)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        jsonArrayC.remove(i);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject student1 = new JSONObject();
        try {
            student1.put("question_id", queid);
            student1.put("answer", ansid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArrayC.put(student1);
        // The same object also joins jsonArrayOverall, the payload sent by Submit C or by the
        // 50-minute clock.
        jsonArrayOverall.put(student1);
        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArrayC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = studentsObj.toString();
        js_c_queAdapter.notifyDataSetChanged();

        System.out.println("jsonString: " + jsonString);

    }



    public void getSubmitTest(String id, String ans, String language, String sa, String ea, String sb, String eb, String sc, String ec) {
        try {
            pd.show();
            // ans is the JSON text of the collected answers; the call receives sa in both of its
            // first two time slots, followed by ea through ec in order.
            Call<ProfileModel> call = apiInterface.getSubmitAdvanceWatResult(id, ans, language, sa, sa, ea, sb, eb, sc, ec);

            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();

                    ProfileModel resource = response.body();
                    // A null body means a failed status or empty reply; the toast shows the HTTP
                    // reason phrase and the user stays on the test with the clock still running.
                    if (resource == null) {
                        Toast.makeText(JSWAtAdvanceTestActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success is the status field equal to the text "true"; the home screen opens
                    // with an empty "type" extra and the server's message is shown.
                    if (resource.status.equals("true")) {
                        Intent inac = new Intent(JSWAtAdvanceTestActivity.this, JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JSWAtAdvanceTestActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        // sent once: the 50-minute clock would send the test again
                        if (waitTimerOverall != null) waitTimerOverall.cancel();
                        finish();
                    } else {
                        // A refusal only shows the server's message; the user stays on the page
                        // and can press Submit again.
                        Toast.makeText(JSWAtAdvanceTestActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSWAtAdvanceTestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    // On a network failure the page stays open, so the user can retry the upload
                    // with Submit while the 50-minute clock keeps running.
                    call.cancel();
                }
            });
        }
        catch (Exception e){
            Toast.makeText(JSWAtAdvanceTestActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



}
