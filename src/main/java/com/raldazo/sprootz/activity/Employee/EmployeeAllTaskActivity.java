/*
 * Fetches the tasks assigned to the logged-in employee, using the stored employee token, and shows
 * them as a vertical list. Tapping an item opens EmployeeTaskDetailActivity with the id the
 * adapter hands back. The request runs once from onCreate, and a non-cancelable progress dialog
 * covers the screen until either callback dismisses it.
 */
package com.raldazo.sprootz.activity.Employee;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Employee.EmployeeAllTasksAdaptor;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.all_tasks_models.EmployeeTasksModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeAllTaskActivity extends AppCompatActivity implements View.OnClickListener {
    ProgressDialog pd;
    ConnectionDetector cd;
    SessionManagment sd;
    APIInterface apiInterface;
    private RecyclerView recyclerView;
    String is_complete="0";
    EmployeeAllTasksAdaptor EmplpyeeAllTasksAdaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_all_tasks);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // Retrofit service built from the shared client. getAllTests uses it.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        recyclerView=findViewById(R.id.recycleview);
        findViewById(R.id.imgBack).setOnClickListener(this);

        getAllTests();
    }

    private void getAllTests() {
            // Shown before the call is queued and dismissed in both onResponse and onFailure.
            pd.show();

            // The stored token is sent with a "Bearer " prefix, as bearer-token auth expects.
            Call<EmployeeTasksModel> call = apiInterface.getEmployeeAssignedTasks("Bearer " + sd.getEmployeeToken()    );
            // enqueue runs the request off the main thread. Retrofit on Android delivers the
            // callbacks on the main thread, so views can be touched inside them.
            call.enqueue(new Callback<EmployeeTasksModel>() {
                @Override
                public void onResponse(Call<EmployeeTasksModel> call, Response<EmployeeTasksModel> response) {
                    pd.dismiss();
                    // The list is built only when the HTTP call succeeds and the body's status is
                    // true. Any other response just closes the dialog, shows no list and gives no
                    // message.
                    if (response.isSuccessful()) {
                        EmployeeTasksModel data = response.body();
                        if (data.getStatus()) {
                            // The layout manager is attached only once data has arrived, together
                            // with the adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(EmployeeAllTaskActivity.this));
                            // The adapter calls submit with an Integer, which clickTask unboxes to
                            // int and treats as the task id.
                            EmplpyeeAllTasksAdaptor = new EmployeeAllTasksAdaptor(data.getEmployeeTaskData(), EmployeeAllTaskActivity.this, new EmployeeAllTasksAdaptor.OnclickmyItem() {
                                @Override
                                public void submit(Integer positionList) {
                                  clickTask(positionList);
                                }
                            });
                            recyclerView.setAdapter(EmplpyeeAllTasksAdaptor);
                        }
                    }
                }

                @Override
                public void onFailure(Call<EmployeeTasksModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(EmployeeAllTaskActivity.this, "Unable to load tasks, please try again", Toast.LENGTH_SHORT).show();
                }
            });
    }

    public void clickTask(int task_id){
        Intent intent = new Intent(this, EmployeeTaskDetailActivity.class);
        // Stored as an int extra, so the detail screen has to read it as an int.
        intent.putExtra("task_id", task_id);
       startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.imgBack){
            onBackPressed();
        }
    }
}
