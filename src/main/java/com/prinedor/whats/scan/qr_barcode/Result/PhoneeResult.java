package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;

/**
 * Shows the QR code of the number that GeneratePhone passed, as a tel: link.
 */
public class PhoneeResult extends QrCodeResult {

    @Override
    String payload(Intent intent) {
        return "tel:" + intent.getStringExtra("phnoKey1");
    }
}
