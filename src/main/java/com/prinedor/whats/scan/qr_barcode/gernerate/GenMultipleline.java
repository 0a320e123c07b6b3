/*
 * Builds a contact profile from name, mobile number, email and address fields, requires each to be
 * non-empty, and starts ProfileResult with the four values as extras before finishing. onCreate
 * wires the toolbar, the views and the ads, and the click listener holds the checks and the
 * navigation. The banner depends on isOnline at creation; the interstitial is requested in all
 * cases and is shared with showInterstitialAd, which shows it when ready and reloads it.
 */
package com.prinedor.whats.scan.qr_barcode.gernerate;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prinedor.whats.scan.R;
import com.prinedor.whats.scan.qr_barcode.Result.ProfileResult;

public class GenMultipleline extends AppCompatActivity {

    Button generateButton;
    EditText mobileInput,emailInput,nameInput,addressInput;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Makes the banner visible, reversing the GONE set by onCreate when offline, and issues a new
     * request.
     */
    private void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * A connecting network counts as online; no active network, reported as null, counts as
     * offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)GenMultipleline.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generatemultipleline_qrcode);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //ads work
        adView = (AdView) findViewById(R.id.adView);
        // Evaluated once in onCreate, so the banner stays hidden for this screen if it started
        // offline.
        if (isOnline()){
            showBannerAd();
        }else {
            adView.setVisibility(View.GONE);
        }

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        //ads work

        generateButton = (Button) findViewById(R.id.btn_generate);
        emailInput = (EditText) findViewById(R.id.et_email);
        mobileInput = (EditText) findViewById(R.id.et_mobnum);
        nameInput= (EditText) findViewById(R.id.et_name);
        addressInput= (EditText) findViewById(R.id.et_address);
        // The views must be bound above before the listener reads them on a click.
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String emailId = emailInput.getText().toString();
                final String mobileNum = mobileInput.getText().toString();
                final String nameDetail = nameInput.getText().toString();
                final String address = addressInput.getText().toString();


                // The check order is name, mobile, email, address, which differs from the order in
                // which the values are read above. Only the first empty one is flagged; for
                // example, with the name set and both mobile and email blank, only mobile shows an
                // error. Text made only of spaces counts as filled.
                if (TextUtils.isEmpty(nameDetail)){
                    nameInput.setError("Name field can't be empty");
                }
                else  if (TextUtils.isEmpty(mobileNum)){
                    mobileInput.setError("Mobile field can't be empty");
                }
                else  if (TextUtils.isEmpty(emailId)){
                    emailInput.setError("Email filed can't be empty");
                }
                else if (TextUtils.isEmpty(address)){
                    addressInput.setError("Address field can't be empty");
                }

                else {

                    // Each value travels under its own key string, and ProfileResult can look a
                    // value up only by that exact string.
                    Intent contactIntent = new Intent(GenMultipleline.this, ProfileResult.class);
                    contactIntent.putExtra("NameKey1", nameDetail);
                    contactIntent.putExtra("mobnumKey2", mobileNum);
                    contactIntent.putExtra("emailKey3", emailId);
                    contactIntent.putExtra("addressKey4", address);
                    startActivity(contactIntent);

                    // Finishing means Back from ProfileResult skips this form.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form, and every item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial only when its load is complete. Whether or not it was shown, the
     * field then gets a new instance that begins loading.
     */
    public void showInterstitialAd() {


        if (interstitialAd.isLoaded()) {
            interstitialAd.show();


        }

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }
}
