/*
 * Runs a timed quiz for one test. onCreate reads the test id, the minutes allowed, the question
 * count and the instructions from the intent, then getQuestions fetches the test's questions with
 * the bearer token. When questions arrive, the counter is reset to their real number,
 * EmployeeQuizQuesAdapter shows them and the countdown starts. Each pick comes in through
 * getTestdata and is stored in the answers map. submit sends that map as a JSON array, either from
 * the button once every question is answered or from the timer's end with whatever was picked; on
 * success it replaces the list with the result message.
 */
package com.raldazo.sprootz.activity.Employee;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Employee.EmployeeQuizQuesAdapter;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.inter_face.TestInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.EmployeeQuizResultModel;
import com.raldazo.sprootz.model.quizTestListModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quiz of a task (extras test_id, instructions, total_time in minutes, total_ques): its
 * questions with their options, one answer kept per question, submitted when all are answered or
 * when the time runs out; the result is shown.
 */
public class EmployeeTaskQuizProceed extends BaseActivity implements View.OnClickListener, TestInterface {
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    ImageView imgBack;
    TextView tvInstructions, tvTime, tvQueCount, tvResult;
    Button btnSubmit;
    RecyclerView recyclerView;
    EmployeeQuizQuesAdapter quesAdapter;
    /**
     * Holds the questions of the loaded test; the submit button compares the answer count against
     * its size.
     */
    ArrayList<quizTestListModel.questionsList> al = new ArrayList<>();
    /** The chosen option id per question id. */
    Map<String, String> answers = new LinkedHashMap<>();
    /**
     * Null until the questions load; submit and onDestroy check for null before cancelling it.
     */
    CountDownTimer timer;
    /**
     * totalTime is in minutes; totalQues starts from the extra and is replaced by the real count
     * once the questions load.
     */
    int testId, totalTime, totalQues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_task_quiz_proceed_layout);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgBack = findViewById(R.id.imgBack);
        tvInstructions = findViewById(R.id.tvInstructions);
        tvTime = findViewById(R.id.tvTime);
        tvQueCount = findViewById(R.id.tvQueCount);
        tvResult = findViewById(R.id.tvResult);
        btnSubmit = findViewById(R.id.btnSubmit);
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Missing extras give 0; a total_time of 0 gives a countdown of 0 ms, which finishes, and
        // so submits, as soon as it starts.
        testId = getIntent().getIntExtra("test_id", 0);
        totalTime = getIntent().getIntExtra("total_time", 0);
        totalQues = getIntent().getIntExtra("total_ques", 0);
        tvInstructions.setText(getIntent().getStringExtra("instructions"));
        // Shown before loading, for example "0/10" for a total_ques of 10, and corrected once the
        // list arrives.
        tvQueCount.setText("0/" + totalQues);
        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        getQuestions();
    }

    private void getQuestions() {
        pd.show();
        Call<quizTestListModel> call = apiInterface.getEmployeeTaskQuizList("Bearer " + sd.getEmployeeToken(), 1, testId);
        call.enqueue(new Callback<quizTestListModel>() {
            @Override
            public void onResponse(Call<quizTestListModel> call, Response<quizTestListModel> response) {
                pd.dismiss();
                quizTestListModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(EmployeeTaskQuizProceed.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing first keeps a reload from adding to old questions.
                al.clear();
                al.addAll(resource.mainlist.questionsList);
                if (al.size() == 0) {
                    Toast.makeText(EmployeeTaskQuizProceed.this, "No data available", Toast.LENGTH_SHORT).show();
                    // With no questions, the submit button is hidden and the timer is never
                    // started.
                    btnSubmit.setVisibility(View.GONE);
                    return;
                }
                // The loaded count replaces the extra, so the "answered/total" text and the
                // all-answered check agree with the list shown.
                totalQues = al.size();
                tvQueCount.setText(answers.size() + "/" + totalQues);
                quesAdapter = new EmployeeQuizQuesAdapter(al, EmployeeTaskQuizProceed.this, "");
                recyclerView.setAdapter(quesAdapter);
                // The clock starts only after the list is on screen, so loading time does not
                // count against the employee.
                startTimer();
            }

            @Override
            public void onFailure(Call<quizTestListModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(EmployeeTaskQuizProceed.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /** Counts down total_time minutes; when it runs out the answers given so far are submitted. */
    private void startTimer() {
        // Ticks once per second over the whole allowance; for example, 10 minutes gives 600000 ms.
        timer = new CountDownTimer(TimeUnit.MINUTES.toMillis(totalTime), 1000) {
            public void onTick(long left) {
                // Shows whole minutes, then seconds modulo 60 padded to two digits: 125000 ms left
                // shows "Time Left 2:05".
                tvTime.setText(String.format("Time Left %d:%02d", TimeUnit.MILLISECONDS.toMinutes(left),
                        TimeUnit.MILLISECONDS.toSeconds(left) % 60));
            }

            public void onFinish() {
                tvTime.setText("Time Up");
                // On timeout, the answers picked so far are sent even if some questions are
                // unanswered; those are simply absent from the array.
                submit();
            }
        }.start();
    }

    /** From EmployeeQuizOptionAdapter: question id, category id, option id, "1", question and option positions. */
    @Override
    public void getTestdata(String queId, String catId, String optionId, String score, int mainpos, int subpos) {
        // Only the question and option ids are kept; the category, score and positions are
        // ignored. Picking again for the same question replaces its option, so the count does not
        // grow.
        answers.put(queId, optionId);
        tvQueCount.setText(answers.size() + "/" + totalQues);
        // The option adapter does not redraw its rows, so the list is redrawn here to show the pick.
        quesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                // A manual submit needs one answer per loaded question; with 3 questions and 2
                // answers it stops at the toast.
                if (answers.size() < al.size()) {
                    Toast.makeText(this, "Please answer all questions", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The timer is stopped first, so that onFinish cannot send a second submission after a
        // manual submit.
        if (timer != null) {
            timer.cancel();
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (Map.Entry<String, String> e : answers.entrySet()) {
                // Each entry becomes {"question_id": id, "answer": optionId}, in the map's
                // insertion order.
                jsonArray.put(new JSONObject().put("question_id", e.getKey()).put("answer", e.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pd.show();
        // The whole array goes as one string parameter, next to the test id.
        Call<EmployeeQuizResultModel> call = apiInterface.getEmployeeSubmitQuiz("Bearer " + sd.getEmployeeToken(), testId, jsonArray.toString());
        call.enqueue(new Callback<EmployeeQuizResultModel>() {
            @Override
            public void onResponse(Call<EmployeeQuizResultModel> call, Response<EmployeeQuizResultModel> response) {
                pd.dismiss();
                EmployeeQuizResultModel resource = response.body();
                if (resource == null) {
                    Toast.makeText(EmployeeTaskQuizProceed.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(EmployeeTaskQuizProceed.this, resource.msg, Toast.LENGTH_SHORT).show();
                // Boolean.TRUE.equals treats a null status as a failure instead of throwing.
                if (Boolean.TRUE.equals(resource.status)) {
                    tvResult.setText(resource.msg);
                    tvResult.setVisibility(View.VISIBLE);
                    // Hiding the button and the list after a success leaves no way to submit again
                    // from this screen.
                    btnSubmit.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<EmployeeQuizResultModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(EmployeeTaskQuizProceed.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from calling submit after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
