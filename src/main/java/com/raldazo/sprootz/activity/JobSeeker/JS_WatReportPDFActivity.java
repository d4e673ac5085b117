/*
 * Shows a PDF whose link arrives in the "referenceid" intent extra. The link is loaded into a
 * WebView through the Google Docs viewer. The back icon and the system back both finish the
 * activity.
 */
package com.raldazo.sprootz.activity.JobSeeker;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.BaseActivity;

public class JS_WatReportPDFActivity extends BaseActivity implements View.OnClickListener {
    ConnectionDetector cd;
    SessionManagment sd;
    ProgressDialog pd;
    ImageView imgBack;
    String pdf = "";
    String path = "wat";
    private WebView wv1;
    Button btnProceed;
    private WebViewClient type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_wat_detail_pdf);

        pd = new ProgressDialog(this);
        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        imgBack = (ImageView) findViewById(R.id.imgBack);
        // Replaces the empty default with the link sent by the caller.
        pdf = getIntent().getStringExtra("referenceid");

        // Show the PDF through the Google Docs viewer
        WebView myWebView = (WebView) findViewById(R.id.webview);
        // Installed before loadUrl, so the first page and all later navigations already go through
        // it.
        myWebView.setWebViewClient(new Callback());
        myWebView.getSettings().setJavaScriptEnabled(true);

        // The link is URL-encoded, so any '&' in it stays part of the url parameter of
        // the viewer URL.
        myWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdf));

        // Routed through onClick to onBackPressed, so both ways out end in finish.
        imgBack.setOnClickListener(this);
    }
    // Keeps every page load inside the WebView
    private class Callback extends WebViewClient {

        /**
         * Returning false tells the WebView to load the url itself instead of passing it to
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }

    }
}
