package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;

/**
 * Shows the QR code of the link that GeneWeb passed, as typed.
 */
public class WebsiteResult extends QrCodeResult {

    @Override
    String payload(Intent intent) {
        return intent.getStringExtra("webKey1");
    }
}
