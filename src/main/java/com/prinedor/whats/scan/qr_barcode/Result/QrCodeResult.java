package com.prinedor.whats.scan.qr_barcode.Result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prinedor.whats.scan.R;

import java.util.Collections;

/**
 * Result screen: shows, in iv_qrcode, the QR code of the payload that each screen builds from its
 * form's extras.
 */
public abstract class QrCodeResult extends AppCompatActivity {

    static final int SIZE = 512;

    ImageView qrCodeImage;

    /** The text the QR code holds, built from the extras its form put under its own keys. */
    abstract String payload(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qrcode);
        try {
            qrCodeImage.setImageBitmap(encodeAsBitmap(payload(getIntent())));
        } catch (WriterException e) {
            // Only text beyond a QR code's capacity gets here.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    static Bitmap encodeAsBitmap(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
