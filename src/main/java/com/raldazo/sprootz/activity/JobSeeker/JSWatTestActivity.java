/*
 * Runs a timed, paged multiple-choice test: it loads the user's questions, shows one per page in a
 * ViewPager, keeps one answer per question in a JSON array, and posts that array after the user
 * confirms. The pager adapter reports each choice through getTestdata, which maintains the shared
 * jsonArray; Next and Submit compare its length with the page index before letting the user move
 * on. The field pos follows the current page and drives set(), which picks the visible navigation
 * buttons. availability, set by the load response, decides whether Back leaves at once or asks
 * first, and a fifteen-minute countdown runs until destruction.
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

import androidx.viewpager.widget.ViewPager;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Basic.spLanguage;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.customview.QuestionPagerAdapter;
import com.raldazo.sprootz.inter_face.TestInterface;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.TestMOdel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JSWatTestActivity extends BaseActivity implements View.OnClickListener, TestInterface {
    LinearLayout llMain;
    ImageView imgBack;
    APIInterface apiInterface;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    /**
     * Index of the page shown; kept in step with mViewPager by the click handlers and passed to
     * set().
     */
    int pos = 0;
    /**
     * Language name given to every QuestionPagerAdapter built here; it starts from the "language"
     * intent extra and is replaced by spinner choices.
     */
    String language = "";
    String languageid = "";
    TextView tvLanguage, tvLan, tvTime, tvQueCount;
    LinearLayout llBAck, llNext, llSubmit, llspinner;
    /**
     * Questions from the server, refilled on each load response; its size is the total in the
     * "n/total" counter and the last index set() tests for.
     */
    ArrayList<TestMOdel.MainListModel> al;
    ArrayList<spModel> alLanguage;
    Spinner spLanguage;
    spLanguage sp_Language;
    RelativeLayout rrMain;
    private ViewPager mViewPager;
    private QuestionPagerAdapter questionPagerAdapter;
    /**
     * Answers chosen so far, one object per question with question_id, category_id and answer; its
     * length is what Next and Submit compare with the page index.
     */
    JSONArray jsonArray;
    /**
     * "1" once questions arrived and "0" when the server returned none; it stays empty until the
     * load answers, which onBackPressed treats like "1".
     */
    String availability = "";
    private CountDownTimer countDownTimer;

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
        llMain = findViewById(R.id.llMAin);
        llspinner = findViewById(R.id.llspinner);
        llBAck = findViewById(R.id.llBack);
        llNext = findViewById(R.id.llnext);
        llSubmit = findViewById(R.id.llSubmit);
        tvTime = findViewById(R.id.tvTime);
        tvLanguage = findViewById(R.id.tvLan);
        tvQueCount = findViewById(R.id.tvQueCount);
        tvLan = findViewById(R.id.tvLan);

        // Fixed language choices; the spModel id is kept as languageid and the name is what the
        // pager adapter receives.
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
        mViewPager = findViewById(R.id.viewPager);
        jsonArray = new JSONArray();

        llNext.setOnClickListener(this);
        llBAck.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        // The load is asynchronous, so the adapter and counter are filled later in onResponse,
        // while the timer starts at once.
        getTestList(sd.getUSER_ID());
        timer();

        if (alLanguage.size() != 0) {
            // The placeholder at index 0 shifts the real languages to indices 1 to 6, and the
            // listener ignores index 0.
            alLanguage.add(0, new spModel("", "Choose Language"));

            sp_Language = new spLanguage(this, alLanguage);
            spLanguage.setAdapter(sp_Language);
        }
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the placeholder, which the spinner also reports when first shown, so
                // nothing is rebuilt then.
                if (i == 0) {
                } else {
                    language = alLanguage.get(i).getName();
                    languageid = alLanguage.get(i).getId();
                    tvLanguage.setText(language);
                    // Rebuilding the adapter redraws every question in the chosen language while
                    // keeping the same al list and the answers already stored in jsonArray.
                    questionPagerAdapter = new QuestionPagerAdapter(al, JSWatTestActivity.this, language);
                    mViewPager.setAdapter(questionPagerAdapter);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Read after the listener is attached, so this intent value is the language until the user
        // picks another one in the spinner.
        language = getIntent().getStringExtra("language");


        tvLan.setText(language);

    }

    //************************************Get Test List*****************************************
    public void getTestList(String id) {
        try {
            pd.show();
            Call<TestMOdel> call = apiInterface.getTest(id);
            call.enqueue(new Callback<TestMOdel>() {
                @Override
                public void onResponse(Call<TestMOdel> call, Response<TestMOdel> response) {
                    pd.dismiss();
                    // Clearing first makes a repeated load replace the questions instead of
                    // appending to them.
                    al.clear();
                    TestMOdel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JSWatTestActivity.this, "Unable to load test", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    // An empty list is taken as a test already done: the content is hidden and
                    // availability "0" lets Back exit without a prompt.
                    if (al.size() == 0) {
                        availability = "0";
                        Toast.makeText(JSWatTestActivity.this, "Already test taken", Toast.LENGTH_LONG).show();
                        llMain.setVisibility(View.GONE);
                    } else {
                        llMain.setVisibility(View.VISIBLE);
                        availability = "1";
                        // pos is 0 on the first load, so with 20 questions the counter reads
                        // "1/20".
                        tvQueCount.setText(pos + 1 + "/" + al.size());
                        questionPagerAdapter = new QuestionPagerAdapter(al, JSWatTestActivity.this, language);
                        mViewPager.setAdapter(questionPagerAdapter);
                        set(pos);
                    }
                }

                @Override
                public void onFailure(Call<TestMOdel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSWatTestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception x) {
            Toast.makeText(this, x.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    //*****************************************Submit User Test API**************************************

    public void getSubmitTest(String id, String ans) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getSubmitResult(id, ans);
            call.enqueue(new Callback<ProfileModel>() {

                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JSWatTestActivity.this, "Unable to submit test", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // status arrives as a string and is compared with "true".
                    if (resource.status.equals("true")) {
                        Toast.makeText(JSWatTestActivity.this, resource.msg, Toast.LENGTH_SHORT).show();

                        // The result screen gets the first five result entries: category names as
                        // data1 to data5, obtained marks as r1 to r5, maximum marks as t1 to t5,
                        // plus the overall result; resultlist needs at least five entries for
                        // these reads.
                        Intent in = new Intent(JSWatTestActivity.this, JSCongratulationActivity.class);
                        in.putExtra("data1", resource.getUser_datalist().resultlist.get(0).category_name);
                        in.putExtra("data2", resource.getUser_datalist().resultlist.get(1).category_name);
                        in.putExtra("data3", resource.getUser_datalist().resultlist.get(2).category_name);
                        in.putExtra("data4", resource.getUser_datalist().resultlist.get(3).category_name);
                        in.putExtra("data5", resource.getUser_datalist().resultlist.get(4).category_name);
                        in.putExtra("r1", resource.getUser_datalist().resultlist.get(0).marks_obtained);
                        in.putExtra("r2", resource.getUser_datalist().resultlist.get(1).marks_obtained);
                        in.putExtra("r3", resource.getUser_datalist().resultlist.get(2).marks_obtained);
                        in.putExtra("r4", resource.getUser_datalist().resultlist.get(3).marks_obtained);
                        in.putExtra("r5", resource.getUser_datalist().resultlist.get(4).marks_obtained);
                        in.putExtra("t1", resource.getUser_datalist().resultlist.get(0).maximum_marks);
                        in.putExtra("t2", resource.getUser_datalist().resultlist.get(1).maximum_marks);
                        in.putExtra("t3", resource.getUser_datalist().resultlist.get(2).maximum_marks);
                        in.putExtra("t4", resource.getUser_datalist().resultlist.get(3).maximum_marks);
                        in.putExtra("t5", resource.getUser_datalist().resultlist.get(4).maximum_marks);
                        in.putExtra("result", resource.getUser_datalist().result);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        // Finishing takes the test off the back stack, so Back from the result
                        // screen does not return to it.
                        finish();
                    } else {
                        Toast.makeText(JSWatTestActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSWatTestActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();

                }
            });
        } catch (Exception x) {
            Toast.makeText(this, x.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void timer() {
        // 900000 ms is fifteen minutes, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows whole minutes, then the seconds left over after subtracting those minutes;
                // %d does not pad, so 605000 ms shows "Time Left 10:5".
                tvTime.setText("Time Left " + String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {

            }

        }.start();
    }

    //**********************************On Click***********************************
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llnext:
                // The language spinner is hidden once the user moves past the first page, and
                // nothing here shows it again.
                if (llspinner.getVisibility() == View.VISIBLE) {
                    llspinner.setVisibility(View.GONE);
                }
                if (pos <= al.size()) {
                    // Next advances only when the answer count reaches the target index: on index
                    // 1 with two answers, pos becomes 2 and 2 >= 2 passes; with one answer it
                    // fails and pos falls back to 1. Only the count is checked, not which
                    // questions the answers belong to.
                    pos = mViewPager.getCurrentItem() + 1;
                    if (jsonArray.length() == pos || jsonArray.length() > pos) {
                        mViewPager.setCurrentItem(pos, true);
                        tvQueCount.setText(pos + 1 + "/" + al.size());
                        set(pos);
                    } else {
                        pos = pos - 1;
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.llBack:
                // set() hides Back on the first page, so this step goes back one page from a later
                // one.
                pos = mViewPager.getCurrentItem() - 1;
                mViewPager.setCurrentItem(pos, true);
                tvQueCount.setText(pos + 1 + "/" + al.size());
                set(pos);
                break;
            case R.id.llSubmit:

                if (pos <= al.size()) {
                    // The same count test as Next, run on the last page: with 10 questions,
                    // submitting from index 9 needs at least 10 stored answers.
                    pos = mViewPager.getCurrentItem() + 1;
                    if (jsonArray.length() == pos || jsonArray.length() > pos) {
                        // The whole answer array is serialised to a string and handed to the
                        // confirmation dialog.
                        submit(jsonArray.toString());
                    } else {
                        Toast.makeText(this, "Please select answer", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the navigation buttons for a page index: the last page shows Submit instead of Next,
     * and the first page hides Back; with a single question, index 0 is both, so Submit shows and
     * Back stays invisible.
     */
    public void set(int pos) {
        if (pos == (al.size() - 1)) {
            llSubmit.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);
            llBAck.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (pos == 0) {
            llBAck.setVisibility(View.INVISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        } else {
            llBAck.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the pager with a chosen answer; it removes any stored answer with the same
     * question_id and then appends the new one, so repeated choices for one question replace each
     * other.
     */
    @Override
    public void getTestdata(String quid, String catid, String answer, String ans_name, int mainpos, int subpos) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String qid = jsonObject.optString("question_id");
                // JSONArray.remove exists only from API 19, hence the version check; below it the
                // earlier entry stays and a second one is appended.
                if (quid.equals(qid) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    jsonArray.remove(i);
                    // Stops at the first match, because removing an element shifts the later ones
                    // down.
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject student1 = new JSONObject();
        try {
            student1.put("question_id", quid);
            student1.put("category_id", catid);
            student1.put("answer", answer);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The new answer goes to the end, so the array is ordered by when each answer last
        // changed, not by question order.
        jsonArray.put(student1);

        JSONObject studentsObj = new JSONObject();
        try {
            studentsObj.put("answer", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // While Submit is hidden, that is on any page but the last, the counter is rewritten from
        // pos.
        if (llSubmit.getVisibility() != View.VISIBLE) {
            tvQueCount.setText(pos + 1 + "/" + al.size());
        }
        // Refreshes the pager so its pages can redraw the current selection.
        questionPagerAdapter.notifyDataSetChanged();

    }

    /**
     * Confirmation dialog; only Yes sends the answers, under the session's user id.
     */
    public void submit(String answer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        ViewGroup viewGroup = findViewById(android.R.id.content);

        // The content view only supplies layout parameters; with attach set to false, the inflated
        // view goes to the dialog alone.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_layout, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        TextView tvYes = dialogView.findViewById(R.id.tvYes);
        TextView tvNo = dialogView.findViewById(R.id.tvNo);
        TextView tvHader = dialogView.findViewById(R.id.tvHeader);
        tvHader.setText("Are you sure you want to submit this test ?");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getSubmitTest(sd.getUSER_ID(), answer);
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
     * Uses the same dialog layout as submit; Yes finishes the activity and drops the answers that
     * were not sent.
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
        TextView tvHader = dialogView.findViewById(R.id.tvHeader);
        tvHader.setText("Are you sure you want to quit this test ?");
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
    public void onBackPressed() {
        // When no test is available there is nothing to lose, so Back closes at once; otherwise,
        // including before the load answers, the quit prompt appears.
        if (availability.equals("0")) {
            finish();
        } else {
            quit();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing into the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
