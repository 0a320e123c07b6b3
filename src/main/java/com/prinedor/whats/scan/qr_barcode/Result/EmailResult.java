package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;

/**
 * Shows the QR code of the email that GenEmail passed.
 */
public class EmailResult extends QrCodeResult {

    @Override
    String payload(Intent intent) {
        return "MATMSG:TO:" + intent.getStringExtra("emailKey1")
                + ";SUB:" + intent.getStringExtra("subjectKey2")
                + ";BODY:" + intent.getStringExtra("bodyKey3") + ";;";
    }
}
