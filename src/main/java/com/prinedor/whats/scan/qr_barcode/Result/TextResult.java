package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;

/**
 * Shows the QR code of the SMS that GenTextMessage passed.
 */
public class TextResult extends QrCodeResult {

    @Override
    String payload(Intent intent) {
        return "SMSTO:" + intent.getStringExtra("NumKey1") + ":" + intent.getStringExtra("MessageKey2");
    }
}
