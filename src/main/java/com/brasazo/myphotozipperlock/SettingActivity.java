/*
 * Shows the settings menu, with four rows that open the photo screen, the password screen, the
 * name screen or a share chooser. Each click records which row was tapped in the id field and,
 * when an interstitial has finished loading, shows it first. onAdClosed then reads id to open the
 * chosen target and requests a fresh interstitial for the next click. When no ad is loaded, the
 * target opens at once.
 */
package com.brasazo.myphotozipperlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingActivity extends Activity implements View.OnClickListener {
    private RelativeLayout itemSetPhoto;
    private RelativeLayout itemSetPassword;
    private RelativeLayout itemSetName;
    private RelativeLayout itemShare;
    /**
     * Created in loadAd and shown from onClick; it stays null until loadAd runs, which onClick
     * checks.
     */
    private InterstitialAd interstitial;

    /**
     * View id of the last tapped row, set before the ad is shown so onAdClosed knows where to go;
     * it is 0 until the first click, which matches no case.
     */
    private int id;
    private TextView txtSetBacks;
    private TextView txtSetPassword;
    private TextView txtSetName;
    private TextView txtsettings;
    private TextView txtAppShare;
    private TextView txtNav_settings;
    Typeface titletypeface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.settings_activity);
        // bindView comes before addListener and init because both use the fields it fills.
        this.bindView();
        this.addListener();
        init();
        loadAd();


    }

    private void loadAd() {
        //Load Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Adding Interstitial Ad
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.aminter));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest1);
        // The listener stays attached across reloads, so every close of the ad goes through this
        // switch.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                switch (id) {
                    case R.id.itemSetPhoto:
                        loadPhotoActivity();
                        break;
                    case R.id.itemSetPassword:
                        loadSetPassword();
                        break;
                    case R.id.itemSetName:
                        loadSetName();
                        break;
                    case R.id.itemShare:
                        loadShare();
                }
                // A shown interstitial cannot be shown again, so a new request is made after each
                // close; until it loads, clicks take the direct path.
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    public void init() {
        titletypeface = Typeface.createFromAsset(getAssets(), "Roboto-Black.ttf");

        txtSetBacks.setTypeface(titletypeface);
        txtSetPassword.setTypeface(titletypeface);
        txtSetName.setTypeface(titletypeface);
        txtsettings.setTypeface(titletypeface);
        txtAppShare.setTypeface(titletypeface);
        txtNav_settings.setTypeface(titletypeface);
    }

    private void bindView() {
        this.itemSetPhoto = (RelativeLayout) this.findViewById(R.id.itemSetPhoto);
        this.itemSetPassword = (RelativeLayout) this.findViewById(R.id.itemSetPassword);
        this.itemSetName = (RelativeLayout) this.findViewById(R.id.itemSetName);
        this.itemShare = (RelativeLayout) this.findViewById(R.id.itemShare);
        txtSetBacks = (TextView) findViewById(R.id.txtSetBacks);
        txtSetPassword = (TextView) findViewById(R.id.txtSetPassword);
        txtSetName = (TextView) findViewById(R.id.txtSetName);
        txtsettings = (TextView) findViewById(R.id.txtsettings);
        txtAppShare = (TextView) findViewById(R.id.txtAppShare);
        txtNav_settings = (TextView) findViewById(R.id.txtNav_settings);
    }

    private void addListener() {
        this.itemSetPhoto.setOnClickListener(this);
        this.itemSetPassword.setOnClickListener(this);
        this.itemSetName.setOnClickListener(this);
        this.itemShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemSetPhoto:
                id=R.id.itemSetPhoto;
                // isLoaded is false while a request is pending or has failed, so navigation never
                // waits on the ad.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadPhotoActivity();
                }
                break;
            case R.id.itemSetPassword:
                id=R.id.itemSetPassword;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadSetPassword();
                }
                break;
            case R.id.itemSetName:
                id=R.id.itemSetName;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    loadSetName();
                }
                break;
            case R.id.itemShare:
                id=R.id.itemShare;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                }
                else{
                    loadShare();
                }
                break;
        }
    }

    private void loadShare(){
        // Builds the app's store listing address from the package name and sends it as plain text,
        // with the app name as the subject.
        String Text="https://play.google.com/store/apps/details?id="+getPackageName();
        String sub =getResources().getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,Text);
        intent.putExtra(Intent.EXTRA_SUBJECT,sub);
        // createChooser makes the system show the app picker each time instead of using a
        // remembered default.
        startActivity(Intent.createChooser(intent, "Share Via"));
    }

    /**
     * Each of these loaders starts a new activity on top of this one, so the settings screen stays
     * on the back stack.
     */
    private void loadSetName(){
        Intent intent =new Intent(this,SetNameActivity.class);
        startActivity(intent);
    }
    private void loadSetPassword(){
        Intent intent =new Intent(this,SetPasswordActivity.class);
        startActivity(intent);
    }
    private void loadPhotoActivity(){
        Intent intent =new Intent(this,SetPhotoActivity.class);
        startActivity(intent);
    }
}
