/*
 * Checks under Robolectric that whichever activity the manifest declares as launcher opens each of
 * the six forms. It resolves a MAIN/LAUNCHER intent within the app's own package and builds that
 * activity. It then clicks each button in turn, checking both the class the started intent names
 * and that the form built from it does not close at once.
 */
package com.prinedor.whats.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.prinedor.whats.scan.qr_barcode.gernerate.GenBusiness;
import com.prinedor.whats.scan.qr_barcode.gernerate.GenEmail;
import com.prinedor.whats.scan.qr_barcode.gernerate.GenMultipleline;
import com.prinedor.whats.scan.qr_barcode.gernerate.GenTextMessage;
import com.prinedor.whats.scan.qr_barcode.gernerate.GeneWeb;
import com.prinedor.whats.scan.qr_barcode.gernerate.GeneratePhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its manifest's launcher entry: README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachOfTheSixForms() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Limiting the query to this package means a launcher from another app can't match. A null
        // result makes the next line throw, failing the test.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), 0);
        // Loading by the manifest's name, rather than MainActivity.class, tests what actually
        // launches.
        Activity main = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();

        // buttons and forms are parallel arrays: index i pairs a button with the form it must
        // open, so both must be reordered together.
        int[] buttons = {R.id.btn_website, R.id.btn_phone, R.id.btn_sms, R.id.btn_email, R.id.btn_contact,
                R.id.btn_business};
        Class<?>[] forms = {GeneWeb.class, GeneratePhone.class, GenTextMessage.class, GenEmail.class,
                GenMultipleline.class, GenBusiness.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the oldest recorded start, so each click's intent is
            // read before the next click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(forms[i].getName(), started.getComponent().getClassName());
            // Building the form from the started intent catches a form that finishes itself during
            // setup.
            assertFalse(Robolectric.buildActivity(forms[i].asSubclass(Activity.class), started).setup().get()
                    .isFinishing());
        }
        assertFalse(main.isFinishing());
    }
}
