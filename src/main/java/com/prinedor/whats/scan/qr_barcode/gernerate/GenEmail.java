/*
 * Reads an email address, subject and body from a form, requires all three, and starts EmailResult
 * with them as extras before closing itself. onCreate wires the toolbar, the views and the ads. A
 * banner loads only when isOnline is true at creation, and an interstitial is requested in all
 * cases. showInterstitialAd shows that interstitial if it is ready and then reloads the field.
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
import com.prinedor.whats.scan.qr_barcode.Result.EmailResult;

public class GenEmail extends AppCompatActivity {

    Button generateButton;
    EditText emailInput;
    EditText subjectInput;
    EditText bodyInput;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Undoes the GONE set by onCreate when offline, then starts a fresh banner request.
     */
    private void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Returns true while a connection is only being set up; a null active network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)GenEmail.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generateemail_qrcode);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //ads work
        adView = (AdView) findViewById(R.id.adView);
        // Checked once; regaining connectivity later does not load the banner.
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
        emailInput = (EditText) findViewById(R.id.et_emailid);
        subjectInput = (EditText) findViewById(R.id.et_subject);
        bodyInput = (EditText) findViewById(R.id.mlet_bodytext);

        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String emailId = emailInput.getText().toString();
                final String subject = subjectInput.getText().toString();
                final String body = bodyInput.getText().toString();

                // Checks run in the order email, subject, body, and only the first empty field is
                // flagged. For example, with an email entered but subject and body blank, only the
                // subject shows an error. Whitespace-only text is not treated as empty.
                if (TextUtils.isEmpty(emailId)){
                    emailInput.setError("Email filed can't be empty");
                }
                else if (TextUtils.isEmpty(subject)){
                    subjectInput.setError("Subject field can't be empty");
                }
                else if (TextUtils.isEmpty(body)){
                    bodyInput.setError("Body field can't be empty");
                }
                else {

                    // EmailResult can find each value only under these exact key strings.
                    Intent emailIntent = new Intent(GenEmail.this, EmailResult.class);
                    emailIntent.putExtra("emailKey1", emailId);
                    emailIntent.putExtra("subjectKey2", subject);
                    emailIntent.putExtra("bodyKey3", body);
                    startActivity(emailIntent);

                    // Removes this form from the back stack once the result screen is started.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form; super handles every item afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Displays the interstitial only if its load has completed, then always swaps in a new
     * instance and starts loading it for the next call.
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
