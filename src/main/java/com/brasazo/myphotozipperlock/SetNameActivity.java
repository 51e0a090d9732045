/*
 * Lets the user enter a name and pick a color, then stores both through SettingsPrefs under the
 * keys "setName" and "setColor". onCreate binds views, attaches the click listener, restores any
 * saved values into the form and the preview view, then requests ads. Tapping the color row builds
 * a list of palettes and opens a ColorPickerDialogFragment, and the chosen color comes back
 * through onColorChanged, which updates the setColor field and the preview. Tapping Done checks
 * the name and writes both values before closing, so nothing is stored until then.
 */
package com.brasazo.myphotozipperlock;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brasazo.myphotozipperlock.Utility.SettingsPrefs;

import java.util.ArrayList;

import org.dmfs.android.colorpicker.ColorPickerDialogFragment;
import org.dmfs.android.colorpicker.palettes.AbstractPalette;
import org.dmfs.android.colorpicker.palettes.ArrayPalette;
import org.dmfs.android.colorpicker.palettes.ColorFactory;
import org.dmfs.android.colorpicker.palettes.FactoryPalette;
import org.dmfs.android.colorpicker.palettes.RandomPalette;

public class SetNameActivity extends FragmentActivity implements View.OnClickListener, ColorPickerDialogFragment.ColorDialogResultListener {

    /**
     * Sixteen fixed color ints offered as the "Base 2" palette in ColorPicker; the two arrays
     * below back the two material palettes in the same way.
     */
    private static final int COLORS[] = new int[]{
            0xff000000, 0xff0000ff, 0xff00ff00, 0xffff0000, 0xffffff00, 0xff00ffff, 0xffff00ff, 0xff404040,
            0xff808080, 0xff8080ff, 0xff80ff80, 0xffff8080, 0xffffff80, 0xff80ffff, 0xffff80ff, 0xffffffff,
    };

    private static final int MATERIAL_COLORS_PRIMARY[] = new int[]{
            0xffE91E63, 0xffF44336, 0xffFF5722, 0xffFF9800,
            0xffFFC107, 0xffFFEB3B, 0xffCDDC39, 0xff8BC34A,
            0xff4CAF50, 0xff009688, 0xff00BCD4, 0xff03A9F4,
            0xff2196F3, 0xff3F51B5, 0xff673AB7, 0xff9C27B0
    };

    private static final int MATERIAL_COLORS_SECONDARY[] = new int[]{
            0xffAD1457, 0xffC62828, 0xffD84315, 0xffEF6C00,
            0xffFF8F00, 0xffF9A825, 0xff9E9D24, 0xff558B2F,
            0xff2E7D32, 0xff00695C, 0xff00838F, 0xff0277BD,
            0xff1565C0, 0xff283593, 0xff4527A0, 0xff6A1B9A
    };
    /**
     * Color chosen in this session, written under "setColor" on Done; the value 1 means no color
     * has been chosen or restored, matching the default that init reads with.
     */
    private int setColor;
    private EditText edtName;
    private View viewC;
    private Button btnNameDone;
    private RelativeLayout relSetColor;
    /**
     * Id of the palette the last color came from, handed to the dialog so it reopens on that
     * palette; null until a color is picked, and not kept across activity instances.
     */
    private String mSelectedPalette = null;
    private TextView title;
    Typeface titletypeface;
    private TextView setcolor;
    // ===========================================================
    // Constructors
    // ===========================================================

    public SetNameActivity() {
        // Starts at the sentinel 1, so a Done without picking a color stores 1, which init then
        // treats as nothing saved.
        this.setColor = 1;
    }

