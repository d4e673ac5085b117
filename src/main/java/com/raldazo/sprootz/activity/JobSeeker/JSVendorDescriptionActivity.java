/*
 * Shows one vendor's profile from the launching intent's extras and lets a job seeker join the
 * vendor or reach it by phone, email or web. onCreate fills the text views from the extras and
 * uses is_joined to choose between the join panel and the already-joined panel. After that,
 * onClick routes every tap. Joining sends the session's user id and the vendor id through
 * Retrofit, and a true status swaps the two panels. The call, email and website rows each have a
 * collapsed form and a shown form, and a tap on any collapsed row leaves exactly one shown form
 * visible.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so every view registered in onCreate is handled by the
 * single switch on view id in onClick.
 */
public class JSVendorDescriptionActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgBack;
    CircleImageView circleImageView;
    TextView tvName, tvAssessed, tvVerfiied, tvSkilled, tvIndustry, tvLocation, tvEmployess, tvAbout;
    TextView tvPreffered, tvQualification, tvEmail, tvCall, tvWeb;
    LinearLayout llJobJoin, llSolution, llCall, llEmail, llWebsite, llCallShow, llEmailShow, llWebShow,llAlreadyJoin;
    /**
     * These hold values copied from the intent. getStringExtra returns null for a missing key, and
     * that null replaces the empty-string default.
     */
    String mspid = "", email = "", mobile = "", website = "", preffer = "", about = "", qualification = "", is_joined = "";
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    APIInterface apiInterface;
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_vendor_description_layout);


        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        // This Retrofit service comes from the shared client and carries the join request in
        // getJoinMsp.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        circleImageView = (CircleImageView) findViewById(R.id.USerImage);
        tvName = (TextView) findViewById(R.id.tvName);
        tvIndustry = (TextView) findViewById(R.id.tvIndustry);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvSkilled = (TextView) findViewById(R.id.tvUpSkilled);
        tvAssessed = (TextView) findViewById(R.id.tvAssessed);
        tvVerfiied = (TextView) findViewById(R.id.tvVerified);
        tvPreffered = (TextView) findViewById(R.id.tvPreffered);
        tvEmployess = (TextView) findViewById(R.id.tvTotalEmployees);
        tvQualification = (TextView) findViewById(R.id.tvQualification);
        tvAbout = (TextView) findViewById(R.id.tvAboutsUs);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        llJobJoin = (LinearLayout) findViewById(R.id.llJoin);
        llAlreadyJoin = (LinearLayout) findViewById(R.id.llAlreadyJoin);
        llCall = (LinearLayout) findViewById(R.id.llCall);
        llCallShow = (LinearLayout) findViewById(R.id.llCallShow);
        llEmailShow = (LinearLayout) findViewById(R.id.llEmailShow);
        llWebShow = (LinearLayout) findViewById(R.id.llWebsiteShow);
        llEmail = (LinearLayout) findViewById(R.id.llEmail);
        llWebsite = (LinearLayout) findViewById(R.id.llWebsite);
        llSolution = (LinearLayout) findViewById(R.id.llSolution);
        tvEmail = (TextView) findViewById(R.id.tvEmailShow);
        tvWeb = (TextView) findViewById(R.id.tvWebShow);
        tvCall = (TextView) findViewById(R.id.tvCall);


        Intent in = getIntent();
        // The vendor id arrives under the "jobid" key and is later sent as the jobid argument of
        // the join request.
        mspid = in.getStringExtra("jobid");
        email = in.getStringExtra("msp_email");
        mobile = in.getStringExtra("msp_mobile_no");
        website = in.getStringExtra("msp_website");
        preffer = in.getStringExtra("company");
        qualification = in.getStringExtra("msp_qualfication");
        is_joined = in.getStringExtra("is_joined");
        about = in.getStringExtra("about");

        tvName.setText(in.getStringExtra("jobtitle"));
        // The "company" extra fills both the industry row here and the preferred row below.
        tvIndustry.setText(in.getStringExtra("company"));
        tvLocation.setText(in.getStringExtra("location"));
        tvAssessed.setText(in.getStringExtra("totalassessed"));
        tvSkilled.setText(in.getStringExtra("totalupskilled"));
        tvVerfiied.setText(in.getStringExtra("verified_workforce"));
        tvEmployess.setText(in.getStringExtra("totalworkforce"));

        // The doubled escapes make the pattern match a literal backslash before '<' and before
        // '>'. Each shortest span from a backslash-'<' to a backslash-'>' is removed, so "a\<b\>c"
        // becomes "ac". Plain "<b>" tags are left untouched. equals-style calls on about mean the
        // "about" extra must be present.
        tvAbout.setText(about.replaceAll("\\\\<.*?\\\\>", ""));
        tvPreffered.setText(in.getStringExtra("company"));
        tvQualification.setText(in.getStringExtra("msp_qualfication"));

        tvCall.setText(mobile);
        tvEmail.setText(email);
        tvWeb.setText(website);

        // Only the exact string "0" shows the join panel, and any other value counts as already
        // joined. equals is called on is_joined, so the extra must be present.
        if (is_joined.equals("0")) {
            llJobJoin.setVisibility(View.VISIBLE);
            llAlreadyJoin.setVisibility(View.GONE);
        }
        else
        {
            llJobJoin.setVisibility(View.GONE);
            llAlreadyJoin.setVisibility(View.VISIBLE);
        }


        // llAlreadyJoin is registered here, but onClick has no case for its id, so tapping it does
        // nothing.
        llJobJoin.setOnClickListener(this);
        llAlreadyJoin.setOnClickListener(this);
        llCall.setOnClickListener(this);
        llEmail.setOnClickListener(this);
        llWebsite.setOnClickListener(this);
        llSolution.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llEmailShow.setOnClickListener(this);
        llWebShow.setOnClickListener(this);
        llCallShow.setOnClickListener(this);


    }

    /**
     * Sends the join request asynchronously. The non-cancelable progress dialog blocks the screen
     * until onResponse or onFailure dismisses it. userid comes from the session and jobid is the
     * vendor id taken from the intent.
     */
    public void getJoinMsp(final String userid, String jobid) {

        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getJoinMsp(userid, jobid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    ProfileModel resource = response.body();
                    // Retrofit gives a null body for a non-2xx HTTP response, and in that case the
                    // HTTP reason phrase is shown instead of a server message.
                    if (resource == null) {
                        Toast.makeText(JSVendorDescriptionActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // status is compared as the string "true". Only then are the panels swapped,
                    // which hides the join panel so it can't be tapped again. Any other status
                    // just shows msg.
                    if (resource.status.equals("true")) {
                        Toast.makeText(JSVendorDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        llAlreadyJoin.setVisibility(View.VISIBLE);
                        llJobJoin.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(JSVendorDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {

                    pd.dismiss();
                    Toast.makeText(JSVendorDescriptionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // This catches exceptions thrown while creating or enqueuing the call, not errors from
            // the request itself, which go to onFailure.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imgBack:

                onBackPressed();

                break;

            case R.id.llJoin:
                // Highlights the join panel in blue and greys the other four panels before sending
                // the request.
                llJobJoin.setBackgroundResource(R.drawable.blue_round_border);
                llCall.setBackgroundResource(R.drawable.grey_round_border);
                llEmail.setBackgroundResource(R.drawable.grey_round_border);
                llWebsite.setBackgroundResource(R.drawable.grey_round_border);
                llSolution.setBackgroundResource(R.drawable.grey_round_border);
                getJoinMsp(sd.getUSER_ID(), mspid);
                break;

            case R.id.llSolution:
                // This highlights the solution panel the same way, but it sends nothing and opens
                // nothing.
                llJobJoin.setBackgroundResource(R.drawable.grey_round_border);
                llCall.setBackgroundResource(R.drawable.grey_round_border);
                llEmail.setBackgroundResource(R.drawable.grey_round_border);
                llWebsite.setBackgroundResource(R.drawable.grey_round_border);
                llSolution.setBackgroundResource(R.drawable.blue_round_border);
                break;


            // Swaps the call row for its shown form with the number and puts email and website
            // back in their collapsed form. The email and website cases below mirror this for
            // their own rows.
            case R.id.llCall:
                llCall.setVisibility(View.GONE);
                llCallShow.setVisibility(View.VISIBLE);
                llEmail.setVisibility(View.VISIBLE);
                llEmailShow.setVisibility(View.GONE);
                llWebsite.setVisibility(View.VISIBLE);
                llWebShow.setVisibility(View.GONE);
                break;

            case R.id.llEmail:
                llEmail.setVisibility(View.GONE);
                llEmailShow.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                llCallShow.setVisibility(View.GONE);
                llWebsite.setVisibility(View.VISIBLE);
                llWebShow.setVisibility(View.GONE);
                break;

            case R.id.llWebsite:
                llCall.setVisibility(View.VISIBLE);
                llCallShow.setVisibility(View.GONE);
                llEmail.setVisibility(View.VISIBLE);
                llEmailShow.setVisibility(View.GONE);
                llWebsite.setVisibility(View.GONE);
                llWebShow.setVisibility(View.VISIBLE);
                break;

            case R.id.llWebsiteShow:
                // An empty website shows a toast. Otherwise the text is parsed as a URI and sent
                // as a VIEW intent, and ActivityNotFoundException is shown if no app can open it.
                if (website.equals("")) {
                    Toast.makeText(JSVendorDescriptionActivity.this, "Sorry , Website on available", Toast.LENGTH_SHORT).show();
                } else {
                    Uri uri = Uri.parse(website);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(JSVendorDescriptionActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.llCallShow:
                // ACTION_CALL places the call directly rather than opening the dialer, so it needs
                // the CALL_PHONE permission. Without that permission, startActivity throws
                // SecurityException, which becomes a toast.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mobile));
                try {
                    startActivity(callIntent);
                } catch (SecurityException ex) {
                    Toast.makeText(JSVendorDescriptionActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.llEmailShow:

                      /* Create the Intent */
                Log.i("Send email", "");
                // The recipient array holds only the vendor's address, while CC holds one empty
                // string. The subject and body below are fixed texts.
                String[] TO = {email};
                String[] CC = {""};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");

                try {
                    // The chooser lets the user pick a mail app each time. If none is installed,
                    // ActivityNotFoundException leads to the toast.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    /**
     * Back only finishes this activity and doesn't call super. The back arrow in onClick also ends
     * up here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
