/*
 * Runs a timed SJT test screen that loads the user's questions, shows them one at a time in a
 * horizontal RecyclerView, and submits the answers after a confirmation dialog. The adapter
 * reports each chosen answer through getTestdata, which stores it in jsonArray as one object per
 * question id. The number of entries in that array decides whether Next may advance, and it also
 * drives the "answered/total" label. pos is the question on screen, and set() shows or hides Back,
 * Next and Submit for it. A 15-minute countdown is cancelled in onDestroy, and availability, set
 * once the questions load, decides whether Back leaves at once or asks first.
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
 * Implements TestInterface, and the question adapter is built with this activity as an argument,
 * so answers can come back through getTestdata.
 */
public class JS_SJT_TASKActivity extends BaseActivity implements View.OnClickListener, TestInterface {

    ImageView imgBack;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    LinearLayout llMain, llBAck, llNext, llSubmit, llspinner;
    TextView tvTime, tvQueCount, tvHeadng, tvLan, tvLanguage;
    Spinner spLanguage;
    /**
     * Zero-based index of the question on screen. Only Back and Next change it, and reloading the
     * list does not reset it.
     */
    int pos = 0;
    ArrayList<SJTMOdel.queModel> al;
    ArrayList<spModel> alLanguage;
    JS_SJTQueAdapter js_sjtQueAdapter;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    /**
     * availability is "" until the question list loads, then "0" for an empty test and "1"
     * otherwise. startA holds the start time sent as the time argument on submit.
     */
    String language = "", languageid = "", refrenceid = "", availability = "", startA = "";
    spLanguage sp_Language;
    /**
     * Holds the answers as objects of the form {question_id, answer}, at most one per question on
     * API 19 and up. Its length is the count of answered questions.
     */
    JSONArray jsonArray;
    RelativeLayout rrMain;
    CountDownTimer countDownTimer;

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
        //layout reference
        imgBack = findViewById(R.id.imgBack);
        llMain = findViewById(R.id.llMAin);
        llBAck = findViewById(R.id.llBack);
        llNext = findViewById(R.id.llnext);
        llSubmit = findViewById(R.id.llSubmit);
        llspinner = findViewById(R.id.llspinner);
        tvTime = findViewById(R.id.tvTime);
        tvLanguage = findViewById(R.id.tvLan);
        tvQueCount = findViewById(R.id.tvQueCount);
        tvHeadng = findViewById(R.id.tvHeadng);
        // tvLanguage and tvLan both look up R.id.tvLan, so they refer to the same view.
        tvLan = findViewById(R.id.tvLan);
        tvHeadng.setText("SJT");
        //language
        alLanguage = new ArrayList<>();
        // These ids and names fill the language spinner. The placeholder added later shifts them
        // to positions 1 to 6.
        alLanguage.add(new spModel("1", "English"));
        alLanguage.add(new spModel("2", "Hindi"));
        alLanguage.add(new spModel("3", "Urdu"));
        alLanguage.add(new spModel("4", "Tamil"));
        alLanguage.add(new spModel("5", "Bengali"));
        alLanguage.add(new spModel("6", "Malyalam"));
        spLanguage = (Spinner) findViewById(R.id.spChooseLanguage);
        rrMain = findViewById(R.id.rrMain);
        al = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(false);
        // Questions sit side by side horizontally. Navigation scrolls to pos instead of letting
        // the user swipe to a free position.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        jsonArray = new JSONArray();
        //Setonclick
        llNext.setOnClickListener(this);
        llBAck.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        // The call is enqueued, and Retrofit on Android delivers its callback on the main thread
        // after onCreate returns. By then the intent's language, read below, is already set when
        // the adapter is built.
        getTestList(sd.getUSER_ID(), "7");
        // The countdown starts at once, before any questions have arrived.
        timer();

        //Current Date and Time
        String sd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String st = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        // Joined as "yyyy-MM-dd HH:mm:ss" in the default locale. This is the test's start time.
        startA = sd + " " + st;

        if (alLanguage.size() != 0) {
            // The placeholder has an empty id and takes index 0, which is why the listener below
            // ignores position 0.
            alLanguage.add(0, new spModel("", "Choose Language"));
            sp_Language = new spLanguage(this, alLanguage);
            spLanguage.setAdapter(sp_Language);
        }

        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Picking the placeholder keeps the current language and adapter. Any other choice
                // rebuilds the adapter over the same question list, and recorded answers in
                // jsonArray survive.
                if (position != 0) {
                    language = alLanguage.get(position).getName();
                    languageid = alLanguage.get(position).getId();
                    tvLanguage.setText(language);
                    js_sjtQueAdapter = new JS_SJTQueAdapter(al, JS_SJT_TASKActivity.this, language);
                    recyclerView.setAdapter(js_sjtQueAdapter);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // read the values passed by the calling activity
        Intent in = getIntent();
        // This overwrites language with the caller's value. refrenceid is only used later, when
        // submitting.
        language = in.getStringExtra("language");
        refrenceid = in.getStringExtra("refrenceid");
        tvLan.setText(language);
    }

