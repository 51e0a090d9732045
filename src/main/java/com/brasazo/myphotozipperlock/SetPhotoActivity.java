/*
 * Lets the user pick one picture from the device gallery, previews it, and saves its URI as a
 * string under "setPhoto" in SettingsPrefs when Done is tapped. onCreate binds the views, wires
 * both buttons to onClick, applies the asset font and reloads any saved URI into the preview, then
 * requests a banner ad. The photo field is the shared state: showPhoto sets it and setPhoto reads
 * it. bindView must run before addListener and init, because both use the bound views.
 */
package com.brasazo.myphotozipperlock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brasazo.myphotozipperlock.Utility.SettingsPrefs;

public class SetPhotoActivity extends Activity implements View.OnClickListener {
    /**
     * Request code that onActivityResult checks, so that only the result of this gallery pick is
     * taken.
     */
    private static final int PICK_PHOTO = 1;
    private ImageView imgPhoto;
    private Button btnChoosePhoto;
    private Button btnPhotoDone;
    private TextView title;
    /**
     * URI currently in the preview. It stays null until a saved or picked photo is shown, and
     * while it is null Done refuses to save.
     */
    private Uri photo;
    Typeface titletypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setphoto_activity);
        this.bindView();
        this.addListener();
        init();
        loadAd();
    }

    public void init() {
        titletypeface = Typeface.createFromAsset(getAssets(), "Roboto-Black.ttf");
        title.setTypeface(titletypeface);
        btnChoosePhoto.setTypeface(titletypeface);
        btnPhotoDone.setTypeface(titletypeface);
        // A missing key reads as "", so this branch runs only after a photo has been saved before.
        // The saved string is parsed back into a URI for the preview.
        if (!SettingsPrefs.getStringPrefrence(this, "setPhoto").equals("")) {
            showPhoto(Uri.parse(SettingsPrefs.getStringPrefrence(this, "setPhoto")));
        }
    }

    private void loadAd() {
        //Load Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void bindView() {
        this.imgPhoto = (ImageView) this.findViewById(R.id.imgPhoto);
        this.btnChoosePhoto = (Button) this.findViewById(R.id.btnChoosePhoto);
        this.btnPhotoDone = (Button) this.findViewById(R.id.btnPhotoDone);
        this.title = (TextView) this.findViewById(R.id.txtNav);
    }

    private void addListener() {
        this.btnChoosePhoto.setOnClickListener(this);
        this.btnPhotoDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChoosePhoto:
                // ACTION_PICK on the external images URI lets the user choose a picture. The
                // chosen URI comes back in onActivityResult under PICK_PHOTO.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                break;
            case R.id.btnPhotoDone:
                this.setPhoto();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no URI, leaves the preview and the photo field as
        // they were.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showPhoto(data.getData());
        }
    }

    /**
     * Used both for the saved URI and for a fresh pick, so Done saves whatever is on screen.
     */
    private void showPhoto(Uri uri) {
        this.photo = uri;
        this.imgPhoto.setImageURI(uri);
    }

    private void setPhoto() {
        if (this.photo == null) {
            Toast.makeText(this, "Choose a Photo", Toast.LENGTH_SHORT).show();
        } else {
            // Stores the URI text that init parses on the next visit. Finishing then returns to
            // the screen that opened this one.
            SettingsPrefs.setStringPrefrence(this, "setPhoto", this.photo.toString());
            finish();
        }
    }
}
