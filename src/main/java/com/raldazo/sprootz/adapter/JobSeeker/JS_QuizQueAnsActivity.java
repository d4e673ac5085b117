/*
 * Runs a timed quiz for one test. It loads the test's questions for the session user, shows one
 * question at a time on up to four option cards, and posts the recorded answers as JSON. Control
 * runs from onCreate to getAnsQue, and on success to setData. setData starts a ten-minute timer,
 * prepares one answer slot per question and wires the NEXT/SUBMIT and back buttons. setUpdata then
 * draws each question. Three fields are shared state: posi, the current question index; attempts,
 * the taps made on the current question; and QuizData, answer slots that line up with queAns. NEXT
 * moves on only after at least one tap. On the last question the same button submits, and a
 * successful submit opens JSHomeActivity and closes the activities in this task.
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
import com.raldazo.sprootz.model.QuizData;
import com.raldazo.sprootz.model.submitAnsModels.SubmitAnsModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JS_QuizQueAnsActivity extends AppCompatActivity {
    SessionManagment sd;
    ProgressDialog pd;
    ConnectionDetector cd;
    APIInterface apiInterface;
    TextView tv_attempt, tv_time, tv_back, tv_questions, tv_que, tv_ans1, tv_ans2, tv_ans3, tv_ans4, tv_next;
    CardView cv_que1, cv_que2, cv_que3, cv_que4;
    View main_view;
    ProgressBar progress;
    private String testid;
    /**
     * Index of the shown question; it is used both for queAns and for the matching slot in
     * QuizData.
     */
    private int posi = 0;
    private List<com.raldazo.sprootz.model.JsQueAnsModels.Question> queAns = new ArrayList<>();
    /**
     * Same size and order as queAns once setData runs; slot i holds the latest tap on question i.
     */
    private List<QuizData> QuizData;
    /**
     * Option taps on the current question, capped at 3. setUpdata resets it to 0, and NEXT and
     * SUBMIT both need it to be non-zero.
     */
    private int attempts = 0;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_take_quiz);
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
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // Has to be set before getAnsQue below, which uses it at once.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getAnsQue();

    }

    @Override
    protected void onDestroy() {
        // The timer exists only after setData has run. Cancelling it stops onFinish from calling
        // onBackPressed after this activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void getAnsQue() {
        pd.show();
        Call<JSAnsQueModel> getJsQueAn = apiInterface.getJsQueAns(sd.getUSER_ID(), testid);
        getJsQueAn.enqueue(new Callback<JSAnsQueModel>() {
            @Override
            public void onResponse(Call<JSAnsQueModel> call, Response<JSAnsQueModel> response) {
                pd.dismiss();
                // A non-2xx response only dismisses the dialog; main_view stays hidden and no
                // message is shown.
                if (response.isSuccessful()) {
                    JSAnsQueModel data = response.body();
                    if (data.getStatus()) {
                        setData(data);
                        // The quiz view is shown only after setData has filled the first question.
                        main_view.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(JS_QuizQueAnsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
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


    private void submitAnswer() {
        pd.show();
        // Gson turns the whole QuizData list into a JSON array. A question that was never tapped
        // goes in as its default-constructed QuizData.
        Call<SubmitAnsModel> getJsQueAn = apiInterface.submitAnswers(sd.getUSER_ID(), testid, new Gson().toJson(QuizData).toString());
        getJsQueAn.enqueue(new Callback<SubmitAnsModel>() {
            @Override
            public void onResponse(Call<SubmitAnsModel> call, Response<SubmitAnsModel> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    SubmitAnsModel data = response.body();
                    Log.e("response", "response " + data.toString());
                    if (data.getStatus()) {
                        Toast.makeText(JS_QuizQueAnsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(JS_QuizQueAnsActivity.this, JSHomeActivity.class);
                        intent.putExtra("type","");
                        startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so back does not return into the quiz.
                        finishAffinity();

                    } else {
                        Toast.makeText(JS_QuizQueAnsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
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
        // 600000 ms is ten minutes, ticking every 1000 ms. For example, 65000 ms left gives 65 s,
        // so Mmin is 1, Ssec is 5, and the label reads "1:05".
        timer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long Mmin = (millisUntilFinished / 1000) / 60;
                long Ssec = (millisUntilFinished / 1000) % 60;
                // Only the seconds are zero-padded; minutes show as they are, such as "9:59".
                if (Ssec < 10) {
                    tv_time.setText(Mmin + ":" + "0" + Ssec);
                } else {
                    tv_time.setText(Mmin + ":" + Ssec);
                }
            }

            @Override
            public void onFinish() {
                tv_time.setText("00:00");
                Toast.makeText(JS_QuizQueAnsActivity.this, "Time Up Start again", Toast.LENGTH_LONG).show();
                // When time runs out the screen is left through back, without calling
                // submitAnswer.
                JS_QuizQueAnsActivity.this.onBackPressed();
            }
        }.start();


        queAns = data.getQuestions();

        // One placeholder per question, so QuizData.set(posi, ...) in the card listeners always
        // hits an existing index.
        QuizData = new ArrayList<>();
        for (int i = 0; i < queAns.size(); i++) {
            QuizData.add(new com.raldazo.sprootz.model.QuizData());

        }
        progress.setMax(queAns.size());

        // posi starts at 0, so this assumes the response holds at least one question.
        setUpdata(queAns.get(posi));
        tv_next.setOnClickListener(view -> {

            // The button text chooses the action; setUpdata writes "SUBMIT" only on the last
            // question.
            if (tv_next.getText().toString().equals("SUBMIT")) {
                if (attempts != 0) {
                    submitAnswer();
                } else {
                    Toast.makeText(JS_QuizQueAnsActivity.this, "please select at least one option", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (attempts != 0) {
                    // The two checks keep posi within range. With 5 questions and posi 3, posi
                    // becomes 4 and question 5 is drawn, labelled SUBMIT.
                    if (posi < queAns.size()) {
                        posi++;
                    }

                    if (posi < queAns.size()) {
                        setUpdata(queAns.get(posi));
                    }
                } else {
                    Toast.makeText(JS_QuizQueAnsActivity.this, "please select at least one option", Toast.LENGTH_SHORT).show();
                }
            }


        });
        // Back only logs each slot's answer, attempt count and question id; it does not navigate.
        tv_back.setOnClickListener(view -> {

            for (com.raldazo.sprootz.model.QuizData dat : QuizData) {
                Log.e("data", "data " + dat.getAnswer() + "    getAttempet" + dat.getAttempet() + " getQuestion_id" + " " + dat.getQuestion_id());

            }


        });


    }


    private void setUpdata(com.raldazo.sprootz.model.JsQueAnsModels.Question question) {
        // Every question starts with zero taps and all four cards in the neutral colour.
        attempts = 0;
        tv_attempt.setText("" + attempts);
        cv_que1.setCardBackgroundColor(getColor(R.color.card_color));
        cv_que2.setCardBackgroundColor(getColor(R.color.card_color));
        cv_que3.setCardBackgroundColor(getColor(R.color.card_color));
        cv_que4.setCardBackgroundColor(getColor(R.color.card_color));
        // 1-based number, used for the "Question n/total" label, the progress bar and the question
        // prefix.
        int queNo = posi + 1;
        tv_questions.setText("Question " + queNo + "/" + queAns.size());
        progress.setProgress(queNo);
        tv_que.setText(queNo + "." + question.getQuestionEng());
        List<com.raldazo.sprootz.model.JsQueAnsModels.Option> option = question.getOption();
        if (!option.isEmpty()) {
            tv_ans1.setText(option.get(0).getOptionEnglish());
            cv_que1.setOnClickListener(view -> {
                // Up to three taps are allowed per question. Each tap overwrites this question's
                // slot with the question id, the tapped option id and the running tap count, so
                // the last tap wins. The card turns colorPrimary if its option id equals
                // getIsCorrectId(), and card_color_w otherwise. For example, a wrong tap then a
                // right tap leaves the right option stored with attempt 2.
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new com.raldazo.sprootz.model.QuizData(question.getId(), option.get(0).getId(), attempts));
                    cv_que1.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(0).getId()) ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText("" + attempts);
                }
            });
        }
        if (option.size() > 1) {
            tv_ans2.setText(option.get(1).getOptionEnglish());
            cv_que2.setOnClickListener(view -> {
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new com.raldazo.sprootz.model.QuizData(question.getId(), option.get(1).getId(), attempts));
                    cv_que2.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(1).getId()) ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText("" + attempts);
                }
            });
        }
        if (option.size() > 2) {
            tv_ans3.setText(option.get(2).getOptionEnglish());
            cv_que3.setOnClickListener(view -> {
                if (3 > attempts) {
                    attempts++;
                    QuizData.set(posi, new com.raldazo.sprootz.model.QuizData(question.getId(), option.get(2).getId(), attempts));
                    cv_que3.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(2).getId()) ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText("" + attempts);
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
                    QuizData.set(posi, new com.raldazo.sprootz.model.QuizData(question.getId(), option.get(3).getId(), attempts));
                    cv_que4.setCardBackgroundColor(getColor(question.getIsCorrectId().equals(option.get(3).getId()) ? R.color.colorPrimary : R.color.card_color_w));
                    tv_attempt.setText("" + attempts);
                }
            });
        } else {
            tv_ans4.setText("");
            cv_que4.setOnClickListener(null);
        }

        // With 5 questions, queNo 5 equals the size, so the button reads SUBMIT.
        tv_next.setText(queAns.size() == queNo ? "SUBMIT" : "NEXT");
    }
}
