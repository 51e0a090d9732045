/*
 * Lets the user turn a password lock on or off and store a password through SettingsPrefs, under
 * "setPassword" for the text and "passwordLock" for the flag. onCreate binds views, attaches
 * clicks and applies fonts, then fills the form from storage: both fields get the saved password
 * and the toggle mirrors the saved flag. Each toggle click clears the stored flag, and Done sets
 * it back to true only after both fields are non-blank and equal. Back and leaving the app both
 * close the screen, except when the toggle is on and no password has been stored yet.
 */
package com.brasazo.myphotozipperlock;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brasazo.myphotozipperlock.Utility.SettingsPrefs;

public class SetPasswordActivity extends Activity implements View.OnClickListener {
    private TextView passwordactive;
    private EditText edtPass;
    /**
     * Confirmation field; setPassword requires its text to equal edtPass exactly before anything
     * is stored.
     */
    private EditText edtConPass;
    private Button btnPassDone;
    private Button btnPassReset;
    /**
     * Lock switch; its checked state decides whether Done may save and whether Back may leave.
     */
    private ToggleButton ivPassEnaOnOff;
    private TextView title;
    Typeface titletypeface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setpassword_activity);
        this.bindView();
        this.addListener();
        init();
        // Runs after bindView, since it writes to the fields and the toggle that bindView looks
        // up.
        this.defaultSettings();
        loadAd();
    }
    private void loadAd(){
        //Load Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Adding Interstitial Ad
        final InterstitialAd interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.aminter));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
        });
        // Ads loading cod Ends

    }
    public void init(){
        titletypeface = Typeface.createFromAsset(getAssets(), "Roboto-Black.ttf");
        title.setTypeface(titletypeface);
        passwordactive.setTypeface(titletypeface);
        btnPassDone.setTypeface(titletypeface);
        btnPassReset.setTypeface(titletypeface);
    }
    private void bindView() {
        this.edtPass = (EditText) this.findViewById(R.id.edtPass);
        this.edtConPass = (EditText) this.findViewById(R.id.edtConPass);
        this.btnPassReset = (Button) this.findViewById(R.id.btnPassReset);
        this.btnPassDone = (Button) this.findViewById(R.id.btnPassDone);
        this.ivPassEnaOnOff = (ToggleButton) this.findViewById(R.id.ivPassEnaOnOff);
        this.title =(TextView)this.findViewById(R.id.txtNav);
        this.passwordactive =(TextView)this.findViewById(R.id.passwordactive);
    }

    private void addListener() {
        this.ivPassEnaOnOff.setOnClickListener(this);
        this.btnPassReset.setOnClickListener(this);
        this.btnPassDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPassEnaOnOff:
                // Setting the toggle to its own current state keeps it as the click left it; the
                // stored flag is then cleared whichever way the toggle moved.
                this.ivPassEnaOnOff.setChecked(this.ivPassEnaOnOff.isChecked());
                this.disablePasswordLock();
                break;
            case R.id.btnPassReset:
                this.resetPassword();
                break;
            case R.id.btnPassDone:
                this.setPassword();
                break;
        }
    }


    private void setPassword() {
        // With the toggle off, Done saves nothing and only shows a toast.
        if (this.ivPassEnaOnOff.isChecked()) {
            if (SettingsPrefs.validateBlankField(this.edtPass, SetPasswordActivity.this, "Enter Valid Password") && SettingsPrefs.validateBlankField(this.edtConPass, SetPasswordActivity.this, "Enter Valid Password")) {
                // Mismatched entries leave the screen open and the stored values untouched, with
                // no message from this method.
                if (this.edtPass.getText().toString().equals(this.edtConPass.getText().toString())) {
                    SettingsPrefs.setStringPrefrence(SetPasswordActivity.this, "setPassword", this.edtPass.getText().toString());
                    // Only this path sets passwordLock to true, and only after the password itself
                    // is stored.
                    SettingsPrefs.setLock(this.getApplicationContext(),"passwordLock",true);
                    this.finish();
                }
            }
        }else{
                Toast.makeText(this,"Please Activate Password Lock",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears only the two fields; the stored password and flag stay until a later Done.
     */
    private void resetPassword() {
        this.edtPass.setText("");
        this.edtConPass.setText("");
    }

    private void disablePasswordLock() {
       // Turns the stored flag off if it is on. The toggle's new state is not consulted, so
       // switching the toggle on also leaves the flag false until Done succeeds.
       if(SettingsPrefs.isLock(this,"passwordLock")){
            SettingsPrefs.setLock(this.getApplicationContext(),"passwordLock",false);
       }
    }
    private void defaultSettings() {
      // An empty stored password leaves both fields blank.
      if(!SettingsPrefs.getStringPrefrence(SetPasswordActivity.this,"setPassword").equals("")){
          this.edtPass.setText(SettingsPrefs.getStringPrefrence(SetPasswordActivity.this,"setPassword"));
          this.edtConPass.setText(SettingsPrefs.getStringPrefrence(SetPasswordActivity.this,"setPassword"));
          this.edtPass.setSelection(this.edtPass.length());
          this.edtConPass.setSelection(this.edtConPass.length());
      }
        if(SettingsPrefs.isLock(this,"passwordLock")){
            this.ivPassEnaOnOff.setChecked(true);
        }else{
            this.ivPassEnaOnOff.setChecked(false);
        }
    }
    @Override
    public void onBackPressed() {
        // Does not call super, so Back closes the screen only through finish. With the toggle on
        // and no stored password, the screen stays open and shows a toast; the check uses the
        // stored password, not the text in the fields.
        if(this.ivPassEnaOnOff.isChecked()){
            if(!SettingsPrefs.getStringPrefrence(SetPasswordActivity.this,"setPassword").equals("")){
                this.finish();
            }
            else {
                Toast.makeText(this,"Enter Password",Toast.LENGTH_SHORT).show();
            }
        }else{
           this.finish();
        }
    }
    @Override
    protected void onUserLeaveHint(){
        // Runs when the user leaves by going home or switching apps, and applies the same
        // close-or-stay rule as Back.
        super.onUserLeaveHint();
        if(this.ivPassEnaOnOff.isChecked()){
            if(!SettingsPrefs.getStringPrefrence(SetPasswordActivity.this,"setPassword").equals("")){
                this.finish();
            }
            else {
                Toast.makeText(this,"Enter Password",Toast.LENGTH_SHORT).show();
            }
        }else{
            this.finish();
        }
    }

}
