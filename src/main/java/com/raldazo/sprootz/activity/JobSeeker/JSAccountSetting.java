/*
 * Lets a job seeker edit and save their profile. On start it fills the form from values stored in
 * the session and requests the education list from the server to fill a spinner. Location and
 * designation are chosen on a search screen whose results come back through onActivityResult, and
 * a photo picked from the gallery is compressed on a background thread. The chosen ids (lid, did,
 * eid), education1 and encImage are fields written by these callbacks and read when Save is
 * pressed. Save validates the form and posts a multipart update; on success the session is
 * overwritten with the server's copy and the home screen opens.
 */
package com.raldazo.sprootz.activity.JobSeeker;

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

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.activity.Basic.SearchActivity;
import com.raldazo.sprootz.adapter.Basic.SpAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.compressor.core.ImageCompressTask;
import com.raldazo.sprootz.compressor.listeners.IImageCompressTaskListener;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.ProfileModel;
import com.raldazo.sprootz.model.cityModel;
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

/**
 * One onClick handles every clickable view by switching on its id; the spinner has its own item
 * listener set in onCreate.
 */
public class JSAccountSetting extends BaseActivity implements View.OnClickListener {

    CircleImageView circleImageView;
    Button btnDone;
    ConnectionDetector cd;
    APIInterface apiInterface;
    SessionManagment sd;
    ArrayList<cityModel.MainListModel> ale;
    EditText etFullname,etPhoneNumber,etCurrentlyWorkiing,etEmailID,etEducation;
    TextView tvLoc,tvDesig;
    ImageView imgBack,imgMenu;
    ProgressDialog pd;
    /**
     * education1 starts as the spinner placeholder text, and Save treats that exact text as no
     * education chosen; eid, lid and did are the ids actually sent to the server, not the visible
     * labels.
     */
    String education1="Select education",eid="",location="",designation="",lid="",did="";
    /**
     * Request code for the gallery pick; the search screens use the literal codes 2 and 3, so
     * these three values must stay distinct.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    LinearLayout llTextLocation,llTextDEsig;
    /**
     * encImage holds the file path of the image to upload; an empty string means no image part is
     * sent.
     */
    String  sname="",sdesignation="",scurrentwork="",semail="",smob="",sloc="",encImage="";
    LinearLayout llEducation,llChooseEdu,llSpEducation;
    Spinner spinner;
    ArrayList<spModel>liste;
    SpAdapter spAdapter;
    String EmialPattern="[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    private ImageCompressTask imageCompressTask;
    /**
     * A single worker thread runs compression tasks one after another, off the main thread, and is
     * shut down in onDestroy.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_accountsetting_layout);
        pd=new ProgressDialog(this);
        cd=new ConnectionDetector(this);
        sd=new SessionManagment(this);
        pd=new ProgressDialog(this);
        // The dialog cannot be dismissed by the user, so the screen stays blocked until a request
        // callback dismisses it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);
        ale=new ArrayList<>();
        liste=new ArrayList<>();
        circleImageView=findViewById(R.id.USerImage);
        btnDone=findViewById(R.id.btnSave);
        etFullname=findViewById(R.id.etFullName);
        etCurrentlyWorkiing=findViewById(R.id.etCurrentlyWorking);
        etEmailID=findViewById(R.id.etEmail);
        etPhoneNumber=findViewById(R.id.etPhoneNumber);
        etEducation=findViewById(R.id.etEducation);
        imgBack=findViewById(R.id.imgBack);
        imgMenu=findViewById(R.id.imgMenu);
        llSpEducation=findViewById(R.id.llSpEducation);
        llEducation=findViewById(R.id.llEducation);
        llChooseEdu=findViewById(R.id.llChooseEdu);
        spinner=findViewById(R.id.spEducation);
        llTextLocation=findViewById(R.id.llTextLocation);
        llTextDEsig=findViewById(R.id.llTextDesignation);
        tvLoc=findViewById(R.id.tvLoc);
        tvDesig=findViewById(R.id.tvDesig);
        btnDone.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        llChooseEdu.setOnClickListener(this);
        llTextDEsig.setOnClickListener(this);
        llTextLocation.setOnClickListener(this);
        circleImageView.setOnClickListener(this);
        imgMenu.setOnClickListener(this);
        // Pre-fills every field from the session so an unchanged form saves the values already
        // stored.
        etFullname.setText(sd.getNAME());
        etEmailID.setText(sd.getEMAIL());
        etPhoneNumber.setText(sd.getMobile());
        etCurrentlyWorkiing.setText(sd.getCurrently_Working());
        tvLoc.setText(sd.getLocation());
        tvDesig.setText(sd.getDesignation());
        // The picture is loaded only when a non-empty URL is stored; otherwise the layout's own
        // image stays.
        if(!sd.getJOBSEEKER_PROFILE().equals("")){
            Picasso.with(this).load(sd.getJOBSEEKER_PROFILE()).into(circleImageView);
        }
        // Stored ids are restored so that saving without choosing again still sends the current
        // location, education and designation ids.
        lid=sd.get_Location_id();
        eid=sd.get_education_id();
        did=sd.get_Designation_id();
        designation=sd.getDesignation();
        education1=sd.getEducation();
        location=sd.getLocation();
        // Starts the asynchronous education request; the spinner stays empty until it answers.
        addEducation();
        imgBack.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so choosing it leaves eid and education1 at their
                // earlier values.
                if (i!=0) {
                    eid = liste.get(i).getId();
                    education1 = liste.get(i).getName();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
    switch (view.getId()){
        case R.id.USerImage:
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            // The picked image comes back in onActivityResult under RESULT_LOAD_IMAGE.
            startActivityForResult(i, RESULT_LOAD_IMAGE);
            break;
            case R.id.btnSave:
                sname = etFullname.getText().toString();

                scurrentwork = etCurrentlyWorkiing.getText().toString();
                semail = etEmailID.getText().toString();
                smob = etPhoneNumber.getText().toString();
                sloc = tvLoc.getText().toString();
                sdesignation=tvDesig.getText().toString();
                // Checks run in order and stop at the first failure, marking only that field; for
                // example a mobile of "98765" passes the empty check but fails the length check.
                if (sname.equals("")) {
                    etFullname.setError("Please enter fullname");
                }  else if (sdesignation.equals("")) {
                    tvDesig.setError("Please select designation");
                }else if (scurrentwork.equals("")) {
                    etCurrentlyWorkiing.setError("Please enter company name");
                } else if (smob.equals("")) {
                    etPhoneNumber.setError("Please enter mobile no");
                } else if (smob.length() != 10) {
                    etPhoneNumber.setError("Please Enter Valid Mobile No");
                }
                else if (education1.equals("Select education")) {
                    Toast.makeText(this, "Please select education", Toast.LENGTH_SHORT).show();
                } else if (sloc.equals("")) {
                    tvLoc.setError("Please select location");
                } else if(sloc.equals("Location")){
                    tvLoc.setError("Please select location");}
                else {
                    // Sends the ids held in did, eid and lid rather than the label texts, and
                    // empty strings for the spy fields and the resume; encImage is empty unless a
                    // photo was picked.
                    insert_info(sname,sd.getUSER_ID(),did,"",scurrentwork,eid,"",lid,"",encImage,"");
                }

        break;
        case R.id.imgBack:
            onBackPressed();
            break;
        case R.id.imgMenu:
            onBackPressed();
            break;
        case R.id.llChooseEdu:
            // Swaps the text row for the spinner and resets it to the placeholder; because
            // position 0 is ignored, the saved education survives until a real item is chosen.
            llSpEducation.setVisibility(View.VISIBLE);
            llEducation.setVisibility(View.GONE);
            spinner.setSelection(0);
            break;
        case R.id.llTextDesignation:
            Intent ind=new Intent(JSAccountSetting.this, SearchActivity.class);
            ind.putExtra("type","designation");
            // Results come back in onActivityResult: 3 for designation, 2 for location.
            startActivityForResult(ind,3);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
            break;
        case R.id.llTextLocation:
            Intent in=new Intent(JSAccountSetting.this, SearchActivity.class);
            in.putExtra("type","location");
            startActivityForResult(in,2);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
            break;
    }
    }
    public void addEducation(){
        try {
            // Shown before the request and dismissed in both callbacks.
            pd.show();

            Call<cityModel> call = apiInterface.getEducation("");
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resrecource = response.body();
                    // A null body or list, for example from a non-2xx response, shows the HTTP
                    // status message and leaves the spinner empty.
                    if (resrecource == null || resrecource.mainlist == null) {
                        Toast.makeText(JSAccountSetting.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // ale gathers the raw list; it is filled once, because addEducation is called
                    // only from onCreate.
                    ale.addAll(resrecource.mainlist);
                    if(ale.size()==0){
                        Toast.makeText(JSAccountSetting.this, "No education according to this filter", Toast.LENGTH_SHORT).show();

                    }
                    else{

                        // The placeholder at index 0 shifts every item down by one, so ale index k
                        // appears at spinner position k+1.
                        liste.add(0,new spModel("","Select education"));
                        for (int i=0;i<ale.size();i++){

                            liste.add(new spModel(resrecource.mainlist.get(i).id,resrecource.mainlist.get(i).name));
                        }
                        String compareValue = sd.getEducation();
                        spAdapter=new SpAdapter(JSAccountSetting.this,liste);
                        spinner.setAdapter(spAdapter);
                        // preselect the education stored in the session
                        if (compareValue != null) {
                            // Finds the stored education by case-insensitive name and selects it,
                            // which fires the item listener and copies that item's id and name
                            // into eid and education1; with no match the spinner stays on the
                            // placeholder.
                            for (int i=0;i<liste.size();i++){
                                if (compareValue.equalsIgnoreCase(liste.get(i).getName())){
                                    spinner.setSelection(i);
                                    break;
                                }
                            }

                        }

                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSAccountSetting.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    call.cancel();

                }

            });
        }catch(Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    public void insert_info(String name,String userid,String designation,String spy_designation,String current_working,String edu_id,
                            String spy_edu,String loc_id,String spy_location,String pro_image,String resume) {
        try {
            MultipartBody.Part fileToUpload1=null;
            RequestBody filename1=null;
            // With no image path, null is passed for both the file part and its filename part.
            if (pro_image.equals("")) {
                fileToUpload1 = null;
                filename1 = null;
            } else {

                File file=new File(pro_image);
                // The file goes out under the form field "profileimage" with a wildcard media
                // type, and its name is also sent as a separate text part.
                RequestBody requestFile1 = RequestBody.create(MediaType.parse("*/*"), file);
                fileToUpload1 = MultipartBody.Part.createFormData("profileimage", file.getName(), requestFile1);
                filename1 = RequestBody.create(MediaType.parse("text/plain"), file.getName());

            }
            // Each text value is wrapped as a text/plain part in the order getUpdateProfile
            // expects.
            RequestBody username=RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody user_id=RequestBody.create(MediaType.parse("text/plain"),userid);
            RequestBody userdesignation=RequestBody.create(MediaType.parse("text/plain"),designation);
            RequestBody user_spy_designation=RequestBody.create(MediaType.parse("text/plain"),spy_designation);
            RequestBody user_current=RequestBody.create(MediaType.parse("text/plain"),current_working);
            RequestBody user_eduid=RequestBody.create(MediaType.parse("text/plain"),edu_id);
            RequestBody user_spyid=RequestBody.create(MediaType.parse("text/plain"),spy_edu);
            RequestBody user_locid=RequestBody.create(MediaType.parse("text/plain"),loc_id);
            RequestBody user_spy_loc=RequestBody.create(MediaType.parse("text/plain"),spy_location);
            RequestBody user_resume=RequestBody.create(MediaType.parse("text/plain"),resume);

            pd.show();

            Call<ProfileModel> call = apiInterface.getUpdateProfile(fileToUpload1,filename1,username,user_id,userdesignation,user_spy_designation,user_current,user_eduid,user_spyid
                    ,user_locid,user_spy_loc,user_resume);
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    ProfileModel res = response.body();
                    pd.dismiss();
                    // A missing body, for example from an error status or an unparsable reply, is
                    // reported as a connection problem.
                    if (res == null) {
                        Toast.makeText(JSAccountSetting.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Success needs both status "true" and is_login "1"; any other reply shows the
                    // server's msg and keeps the form open.
                    if (res.status.equals("true")&&res.is_login.equals("1")) {
                        Toast.makeText(JSAccountSetting.this, "Update Successfully", Toast.LENGTH_SHORT).show();
                        // The session is overwritten with the server's copy so the next screens
                        // read the saved values, not the form's.
                        sd.setJOBSEEKER_LOGINSTATUS("true");
                        sd.setUSER_ID(res.getUser_datalist().id);
                        sd.setSETNAME(res.getUser_datalist().name);
                        sd.setMobile(res.getUser_datalist().mobile_no);
                        sd.setSETEMAIL(res.getUser_datalist().email);
                        sd.setEducation(res.getUser_datalist().education);
                        sd.setDesignation(res.getUser_datalist().desigination);
                        sd.setCurrently_Working(res.getUser_datalist().current_working);
                        sd.setLocation(res.getUser_datalist().location_name);
                        sd.set_Location_id(res.getUser_datalist().location_id);
                        sd.set_education_id(res.getUser_datalist().education_id);
                        sd.set_Designation_id(res.getUser_datalist().desigination_id);
                        sd.setJOBSEEKER_PROFILE(res.getUser_datalist().profile_image);
                        if (!res.getUser_datalist().profile_image.equals("")) {
                            Picasso.with(JSAccountSetting.this).load(res.getUser_datalist().profile_image).into(circleImageView);
                        }
                        // Opens home with an empty type and finishes this screen so Back does not
                        // return to the form.
                        Intent in=new Intent(JSAccountSetting.this,JSHomeActivity.class);
                        in.putExtra("type","");
                        startActivity(in);
                        finish();
                        overridePendingTransition(R.anim.left_in,R.anim.left_out);
                    }
                    else {

                        Toast.makeText(JSAccountSetting.this,res.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSAccountSetting.this, "Please Check your internet connection", Toast.LENGTH_SHORT).show();

                    call.cancel();

                }
            });
        } catch (Exception e) {
            // The dialog may already be showing, so it is dismissed before the error is shown.
            pd.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
/**
 * Runs when the background compression ends; only the first file in the result list is used.
 */
private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            File file = compressed.get(0);
            if (file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                // The compressed file's path replaces the picked path, so the upload sends the
                // smaller file; if the file is missing, encImage keeps the original path.
                encImage=""+file.getAbsolutePath();
                circleImageView.setImageBitmap(myBitmap);
            }
            // Logs the size in bytes; File.length returns 0 when the file does not exist.
            Log.d("ImageCompressor", "New photo size ==> " + file.length());
        }

        @Override
        public void onError(Throwable error) {
            Log.wtf("ImageCompressor", "Error occurred", error);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 = location search, 3 = designation search
        if (requestCode == 2) {
            location = data.getStringExtra("location");
            lid = data.getStringExtra("lid");
            tvLoc.setText(location);

        }
        else if (requestCode == 3) {
            designation = data.getStringExtra("designation");
            did = data.getStringExtra("did");
            tvDesig.setText(designation);


        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && data != null) {
            Uri selectedImage = data.getData();
            // Turns the content URI into a file path by querying the MediaStore DATA column of the
            // first row.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath =cursor.getString(columnIndex);
            // The original path is stored first, so a Save pressed before compression finishes
            // uploads the uncompressed photo.
            encImage=picturePath;
            cursor.close();
            imageCompressTask = new ImageCompressTask(this, picturePath, iImageCompressTaskListener);
            // Compression runs on the worker thread and reports back through
            // iImageCompressTaskListener.
            mExecutorService.execute(imageCompressTask);
        }   }

    @Override
    protected void onDestroy() {
        // shutdown lets a queued compression finish but accepts no new task.
        mExecutorService.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default back handling.
        finish();
    }
}
