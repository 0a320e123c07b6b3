/*
 * Reads one phone number, rejects it only if it is empty, and starts PhoneeResult with it as an
 * extra before closing itself. onCreate sets up the toolbar, the input and the ads; the banner
 * depends on isOnline at creation, and the interstitial is requested in all cases.
 * showInterstitialAd shows that interstitial when it is ready and then loads a replacement into
 * the same field.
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
import com.prinedor.whats.scan.qr_barcode.Result.PhoneeResult;

public class GeneratePhone extends AppCompatActivity {

    Button generateBtn;
    EditText phoneInput;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Makes the banner visible again after a possible GONE from onCreate and sends a new request.
     */
    private void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Counts a network that is still connecting as online; a null active network means offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)GeneratePhone.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_phone);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //ads work
        adView = (AdView) findViewById(R.id.adView);
        // Connectivity is read once, so a banner hidden at start stays hidden on this screen.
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

        generateBtn = (Button) findViewById(R.id.btn_generate);
        phoneInput = (EditText) findViewById(R.id.et_Phno);

        generateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phoneNumber = phoneInput.getText().toString();

                // Only emptiness is checked, so digits, letters or spaces all pass as long as the
                // text is not zero length.
                if (TextUtils.isEmpty(phoneNumber)){
                    phoneInput.setError("Phone field can't be empty");
                }
                else {

                    // PhoneeResult can look the number up only under the exact key phnoKey1.
                    Intent phoneIntent = new Intent(GeneratePhone.this, PhoneeResult.class);
                    phoneIntent.putExtra("phnoKey1", phoneNumber);
                    startActivity(phoneIntent);

                    // Finishing keeps Back on the result screen from returning to this form.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form, and every item is still handed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial only after its load completes. Whether or not it was shown, a fresh
     * instance is then created and loaded into the field.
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
