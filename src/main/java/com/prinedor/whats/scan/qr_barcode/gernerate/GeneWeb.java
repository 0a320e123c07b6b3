/*
 * Reads one website link, rejects it only if it is empty, and starts WebsiteResult with it as an
 * extra before finishing. onCreate sets up the toolbar, the input and the ads; the banner loads
 * only if isOnline is true at that moment, and the interstitial is requested in all cases.
 * showInterstitialAd shows that interstitial when it is ready and then reloads the field.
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
import com.prinedor.whats.scan.qr_barcode.Result.WebsiteResult;

public class GeneWeb extends AppCompatActivity {

    Button generateBtn;
    EditText websiteInput;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Turns the banner visible again after a possible GONE in onCreate and sends a fresh request.
     */
    private void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Reports online for a connected or connecting network and offline when the active network is
     * null.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)GeneWeb.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_website_qrcode);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //ads work
        adView = (AdView) findViewById(R.id.adView);
        // A single check at creation; the banner is not retried later.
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
        websiteInput = (EditText) findViewById(R.id.et_websitelink);

        generateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String websiteLink = websiteInput.getText().toString();

                // Only emptiness is checked: any non-empty text, including spaces or a string that
                // is not a link, goes through unchanged.
                if (TextUtils.isEmpty(websiteLink)){
                    websiteInput.setError("Website field can't be empty");
                }
                else {

                    // WebsiteResult can read the link only under the key webKey1.
                    Intent websiteIntent = new Intent(GeneWeb.this, WebsiteResult.class);
                    websiteIntent.putExtra("webKey1", websiteLink);
                    startActivity(websiteIntent);

                    // Takes this form off the back stack after the result screen starts.
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial only once it has loaded, then replaces it with a new instance that
     * begins loading.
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