    //Fetch the test questions from the api
    public void getTestList(String id, String testid) {


        try {

            pd.show();
            Call<SJTMOdel> call = apiInterface.getSjtTask(id, testid);
            call.enqueue(new Callback<SJTMOdel>() {
                @Override
                public void onResponse(Call<SJTMOdel> call, Response<SJTMOdel> response) {
                    pd.dismiss();
                    // The list is cleared before filling, so a repeated load does not duplicate
                    // questions.
                    al.clear();
                    SJTMOdel resource = response.body();

                    // A null body, as from an HTTP error, leaves the list empty and is handled as
                    // a test with no questions.
                    if (resource != null) {
                        al.addAll(resource.quelist);
                    }

                    if (al.size() == 0) {
                        // "0" lets onBackPressed close the screen without a confirmation dialog.
                        availability = "0";
                        Toast.makeText(JS_SJT_TASKActivity.this, "No data available", Toast.LENGTH_LONG).show();
                        llMain.setVisibility(View.GONE);

                    } else {
                        llMain.setVisibility(View.VISIBLE);
                        availability = "1";

                        // On the first load this reads, for example, "0/10" for ten questions with
                        // nothing answered.
                        tvQueCount.setText(jsonArray.length() + "/" + al.size());
                        js_sjtQueAdapter = new JS_SJTQueAdapter(al, JS_SJT_TASKActivity.this, language);
                        recyclerView.setAdapter(js_sjtQueAdapter);
                        set(pos);
                    }


                }

                @Override
                public void onFailure(Call<SJTMOdel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JS_SJT_TASKActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });


        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getSubmitTest(String id, String ans, String time, String lan) {

        try {

            pd.show();
            // ans is the JSON text of the answer array, and time is the startA timestamp.
            // refrenceid comes from the launching intent.
            Call<ProfileModel> call = apiInterface.getSubmitWSJTTaskResult(id, refrenceid, ans, time, lan);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    System.out.println("jsonString: " + resource);
                    if (resource == null) {
                        Toast.makeText(JS_SJT_TASKActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Success is signalled by the string "true" in status. Any other value only
                    // shows the server's msg.
                    if (resource.status.equals("true")) {

                        // On success the home screen opens with an empty "type" extra and a
                        // slide-in animation.
                        Intent inac = new Intent(JS_SJT_TASKActivity.this, JSHomeActivity.class);
                        inac.putExtra("type", "");
                        startActivity(inac);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        Toast.makeText(JS_SJT_TASKActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(JS_SJT_TASKActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JS_SJT_TASKActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });


        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void timer() {
        // 900000 ms is 15 minutes, counted down one second at a time.
        countDownTimer = new CountDownTimer(900000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows the minutes and the leftover seconds without zero padding. For example,
                // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "Time Left 2:5".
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
            case R.id.llSubmit:
                // The answers are turned into a string here, so the dialog submits this snapshot
                // even if more answers are recorded while it is open.
                submit(jsonArray.toString());
                break;
            case R.id.llBack:
                // There is no lower bound check here. set() makes Back INVISIBLE at index 0, and
                // invisible views receive no clicks.
                --pos;
                recyclerView.smoothScrollToPosition(pos);
                tvQueCount.setText(jsonArray.length() + "/" + al.size());
                set(pos);
                break;

            case R.id.llnext:

                // The language spinner is hidden on the first Next, so the language can only be
                // changed on the first question.
                if (llspinner.getVisibility() == View.VISIBLE) {
                    llspinner.setVisibility(View.GONE);
                }

                if (pos <= al.size()) {
                    ++pos;
                    // only move on once the current question has been answered
                    if (jsonArray.length() == pos || jsonArray.length() > pos) {
                        recyclerView.smoothScrollToPosition(pos);
                        tvQueCount.setText(jsonArray.length() + "/" + al.size());
                        set(pos);
                    } else {
                        --pos;
                        Toast.makeText(JS_SJT_TASKActivity.this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    public void set(int i) {
        // The last question shows Submit instead of Next. If it is also the first, as in a
        // one-question test, Back stays hidden.
        if (i == al.size() - 1) {
            llSubmit.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
            llBAck.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (i == 0) {
            // INVISIBLE keeps Back's space in the layout, so Next does not shift between the first
            // question and the others.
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
    public void getTestdata(String quid, String catid, String answer, String ans_name, int mainpos, int subpos) {

        // drop any earlier answer to the same question
        try {
            // Removes any earlier entry with the same question_id, so re-answering replaces the
            // answer and the count does not grow.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.optString("question_id");
                if (quid.equals(id)) {
                    // JSONArray.remove exists only from API 19 (KITKAT). Below that, the old entry
                    // stays and a second one is appended.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        jsonArray.remove(i);
                        break;
                    }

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
        // New or replaced answers are appended at the end, so array order follows the order
        // answers were last changed.
        jsonArray.put(student1);

        // This wrapper object is only built to be logged below. The array itself is what gets
        // submitted.
        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = studentsObj.toString();
        tvQueCount.setText(jsonArray.length() + "/" + al.size());
        // Tells the adapter to redraw so the new selection shows.
        js_sjtQueAdapter.notifyDataSetChanged();
        System.out.println("jsonString: " + jsonStr);

    }

    /**
     * Asks for confirmation before sending the given answer JSON. Nothing is sent unless Yes is
     * tapped.
     */
    public void submit(String answer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvYes = dialogView.findViewById(R.id.tvYes);

        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHeading = dialogView.findViewById(R.id.tvHeader);

        tvHeading.setText("Are you sure you want to submit this test ?");

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // The language argument is always "1" here, whatever was chosen in the spinner.
                getSubmitTest(sd.getUSER_ID(), answer, startA, "1");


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
     * Confirms leaving the test. Yes closes the screen without submitting any answers.
     */
    public void quit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        TextView tvYes = dialogView.findViewById(R.id.tvYes);

        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        final TextView tvHeading = dialogView.findViewById(R.id.tvHeader);

        tvHeading.setText("Are you sure you want to quit this test ?");

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish ends the activity, and its timer is then cancelled in onDestroy.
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
        // Cancelling stops onTick from writing to tvTime after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only a loaded empty test exits directly. Before the list loads, availability is "", so
        // the quit dialog is shown.
        if (availability.equals("0")) {
            finish();
        } else {
            quit();
        }

    }
}
