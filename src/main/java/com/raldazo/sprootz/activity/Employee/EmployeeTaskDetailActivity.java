/*
 * Loads one task for an employee and lays it out. onCreate binds the views and requests the task
 * with the employee's bearer token and the "task_id" extra. The first entry of the returned list
 * goes to show, which fills the title, category and thumbnail, keeps the video URL, and only then
 * builds the two tabs and the pager. Listeners link the tabs and the pager in both directions, so
 * swiping and tapping stay in step. Tapping the thumbnail hands the kept URL to an app able to
 * view mp4 video.
 */
package com.raldazo.sprootz.activity.Employee;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Employee.EmployeeTaskDetailAdapter;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.TutorialModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One assigned task ("task_id" extra, an int): its video thumbnail, title and category, with the
 * About and Quiz tabs of EmployeeTaskDetailAdapter. Tapping the thumbnail plays the task's video.
 */
public class EmployeeTaskDetailActivity extends BaseActivity implements View.OnClickListener {
    ProgressDialog pd;
    SessionManagment sd;
    APIInterface apiInterface;
    ImageView imgBack, imgThumbnail;
    TextView tvTitle, tvCategory;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Stays empty until show runs; the thumbnail click does nothing while it is empty, so taps
     * before the task arrives, or on a task without video, are ignored.
     */
    String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_task_detail_layout);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        imgBack = findViewById(R.id.imgBack);
        imgThumbnail = findViewById(R.id.imgThumbnail);
        tvTitle = findViewById(R.id.tvTitle);
        tvCategory = findViewById(R.id.tvCategory);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        imgBack.setOnClickListener(this);
        imgThumbnail.setOnClickListener(this);
        // A missing extra yields 0, which is still sent to the server as the task id.
        getTaskDetail(getIntent().getIntExtra("task_id", 0));
    }

    private void getTaskDetail(int taskId) {
        pd.show();
        // The stored session token is prefixed with "Bearer " to form the authorization argument.
        Call<TutorialModel> call = apiInterface.getEmployeeTaskDetail("Bearer " + sd.getEmployeeToken(), taskId);
        call.enqueue(new Callback<TutorialModel>() {
            @Override
            public void onResponse(Call<TutorialModel> call, Response<TutorialModel> response) {
                pd.dismiss();
                TutorialModel resource = response.body();
                // A null body covers error responses too, and these are reported as a connection
                // problem.
                if (resource == null) {
                    Toast.makeText(EmployeeTaskDetailActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first list entry is used; a true status with an empty list falls to the
                // message branch.
                if (resource.status && resource.list.size() > 0) {
                    show(resource.list.get(0));
                } else {
                    Toast.makeText(EmployeeTaskDetailActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TutorialModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(EmployeeTaskDetailActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    private void show(TutorialModel.MainListModel task) {
        tvTitle.setText(task.title);
        tvCategory.setText(task.category_name);
        // A null URL is stored as "", so the isEmpty check in onClick needs no null test.
        videoUrl = task.video_url == null ? "" : task.video_url;
        if (task.thumbnail_url != null && !task.thumbnail_url.isEmpty()) {
            Picasso.with(this).load(task.thumbnail_url).into(imgThumbnail);
        }
        // Tab order must match the page order of EmployeeTaskDetailAdapter: About, then Quiz.
        tabLayout.addTab(tabLayout.newTab().setText("About"));
        tabLayout.addTab(tabLayout.newTab().setText("Quiz"));
        // The page count is read from the tabs just added (2), so adding a tab above also changes
        // the adapter's page count.
        viewPager.setAdapter(new EmployeeTaskDetailAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount(),
                task.title, task.description, task.test_id));
        // Pager swipes select the matching tab; the listener added next makes tab taps move the
        // pager, so both stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgThumbnail:
                if (!videoUrl.isEmpty()) {
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    // The URI and the "video/mp4" type are set together, so that apps registered
                    // for mp4 video can handle the intent.
                    in.setDataAndType(Uri.parse(videoUrl), "video/mp4");
                    startActivity(in);
                }
                break;
        }
    }
}
