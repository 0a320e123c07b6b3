/*
 * Collects a business's name, type, timing, mobile, phone, email, website and address, checks that
 * each is non-empty, then passes them as Intent extras to BuisnessResult and closes itself.
 * onCreate sets up the toolbar, the ads and the views, and the button's click listener does the
 * checking and navigation. The banner is requested only if isOnline reports a connection, while
 * the interstitial is requested on every create. showInterstitialAd uses the same interstitialAd
 * field and replaces it with a newly loaded instance each time it runs.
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
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prinedor.whats.scan.R;
import com.prinedor.whats.scan.qr_barcode.Result.BuisnessResult;

public class GenBusiness extends AppCompatActivity {

    Button generateButton;

    EditText nameInput, typeInput, timeInput, mobileInput, phoneInput, emailInput, websiteInput, addressInput;
    ImageView qrCodeImage;
    AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Sets the banner visible before loading because the offline branch of onCreate hides it with
     * GONE; each call sends a new request.
     */
    private void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * A network that is still connecting counts as online; when there is no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)GenBusiness.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generatebuisness_qrcode);
        // The toolbar has to become the support action bar before getSupportActionBar can return
        // it for the up-button setup.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        //ads work
        adView = (AdView) findViewById(R.id.adView);
        // Connectivity is checked once, at creation; if the device comes online later, the banner
        // is not requested again.
        if (isOnline()){
            showBannerAd();
        }else {
            adView.setVisibility(View.GONE);
        }

        // The interstitial is requested whatever isOnline says.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        //ads work

        generateButton = (Button) findViewById(R.id.btn_generateqr);

        nameInput= (EditText) findViewById(R.id.et_buis_name);
        typeInput = (EditText) findViewById(R.id.et_buis_type);
        timeInput = (EditText) findViewById(R.id.et_time);
        mobileInput = (EditText) findViewById(R.id.et_bmobnum);
        phoneInput= (EditText) findViewById(R.id.et_bphnum);
        emailInput= (EditText) findViewById(R.id.et_bemail);
        websiteInput= (EditText) findViewById(R.id.et_website);
        addressInput= (EditText) findViewById(R.id.et_baddress);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qrcode);

        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String businessName = nameInput.getText().toString();
                final String businessType= typeInput.getText().toString();
                final String timing = timeInput.getText().toString();
                final String mobileNum = mobileInput.getText().toString();
                final String phoneNum = phoneInput.getText().toString();
                final String emailId = emailInput.getText().toString();
                final String website = websiteInput.getText().toString();
                final String address = addressInput.getText().toString();

                // Fields are checked in form order and only the first empty one is flagged. For
                // example, with the name filled and both type and timing empty, only the type
                // field shows an error until the form is submitted again. TextUtils.isEmpty
                // rejects only null or zero length, so a value made only of spaces passes.
                if (TextUtils.isEmpty(businessName)) {
                    nameInput.setError("Name filed can't be empty");

                } else if (TextUtils.isEmpty(businessType)) {
                    typeInput.setError("Type field can't be empty");
                } else if (TextUtils.isEmpty(timing)) {
                    timeInput.setError("Timming field can't be empty");
                } else if (TextUtils.isEmpty(mobileNum)) {
                    mobileInput.setError("Mobile Number field can't be empty");
                } else if (TextUtils.isEmpty(phoneNum)) {
                    phoneInput.setError("Phone number field can't be empty");
                } else if (TextUtils.isEmpty(emailId)) {
                    emailInput.setError("Email field can't be empty");
                } else if (TextUtils.isEmpty(website)) {
                    websiteInput.setError("Website field can't be empty");
                } else if (TextUtils.isEmpty(address)) {
                    addressInput.setError("Address field can't be empty");
                } else {

                    // The receiving activity can find each value only under the exact key string
                    // used here.
                    Intent buisIntent = new Intent(GenBusiness.this, BuisnessResult.class);
                    buisIntent.putExtra("buisNameKey1", businessName);
                    buisIntent.putExtra("buistypeKey2", businessType);
                    buisIntent.putExtra("timingKey3", timing);
                    buisIntent.putExtra("mobnumKey4", mobileNum);
                    buisIntent.putExtra("phnumKey5", phoneNum);
                    buisIntent.putExtra("emailKey6", emailId);
                    buisIntent.putExtra("websiteKey7", website);
                    buisIntent.putExtra("addressKey8", address);
                    startActivity(buisIntent);

                    // Finishing after startActivity takes the form off the back stack, so Back on
                    // the result screen does not return to it.
                    finish();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen;
        // every item still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the current interstitial only if it has finished loading and otherwise skips it
     * without notice. In both cases it then creates and loads a new instance, so a later call has
     * a fresh ad.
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