    // ===========================================================
    // Lifecycle Methods
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setname_activity);
        // bindView must run first, because addListener and init dereference the view fields it
        // fills and would throw NullPointerException without them.
        this.bindView();
        this.addListener();
        init();

        loadAd();

    }
    public void init(){
        titletypeface = Typeface.createFromAsset(getAssets(), "Roboto-Black.ttf");
        title.setTypeface(titletypeface);
        setcolor.setTypeface(titletypeface);
        btnNameDone.setTypeface(titletypeface);
       // An empty stored name leaves the field blank; otherwise the name is shown with the cursor
       // placed after its last character.
       if (!SettingsPrefs.getStringPrefrence(SetNameActivity.this,"setName").equals("")){
           edtName.setText(SettingsPrefs.getStringPrefrence(SetNameActivity.this,"setName"));
           edtName.setSelection(edtName.length());
       }
        // Only a stored color other than the sentinel 1 replaces the field and tints the preview;
        // with nothing stored, getInt returns 1 and the view keeps its layout background.
        if(SettingsPrefs.getInt(SetNameActivity.this,"setColor",1)!=1){
           this.setColor = SettingsPrefs.getInt(SetNameActivity.this,"setColor",1);
           viewC.setBackgroundColor(SettingsPrefs.getInt(SetNameActivity.this,"setColor",1));
        }

    }
    /**
     * Requests a banner for the layout's adView and preloads an interstitial with the unit id from
     * the aminter string.
     */
    private void loadAd(){
        //Load Banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Adding Interstitial Ad
        final InterstitialAd  interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.aminter));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
        });

        // Ads loading cod Ends

    }

    private void bindView() {
        this.edtName = (EditText) this.findViewById(R.id.edtName);
        this.relSetColor = (RelativeLayout) this.findViewById(R.id.relSetColor);
        this.btnNameDone = (Button) this.findViewById(R.id.btnNameDone);
        this.viewC =this.findViewById(R.id.viewC);
        this.title =(TextView)this.findViewById(R.id.txtNav);
        this.setcolor =(TextView)this.findViewById(R.id.setcolor);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void addListener() {
        this.relSetColor.setOnClickListener(this);
        this.btnNameDone.setOnClickListener(this);

    }

    // ===========================================================
    // Implenented Methods
    // ===========================================================


    @Override
    public void onClick(View view) {
        // Both clickable views send their clicks here; any other id falls through the switch and
        // is ignored.
        switch (view.getId()) {
            case R.id.relSetColor:
                this.ColorPicker();
                break;
            case R.id.btnNameDone:
                this.setName();
                break;
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================

    private void setName() {
        // A blank name stops here and nothing is saved. On success the name and the current color
        // are stored together and the activity closes, so leaving with Back discards a color
        // picked in the dialog.
        if (SettingsPrefs.validateBlankField(edtName, this, "Enter Name")) {
            SettingsPrefs.setStringPrefrence(this, "setName", this.edtName.getText().toString());
            SettingsPrefs.putInt(this, "setColor", this.setColor);
            finish();
        }
    }

    private void ColorPicker() {
        // A new dialog and a fresh palette list are built on every tap.
        ColorPickerDialogFragment colorPickerDialog = new ColorPickerDialogFragment();

        ArrayList<AbstractPalette> palettes = new ArrayList<AbstractPalette>();
        palettes.add(new ArrayPalette("material_primary", "Material Colors", MATERIAL_COLORS_PRIMARY, 4));
        palettes.add(new ArrayPalette("material_secondary", "Dark Material Colors", MATERIAL_COLORS_SECONDARY, 4));
        // This palette reads its name, colors and color names from string and array resources
        // instead of the constant arrays.
        palettes.add(ArrayPalette.fromResources(this, "base", R.string.base_palette_name, R.array.base_palette_colors, R.array.base_palette_color_names));
        palettes.add(new ArrayPalette("base2", "Base 2", COLORS));
        palettes.add(new FactoryPalette("rainbow", "Rainbow", ColorFactory.RAINBOW, 16));
        palettes.add(new FactoryPalette("rainbow2", "Dirty Rainbow", new ColorFactory.RainbowColorFactory(0.5f, 0.5f), 16));
        palettes.add(new FactoryPalette("pastel", "Pastel", ColorFactory.PASTEL, 16));
        palettes.add(new FactoryPalette("red/orange", "Red/Orange", new ColorFactory.CombinedColorFactory(ColorFactory.RED, ColorFactory.ORANGE), 16));
        palettes.add(new FactoryPalette("yellow/green", "Yellow/Green", new ColorFactory.CombinedColorFactory(ColorFactory.YELLOW, ColorFactory.GREEN), 16));
        palettes.add(new FactoryPalette("cyan/blue", "Cyan/Blue", new ColorFactory.CombinedColorFactory(ColorFactory.CYAN, ColorFactory.BLUE), 16));
        palettes.add(new FactoryPalette("purble/pink", "Purple/Pink", new ColorFactory.CombinedColorFactory(ColorFactory.PURPLE, ColorFactory.PINK), 16));
        palettes.add(new FactoryPalette("red", "Red", ColorFactory.RED, 16));
        palettes.add(new FactoryPalette("green", "Green", ColorFactory.GREEN, 16));
        palettes.add(new FactoryPalette("blue", "Blue", ColorFactory.BLUE, 16));
        // RandomPalette entries take only a count, so their colors are not fixed in this class.
        palettes.add(new RandomPalette("random1", "Random 1", 1));
        palettes.add(new RandomPalette("random4", "Random 4", 4));
        palettes.add(new RandomPalette("random9", "Random 9", 9));
        palettes.add(new RandomPalette("random16", "Random 16", 16));
        palettes.add(new RandomPalette("random25", "Random 25", 25));
        palettes.add(new RandomPalette("random81", "Random 81", 81));
        palettes.add(new FactoryPalette("secondary1", "Secondary 1", new ColorFactory.CombinedColorFactory(
                new ColorFactory.ColorShadeFactory(18), new ColorFactory.ColorShadeFactory(53), new ColorFactory.ColorShadeFactory(80), new ColorFactory.ColorShadeFactory(140)), 16, 4));
        palettes.add(new FactoryPalette("secondary2", "Secondary 2", new ColorFactory.CombinedColorFactory(
                new ColorFactory.ColorShadeFactory(210), new ColorFactory.ColorShadeFactory(265), new ColorFactory.ColorShadeFactory(300), new ColorFactory.ColorShadeFactory(340)), 16, 4));
        // The list is copied into an array because setPalettes takes AbstractPalette[]. Passing
        // the remembered palette id makes the dialog open on the palette last used in this
        // activity.
        colorPickerDialog.setPalettes(palettes.toArray(new AbstractPalette[palettes.size()]));
        colorPickerDialog.selectPaletteId(mSelectedPalette);
        // Shown through the support fragment manager, which needs this class to be a
        // FragmentActivity; the activity implements ColorDialogResultListener to receive the
        // result.
        colorPickerDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onColorChanged(int newColor, String palette, String namedKey, String namedColor) {
        // Updates only the in-memory color and the preview, and storage happens in setName.
        // Example: picking a color sets setColor to that int, and a later Done writes it under
        // "setColor".
        this.setColor = newColor;
        this.viewC.setBackgroundColor(this.setColor);
        mSelectedPalette = palette;
    }

    /**
     * Cancelling leaves the previously chosen color and palette unchanged.
     */
    @Override
    public void onColorDialogCancelled() {

    }


}
