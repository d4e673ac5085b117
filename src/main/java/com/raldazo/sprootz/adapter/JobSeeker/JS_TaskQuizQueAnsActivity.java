/*
 * Runs a timed multiple-choice task quiz. It fetches the questions for the test id passed in the
 * launching intent, shows one question at a time with up to four option cards, and posts the
 * collected answers when the last question is submitted. onCreate wires the views and the API
 * client, then getAnsQue loads the questions. Only a successful response with a true status
 * reaches setData, which starts a ten-minute countdown, sizes the answer list and installs the
 * navigation listeners. setUpdata redraws the current question and rebinds the option cards. posi,
 * attempts and QuizData are shared state: the card listeners write them and the NEXT/SUBMIT
 * listener reads them.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.JobSeeker.JSHomeActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.JsQueAnsModels.JSAnsQueModel;
import com.raldazo.sprootz.model.JsQueAnsModels.Option;
import com.raldazo.sprootz.model.JsQueAnsModels.Question;
import com.raldazo.sprootz.model.QuizData;
import com.raldazo.sprootz.model.submitAnsModels.SubmitAnsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JS_TaskQuizQueAnsActivity extends AppCompatActivity {
    View main_view;
    TextView tv_back, tv_next, tv_ans1, tv_ans2, tv_ans3, tv_ans4, tv_que, tv_questions, tv_attempt, tv_time;
    CardView cv_que1, cv_que2, cv_que3, cv_que4;
    ProgressBar progress;
    /**
     * Index into queAns of the question on screen; it only moves forward, through the NEXT button.
     */
    private int posi = 0;
    private List<Question> queAns = new ArrayList<>();

    APIInterface apiInterface;
    ProgressDialog pd;

    private String testid;
    ConnectionDetector cd;
    SessionManagment sd;
    /**
     * Taps on option cards for the current question. setUpdata resets it to 0 and the card
     * listeners cap it at 3; NEXT and SUBMIT refuse to proceed while it is 0.
     */
    private int attempts = 0;
    /**
     * One answer slot per question, in queAns order. setData fills it with blank entries, tapping
     * an option overwrites the slot by index, and submitAnswer serializes the whole list to JSON.
     */
    private List<QuizData> QuizData;
    /**
     * Held so onDestroy can cancel it; otherwise the countdown would keep ticking and could call
     * onBackPressed after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_take_quiz);

        // Identifies the test both when loading questions and when submitting answers.
        testid = getIntent().getStringExtra("testid");

        tv_time = findViewById(R.id.tv_time);
        tv_attempt = findViewById(R.id.tv_attempt);
        main_view = findViewById(R.id.main_view);
        tv_questions = findViewById(R.id.tv_questions);
        progress = findViewById(R.id.progress);
        tv_que = findViewById(R.id.tv_que);
        tv_ans1 = findViewById(R.id.tv_ans1);
        tv_ans2 = findViewById(R.id.tv_ans2);
        tv_ans3 = findViewById(R.id.tv_ans3);
        tv_ans4 = findViewById(R.id.tv_ans4);
        tv_back = findViewById(R.id.tv_back);
        tv_next = findViewById(R.id.tv_next);
        cv_que1 = findViewById(R.id.cv_que1);
        cv_que2 = findViewById(R.id.cv_que2);
        cv_que3 = findViewById(R.id.cv_que3);
        cv_que4 = findViewById(R.id.cv_que4);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Non-cancelable so the screen stays blocked while a request is in flight; each callback
        // path dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        apiInterface = APIClient.getClient().create(APIInterface.class);

        getAnsQue();

    }

    @Override
    protected void onDestroy() {
        // The timer is only created once questions have loaded, so it may still be null here.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void getAnsQue() {
        pd.show();
        Call<JSAnsQueModel> getJsQueAn = apiInterface.getTaskJsQueAns(sd.getUSER_ID(), testid);
        getJsQueAn.enqueue(new Callback<JSAnsQueModel>() {
            @Override
            public void onResponse(Call<JSAnsQueModel> call, Response<JSAnsQueModel> response) {
                pd.dismiss();
                // A non-2xx response only dismisses the dialog; main_view is made visible only
                // when the status is true.
                if (response.isSuccessful()) {
                    JSAnsQueModel data = response.body();
                    if (data.getStatus()) {
                        setData(data);
                        main_view.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(JS_TaskQuizQueAnsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSAnsQueModel> call, Throwable t) {
                Log.e("onFailure ", "onFailure  " + t.getMessage());
                pd.dismiss();
            }
        });

    }

    /**
     * Sends every QuizData entry, one per question, as a single JSON string.
     */
    private void submitAnswer() {
        pd.show();
        Call<SubmitAnsModel> getJsQueAn = apiInterface.submitTaskAnswers(sd.getUSER_ID(), testid,
                new Gson().toJson(QuizData).toString());
        getJsQueAn.enqueue(new Callback<SubmitAnsModel>() {
            @Override
            public void onResponse(Call<SubmitAnsModel> call, Response<SubmitAnsModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    SubmitAnsModel data = response.body();
                    Log.e("response", "response " + data.toString());
                    if (data.getStatus()) {
                        Toast.makeText(JS_TaskQuizQueAnsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(JS_TaskQuizQueAnsActivity.this, JSHomeActivity.class);
                        intent.putExtra("type", "");
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back from the home screen does not return to the finished quiz.
                        finishAffinity();
                    } else {
                        Toast.makeText(JS_TaskQuizQueAnsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitAnsModel> call, Throwable t) {
                Log.e("onFailure ", "onFailure  " + t.getMessage());
                pd.dismiss();
            }
        });

    }

    private void setData(JSAnsQueModel data) {
        // Ten minutes (600000 ms), ticking once per second. It runs regardless of answers and, on
        // expiry, leaves the screen without submitting.
        timer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long duration) {
                // Splits the remaining milliseconds into minutes and seconds and pads seconds
                // below 10: 65000 ms is 65 s, so 1 and 5, shown as 1:05.
                long Mmin = (duration / 1000) / 60;
                long Ssec = (duration / 1000) % 60;
                if (Ssec < 10)
                    tv_time.setText(Mmin + ":" + "0" + Ssec);
                else
                    tv_time.setText(Mmin + ":" + Ssec);
            }

            @Override
            public void onFinish() {// When timer is finished
                tv_time.setText("00:00");
                Toast.makeText(JS_TaskQuizQueAnsActivity.this, "Time Up Start again", Toast.LENGTH_LONG).show();
                // Time-up leaves the quiz through the normal back path; nothing recorded in
                // QuizData is sent.
                onBackPressed();
            }
        }.start();
        queAns = data.getQuestions();
        // One blank entry per question lets the card listeners use set(posi, ...), which needs
        // that index to exist already.
        QuizData = new ArrayList<>();
        for (int i = 0; i< queAns.size(); i++){
            QuizData.add(new QuizData());
        }
        // Progress max is the question count, so setUpdata can set progress to the 1-based
        // question number.
        progress.setMax(queAns.size());
        setUpdata(queAns.get(posi));
        tv_next.setOnClickListener(view -> {
            // The label set by setUpdata decides the branch; it reads SUBMIT only on the last
            // question.
            if (tv_next.getText().toString().equals("SUBMIT")) {
                if (attempts!=0){
                    submitAnswer();
                }else {
                    Toast.makeText(this, "please select at least one option", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (attempts!=0){
                    // Both bounds checks keep posi from indexing past the list. With 5 questions,
                    // posi 3 becomes 4 and question 5 is shown, after which the button reads
                    // SUBMIT.
                    if (posi < queAns.size()) posi = posi + 1;
                    if (posi < queAns.size()) setUpdata(queAns.get(posi));
                }else {
                    Toast.makeText(this, "please select at least one option", Toast.LENGTH_SHORT).show();
                }

            }

        });
        // Back only logs each answer slot; it does not move to the previous question.
        tv_back.setOnClickListener(view -> {
            for (QuizData dat :
                    QuizData) {
                Log.e("data", "data " + dat.getAnswer() + "    getAttempet" + dat.getAttempet() + " getQuestion_id " + dat.getQuestion_id());
            }
        });
    }

    private void setUpdata(Question question) {
        // Resetting attempts for each question makes the 3-tap cap and the NEXT check apply to the
        // question now on screen.
        attempts = 0;
        tv_attempt.setText(attempts + "");
        // Every card starts in the neutral color so that tap colors from the previous question do
        // not remain.
        cv_que1.setCardBackgroundColor(getColor(R.color.card_color));
        cv_que2.setCardBackgroundColor(getColor(R.color.card_color));
        cv_que3.setCardBackgroundColor(getColor(R.color.card_color));
        cv_que4.setCardBackgroundColor(getColor(R.color.card_color));
        // 1-based number for display: posi 2 of 5 questions shows Question 3/5 and progress 3.
        int queNo = posi + 1;
        tv_questions.setText("Question " + queNo + "/" + queAns.size());
        progress.setProgress(queNo);
        tv_que.setText(queNo + "." + question.getQuestionEng());
        List<Option> option = question.getOption();
        if (!option.isEmpty()) {
            tv_ans1.setText(option.get(0).getOptionEnglish());
            // Each tap counts as an attempt while fewer than 3 have been made, even a repeat tap
            // on the same card. The slot for this question is replaced with this option and the
            // running count, so the last tapped option is kept. The card turns colorPrimary when
            // its option id matches the correct id and card_color_w otherwise, revealing
            // correctness at once.
            cv_que1.setOnClickListener(view -> {
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new QuizData(question.getId(), option.get(0).getId(), attempts));
                    cv_que1.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(0).getId())
                            ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText(attempts + "");
                }
            });
        } else {
            // With fewer options the card is blanked and its listener removed, so a listener bound
            // for an earlier question cannot record a stale option.
            tv_ans1.setText("");
            cv_que1.setOnClickListener(null);
        }
        if (option.size() > 1) {
            tv_ans2.setText(option.get(1).getOptionEnglish());
            cv_que2.setOnClickListener(view -> {
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new QuizData(question.getId(), option.get(1).getId(), attempts));
                    cv_que2.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(1).getId())
                            ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText(attempts + "");
                }
            });
        } else {
            tv_ans2.setText("");
            cv_que2.setOnClickListener(null);
        }
        if (option.size() > 2) {
            tv_ans3.setText(option.get(2).getOptionEnglish());
            cv_que3.setOnClickListener(view -> {
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new QuizData(question.getId(), option.get(2).getId(), attempts));
                    cv_que3.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(2).getId())
                            ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText(attempts + "");
                }
            });
        } else {
            tv_ans3.setText("");
            cv_que3.setOnClickListener(null);
        }
        if (option.size() > 3) {
            tv_ans4.setText(option.get(3).getOptionEnglish());
            cv_que4.setOnClickListener(view -> {
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new QuizData(question.getId(), option.get(3).getId(), attempts));
                    cv_que4.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(3).getId())
                            ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText(attempts + "");
                }
            });
        } else {
            tv_ans4.setText("");
            cv_que4.setOnClickListener(null);
        }
        // Switches the label on the last question; the next listener relies on this text to choose
        // submit over advance.
        tv_next.setText(queAns.size() == queNo ? "SUBMIT" : "NEXT");


    }
}
