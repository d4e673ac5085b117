/*
 * Lists the user's tasks, remembers the task tapped in the list, and on Submit opens the screen
 * that matches that task's type. getAllTests fills the RecyclerView when the response reports
 * success, and the adapter's callback writes testid, typeTasks and refrenceId, which onClick then
 * reads. Until a task is tapped, testid keeps its marker value, and Submit only shows a prompt to
 * select a test.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JA_AlltasksAdaptor;
import com.raldazo.sprootz.adapter.JobSeeker.JS_TaskQuizQueAnsActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.all_tasks_models.AllTasksModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JS_AllTaskActivity extends AppCompatActivity implements View.OnClickListener {
    APIInterface apiInterface;
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    JA_AlltasksAdaptor ja_alltasksAdaptor;
    private String id = "";
    /**
     * 12345 marks that no task has been chosen yet; onClick refuses to route while testid still
     * holds it.
     */
    int testid = 12345;

    String is_complete = "0";
    String refrenceId = "1";


    int user_id = 961;
    /**
     * Starting type that matches none of the three types onClick routes.
     */
    String typeTasks = "sss";
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_all_task);
        // onClick declares its own local id, which hides this field inside that method.
        id = getIntent().getStringExtra("id");
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        recyclerView = findViewById(R.id.recycleview);
        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        getAllTests();
    }

    private void getAllTests(){
        pd.show();
        Call<AllTasksModel> call= apiInterface.getAllTasks(sd.getUSER_ID());
        call.enqueue(new Callback<AllTasksModel>() {
            @Override
            public void onResponse(Call<AllTasksModel> call, Response<AllTasksModel> response) {
                pd.dismiss();
                // The list is built only for a successful HTTP response whose body reports status
                // true; any other response leaves the list empty without a message.
                if (response.isSuccessful()){
                    AllTasksModel data = response.body();
                    if(data.getStatus()){
                    recyclerView.setLayoutManager(new LinearLayoutManager(JS_AllTaskActivity.this));

                    ja_alltasksAdaptor = new JA_AlltasksAdaptor(data.getData(), new JA_AlltasksAdaptor.OnclickmyItem() {
                        @Override
                        public void submit(Integer id,String typeTask,String refrenceid,String is_complete) {


                                // Each tap overwrites the stored choice, so the task tapped last
                                // is the one Submit opens.
                                testid = id;
                                typeTasks = typeTask;
                                refrenceId = refrenceid;
                            }
                    });
                    recyclerView.setAdapter(ja_alltasksAdaptor);
                    }
                }
            }

            @Override
            public void onFailure(Call<AllTasksModel> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(JS_AllTaskActivity.this, "Unable to load tasks, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.imgBack) {
            onBackPressed();
            return;
        }
        if (id != R.id.btnSubmit) {
            return;
        }
        // Routes by task type: "wat" and "sjt" pass the reference id as "referenceid", with "wat"
        // also sending type "advance", while "sat" passes it as "testid"; any other type opens
        // nothing.
        if (this.testid != 12345) {

            System.out.println(this.typeTasks);
            if (this.typeTasks.equals("wat")) {
                Intent in = new Intent(this, JSTaskWatActivity.class);
                in.putExtra("type", "advance");
                in.putExtra("referenceid", this.refrenceId);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (this.typeTasks.equals("sjt")) {
                System.out.println(this.typeTasks);
                Intent in = new Intent(this, JSSJtTaskScreen.class);

                in.putExtra("referenceid", this.refrenceId);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (this.typeTasks.equals("sat")) {
                // This route starts without the slide transition that the other two routes apply.
                Intent intent = new Intent(this, JS_TaskQuizQueAnsActivity.class);
                intent.putExtra("testid", "" + this.refrenceId);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "please select test first!", Toast.LENGTH_SHORT).show();
        }
    }
}
