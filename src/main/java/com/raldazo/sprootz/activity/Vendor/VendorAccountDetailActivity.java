/*
 * Lets a vendor view and edit their account profile. On start, addJobList fetches every dropdown
 * option list in one request and fills the spinners. Only then does it call showdata, which loads
 * the saved profile into the text fields and preselects each spinner by id. Spinner listeners copy
 * each choice into paired id and name fields, and onClick validates the form against those fields
 * before updateProfile sends a multipart request. Location comes back from SearchActivity and the
 * profile photo from the gallery; the photo path is compressed on a background executor. A
 * successful update writes the returned values into the session and finishes with result code 15.
 */
package com.raldazo.sprootz.activity.Vendor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.compressor.core.ImageCompressTask;
import com.raldazo.sprootz.compressor.listeners.IImageCompressTaskListener;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.jobListModel;
import com.raldazo.sprootz.model.mspModel;
import com.raldazo.sprootz.model.spModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorAccountDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * City display name; the city id lives in lid. Both start from the session, are overwritten by
     * showdata and again by a location search result.
     */
    String location = "";
    /**
     * Each spinner keeps a display name and an id. The name starts as the spinner's placeholder
     * text, which onClick compares against to detect an unmade choice, and the id starts empty.
     * in_id, qua_id and the qualification name belong to the industry and qualification spinners.
     */
    String industry = "Select industry type", lid = "", in_id = "", qua_id = "", qualification = "Select qualification";
    String organization = "Select organization", org_id = "";
    String logistics = "Select logistics", logid = "";
    /**
     * workf_id starts at "1" rather than empty, and onClick has no placeholder check for workforce
     * identity, so "1" is sent when this spinner is never changed.
     */
    String workf_identity = "Select workforce identity", workf_id = "1";
    String level = "Select level of skill", levelid = "";
    String experience = "Select workforce having experience", exid = "";
    String typeworkf = "Select Type of work", typewid = "";
    /**
     * Snapshot of the form fields, taken fresh each time Save is tapped.
     */
    String sname = "";
    String semail = "";
    String smob = "";
    String sloc = "";
    String about = "";
    String website = "";
    /**
     * Holds a local file path, not encoded data; empty means no image part is uploaded. It is set
     * to the gallery path first and replaced by the compressed file path when compression
     * finishes.
     */
    String encImage = "";
    ConnectionDetector cd;
    APIInterface apiInterface;
    ProgressDialog pd;
    SessionManagment sd;
    SpAdapter spAdapter;
    String EmialPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";
    ImageView imgBack, imgMenu;
    CircleImageView circleImageView;
    EditText etFullanme, etEmail, etMobile, etWebsite, etAbout;
    LinearLayout llTextLocation;
    TextView tvLoc;
    Spinner spWorkForceIdentity, spHavingExp, spTypeWorkforce, spQualification, spIndustry, spExperienceLog, spSkill, spOrganization;
    /**
     * Raw rows from the profile response; only the first row is read.
     */
    ArrayList<mspModel.MainListModel> alshow;
    /**
     * Raw option rows from the job-list response, one list per spinner.
     */
    ArrayList<jobListModel.list> alindustry, alQualification, alTypeofWork, alhavingExp, alOrganization, alSkill, alWorkIdentity, alExpLogi;
    Button btnDone;
    /**
     * Spinner entries with a placeholder at index 0 followed by the raw rows, so a spinner
     * position is also the index into its list.
     */
    ArrayList<spModel> listIndustry, listQualification, listOrganization, listSkilln, listhavingExp, listTypeofWork, listWorkIdentity, listExpLogi;
    /**
     * Request code for the gallery pick; the location search uses the literal 2 instead.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    private ImageCompressTask imageCompressTask;
    /**
     * One worker thread, so compression runs off the main thread and one image at a time; it is
     * shut down in onDestroy.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * Full profile image URL, built as server url + "/" + file name.
     */
    String img="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_accountsetting_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is running; each callback
        // dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        circleImageView = findViewById(R.id.USerImage);
        btnDone = findViewById(R.id.btnSave);
        etFullanme = findViewById(R.id.etFullName);
        etEmail = findViewById(R.id.etEmail);
        etMobile = findViewById(R.id.etPhoneNumber);
        etWebsite = findViewById(R.id.etWebsite);
        etAbout = findViewById(R.id.etAbout);
        imgBack = findViewById(R.id.imgBack);
        imgMenu = findViewById(R.id.imgMenu);
        spIndustry = findViewById(R.id.spIndustry);
        spQualification = findViewById(R.id.spQualification);
        spTypeWorkforce = findViewById(R.id.spTypeWorkforce);
        spHavingExp = findViewById(R.id.spHavingExperience);
        spOrganization = findViewById(R.id.spOrganization);
        spSkill = findViewById(R.id.spSkill);
        spWorkForceIdentity = findViewById(R.id.spWorkforceIdentity);
        spExperienceLog = findViewById(R.id.spExpLogostics);
        llTextLocation = findViewById(R.id.llTextLocation);
        tvLoc = findViewById(R.id.tvLoc);
        alshow=new ArrayList<>();
        alindustry=new ArrayList<>();
        listIndustry=new ArrayList<>();
        alQualification=new ArrayList<>();
        listQualification=new ArrayList<>();
        alTypeofWork=new ArrayList<>();
        listTypeofWork=new ArrayList<>();
        alhavingExp=new ArrayList<>();
        listhavingExp=new ArrayList<>();
        alOrganization=new ArrayList<>();
        listOrganization=new ArrayList<>();
        alSkill=new ArrayList<>();
        listSkilln=new ArrayList<>();
        alWorkIdentity=new ArrayList<>();
        listWorkIdentity=new ArrayList<>();
        alExpLogi=new ArrayList<>();
        listExpLogi=new ArrayList<>();
        btnDone.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        circleImageView.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
        // Shows the cached profile picture from the session straight away, before the server data
        // arrives.
        if (!sd.getVendorProfile().equals("")) {
            Picasso.with(VendorAccountDetailActivity.this).load(sd.getVendorProfile()).into(circleImageView);
        }
        // Session location is a starting value only; showdata replaces lid with the server's
        // city_id.
        lid = sd.get_Location_id();
        location = sd.getLocation();
        // Starts the load chain: option lists first, then profile data from inside the callback.
        addJobList();
        imgBack.setOnClickListener(this);
        imgMenu.setOnClickListener(this);

        // Position 0 is the placeholder and is ignored, so going back to it keeps the previous id
        // and name. setAdapter and the setSelection calls in showdata also trigger these
        // listeners, which is how preselected values reach the id fields.
        spIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with three industries the list holds four entries, and choosing
                // position 2 takes the second server row's id and name.
                if (position != 0) {
                    in_id = listIndustry.get(position).getId();
                    industry = listIndustry.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same pattern as the industry listener, writing qua_id and qualification.
        spQualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    qua_id = listQualification.get(position).getId();
                    qualification = listQualification.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes typewid and typeworkf for the type-of-work spinner.
        spTypeWorkforce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    typewid = listTypeofWork.get(position).getId();
                    typeworkf = listTypeofWork.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes exid and experience; its list is built from the identlyproof rows.
        spHavingExp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    exid = listhavingExp.get(position).getId();
                    experience = listhavingExp.get(position).getName();


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes org_id and organization.
        spOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    organization = listOrganization.get(position).getName();
                    org_id = listOrganization.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes levelid and level; its list is built from the typeofworkforce rows.
        spSkill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {

                    levelid = listSkilln.get(position).getId();
                    level = listSkilln.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes workf_id, replacing the default "1" once a real entry is picked.
        spWorkForceIdentity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    workf_id = listWorkIdentity.get(position).getId();
                    workf_identity = listWorkIdentity.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Writes logid and logistics.
        spExperienceLog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    logid = listExpLogi.get(position).getId();
                    logistics = listExpLogi.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.USerImage:
                // Opens the gallery; the chosen image is handled in onActivityResult under
                // RESULT_LOAD_IMAGE.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                break;
            case R.id.btnSave:
                // Checks run in a fixed order and stop at the first failure, so only one error
                // shows per tap.
                sname = etFullanme.getText().toString();
                semail = etEmail.getText().toString();
                smob = etMobile.getText().toString();
                sloc = tvLoc.getText().toString();
                about = etAbout.getText().toString();
                website = etWebsite.getText().toString();
                if (sname.equals("")) {
                    etFullanme.setError("Please enter fullname");
                } else if (website.equals("")) {
                    etWebsite.setError("Please enter website");
                } else if (sloc.equals("")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select location", Toast.LENGTH_SHORT).show();
                } else if (smob.equals("")) {
                    etMobile.setError("Please enter mobile no");
                } else if (smob.length() != 10) {
                    etMobile.setError("Please Enter Valid Mobile No");
                } else if (!semail.equals("")&& !semail.matches(EmialPattern)) {
                    etEmail.setError("Please enter valid email address");
                } else if (about.equals("")) {
                    etAbout.setError("Please enter about you");
                } else if (industry.equals("Select industry type")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select industry type", Toast.LENGTH_SHORT).show();
                } else if (qualification.equals("Select qualification")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select qualification", Toast.LENGTH_SHORT).show();
                } else if (typeworkf.equals("Select Type of work")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select type of workforce", Toast.LENGTH_SHORT).show();
                } else if (experience.equals("Select workforce having experience")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select workforce having experience", Toast.LENGTH_SHORT).show();
                }  else if (organization.equals("Select organization")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select organization", Toast.LENGTH_SHORT).show();
                } else if (level.equals("Select level of skill")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select level of skill", Toast.LENGTH_SHORT).show();
                } else if (logistics.equals("Select logistics")) {
                    Toast.makeText(VendorAccountDetailActivity.this, "Please select logistics", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends ids rather than names, the location id from lid, and the vendor id
                    // from the session. encImage may be empty, in which case no image part is
                    // built.
                    updateProfile(sname, lid, qua_id, typewid, exid, in_id, org_id, levelid, workf_id, about, website, logid, sd.getKeyVendorMspid(), encImage);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            // The menu icon behaves like the back icon here.
            case R.id.imgMenu:
                onBackPressed();
                break;
            case R.id.llTextLocation:
                // Opens SearchActivity in location mode; its "location" and "lid" extras come back
                // under request code 2.
                Intent in = new Intent(VendorAccountDetailActivity.this, SearchActivity.class);
                in.putExtra("type", "location");
                startActivityForResult(in, 2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
        }
    }

    /**
     * Loads the vendor's saved profile by id and fills the form. It relies on the option lists
     * already being built, since preselection searches them.
     */
    public void showdata(String id) {
        try {
            pd.show();
            Call<mspModel> call = apiInterface.getMspDataList(id);
            call.enqueue(new Callback<mspModel>() {
                @Override
                public void onResponse(Call<mspModel> call, Response<mspModel> response) {
                    pd.dismiss();
                    mspModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(VendorAccountDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // addAll appends, so a repeated call adds rows, but only index 0 of the
                    // current response is read.
                    alshow.addAll(resource.mainlist);
                    if(alshow.size()!=0)
                    {
                        etFullanme.setText(resource.mainlist.get(0).msp_name);
                        etEmail.setText(resource.mainlist.get(0).msp_email);
                        etMobile.setText(resource.mainlist.get(0).msp_mobile_no);
                        tvLoc.setText(resource.mainlist.get(0).city_name);
                        // Server city id overrides the session value, so saving without a new
                        // search sends the stored city.
                        lid = resource.mainlist.get(0).city_id;
                        etWebsite.setText(resource.mainlist.get(0).msp_website);
                        etAbout.setText(resource.mainlist.get(0).about_us);

                        // Built before the null check, so a missing image name gives a URL ending
                        // in "/null"; it is only loaded when the name is non-null.
                        img = resource.url + "/" + resource.mainlist.get(0).profile_image;
                        if (resource.mainlist.get(0).profile_image!=null) {
                            Picasso.with(VendorAccountDetailActivity.this).load(img).into(circleImageView);
                        }
                        // Preselection runs if any one of these holds: a non-empty website,
                        // industry not "0", or qualification not "0". For example, website "",
                        // industry "0" and qualification "0" skips all spinner preselection.
                        if(!"".equals(resource.mainlist.get(0).msp_website) || !"0".equals(resource.mainlist.get(0).industry_type) || !"0".equals(resource.mainlist.get(0).msp_qualfication)) {


                            // Linear, case-insensitive search of the spinner list by id. A match
                            // moves the spinner and fires its listener; no match leaves the
                            // placeholder selected and the id empty.
                            final String compareValue = resource.mainlist.get(0).industry_type;
                            if (compareValue != null) {
                                for (int j = 0; j < listIndustry.size(); j++) {
                                    if (compareValue.equalsIgnoreCase(listIndustry.get(j).getId())) {
                                        spIndustry.setSelection(j);

                                        break;
                                    }
                                }

                            }

                            // Same lookup for qualification, matching msp_qualfication against
                            // listQualification ids.
                            final String compareValue1 = resource.mainlist.get(0).msp_qualfication;
                            if (compareValue1 != null) {
                                for (int j = 0; j < listQualification.size(); j++) {
                                    if (compareValue1.equalsIgnoreCase(listQualification.get(j).getId())) {
                                        spQualification.setSelection(j);
                                        break;
                                    }
                                }

                            }
                            // Lookups for the remaining spinners follow the same pattern, each
                            // pairing one profile field with its own list.
                            final String compareValue2 = resource.mainlist.get(0).type_of_workforce;
                            if (compareValue2 != null) {
                                for (int j = 0; j < listTypeofWork.size(); j++) {
                                    if (compareValue2.equalsIgnoreCase(listTypeofWork.get(j).getId())) {
                                        spTypeWorkforce.setSelection(j);
                                        break;
                                    }
                                }

                            }
                            final String compareValue4 = resource.mainlist.get(0).workforce_having_experience;
                            if (compareValue4 != null) {
                                for (int j = 0; j < listhavingExp.size(); j++) {
                                    if (compareValue4.equalsIgnoreCase(listhavingExp.get(j).getId())) {
                                        spHavingExp.setSelection(j);
                                        break;
                                    }
                                }

                            }
                            final String compareValue5 = resource.mainlist.get(0).level_of_skillfull;
                            if (compareValue5 != null) {
                                for (int j = 0; j < listSkilln.size(); j++) {
                                    if (compareValue5.equalsIgnoreCase(listSkilln.get(j).getId())) {
                                        spSkill.setSelection(j);
                                        break;
                                    }
                                }

                            }
                            final String compareValue6 = resource.mainlist.get(0).type_of_origination;
                            if (compareValue6 != null) {
                                for (int j = 0; j < listOrganization.size(); j++) {
                                    if (compareValue6.equalsIgnoreCase(listOrganization.get(j).getId())) {
                                        spOrganization.setSelection(j);
                                        break;
                                    }
                                }

                            }

                            // Matching this id overwrites workf_id's default "1" through the
                            // listener.
                            final String compareValue7 = resource.mainlist.get(0).work_force_identity;
                            if (compareValue7 != null) {
                                for (int j = 0; j < listWorkIdentity.size(); j++) {
                                    if (compareValue7.equalsIgnoreCase(listWorkIdentity.get(j).getId())) {
                                        spWorkForceIdentity.setSelection(j);
                                        break;
                                    }
                                }

                            }

                            final String compareValue8 = resource.mainlist.get(0).experince_logistice;
                            if (compareValue8 != null) {
                                for (int j = 0; j < listExpLogi.size(); j++) {
                                    if (compareValue8.equalsIgnoreCase(listExpLogi.get(j).getId())) {
                                        spExperienceLog.setSelection(j);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<mspModel> call, Throwable t) {
                    // Network or parsing failure: the form keeps its initial values and the user
                    // sees the exception message.
                    pd.dismiss();
                    Toast.makeText(VendorAccountDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception de) {
            // Covers exceptions thrown while starting the call, not errors inside the callbacks.
            Toast.makeText(this, de.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches every option list in one request with an empty argument and builds the spinner
     * adapters from it.
     */
    public void addJobList() {
        try {
            pd.show();
            Call<jobListModel> call = apiInterface.getMspData("");
            call.enqueue(new Callback<jobListModel>() {
                @Override
                public void onResponse(Call<jobListModel> call, Response<jobListModel> response) {
                    pd.dismiss();
                    jobListModel resource = response.body();
                    // A null body skips both the spinner setup and showdata, leaving the form
                    // empty.
                    if (resource == null) {
                        Toast.makeText(VendorAccountDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each block here follows the same steps: append the raw rows; if there are
                    // any, insert the placeholder at index 0 and then one entry per row. An empty
                    // source list leaves that spinner with no adapter and an empty list, so its
                    // placeholder check can never pass.
                    alindustry.addAll(resource.getUser_datalist().typeofinustry);

                    if(alindustry.size()!=0)
                    {
                        listIndustry.add(0,new spModel("","Select industry type"));
                        for(int i=0;i<alindustry.size();i++)
                        {
                            // Example: rows with ids "4" and "9" give list entries ["", "4", "9"],
                            // so spinner position 1 maps to id "4".
                            listIndustry.add(new spModel(resource.getUser_datalist().typeofinustry.get(i).id,resource.getUser_datalist().typeofinustry.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listIndustry);
                        spIndustry.setAdapter(spAdapter);
                    }


                    alQualification.addAll(resource.getUser_datalist().mspquailification);
                    if(alQualification.size()!=0)
                    {
                        listQualification.add(0,new spModel("","Select qualification"));
                        for(int i=0;i<alQualification.size();i++)
                        {
                            listQualification.add(new spModel(resource.getUser_datalist().mspquailification.get(i).id,resource.getUser_datalist().mspquailification.get(i).name));
                        }
                        // spAdapter is reassigned per spinner; each spinner keeps its own adapter
                        // instance.
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listQualification);
                        spQualification.setAdapter(spAdapter);
                    }

                    alTypeofWork.addAll(resource.getUser_datalist().typeofworkforce);
                    if(alTypeofWork.size()!=0)
                    {
                        listTypeofWork.add(0,new spModel("","Select Type of work"));
                        for(int i=0;i<alTypeofWork.size();i++)
                        {
                            listTypeofWork.add(new spModel(resource.getUser_datalist().typeofworkforce.get(i).id,resource.getUser_datalist().typeofworkforce.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listTypeofWork);
                        spTypeWorkforce.setAdapter(spAdapter);
                    }

                    // Having-experience entries come from the identlyproof rows, the same source
                    // used for workforce identity below.
                    alhavingExp.addAll(resource.getUser_datalist().identlyproof);
                    if(alhavingExp.size()!=0)
                    {
                        listhavingExp.add(0,new spModel("","Select workforce having experience"));
                        for(int i=0;i<alhavingExp.size();i++)
                        {
                            listhavingExp.add(new spModel(resource.getUser_datalist().identlyproof.get(i).id,resource.getUser_datalist().identlyproof.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listhavingExp);
                        spHavingExp.setAdapter(spAdapter);
                    }
                    alOrganization.addAll(resource.getUser_datalist().typeoforigination);
                    if(alOrganization.size()!=0)
                    {
                        listOrganization.add(0,new spModel("","Select organization"));
                        for(int i=0;i<alOrganization.size();i++)
                        {
                            listOrganization.add(new spModel(resource.getUser_datalist().typeoforigination.get(i).id,resource.getUser_datalist().typeoforigination.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listOrganization);
                        spOrganization.setAdapter(spAdapter);
                    }
                    // Skill entries come from the typeofworkforce rows, the same source used for
                    // type of work above.
                    alSkill.addAll(resource.getUser_datalist().typeofworkforce);
                    if(alSkill.size()!=0)
                    {
                        listSkilln.add(0,new spModel("","Select level of skill"));
                        for(int i=0;i<alSkill.size();i++)
                        {
                            listSkilln.add(new spModel(resource.getUser_datalist().typeofworkforce.get(i).id,resource.getUser_datalist().typeofworkforce.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listSkilln);
                        spSkill.setAdapter(spAdapter);
                    }
                    // Built from identlyproof, like the having-experience list.
                    alWorkIdentity.addAll(resource.getUser_datalist().identlyproof);
                    if(alWorkIdentity.size()!=0)
                    {
                        listWorkIdentity.add(0,new spModel("","Select workforce identity"));
                        for(int i=0;i<alWorkIdentity.size();i++)
                        {
                            listWorkIdentity.add(new spModel(resource.getUser_datalist().identlyproof.get(i).id,resource.getUser_datalist().identlyproof.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listWorkIdentity);
                        spWorkForceIdentity.setAdapter(spAdapter);
                    }
                    // Logistics options come from the Logisticsandscm rows.
                    alExpLogi.addAll(resource.getUser_datalist().Logisticsandscm);
                    if(alExpLogi.size()!=0)
                    {
                        listExpLogi.add(0,new spModel("","Select logistics"));
                        for(int i=0;i<alExpLogi.size();i++)
                        {
                            listExpLogi.add(new spModel(resource.getUser_datalist().Logisticsandscm.get(i).id,resource.getUser_datalist().Logisticsandscm.get(i).name));
                        }
                        spAdapter=new SpAdapter(VendorAccountDetailActivity.this,listExpLogi);
                        spExperienceLog.setAdapter(spAdapter);
                    }


                    // Called only after every list is built, so showdata's id lookups can find
                    // entries. The progress dialog is shown again for this second request.
                    showdata(sd.getKeyVendorMspid());


                }

                @Override
                public void onFailure(Call<jobListModel> call, Throwable t) {
                    // showdata is never called on failure, so saved values are not loaded.
                    pd.dismiss();
                    Toast.makeText(VendorAccountDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        } catch (Exception de) {
            Toast.makeText(this, de.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the profile as multipart form data, one text part per field plus an optional image
     * file. It updates the session and finishes on success.
     */
    public void updateProfile(String msp, String city_id, String msp_qualfication, String type_of_workforce, String workforce_having_experience, String industry_type, String type_of_origination, String level_of_skillfull, String work_force_identity,String about_us,String msp_website,String experince_logistice,String msp_id,String pro_image)
    {
        try
        {
            // These stay null when pro_image is empty; Retrofit leaves null parts out of the
            // request, so no image is sent.
            RequestBody filename=null;
            MultipartBody.Part fileToUpload=null;
            if(pro_image.equals("")){

            }else {
                File file = new File(pro_image);
                // Wildcard media type; the file bytes are sent as they are, under the form name
                // "profile_image".
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
                fileToUpload = MultipartBody.Part.createFormData("profile_image", file.getName(), requestBody);

                filename = RequestBody.create(MediaType.parse("text/plain"), file.getName());
            }

            // Every field becomes a text/plain part in the same order as the interface method's
            // parameters.
            RequestBody msp_= RequestBody.create(MediaType.parse("text/plain"), msp);
            RequestBody city_id_= RequestBody.create(MediaType.parse("text/plain"), city_id);
            RequestBody msp_qualfication_= RequestBody.create(MediaType.parse("text/plain"), msp_qualfication);
            RequestBody type_of_workforce_= RequestBody.create(MediaType.parse("text/plain"), type_of_workforce);
            RequestBody workforce_having_experience_= RequestBody.create(MediaType.parse("text/plain"), workforce_having_experience);
            RequestBody industry_type_= RequestBody.create(MediaType.parse("text/plain"), industry_type);
            RequestBody type_of_origination_= RequestBody.create(MediaType.parse("text/plain"), type_of_origination);
            RequestBody level_of_skillfull_= RequestBody.create(MediaType.parse("text/plain"), level_of_skillfull);
            RequestBody work_force_identity_= RequestBody.create(MediaType.parse("text/plain"), work_force_identity);
            RequestBody about_us_= RequestBody.create(MediaType.parse("text/plain"), about_us);
            RequestBody msp_website_= RequestBody.create(MediaType.parse("text/plain"), msp_website);
            RequestBody experince_logistice_= RequestBody.create(MediaType.parse("text/plain"), experince_logistice);
            RequestBody msp_id_= RequestBody.create(MediaType.parse("text/plain"), msp_id);
            // The dialog is shown only after the parts are built; the catch below also dismisses
            // it in case the call setup fails.
            pd.show();
            Call<ProfileModel> call=apiInterface.getMspUpdateProfile(fileToUpload,filename,msp_,city_id_,msp_qualfication_,type_of_workforce_,workforce_having_experience_,industry_type_,type_of_origination_,level_of_skillfull_,work_force_identity_,about_us_,msp_website_,experince_logistice_,msp_id_);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel resource=response.body();
                    pd.dismiss();
                    // A null body, such as from a non-2xx response, is reported as a connection
                    // problem.
                    if (resource == null) {
                        Toast.makeText(VendorAccountDetailActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success needs both status "true" and msg "success". Status "false" shows the
                    // server's message, and any other combination shows the generic connection
                    // text.
                    if(resource.status.equals("true") && resource.msg.equals("success")){
                        Toast.makeText(VendorAccountDetailActivity.this, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                        // Copies the returned profile into the session so other screens read the
                        // new values.
                        sd.setVendorLoginstatus("true");
                        sd.setVendorId(resource.getUser_datalist().user_id);
                        sd.setVendorName(resource.getUser_datalist().username);
                        sd.setVendorEmail(resource.getUser_datalist().msp_email);
                        sd.setVendorMobile(resource.getUser_datalist().msp_mobile_no);
                        sd.setVendorLocationNAme(resource.getUser_datalist().city_name);
                        sd.setVendorLocationId(resource.getUser_datalist().city_id);
                        sd.setVendorCompany(resource.getUser_datalist().msp_name);
                        sd.setKeyVendorMspid(resource.getUser_datalist().msp_id);
                        // Stored even when profile_image is empty, in which case the saved URL
                        // ends with "/".
                        img=resource.url+"/"+resource.getUser_datalist().profile_image;
                        sd.setVendorProfile(img);
                        if (resource.getUser_datalist().profile_image != null && !resource.getUser_datalist().profile_image.equals("")) {
                            Picasso.with(VendorAccountDetailActivity.this).load(img).into(circleImageView);
                        }
                        Intent intent = new Intent();
                        // Result code 15 lets the calling screen tell a saved update from a plain
                        // back press, which sets no result.
                        setResult(15, intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        finish();
                    }else if(resource.status.equals("false")){
                        Toast.makeText(VendorAccountDetailActivity.this, resource.msg, Toast.LENGTH_SHORT).show();
                    }else
                    {
                        Toast.makeText(VendorAccountDetailActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();

                    Toast.makeText(VendorAccountDetailActivity.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                    call.cancel();
                }
            });
        }catch (Exception e){
            // Dismisses the dialog in case it was already shown before the exception.
            pd.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location search result; it sets both the visible name and the id sent on save.
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLoc.setText(location);
        } else {

            // Gallery pick; it only runs when the user actually chose an image and data is
            // present.
            if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                    && null != data) {

                Uri selectedImage = data.getData();
                // Reads the file path from the MediaStore DATA column of the picked item.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                // The raw path is stored first, so a save before compression finishes uploads the
                // original file.
                encImage = picturePath;
                cursor.close();
                imageCompressTask = new ImageCompressTask(this, picturePath, iImageCompressTaskListener);
                // Compression runs on the single-thread executor and reports back through
                // iImageCompressTaskListener.
                mExecutorService.execute(imageCompressTask);


            }
        }

    }


    /**
     * Receives the compressed image and swaps it in for both the upload and the preview.
     */
    private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            // Only the first compressed file is used, since one image was submitted.
            File file = compressed.get(0);
            if (file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                // From here on the compressed file, not the gallery original, is what
                // updateProfile uploads.
                encImage = file.getAbsolutePath();
                circleImageView.setImageBitmap(myBitmap);
            }

            // Logs the compressed size in bytes, or 0 if the file does not exist.
            Log.d("ImageCompressor", "New photo size ==> " + file.length());
        }

        @Override
        public void onError(Throwable error) {

            // On error encImage keeps the original gallery path, so saving still uploads the
            // uncompressed image.
            Log.wtf("ImageCompressor", "Error occurred", error);

        }
    };


    @Override
    public void onBackPressed() {
        // Closes the screen without setting a result, unlike a successful save.
        finish();
    }

    @Override
    protected void onDestroy() {
        // shutdown stops new tasks but lets an already submitted compression task finish.
        mExecutorService.shutdown();
        super.onDestroy();
    }
}
