/*
 * Takes a mobile number and a message, requires both, and starts TextResult with them as extras
 * before closing itself. onCreate sets up the toolbar, the two inputs and the ads; a banner is
 * requested only if isOnline is true at creation, and an interstitial is requested in all cases.
 * showInterstitialAd shows that interstitial if it has loaded, then replaces it with a fresh one.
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
import com.prinedor.whats.scan.qr_barcode.Result.TextResult;

public class GenTextMessage extends AppCompatActivity {

    Button generateButton;
    EditText mobileInput;
    EditText messageInput;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Reverses the GONE set by onCreate when offline and sends a new banner request.
     */
    private void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Returns true for a connected or connecting network and false when the active network is
     * null.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)GenTextMessage.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_text_message_qrcode);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }//ads work
        adView = (AdView) findViewById(R.id.adView);
        // Checked only at creation; connectivity gained later does not bring the banner back.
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
        mobileInput = (EditText) findViewById(R.id.et_mobnum);
        messageInput = (EditText) findViewById(R.id.et_Message);

        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String mobileNum = mobileInput.getText().toString();
                final String messageInfo = messageInput.getText().toString();

                // The number is checked before the message, so with both empty only the number
                // field shows an error until the form is submitted again. TextUtils.isEmpty treats
                // text made only of spaces as filled.
                if (TextUtils.isEmpty(mobileNum)){
                    mobileInput.setError("Number filed can't be empty");
                }
                else   if (TextUtils.isEmpty(messageInfo)){
                    messageInput.setError("Message field can't be empty");
                }
                else {

                    // TextResult can read the two values only under the exact keys NumKey1 and
                    // MessageKey2.
                    Intent smsIntent = new Intent(GenTextMessage.this, TextResult.class);
                    smsIntent.putExtra("NumKey1", mobileNum);
                    smsIntent.putExtra("MessageKey2", messageInfo);
                    startActivity(smsIntent);

                    // Finishing after the start keeps this form out of the back stack.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and every item then goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial only if it has loaded. Either way, the field is then given a new
     * instance that starts loading, ready for a later call.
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
