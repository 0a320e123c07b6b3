/*
 * Drives each of the six forms under Robolectric and decodes the bitmap on the result screen with
 * ZXing's reader, asserting the exact text each QR code holds. The helpers generate and
 * checkFieldOrder take their fields as alternating id and value varargs. generate returns the
 * decoded text, and checkFieldOrder checks that validation stops at the first empty field. Other
 * tests cover the capacity error, the toolbar's Up button and the ad views online and offline.
 */
package com.prinedor.whats.scan.qr_barcode.gernerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prinedor.whats.scan.R;
import com.prinedor.whats.scan.qr_barcode.Result.BuisnessResult;
import com.prinedor.whats.scan.qr_barcode.Result.EmailResult;
import com.prinedor.whats.scan.qr_barcode.Result.PhoneeResult;
import com.prinedor.whats.scan.qr_barcode.Result.ProfileResult;
import com.prinedor.whats.scan.qr_barcode.Result.TextResult;
import com.prinedor.whats.scan.qr_barcode.Result.WebsiteResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The six forms and the result screens they start. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Types each text into the field of the id before it, taps the button and checks that the
     * form finished after starting the given result screen with its extras; returns what that
     * screen's QR code decodes to.
     */
    private static String generate(Class<? extends Activity> form, int button, Class<?> result,
            Object... idsAndTexts) throws Exception {
        // setup runs create, start and resume, so the views exist before fields are filled.
        Activity activity = Robolectric.buildActivity(form).setup().get();
        // Steps by two: an even index holds an id unboxed from Integer, and the next holds its
        // String. A misordered or odd-length list fails with a cast or index exception.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        activity.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(result.getName(), started.getComponent().getClassName());
        // The result screen is built from the very intent the form started, so payload reads the
        // extras the form put.
        return decode(Robolectric.buildActivity(result.asSubclass(Activity.class), started).setup().get());
    }

    private static String decode(Activity result) throws Exception {
        // Assumes the result screen set a BitmapDrawable. With no image, getDrawable is null and
        // this line throws.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills ARGB ints row by row with stride width, the layout RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // QRCodeReader throws when it finds no code, so a blank or unreadable image fails the test
        // instead of returning text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void websiteQrCodeHoldsTheLinkAsTyped() throws Exception {
        // The link comes back exactly as typed, with no prefix added.
        assertEquals("https://example.org/a?b=1", generate(GeneWeb.class, R.id.btn_generate,
                WebsiteResult.class, R.id.et_websitelink, "https://example.org/a?b=1"));
    }

    @Test
    public void phoneQrCodeHoldsTelLink() throws Exception {
        // Only tel: is prefixed, and the spaces in the number are kept.
        assertEquals("tel:+44 20 7946 0000", generate(GeneratePhone.class, R.id.btn_generate,
                PhoneeResult.class, R.id.et_Phno, "+44 20 7946 0000"));
    }

    @Test
    public void smsQrCodeHoldsNumberAndMessage() throws Exception {
        assertEquals("SMSTO:5550100:See you at 6", generate(GenTextMessage.class, R.id.btn_generate,
                TextResult.class, R.id.et_mobnum, "5550100", R.id.et_Message, "See you at 6"));
    }

    @Test
    public void emailQrCodeHoldsAddressSubjectAndBody() throws Exception {
        // The newline in the body must survive, so the multi-line field and the encoding both keep
        // it.
        assertEquals("MATMSG:TO:ann@example.org;SUB:Hello;BODY:Two\nlines;;", generate(GenEmail.class,
                R.id.btn_generate, EmailResult.class, R.id.et_emailid, "ann@example.org",
                R.id.et_subject, "Hello", R.id.mlet_bodytext, "Two\nlines"));
    }

    @Test
    public void contactQrCodeHoldsMecardEvenBeyondLatin1() throws Exception {
        // Characters outside Latin-1 check that the UTF-8 character set hint reaches QRCodeWriter,
        // so the text decodes back unchanged.
        assertEquals("MECARD:N:Zoë 東京;TEL:5550101;EMAIL:zoe@example.org;ADR:1 Main St;;",
                generate(GenMultipleline.class, R.id.btn_generate, ProfileResult.class,
                        R.id.et_name, "Zoë 東京", R.id.et_mobnum, "5550101",
                        R.id.et_email, "zoe@example.org", R.id.et_address, "1 Main St"));
    }

    @Test
    public void businessQrCodeHoldsMecardWithNoteAndBothNumbers() throws Exception {
        // This form's button is btn_generateqr, not btn_generate as on the other five.
        assertEquals("MECARD:N:Bakery;NOTE:Food, 9-5;TEL:5550102;TEL:5550103;EMAIL:b@example.org;"
                        + "URL:example.org;ADR:2 High St;;",
                generate(GenBusiness.class, R.id.btn_generateqr, BuisnessResult.class,
                        R.id.et_buis_name, "Bakery", R.id.et_buis_type, "Food", R.id.et_time, "9-5",
                        R.id.et_bmobnum, "5550102", R.id.et_bphnum, "5550103", R.id.et_bemail, "b@example.org",
                        R.id.et_website, "example.org", R.id.et_baddress, "2 High St"));
    }

    @Test
    public void textBeyondQrCapacityShowsAnErrorInsteadOfACode() {
        // Twenty characters appended 150 times make exactly 3000, above the 2953 bytes the largest
        // QR code holds in byte mode at the lowest error correction.
        StringBuilder link = new StringBuilder();
        while (link.length() < 3000) {
            link.append("https://example.org/");
        }
        // Builds WebsiteResult directly from an intent carrying only webKey1, the one key its
        // payload reads.
        Activity result = Robolectric.buildActivity(WebsiteResult.class,
                new Intent().putExtra("webKey1", link.toString())).setup().get();
        // No drawable means the bitmap was never set, and a toast must have been shown in its
        // place.
        assertNull(((ImageView) result.findViewById(R.id.iv_qrcode)).getDrawable());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * For each field in turn, fills those before it and taps: only that field gets its error
     * text, nothing starts and the form stays.
     */
    private static void checkFieldOrder(Class<? extends Activity> form, int button, Object... idsAndErrors) {
        // empty walks the field ids two entries at a time. Each round builds a fresh activity so
        // errors set in earlier rounds cannot linger.
        for (int empty = 0; empty < idsAndErrors.length; empty += 2) {
            Activity activity = Robolectric.buildActivity(form).setup().get();
            // Only fields before the empty one get text. Those after it stay empty as well, so the
            // form must stop at the first empty field.
            for (int i = 0; i < empty; i += 2) {
                ((EditText) activity.findViewById((Integer) idsAndErrors[i])).setText("x");
            }
            activity.findViewById(button).performClick();
            for (int i = 0; i < idsAndErrors.length; i += 2) {
                CharSequence error = ((EditText) activity.findViewById((Integer) idsAndErrors[i])).getError();
                // Every field except the first empty one must have no error, so a form that flags
                // all empty fields at once fails here.
                assertEquals(i == empty ? idsAndErrors[i + 1] : null, error == null ? null : error.toString());
            }
            // A failed check must start nothing and leave the user on the form.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void firstEmptyFieldShowsTheFormsOwnErrorAndNothingOpens() {
        // Error texts are compared exactly, spelling included, so changing a form's message means
        // changing it here too.
        checkFieldOrder(GeneWeb.class, R.id.btn_generate, R.id.et_websitelink, "Website field can't be empty");
        checkFieldOrder(GeneratePhone.class, R.id.btn_generate, R.id.et_Phno, "Phone field can't be empty");
        checkFieldOrder(GenTextMessage.class, R.id.btn_generate, R.id.et_mobnum, "Number filed can't be empty",
                R.id.et_Message, "Message field can't be empty");
        checkFieldOrder(GenEmail.class, R.id.btn_generate, R.id.et_emailid, "Email filed can't be empty",
                R.id.et_subject, "Subject field can't be empty", R.id.mlet_bodytext, "Body field can't be empty");
        checkFieldOrder(GenMultipleline.class, R.id.btn_generate, R.id.et_name, "Name field can't be empty",
                R.id.et_mobnum, "Mobile field can't be empty", R.id.et_email, "Email filed can't be empty",
                R.id.et_address, "Address field can't be empty");
        checkFieldOrder(GenBusiness.class, R.id.btn_generateqr, R.id.et_buis_name, "Name filed can't be empty",
                R.id.et_buis_type, "Type field can't be empty", R.id.et_time, "Timming field can't be empty",
                R.id.et_bmobnum, "Mobile Number field can't be empty",
                R.id.et_bphnum, "Phone number field can't be empty", R.id.et_bemail, "Email field can't be empty",
                R.id.et_website, "Website field can't be empty", R.id.et_baddress, "Address field can't be empty");
    }

    @Test
    public void eachFormHasItsToolbarWithUpThatClosesIt() {
        Class<?>[] forms = {GeneWeb.class, GeneratePhone.class, GenTextMessage.class, GenEmail.class,
                GenMultipleline.class, GenBusiness.class};
        for (Class<?> form : forms) {
            AppCompatActivity activity = Robolectric.buildActivity(form.asSubclass(AppCompatActivity.class))
                    .setup().get();
            // Masks out DISPLAY_HOME_AS_UP alone, since other display options may also be set.
            assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // android.R.id.home is the id the Up button sends, and clicking it must finish the
            // form.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void bannerShowsOnlineIsGoneOfflineAndTheInterstitialIsMadeAnew() {
        // The network the shadow reports by default counts as online, so the banner must be
        // visible.
        GeneWeb online = Robolectric.buildActivity(GeneWeb.class).setup().get();
        assertEquals(View.VISIBLE, online.adView.getVisibility());
        InterstitialAd first = online.interstitialAd;
        assertNotNull(first);
        // assertNotSame checks identity: after the call the field must hold a new object, not the
        // one just used.
        online.showInterstitialAd();
        assertNotSame(first, online.interstitialAd);

        // Clearing the active network makes forms built afterwards see no connection, and they
        // must hide the banner with GONE.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GeneWeb offline = Robolectric.buildActivity(GeneWeb.class).setup().get();
        assertEquals(View.GONE, offline.adView.getVisibility());
    }
}
