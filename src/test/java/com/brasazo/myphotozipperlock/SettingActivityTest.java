/*
 * Robolectric tests that drive the settings screen the way a user does. Each test taps a menu
 * item, checks the intent it starts, then builds the target screen from that intent and clicks
 * through it. Results are read back from SettingsPrefs. Looper idling and ShadowToast let the
 * tests see dialogs and toasts synchronously.
 */
package com.brasazo.myphotozipperlock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasazo.myphotozipperlock.Utility.SettingsPrefs;

import org.dmfs.android.colorpicker.ColorPickerDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from a freshly set-up
     * settings activity. Preferences also start empty, which the assertions that expect "" depend
     * on.
     */
    private final Activity settings = Robolectric.setupActivity(SettingActivity.class);

    /** Taps an item of the settings menu, as a user does, and returns the intent it starts. */
    private Intent tap(int item) {
        // The click runs the item's listener at once. getNextStartedActivity then removes and
        // returns the intent it recorded, so each tap consumes exactly one intent.
        settings.findViewById(item).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    private <T extends Activity> ActivityController<T> open(int item, Class<T> screen) {
        Intent intent = tap(item);
        // Checks that the tap targeted the expected screen class before that screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so it receives the same extras. setup()
        // takes it through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type in pre-order, or null when
        // the tree has none.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    @Test
    public void settingsMenuUsesTheFontAndOpensEachScreenAndShare() {
        // assertSame requires every listed label to hold the exact Typeface instance the activity
        // loaded, not just an equal font.
        Typeface roboto = ((SettingActivity) settings).titletypeface;
        for (int id : new int[]{R.id.txtNav_settings, R.id.txtsettings, R.id.txtSetBacks, R.id.txtSetPassword, R.id.txtSetName, R.id.txtAppShare}) {
            assertSame(roboto, ((TextView) settings.findViewById(id)).getTypeface());
        }
        open(R.id.itemSetPhoto, SetPhotoActivity.class);
        open(R.id.itemSetPassword, SetPasswordActivity.class);
        open(R.id.itemSetName, SetNameActivity.class);
        Intent chooser = tap(R.id.itemShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // Only the end of the shared text is checked: it must finish with this app's package id as
        // a query parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.brasazo.myphotozipperlock"));
        assertEquals(settings.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void setNameRefusesABlankNameAndSavesNameAndShownColour() {
        SetNameActivity a = open(R.id.itemSetName, SetNameActivity.class).get();
        // A whitespace-only name must be refused just like an empty one.
        type(a, R.id.edtName, "  ");
        a.findViewById(R.id.btnNameDone).performClick();
        assertEquals("Enter Name", ((EditText) a.findViewById(R.id.edtName)).getError());
        // Nothing was written, so the key still reads as the default "".
        assertEquals("", SettingsPrefs.getStringPrefrence(a, "setName"));
        assertFalse(a.isFinishing());

        // The colour and name are preset before the screen reopens, so the new screen must read
        // both when it is created.
        SettingsPrefs.putInt(a, "setColor", 0xff00ff00);
        SettingsPrefs.setStringPrefrence(a, "setName", "Ann");
        a = open(R.id.itemSetName, SetNameActivity.class).get();
        EditText name = a.findViewById(R.id.edtName);
        assertEquals("Ann", name.getText().toString());
        // A selection start of 3, the length of "Ann", puts the cursor after the loaded text.
        assertEquals(3, name.getSelectionStart());
        assertEquals(0xff00ff00, ((ColorDrawable) a.findViewById(R.id.viewC).getBackground()).getColor());
        type(a, R.id.edtName, "Bob");
        a.findViewById(R.id.btnNameDone).performClick();
        assertEquals("Bob", SettingsPrefs.getStringPrefrence(a, "setName"));
        // A default of 1 can never equal the stored colour, so a pass proves the colour was really
        // saved.
        assertEquals(0xff00ff00, SettingsPrefs.getInt(a, "setColor", 1));
        assertTrue(a.isFinishing());
    }

    private ColorPickerDialogFragment pickColour(SetNameActivity a) {
        a.findViewById(R.id.relSetColor).performClick();
        // Runs the posted fragment transaction so that the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ColorPickerDialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void nameColourDialogOffersEveryPaletteReopensOnTheLastAndCancelChangesNothing() {
        SetNameActivity a = open(R.id.itemSetName, SetNameActivity.class).get();
        View dialog = pickColour(a).getDialog().getWindow().getDecorView();
        Spinner palettes = find(dialog, Spinner.class);
        // The dialog must offer all 22 palettes in its spinner.
        assertEquals(22, palettes.getCount());
        palettes.setSelection(2);
        // Idling delivers the spinner's selection callback, which swaps in palette 2's swatches.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = find(dialog, GridView.class);
        // The fifth swatch of palette 2 must come from base_palette_colors, which ties that
        // palette to that resource array.
        assertEquals(a.getResources().getIntArray(R.array.base_palette_colors)[4], grid.getAdapter().getItem(4));
        // Tapping swatch 4 reports its colour to the screen and closes the dialog.
        grid.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        int blue = ((ColorDrawable) a.findViewById(R.id.viewC).getBackground()).getColor();
        assertEquals(0xff0000ff, blue);

        ColorPickerDialogFragment again = pickColour(a);
        // Reopening preselects palette 2, so the screen passes back the palette it last saw.
        assertEquals(2, find(again.getDialog().getWindow().getDecorView(), Spinner.class).getSelectedItemPosition());
        // Cancelling must leave the shown colour alone, which the saved value below confirms.
        again.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.edtName, "Ann");
        a.findViewById(R.id.btnNameDone).performClick();
        assertEquals(blue, SettingsPrefs.getInt(a, "setColor", 1));
    }

    @Test
    public void setPasswordNeedsTheLockAndTwoEqualEntriesAndStaysWithoutOne() {
        ActivityController<SetPasswordActivity> c = open(R.id.itemSetPassword, SetPasswordActivity.class);
        SetPasswordActivity a = c.get();
        View done = a.findViewById(R.id.btnPassDone);
        // With the lock off, Done only warns with a toast.
        done.performClick();
        assertEquals("Please Activate Password Lock", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ivPassEnaOnOff).performClick();
        done.performClick();
        // Once the lock is on, an empty password field gets an error.
        assertEquals("Enter Valid Password", ((EditText) a.findViewById(R.id.edtPass)).getError());
        type(a, R.id.edtPass, "1234");
        type(a, R.id.edtConPass, "4321");
        done.performClick();
        // Two different entries save nothing.
        assertEquals("", SettingsPrefs.getStringPrefrence(a, "setPassword"));
        a.onBackPressed();
        c.userLeaving();
        // The toast count and the still-open screen show that back and leaving only warn while the
        // lock is on and no password is saved.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        type(a, R.id.edtConPass, "1234");
        done.performClick();
        assertEquals("1234", SettingsPrefs.getStringPrefrence(a, "setPassword"));
        assertTrue(SettingsPrefs.isLock(a, "passwordLock"));
        // Matching entries save the password, turn the lock on and close the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void setPasswordShowsTheSavedLockResetsAndTurnsTheLockOff() {
        // The screen uses the same store, so presetting through the settings activity is enough.
        SettingsPrefs.setStringPrefrence(settings, "setPassword", "1234");
        SettingsPrefs.setLock(settings, "passwordLock", true);
        SetPasswordActivity a = open(R.id.itemSetPassword, SetPasswordActivity.class).get();
        assertTrue(((android.widget.ToggleButton) a.findViewById(R.id.ivPassEnaOnOff)).isChecked());
        // The saved password appears in the confirm field when the screen opens.
        assertEquals("1234", ((EditText) a.findViewById(R.id.edtConPass)).getText().toString());
        a.findViewById(R.id.btnPassReset).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.edtPass)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.edtConPass)).getText().toString());
        // Switching the toggle off clears the lock at once, without pressing Done.
        a.findViewById(R.id.ivPassEnaOnOff).performClick();
        assertFalse(SettingsPrefs.isLock(a, "passwordLock"));
        a.onBackPressed();
        // With the lock off, back is allowed to close the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setPhotoSavesTheChosenPictureAndShowsItAgain() throws Exception {
        SetPhotoActivity a = open(R.id.itemSetPhoto, SetPhotoActivity.class).get();
        a.findViewById(R.id.btnPhotoDone).performClick();
        assertEquals("Choose a Photo", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.btnChoosePhoto).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 4x4 PNG to the cache directory, so the file URI points at a decodable
            // image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri photo = Uri.fromFile(file);
        // Delivers the result under the pick intent's request code, as the gallery would.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        a.findViewById(R.id.btnPhotoDone).performClick();
        assertEquals(photo.toString(), SettingsPrefs.getStringPrefrence(a, "setPhoto"));
        assertTrue(a.isFinishing());

        a = open(R.id.itemSetPhoto, SetPhotoActivity.class).get();
        // A fresh screen has to reload the saved URI into its preview.
        assertNotNull(((ImageView) a.findViewById(R.id.imgPhoto)).getDrawable());
    }
}
