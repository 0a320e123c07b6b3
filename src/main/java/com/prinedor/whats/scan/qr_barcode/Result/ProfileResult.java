package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;

/**
 * Shows the QR code of the contact that GenMultipleline passed, as a MECARD.
 */
public class ProfileResult extends QrCodeResult {

    @Override
    String payload(Intent intent) {
        return "MECARD:N:" + intent.getStringExtra("NameKey1")
                + ";TEL:" + intent.getStringExtra("mobnumKey2")
                + ";EMAIL:" + intent.getStringExtra("emailKey3")
                + ";ADR:" + intent.getStringExtra("addressKey4") + ";;";
    }
}
