/*
 * Builds the MECARD text for the business QR code from the eight extras that GenBusiness put.
 */
package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;

/**
 * Shows the QR code of the business that GenBusiness passed, as a MECARD.
 */
public class BuisnessResult extends QrCodeResult {

    @Override
    String payload(Intent intent) {
        // Type and timing share one NOTE, joined by a comma and space. For example Food and 9-5
        // give NOTE:Food, 9-5. Mobile comes before phone, as two TEL fields.
        return "MECARD:N:" + intent.getStringExtra("buisNameKey1")
                + ";NOTE:" + intent.getStringExtra("buistypeKey2") + ", " + intent.getStringExtra("timingKey3")
                + ";TEL:" + intent.getStringExtra("mobnumKey4")
                + ";TEL:" + intent.getStringExtra("phnumKey5")
                + ";EMAIL:" + intent.getStringExtra("emailKey6")
                + ";URL:" + intent.getStringExtra("websiteKey7")
                + ";ADR:" + intent.getStringExtra("addressKey8") + ";;";
    }
}
