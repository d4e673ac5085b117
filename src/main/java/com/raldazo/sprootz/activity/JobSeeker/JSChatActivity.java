/*
 * Shows a chat thread between the logged-in user and one recipient, loads its messages from the
 * server and posts new text or picture messages. onCreate sets up the views and at once loads the
 * thread. getSendMessage uploads a message and, on a "success" reply, clears the input and reloads
 * the whole thread. Attaching goes through the gallery picker; onActivityResult resolves the
 * picked file path and hands it to ImageCompressTask on a one-thread executor, whose listener then
 * sends the compressed file. The fields rid, message and encImage are shared by the click handler,
 * the picker result and the compress listener.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.adapter.JobSeeker.JSChatAdapter;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.compressor.core.ImageCompressTask;
import com.raldazo.sprootz.compressor.listeners.IImageCompressTaskListener;
import com.raldazo.sprootz.language.BaseActivity;
import com.raldazo.sprootz.model.cityModel;
import com.raldazo.sprootz.networkManager.APIClient;
import com.raldazo.sprootz.networkManager.APIInterface;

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

public class JSChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * rid is the recipient id used for every load and send; message keeps the text last read from
     * the input; encImage keeps the picked picture path, and getSendMessage attaches a file only
     * when its photo argument is non-empty.
     */
    String rid="",message="",encImage="";

    SessionManagment sd;
    ConnectionDetector cd;
    ProgressDialog pd;
    APIInterface apiInterface;
    ImageView imgMenu,imgBack,imgSend,imgAttach;
    EditText etMessage;
    RecyclerView recyclerView_msg;
    ArrayList<cityModel.MainListModel> al;
    JSChatAdapter jsChatAdapter;


    File filePath;
    private ImageCompressTask imageCompressTask;

    /**
     * One thread, so compress tasks run one after another; it is shut down in onDestroy.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * On success only the first compressed file is used; it is sent as chat type "2" with encImage
     * as the photo argument, so getSendMessage builds the file part, and the text sent is whatever
     * the message field currently holds.
     */
    private IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            File file = compressed.get(0);
            Log.d("ImageCompressor", "New photo size ==> " + file.length());
            getSendMessage(sd.getUSER_ID(),rid,message,"2",encImage,file);
        }

        @Override
        public void onError(Throwable error) {
            Log.wtf("ImageCompressor", "Error occurred", error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_chat_layout);
        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(JSChatActivity.this);


        pd = new ProgressDialog(this);
        // Non-cancelable, so the user cannot dismiss it during a request; each callback and the
        // send catch block dismiss it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        apiInterface = APIClient.getClient().create(APIInterface.class);


        imgMenu = findViewById(R.id.imgMenu);
        imgBack = findViewById(R.id.imgBack);
        imgSend = findViewById(R.id.imgSend);
        imgAttach = findViewById(R.id.imgAttach);
        etMessage = findViewById(R.id.etMessage);

        al = new ArrayList<>();


        recyclerView_msg = findViewById(R.id.recycleview);
        recyclerView_msg.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(JSChatActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView_msg.setLayoutManager(layoutManager);
        recyclerView_msg.setItemAnimator(new DefaultItemAnimator());


        imgMenu.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgSend.setOnClickListener(this);
        imgAttach.setOnClickListener(this);



        // Any edit, including the clear after a successful send, makes the send button visible;
        // nothing here hides it again.
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                imgSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Recipient id comes from the launching intent and is reused for sends and reloads.
        rid = getIntent().getStringExtra("rid");
        getMessageList(sd.getUSER_ID(),rid);
    }

    //get Message List
    public void getMessageList(String id,String rid) {
        try {
            // The dialog stays up until onResponse or onFailure runs.
            pd.show();
            Call<cityModel> call = apiInterface.getMessageList(id,rid);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    // The list is cleared before the body is checked, so each load replaces the
                    // thread instead of appending to it.
                    al.clear();
                    cityModel resource = response.body();
                    if (resource == null) {
                        Toast.makeText(JSChatActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    al.addAll(resource.mainlist);
                    // With no messages only a toast appears and any adapter set earlier stays
                    // attached.
                    if (al.size() == 0) {
                        Toast.makeText(JSChatActivity.this, "No data", Toast.LENGTH_SHORT).show();
                    } else {
                        // A fresh adapter is built on each load, then the view jumps to the newest
                        // item: with 12 messages it scrolls to index 11.
                        jsChatAdapter = new JSChatAdapter(al,JSChatActivity.this);
                        recyclerView_msg.setAdapter(jsChatAdapter);
                        recyclerView_msg.scrollToPosition(al.size()-1);
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSChatActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }

            });
        } catch (Exception e) {
            Toast.makeText(JSChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //get Send Message
    public void getSendMessage(String id,String rid,String msg,String type,String photo,File fileName) {

        MultipartBody.Part fileToUpload;
        RequestBody filename = null,user_id,rec_id,message,cht_type;
        // An empty photo means a text message: the file part and filename stay null and fileName
        // is never read, so it may be null.
        if (photo.equals(""))
        {
            fileToUpload = null;
        }
        else
        {
            // The file is sent with a wildcard media type under the form field "file", and its
            // name is also sent as a separate text part.
            RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), fileName);
            fileToUpload = MultipartBody.Part.createFormData("file", fileName.getName(), requestFile);
            filename = RequestBody.create(MediaType.parse("text/plain"), fileName.getName());
        }

        // Each plain field is wrapped as a text/plain part for the multipart request.
        user_id = RequestBody.create(MediaType.parse("text/plain"),id);
        rec_id = RequestBody.create(MediaType.parse("text/plain"),rid);
        message = RequestBody.create(MediaType.parse("text/plain"),msg);
        cht_type = RequestBody.create(MediaType.parse("text/plain"),type);



        try {
            pd.show();
            Call<cityModel> call = apiInterface.getSendMessage(fileToUpload,filename,user_id,rec_id,message,cht_type);
            call.enqueue(new Callback<cityModel>() {
                @Override
                public void onResponse(Call<cityModel> call, Response<cityModel> response) {
                    pd.dismiss();
                    cityModel resource = response.body();
                    // Only a body whose msg is "success" clears the input and reloads the thread;
                    // a non-null body with any other msg just closes the dialog silently.
                    if(resource != null && "success".equals(resource.msg))
                    {
                        etMessage.setText("");
                        getMessageList(sd.getUSER_ID(),rid);
                    }
                    else if (resource == null) {
                        Toast.makeText(JSChatActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<cityModel> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(JSChatActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    call.cancel();
                }

            });
        } catch (Exception e) {
            pd.dismiss();
            Toast.makeText(JSChatActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; all four image buttons share this listener.
        switch (v.getId())
        {
            // The menu and back icons both just close the screen.
            case R.id.imgMenu:
                onBackPressed();
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.imgSend:
                // Only exactly empty text is skipped; the message is sent as type "1" with no file
                // part.
                message = etMessage.getText().toString();
                if(!message.equals(""))
                {
                    getSendMessage(sd.getUSER_ID(),rid,message,"1","",null);
                }
                break;

            case R.id.imgAttach:
                // Opens the picker over external images; the result arrives in onActivityResult
                // with this request code.
                Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Proceeds only for this request code, a confirmed pick and a non-null result intent.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri  selectedImage = data.getData();
            // The MediaStore DATA column holds the file system path of the picked image.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            // Stored so the compress listener passes a non-empty photo argument and a file gets
            // attached.
            encImage = picturePath;
            cursor.close();

            // Compression runs off the calling thread; the listener continues the send when it
            // finishes.
            imageCompressTask = new ImageCompressTask(JSChatActivity.this, picturePath, iImageCompressTaskListener);
            mExecutorService.execute(imageCompressTask);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued compress task finish but rejects new ones.
        mExecutorService.shutdown();
    }
}
