/*
 * Shows a task's heading and description, read from the fragment's arguments under "title" and
 * "description", in the task-about layout. showProgress and hideProgress toggle the layout's
 * progress bar.
 */
package com.raldazo.sprootz.fragment.Employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import java.util.ArrayList;

public class EmployeeTaskAboutFragment extends Fragment{
    TextView tvHeading,tvSubHeading,tvDescription;
    String heading="",description="";
    SessionManagment sd;
    ConnectionDetector cd;
    ProgressBar progressBar;
    APIInterface apiInterface;


    ArrayList<cityModel.MainListModel> al;

    LinearLayout llNoItem;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View v=inflater.inflate(R.layout.employee_task_about_layout,container,false);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        cd = new ConnectionDetector(getActivity());
        sd = new SessionManagment(getActivity());

        apiInterface = APIClient.getClient().create(APIInterface.class);

        tvHeading =(TextView) v.findViewById(R.id.tvHeading);

        tvSubHeading = (TextView) v.findViewById(R.id.tvSubHeading);
        tvDescription = (TextView) v.findViewById(R.id.tvAbout);

        llNoItem = (LinearLayout)v.findViewById(R.id.llNoITem);



        al = new ArrayList<>();
        Bundle bundle = getArguments();
        // Without arguments, heading and description keep their empty defaults and the text views
        // stay as the layout defines them; only tvHeading and tvDescription are ever set here.
        if (bundle!= null) {
            heading = bundle.getString("title");
            description = bundle.getString("description");

            tvHeading.setText(heading);
            tvDescription.setText(description);

        }


        return v;
    }

    public void showProgress() {
        // progressBar is assigned only in onCreateView, so this check lets either method run
        // before the view exists.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift
            // neighbouring views.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
