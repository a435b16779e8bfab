/*
 * Lets the user switch on a four-digit PIN from a checkbox and submit it under the PIN_CODE key,
 * while showing a banner ad and preloading an interstitial ad. onCreate wires the checkbox to show
 * or hide the input and submit button. It makes the input take focus and the keyboard only when
 * tapped. The submit button checks the length, saves the PIN, may show the interstitial and then
 * leaves the screen. The ad listener and the submit handler share only the isAdsLoaded flag.
 */
package com.ce.game.screenlocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.ce.game.screenlocker.util.MySharedPreference;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PinNumberSubmitActivity extends Activity {

    private MySharedPreference sharedPreference;

    private Context mContext;
    private InterstitialAd mInterstitialAd;
    /**
     * Set true by onAdLoaded and false by onAdFailedToLoad, so submit shows the interstitial only
     * after a successful load.
     */
    private boolean isAdsLoaded = false;

    /**
     * Loading is asynchronous, and its outcome reaches isAdsLoaded only through the listener set
     * in onCreate.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_number_submit);

        //inisiliasi interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                Log.e("*** ADS Failed", "*** ADS Failed:" + error);
                isAdsLoaded = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isAdsLoaded = true;
            }
        });
        requestNewInterstitial();

        mContext = this;
        sharedPreference = new MySharedPreference();

        final CheckedTextView activePinCodeCheckedTextView = findViewById(R.id.activePinCodeCheckedTextView);
        final EditText pincodeEditText = findViewById(R.id.pincodeEditText);
        final Button pincodeSubmitButton = findViewById(R.id.pincodeSubmitButton);

        // The screen starts unchecked, with the input hidden and unfocusable, which matches the
        // unchecked branch of the click handler below.
        activePinCodeCheckedTextView.setChecked(false);

        pincodeEditText.setFocusable(false);
        pincodeEditText.setVisibility(View.INVISIBLE);
        pincodeSubmitButton.setVisibility(View.INVISIBLE);

        activePinCodeCheckedTextView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Unchecking clears the text and removes focusability, so a hidden field keeps no
                // partial PIN. Checking only shows the views and leaves focus to the field's own
                // click handler.
                if(activePinCodeCheckedTextView.isChecked()) { // its checked, change it to unchecked
                    activePinCodeCheckedTextView.setChecked(false);
                    pincodeEditText.setCursorVisible(false);
                    pincodeEditText.setFocusableInTouchMode(false);
                    pincodeEditText.setFocusable(false);
                    pincodeEditText.setText("");
                    pincodeEditText.setVisibility(View.INVISIBLE);
                    pincodeSubmitButton.setVisibility(View.INVISIBLE);
                }
                else {
                    activePinCodeCheckedTextView.setChecked(true);
                    pincodeEditText.setCursorVisible(true);
                    pincodeEditText.setVisibility(View.VISIBLE);
                    pincodeSubmitButton.setVisibility(View.VISIBLE);
                }
            }
        });

        pincodeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.pincodeEditText) {
                    // The field starts unfocusable, so focus in touch mode must be enabled again
                    // before requestFocus can work. The keyboard is shown only if focus was
                    // actually taken.
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    if (view.isFocused()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });

        pincodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When the field loses focus, the keyboard is hidden through its window token.
                if (!hasFocus) {
                    hideKeyboard(view);
                }
            }
        });

        pincodeSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so any four characters pass. For example, three
                // typed digits give length 3, and the user sees a toast while nothing is saved.
                if(pincodeEditText.length() != 4) { //check if pincode filled
                    Toast.makeText(mContext,"Enter 4 Digit Code",Toast.LENGTH_SHORT).show();
                } else {
                    sharedPreference.save(mContext, "PIN_CODE", pincodeEditText.getText().toString());

                    // If no ad has loaded, no ad is shown, and in both cases onBackPressed runs
                    // right after the PIN is saved.
                    if (isAdsLoaded) {
                        mInterstitialAd.show();
                    }

                    onBackPressed();
                }
            }
        });

        // The banner loads apart from the interstitial and the PIN flow.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Hides the keyboard for the window that the given view is attached to, with no flags.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
