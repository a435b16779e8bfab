/*
 * Launches the app's launcher activity under Robolectric and checks its PIN screen. The check
 * toggle shows or hides the PIN field and submit button, the field opens and closes the soft
 * keyboard, and submit saves only a four-digit PIN before finishing. Each test first calls launch,
 * which fills the shared view fields that the assertions read.
 */
package com.ce.game.screenlocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinNumberSubmitActivityTest {

    private Activity activity;
    private CheckedTextView check;
    private EditText pincode;
    private View submit;

    // Starts the app as the launcher does, from the manifest's MAIN / LAUNCHER intent.
    private void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ce.game.screenlocker");
        // Class.forName loads whichever activity the manifest names as launcher, so these tests
        // follow it if it changes; setup() takes the activity through create, start and resume so
        // its views exist.
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        check = activity.findViewById(R.id.activePinCodeCheckedTextView);
        pincode = activity.findViewById(R.id.pincodeEditText);
        submit = activity.findViewById(R.id.pincodeSubmitButton);
    }

    /**
     * The PIN field and submit button must always share one visibility, so both are checked
     * against the same value.
     */
    private void assertShown(int visibility) {
        assertEquals(visibility, pincode.getVisibility());
        assertEquals(visibility, submit.getVisibility());
    }

    @Test
    public void opensWithPinOff() throws Exception {
        launch();
        assertFalse(check.isChecked());
        assertShown(View.INVISIBLE);
    }

    @Test
    public void checkTurnsPinOnAndOff() throws Exception {
        launch();
        check.performClick();
        assertTrue(check.isChecked());
        assertShown(View.VISIBLE);
        pincode.setText("12");
        check.performClick();
        // Both must be false: unchecking clears the check and also makes the field unfocusable.
        assertFalse(check.isChecked() || pincode.isFocusable());
        assertEquals("", pincode.getText().toString());
        assertShown(View.INVISIBLE);
    }

    @Test
    public void tappingFieldShowsKeyboardAndLeavingItHidesIt() throws Exception {
        launch();
        check.performClick();
        pincode.performClick();
        assertTrue(pincode.isFocused());
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The keyboard must hide only because focus leaves the field; the test makes no explicit
        // hide call.
        submit.requestFocus();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void submitSavesOnlyFourDigitPinAndCloses() throws Exception {
        launch();
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), 0);
        // Mode 0 is MODE_PRIVATE, so this is the same package-named file that MySharedPreference
        // writes. Seeding "0000" lets the test tell a rejected submit from an absent value.
        preferences.edit().putString("PIN_CODE", "0000").commit();
        check.performClick();
        // Two digits is too short: submit must show the toast, keep "0000" and leave the activity
        // open. Then "1234" is stored and the activity finishes.
        pincode.setText("12");
        submit.performClick();
        assertEquals("Enter 4 Digit Code", ShadowToast.getTextOfLatestToast());
        assertEquals("0000", preferences.getString("PIN_CODE", null));
        assertFalse(activity.isFinishing());
        pincode.setText("1234");
        submit.performClick();
        assertEquals("1234", preferences.getString("PIN_CODE", null));
        assertTrue(activity.isFinishing());
    }
}
