/*
 * Shows the stored employee's profile on the home screen. When the view is created, it fills name,
 * email, mobile, document, location and profile picture from values kept in SessionManagment. It
 * then casts its host to EmployeeHomeActivity to call showProfile, so it must be attached to that
 * activity or the cast fails. Clicks on the edit row show a toast, and the tasks link opens
 * EmployeeAllTaskActivity with a slide animation.
 */
package com.raldazo.sprootz.fragment.Employee;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Employee.EmployeeAllTaskActivity;
import com.raldazo.sprootz.activity.Employee.EmployeeHomeActivity;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own click listener, so one onClick serves both click targets and tells them apart by
 * view id.
 */
public class EmployeeMyHomeDashboard extends Fragment implements  View.OnClickListener {
    ProgressDialog pd;
    APIInterface apiInterface;
    ConnectionDetector cd ;
    CircleImageView circleImageView;
    SessionManagment sd;
    TextView tvname,tvemail,tvlocation,tvMobile,tveducation,tvdesignation,tvCompnany,tvPosition,tvPostdays;
    ImageView imgDrawer;
    LinearLayout lledit, llElearning;
    TextView tvViewTasks;




    public EmployeeMyHomeDashboard() {
    }

    int pos=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.emp_home_layout, container, false);


        pd=new ProgressDialog(getActivity());
        cd=new ConnectionDetector(getActivity());
        sd=new SessionManagment(getActivity());
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        tvname = (TextView)v.findViewById(R.id.tvName);
        tvemail = (TextView)v.findViewById(R.id.tvEmail);
        tvMobile = (TextView)v.findViewById(R.id.tvMobile);
        tveducation = (TextView)v.findViewById(R.id.tvEducation);

        tvlocation = (TextView)v.findViewById(R.id.tvLOcation);
        tvdesignation = (TextView)v.findViewById(R.id.tvDesignation);
        tvCompnany = (TextView)v.findViewById(R.id.tvCompany);
        tvPostdays = (TextView)v.findViewById(R.id.tvDays);
        tvPosition = (TextView)v.findViewById(R.id.tvPosition);
        imgDrawer = (ImageView) v.findViewById(R.id.imgDrawer);
        circleImageView = (CircleImageView) v.findViewById(R.id.USerImage);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        tvViewTasks = v.findViewById(R.id.tvViewTasks);
        lledit = (LinearLayout) v.findViewById(R.id.llEdit);
        llElearning = (LinearLayout) v.findViewById(R.id.llElearning);

        tvname.setText(sd.getEmployeeName());
        tvemail.setText(sd.getEmployeeEmail());
        // A fixed country prefix goes before the stored number, e.g. a stored "12345" shows as
        // "+91 12345".
        tvMobile.setText("+91 "+sd.getEmployeeMobile());
        tveducation.setText(sd.getEmployeeDocument());
        tvlocation.setText(sd.getEmployeeLocation());
        tvdesignation.setText(sd.getEmployeeDocument());

        // Picasso rejects an empty path, so the load runs only when the stored image is non-null
        // and non-empty. Otherwise the view keeps the image from its layout.
        if(sd.getEmployeeProfileImage()!=null && !sd.getEmployeeProfileImage().isEmpty()){
            Picasso.with(getActivity()).load(sd.getEmployeeProfileImage()).into(circleImageView);
        }

        // Only the edit row and the tasks link are wired to onClick here.
        lledit.setOnClickListener(this);
        tvViewTasks.setOnClickListener(this);

        ((EmployeeHomeActivity)getActivity()).showProfile();





        // The framework attaches this root itself, because it was inflated with attachToRoot
        // false.
        return v;
    }






    @Override
    public void onClick(View v) {
        // Any id other than the two handled below leads to no action.
        int id = v.getId();
        if (id == R.id.llEdit) {
            Toast.makeText(getContext(),"Available Soon!",Toast.LENGTH_SHORT).show();
        } else if (id == R.id.tvViewTasks) {
            // overridePendingTransition must come right after startActivity to apply the slide
            // animations to this transition.
            Intent ina = new Intent (getActivity(), EmployeeAllTaskActivity.class);
            startActivity(ina);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }



    }


}
