/*
 * Lets the user pick English or Hindi before moving on. Each language has two rows, a plain one
 * and a "Yes" one, and each tap shows one row of each pair. Tapping a plain row selects that
 * language and applies its locale at once through setNewLocale. It also puts the other language
 * back on its plain row. Tapping a "Yes" row clears the choice, and Next proceeds only while a
 * choice is held in language.
 */
package com.raldazo.sprootz.activity.Basic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.comman.ConnectionDetector;
import com.raldazo.sprootz.comman.SessionManagment;
import com.raldazo.sprootz.language.App;

public class ChooseLanguageActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout llEnglish,llHindi,llHindiYes,llEnglishYes;
    Button btnNext;
    ConnectionDetector cd;
    ProgressDialog pd;
    SessionManagment sd;
    /**
     * Holds "english", "hindi", or "" when nothing is selected; the btnNext branch tests it
     * against the empty string.
     */
    String language ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooselanguage_layout);

        pd = new ProgressDialog(this);

        cd = new ConnectionDetector(this);
        sd = new SessionManagment(this);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");

        llEnglish = (LinearLayout) findViewById(R.id.llEnglish);
        llHindi= (LinearLayout)findViewById(R.id.llHindi);
        llHindiYes = (LinearLayout)findViewById(R.id.llHindiYes);
        llEnglishYes = (LinearLayout)findViewById(R.id.llEnglishYes);
        btnNext = (Button)findViewById(R.id.btnNext);

        llEnglish.setOnClickListener(this);
        llHindi.setOnClickListener(this);
        llHindiYes.setOnClickListener(this);
        llEnglishYes.setOnClickListener(this);
        btnNext.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Picking English stores its name, swaps English to its "Yes" row and resets Hindi to
            // plain, then switches the locale to "en" without restarting the process.
            case R.id.llEnglish:{
                language="english";
                llEnglish.setVisibility(View.GONE);
                llEnglishYes.setVisibility(View.VISIBLE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                setNewLocale("en",false);
                break;
            }
            case R.id.llHindi:{
                language="hindi";
                llHindi.setVisibility(View.GONE);
                llHindiYes.setVisibility(View.VISIBLE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                setNewLocale("hi",false);
                break;
            }
            // Deselecting clears language so Next is blocked again, but the locale set by the
            // earlier pick stays in effect.
            case R.id.llHindiYes:{
                language="";
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                break;
            }
            case R.id.llEnglishYes:{
                language="";
                llEnglish.setVisibility(View.VISIBLE);
                llEnglishYes.setVisibility(View.GONE);
                llHindi.setVisibility(View.VISIBLE);
                llHindiYes.setVisibility(View.GONE);
                break;
            }

            // While language is "", a toast asks for a choice. Otherwise WhoAreYouActivity opens
            // on top with the left_in/left_out animations, and this screen is not finished, so it
            // stays in the back stack.
            case R.id.btnNext:{
                if (language.equals("")){
                    Toast.makeText(ChooseLanguageActivity.this,"Please select language",Toast.LENGTH_SHORT).show();
                }else {

                    Intent in = new Intent(ChooseLanguageActivity.this, WhoAreYouActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;
            }
        }
    }
    /**
     * Passes the language code and this activity to App.localeManager. A true restartProcess then
     * ends the process with System.exit(0); both callers here pass false, so the method returns
     * true and the process keeps running.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {
        App.localeManager.setNewLocale(this, language);
        if (restartProcess) {
            System.exit(0);
        }
        return true;
    }
}
