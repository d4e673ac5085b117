/*
 * Runs a timed SJT question test for the signed-in user. onCreate asks the server for test "7",
 * starts a 15-minute on-screen countdown and records a start timestamp. Questions appear one per
 * page in a horizontal RecyclerView through JS_SJTQueAdapter, which reports each choice back
 * through getTestdata. There, answers build up in jsonArray, one entry per question id. Next and
 * Back move pos and call set to switch the navigation buttons. Submit asks for confirmation, then
 * posts jsonArray with the start time through getSubmitTest.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Basic.spLanguage;
import com.raldazo.sprootz.adapter.JobSeeker.JS_SJTQueAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.TestInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.SJTMOdel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.text.Format;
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

@SuppressWarnings("ALL")
public class JS_SJT_TESTActivity extends BaseActivity implements View.OnClickListener, TestInterface{
    ImageView imgBack;
    LinearLayout llBAck, llNext, llSubmit,llspinner,llMain;
    JS_SJTQueAdapter js_sjtQueAdapter;
    ConnectionDetector cd;
    SessionManagment sd;
    /**
     * Questions from the server; the same list object is handed to every adapter built here, so
     * clearing or refilling it changes what the adapter shows.
     */
    ArrayList<SJTMOdel.queModel> al;
    ProgressDialog pd;
    Spinner spLanguage;
    ArrayList<spModel> alLanguage;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RelativeLayout rrMain;
    spLanguage sp_Language;
    TextView tvLan,tvQueCount,tvHeadng,tvLanguage;
    /**
     * Answers as objects holding question_id and answer; its length is the answered count shown in
     * the counter and checked by Next.
     */
    JSONArray jsonArray;
    APIInterface apiInterface;
    /**
     * Index of the question on screen; Next and Back change it, and set uses it to pick which
     * buttons show.
     */
    int pos = 0;
    /**
     * Language name passed to the adapter; it comes from the intent extra and is replaced when a
     * spinner language is picked.
     */
    String language = "";
    String languageid = "";
    TextView tvTime;
    CountDownTimer countDownTimer;
    /**
     * availability is "" until the question response arrives, then "1" if questions came back or
     * "0" if none did; startA holds the test start time as "yyyy-MM-dd HH:mm:ss".
     */
    String availability = "",startA = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wat_test_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        imgBack = findViewById(R.id.imgBack);
        llMain=findViewById(R.id.llMAin);
        llBAck = findViewById(R.id.llBack);
        llNext = findViewById(R.id.llnext);
        llSubmit = findViewById(R.id.llSubmit);
        llspinner=findViewById(R.id.llspinner);
        tvTime = findViewById(R.id.tvTime);
        // tvLanguage and tvLan both look up R.id.tvLan, so they refer to the same TextView.
        tvLanguage = findViewById(R.id.tvLan);
        tvQueCount = findViewById(R.id.tvQueCount);
        tvHeadng = findViewById(R.id.tvHeadng);
        tvLan = findViewById(R.id.tvLan);

        tvHeadng.setText("SJT");

        alLanguage = new ArrayList<>();
        alLanguage.add(new spModel("1", "English"));
        alLanguage.add(new spModel("2", "Hindi"));
        alLanguage.add(new spModel("3", "Urdu"));
        alLanguage.add(new spModel("4", "Tamil"));
        alLanguage.add(new spModel("5", "Bengali"));
        alLanguage.add(new spModel("6", "Malyalam"));

        spLanguage = findViewById(R.id.spChooseLanguage);

        rrMain = findViewById(R.id.rrMain);
        al = new ArrayList<>();
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(false);
        // A horizontal layout shows one question per page, and code moves between them with
        // smoothScrollToPosition(pos).
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        jsonArray = new JSONArray();

        llNext.setOnClickListener(this);
        llBAck.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // Retrofit delivers this callback on the main thread, so it runs only after onCreate
        // returns; by then the adapter built in the response gets the language read from the
        // intent below.
        getTestList(sd.getUSER_ID(),"7");
        timer();

        // The date and time come from two separate new Date() calls and are joined with a space to
        // form startA, the start time sent with the submission.
        Format formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String sd1 = formatter.format(new Date());

        SimpleDateFormat s = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String st1 = s.format(new Date());
        startA = sd1 + " " + st1;

        if (alLanguage.size() != 0) {
            // The placeholder goes in at index 0 with an empty id, which shifts the six languages
            // to indexes 1 to 6; the listener skips index 0 for this reason.
            alLanguage.add(0, new spModel("", "Choose Language"));
            sp_Language = new spLanguage(this, alLanguage);
            spLanguage.setAdapter(sp_Language);
        }
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a language builds a new adapter over the same question list with the new
                // name; pos and the saved answers stay as they are.
                if (position != 0) {
                    language = alLanguage.get(position).getName();
                    languageid = alLanguage.get(position).getId();
                    tvLanguage.setText(language);
                  js_sjtQueAdapter =new JS_SJTQueAdapter(al, JS_SJT_TESTActivity.this,language);
                    recyclerView.setAdapter(js_sjtQueAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
      language = getIntent().getStringExtra("language");
        tvLan.setText(language);

    }


    /**
     * Loads the questions for the given user id and test code and keeps the progress dialog up
     * until a response or failure comes back.
     */
    public void getTestList(String id,String test) {
        try {
            pd.show();
            Call<SJTMOdel> call = apiInterface.getSjtTest(id,test);
            call.enqueue(new Callback<SJTMOdel>() {
                @Override
                public void onResponse(Call<SJTMOdel> call, Response<SJTMOdel> response) {
                    pd.dismiss();
                    // The list is cleared before the body is checked, so a null body leaves no
                    // questions and availability unchanged.
                    al.clear();

                    SJTMOdel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JS_SJT_TESTActivity.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.quelist);
                    // With no questions, availability becomes "0" so Back leaves without the quit
                    // dialog, and the main layout is hidden.
                    if (al.size() == 0) {
                        availability = "0";
                        Toast.makeText(JS_SJT_TESTActivity.this, "No data available", Toast.LENGTH_LONG).show();
                        llMain.setVisibility(View.GONE);

                    }else{
                        llMain.setVisibility(View.VISIBLE);
                        availability = "1";
                        // The counter shows answered over total, e.g. "0/10" for ten new
                        // questions.
                        tvQueCount.setText(jsonArray.length() + "/" + al.size());

                        js_sjtQueAdapter = new JS_SJTQueAdapter(al, JS_SJT_TESTActivity.this,language);
                        recyclerView.setAdapter(js_sjtQueAdapter);
                    set(pos);}


                }

                @Override
                public void onFailure(Call<SJTMOdel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JS_SJT_TESTActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(JS_SJT_TESTActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Posts the answers JSON, start time and id; when the returned status is "true" it opens
     * JSHomeActivity with an empty "type" extra, and in both cases shows the returned message.
     */
    public void getSubmitTest(String userid,String answer,String starttime,String id) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getSubmitWSJTResult(userid,answer,starttime,id);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JS_SJT_TESTActivity.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    System.out.println("jsonString: " + resource);
                    if (resource.status.equals("true")) {
                        Intent inac = new Intent(JS_SJT_TESTActivity.this, JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                        Toast.makeText(JS_SJT_TESTActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(JS_SJT_TESTActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    }


                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JS_SJT_TESTActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            Toast.makeText(JS_SJT_TESTActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    public void timer() {
        // 900000 ms is 15 minutes, ticking once a second; nothing runs when it ends.
        countDownTimer = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Minutes are the whole minutes left and seconds are what remains after them, e.g.
                // 754000 ms gives 12 and 754 - 720 = 34, "Time Left 12:34"; %d does not pad, so
                // 605000 ms shows "10:5".
                tvTime.setText("Time Left " + String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {

            }

        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llnext:
                // The language row is hidden at the first Next, so the language can only be
                // changed on the first question.
                if(llspinner.getVisibility()==View.VISIBLE){
                    llspinner.setVisibility(View.GONE);
                }
                // pos never exceeds the last index here, because set hides Next on the last
                // question.
                if (pos <= al.size()) {

                    pos++;


                    // The new index is compared with the total number of answers: on question 2
                    // with three answers, pos becomes 3 and 3 == 3 moves on; with two answers, 2
                    // <= 3 undoes the step and asks for an answer.
                    if (jsonArray.length() == pos) {

                        recyclerView.smoothScrollToPosition(pos);
                        tvQueCount.setText(jsonArray.length() + "/" + al.size());
                        set(pos);

                    } else if (jsonArray.length() > pos) {
                        recyclerView.smoothScrollToPosition(pos);
                        tvQueCount.setText(jsonArray.length() + "/" + al.size());
                        set(pos);
                    }else if(jsonArray.length()<=pos){
                        pos--;
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.llBack:
                // Back on question 0 does nothing, so pos never goes below 0.
                if (pos == 0) {
                    break;
                }
                // Going back needs no answer check; the counter and buttons are refreshed for the
                // earlier question.
                pos--;

                recyclerView.smoothScrollToPosition(pos);
                tvQueCount.setText(jsonArray.length() + "/" + al.size());
                set(pos);

                break;
            case R.id.llSubmit:
                // The whole answer array is serialized now; the request is sent only after the
                // user confirms.
                String ans = jsonArray.toString();
                submit(ans);
        }
    }

    /**
     * Shows Submit instead of Next on the last question and hides Back on the first. With a single
     * question, i is both 0 and size - 1, so the first branch wins and Submit shows. INVISIBLE
     * keeps Back's space in the layout, while GONE removes it.
     */
    public void set(int i) {
        if (i == al.size() - 1) {
            llSubmit.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
            llBAck.setVisibility(View.VISIBLE);
        } else if (i == 0) {
            llBAck.setVisibility(View.INVISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        } else {
            llBAck.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void getTestdata(String quid, String catid, String answer, String ans_name,int mainpos,int subpos) {
        // Drop an earlier answer to the same question before adding the new one
        try {
            for (int k = 0; k < jsonArray.length(); k++) {

                JSONObject jsonObject = jsonArray.getJSONObject(k);
                String questionid = jsonObject.optString("question_id");
                // JSONArray.remove exists from API 19 on, so on older versions the earlier entry
                // is kept and a re-answered question is counted twice.
                int sdk = Build.VERSION.SDK_INT;
                if(quid.equals(questionid) && sdk >= Build.VERSION_CODES.KITKAT) {
                    jsonArray.remove(k);
                    // Only one entry is removed; this is enough because each question id is kept
                    // to at most one entry.
                    break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject student1 = new JSONObject();
        try {
            student1.put("question_id", quid);
            student1.put("answer", answer);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The new answer goes at the end, so the array is ordered by when each question was last
        // answered.
        jsonArray.put(student1);


        // The wrapper object is built only for the log line below; submission sends jsonArray
        // itself.
        JSONObject studentsObj = new JSONObject();
        try {

            studentsObj.put("answer", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String jsonString = studentsObj.toString();
        tvQueCount.setText(jsonArray.length() + "/" + al.size());
        // Redraws the questions so the adapter can reflect the new answer.
        js_sjtQueAdapter.notifyDataSetChanged();

        System.out.println("jsonString: " + jsonString);

    }

    /**
     * Shows a confirmation dialog; on Yes it dismisses it and sends the answers with startA and
     * the id "1".
     */
    public void submit(final String answer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView text = dialogView.findViewById(R.id.tvHeader);
        text.setText("Are you sure you want to submit this test ?");

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getSubmitTest(sd.getUSER_ID(),answer,startA,"1");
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
     * Shows the same dialog layout for leaving; Yes finishes the activity, and No only closes the
     * dialog.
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
        TextView text = dialogView.findViewById(R.id.tvHeader);
        text.setText("Are you sure you want to quit this test ?");

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    protected void onDestroy() {
        // The timer is cancelled so onTick stops updating tvTime after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only an empty question response sets "0"; before any response, availability is "" and
        // Back asks to quit.
        if (availability.equals("0")) {
            finish();
        } else {
            quit();
        }
    }
}
