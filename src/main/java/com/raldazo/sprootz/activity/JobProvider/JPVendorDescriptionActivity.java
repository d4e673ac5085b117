/*
 * Shows a vendor's profile from values passed in the launching Intent, and lets the user open a
 * join request, call, email or visit the vendor's website. onCreate binds the views, copies the
 * Intent extras into fields and text views, and uses the is_joined extra to choose between the
 * request row and the joined row. onClick reads those same fields to build the join, dial, email
 * and browser Intents, and turns the call, email and website rows into a three-way toggle between
 * a label row and its detail row. getJoinMsp posts a join request through Retrofit and, when the
 * reply's status is true, switches the screen to the joined state. The progress dialog is shared
 * state: getJoinMsp shows it, and either Retrofit callback dismisses it.
 */
package com.raldazo.sprootz.activity.JobProvider;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every clickable view registered in onCreate, so a single switch
 * in onClick dispatches all taps by view id.
 */
public class JPVendorDescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgBack;
    TextView tvLocation, tvAbout, tvCall, tvEmail, tvWeb, tvQualification, tvPreffered, tvEmployess, tvVerfiied, tvAssessed,
            tvName, tvIndustry, tvSkilled;
    LinearLayout llRequest, llAlreadyJoin, llCall, llEmail, llWebsite, llSolution, llCallShow, llEmailShow, llWebShow;
    SessionManagment sd;
    CircleImageView circleImageView;
    ProgressDialog pd;
    APIInterface apiInterface;
    ConnectionDetector cd;
    /**
     * Filled from Intent extras in onCreate and read again in onClick, so they hold whatever the
     * launching screen passed for this vendor.
     */
    String mspid = "", email = "", mobile = "", website = "", preffer = "",
            qualification = "", is_joined = "", about = "";
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jp_vendor_description_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Because the dialog cannot be cancelled, it stays on screen until a getJoinMsp callback
        // dismisses it in onResponse or onFailure.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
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
        tvEmail = (TextView) findViewById(R.id.tvEmailShow);
        tvWeb = (TextView) findViewById(R.id.tvWebShow);
        tvCall = (TextView) findViewById(R.id.tvCall);

        llRequest = (LinearLayout) findViewById(R.id.llRequest);
        llAlreadyJoin = (LinearLayout) findViewById(R.id.llAlreadyJoin);
        llCall = (LinearLayout) findViewById(R.id.llCall);
        llEmail = (LinearLayout) findViewById(R.id.llEmail);
        llWebsite = (LinearLayout) findViewById(R.id.llWebsite);
        llSolution = (LinearLayout) findViewById(R.id.llSolution);
        llCallShow = (LinearLayout) findViewById(R.id.llCallShow);
        llEmailShow = (LinearLayout) findViewById(R.id.llEmailShow);
        llWebShow = (LinearLayout) findViewById(R.id.llWebsiteShow);
        Intent in = getIntent();
        // The vendor id arrives under the "jobid" key and is passed on under "mspid" when the
        // request row opens the join request screen.
        mspid = in.getStringExtra("jobid");
        email = in.getStringExtra("msp_email");
        mobile = in.getStringExtra("msp_mobile_no");
        website = in.getStringExtra("msp_website");
        preffer = in.getStringExtra("company");
        qualification = in.getStringExtra("msp_qualfication");
        is_joined = in.getStringExtra("is_joined");
        about = in.getStringExtra("about");

        tvName.setText(in.getStringExtra("jobtitle"));
        tvIndustry.setText(in.getStringExtra("company"));
        tvLocation.setText(in.getStringExtra("location"));
        tvAssessed.setText(in.getStringExtra("totalassessed"));
        tvSkilled.setText(in.getStringExtra("totalupskilled"));
        tvVerfiied.setText(in.getStringExtra("verified_workforce"));
        tvEmployess.setText(in.getStringExtra("totalworkforce"));
        // The lazy pattern removes each tag from a < to the nearest >, so "<p>We build</p>" is
        // shown as "We build"; text between the tags stays.
        tvAbout.setText(about.replaceAll("\\<.*?>", ""));
        tvPreffered.setText(in.getStringExtra("company"));
        tvQualification.setText(in.getStringExtra("msp_qualfication"));
        // Any value other than "0" counts as joined, so the request row is hidden and the joined
        // row is shown.
        if (is_joined.equals("0")) {
            llRequest.setVisibility(View.VISIBLE);
            llAlreadyJoin.setVisibility(View.GONE);
        } else {
            llRequest.setVisibility(View.GONE);
            llAlreadyJoin.setVisibility(View.VISIBLE);
        }

        // Every registered view routes its taps to onClick in this class.
        llRequest.setOnClickListener(this);
        llAlreadyJoin.setOnClickListener(this);
        llCall.setOnClickListener(this);
        llEmail.setOnClickListener(this);
        llWebsite.setOnClickListener(this);
        llSolution.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llCallShow.setOnClickListener(this);
        llEmailShow.setOnClickListener(this);
        llWebShow.setOnClickListener(this);
        // These detail texts are the ones revealed when onClick swaps in the call, email and
        // website detail rows.
        tvCall.setText(mobile);
        tvEmail.setText(email);
        tvWeb.setText(website);
    }

    /**
     * Sends the user id and job id to the join endpoint asynchronously. The dialog is shown first,
     * and each callback dismisses it before anything else, so a failed request cannot leave it
     * stuck on screen.
     */
    public void getJoinMsp(String userid, String jobid) {
        try {
            pd.show();
            Call<ProfileModel> call = apiInterface.getJoinMsp(userid, jobid);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    pd.dismiss();
                    // Retrofit gives a null body when the reply cannot be read as a ProfileModel,
                    // for example on a non-2xx code. In that case only the HTTP message is shown,
                    // and the rows keep their current state.
                    ProfileModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JPVendorDescriptionActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The status is compared as the string "true", not as a boolean. Only a match
                    // swaps the rows to the joined state, the same layout onCreate shows when
                    // is_joined is not "0".
                    if (resource.status.equals("true")) {
                        Toast.makeText(JPVendorDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                        llAlreadyJoin.setVisibility(View.VISIBLE);
                        llRequest.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(JPVendorDescriptionActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JPVendorDescriptionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    // Retrofit has already ended this call at this point, so cancelling it only
                    // marks it as cancelled.
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueueing the call throws; errors during the request
            // itself arrive in onFailure instead.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches one view registered in onCreate. llAlreadyJoin is registered but has
        // no case, so a tap on it does nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.llRequest:
                // Highlights the tapped row in blue and resets the other four rows to grey, then
                // opens the join request screen with the vendor id.
                llRequest.setBackgroundResource(R.drawable.blue_round_border);
                llCall.setBackgroundResource(R.drawable.grey_round_border);
                llEmail.setBackgroundResource(R.drawable.grey_round_border);
                llWebsite.setBackgroundResource(R.drawable.grey_round_border);
                llSolution.setBackgroundResource(R.drawable.grey_round_border);
                Intent in = new Intent(JPVendorDescriptionActivity.this, JPMspJoinRequestActivity.class);
                in.putExtra("mspid", mspid);
                startActivity(in);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            // Changes only the highlight, in the same one-blue-four-grey way as the request case,
            // and starts no screen.
            case R.id.llSolution:
                llRequest.setBackgroundResource(R.drawable.grey_round_border);
                llCall.setBackgroundResource(R.drawable.grey_round_border);
                llEmail.setBackgroundResource(R.drawable.grey_round_border);
                llWebsite.setBackgroundResource(R.drawable.grey_round_border);
                llSolution.setBackgroundResource(R.drawable.blue_round_border);
                break;

            // Call, email and website work as a toggle: the tapped label row is replaced by its
            // detail row and the other two go back to their labels. After any of these taps,
            // exactly one of the three detail rows is visible.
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
                // An empty website string shows a toast and builds no Intent.
                if (website.equals("")) {
                    Toast.makeText(JPVendorDescriptionActivity.this, "Sorry , Website on available", Toast.LENGTH_SHORT).show();
                } else {
                    Uri uri = Uri.parse(website); // missing 'http://' may leave no handler
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Shows the exception text when no installed app can view the URI.
                        Toast.makeText(JPVendorDescriptionActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.llCallShow:
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it,
                // startActivity throws SecurityException, which is caught below and shown as a
                // toast.
                callIntent.setData(Uri.parse("tel:" + mobile));
                try {
                    startActivity(callIntent);
                } catch (SecurityException ex) {
                    Toast.makeText(JPVendorDescriptionActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.llEmailShow:
                Log.i("Send email", "");
                // Only the vendor address goes in the To list; the CC array holds a single empty
                // string, and the subject and body are fixed text.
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
                    // createChooser lets the user pick any app that handles the send; the catch
                    // covers a device with no such app.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(JPVendorDescriptionActivity.this,
                            "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Finishing directly closes this screen; imgBack's case in onClick also ends here.
        finish();
    }
}
