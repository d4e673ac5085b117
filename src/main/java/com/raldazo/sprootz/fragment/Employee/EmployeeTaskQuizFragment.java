/*
 * Loads the questions of one quiz test for the signed-in employee and lists them vertically.
 * onCreateView builds the views and a blocking progress dialog, reads the test id from the
 * arguments and then calls listQuesAns. listQuesAns shows both the dialog and the inline progress
 * bar, sends the request, and hides both again when Retrofit calls back. A reply with questions
 * fills the RecyclerView through EmployeeQuizListAdapter, an empty list shows the no-item view,
 * and a null body or network failure only shows toasts.
 */
package com.raldazo.sprootz.fragment.Employee;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.Employee.EmployeeQuizListAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.quizTestListModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeTaskQuizFragment extends Fragment{
    ProgressDialog pd;
    SessionManagment sd;
    ConnectionDetector cd;
    ProgressBar progressBar;
    APIInterface apiInterface;


    ArrayList<quizTestListModel.MainListModel> al;

    LinearLayout llNoItem;
    RecyclerView recyclerView;
    EmployeeQuizListAdapter employeeQuizListAdapter;

    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also returns 0 when "test_id" is
     * absent, so the request is then sent with test id 0.
     */
    int test_id = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.employee_task_quiz_layout,container,false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

        pd = new ProgressDialog(getActivity());
        cd = new ConnectionDetector(getActivity());
        sd = new SessionManagment(getActivity());
        pd = new ProgressDialog(getActivity());
        // Not cancelable, so back or an outside touch cannot close the dialog while the request
        // runs; only the two callbacks dismiss it.
        pd.setCancelable(false);

        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        llNoItem = (LinearLayout)v.findViewById(R.id.llNoITem);



        al = new ArrayList<>();
        recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Bundle bundle = getArguments();
        if (bundle!= null) {
            test_id = bundle.getInt("test_id");
        }
        // This runs on every view creation, so returning from the back stack recreates the view
        // and requests the list again.
        listQuesAns(test_id);
        return v;
    }


    public void listQuesAns(int test_id) {
        try {

            pd.show();
            showProgress();
            // The employee token is sent in the standard Bearer authorization form, followed by
            // the constant 1 and test_id.
            Call<quizTestListModel> call = apiInterface.getEmployeeTaskQuizList(
                    "Bearer " +sd.getEmployeeToken(),1,test_id);
            // Retrofit delivers both callbacks on the Android main thread, so they can update
            // views directly.
            call.enqueue(new Callback<quizTestListModel>() {
                @Override
                public void onResponse(Call<quizTestListModel> call, Response<quizTestListModel> response) {
                    quizTestListModel resource = response.body();
                    pd.dismiss();
                    hideProgress();

                    // Retrofit gives a null body for non-2xx responses, so that case gets the same
                    // toast as a network failure and leaves the views unchanged.
                    if (resource == null) {
                        Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    quizTestListModel.MainListModel data = resource.mainlist;
                    Log.d("data:::",data.test.toString());

                    if (data.questionsList.size() > 0) {
                        llNoItem.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // The adapter takes the test object together with its questions; each
                        // successful load replaces any earlier adapter.
                        employeeQuizListAdapter = new EmployeeQuizListAdapter(resource.mainlist.test, resource.mainlist.questionsList, getActivity());
                        recyclerView.setAdapter(employeeQuizListAdapter);
                    } else {
                        llNoItem.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<quizTestListModel> call, Throwable t) {
                    pd.dismiss();
                    hideProgress();
                    Toast.makeText(getActivity(), "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
