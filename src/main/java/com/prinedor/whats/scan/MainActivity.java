/*
 * Wires the six buttons of the start screen to the form activities they open. onCreate must
 * inflate the layout before openOnClick runs, since openOnClick looks each button up by id and
 * would get null without it. Each button gets its own listener, which starts its form on top of
 * this screen.
 */
package com.prinedor.whats.scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.prinedor.whats.scan.qr_barcode.gernerate.GenBusiness;
import com.prinedor.whats.scan.qr_barcode.gernerate.GenEmail;
import com.prinedor.whats.scan.qr_barcode.gernerate.GenMultipleline;
import com.prinedor.whats.scan.qr_barcode.gernerate.GenTextMessage;
import com.prinedor.whats.scan.qr_barcode.gernerate.GeneWeb;
import com.prinedor.whats.scan.qr_barcode.gernerate.GeneratePhone;

/**
 * Start screen: one button a generator, each opening its form on top of this screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        openOnClick(R.id.btn_website, GeneWeb.class);
        openOnClick(R.id.btn_phone, GeneratePhone.class);
        openOnClick(R.id.btn_sms, GenTextMessage.class);
        openOnClick(R.id.btn_email, GenEmail.class);
        openOnClick(R.id.btn_contact, GenMultipleline.class);
        openOnClick(R.id.btn_business, GenBusiness.class);
    }

    /**
     * form is final so the anonymous listener can capture it. Each click builds a fresh explicit
     * Intent for that class and leaves this screen running underneath.
     */
    private void openOnClick(int buttonId, final Class<?> form) {
        ((Button) findViewById(buttonId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, form));
            }
        });
    }
}
