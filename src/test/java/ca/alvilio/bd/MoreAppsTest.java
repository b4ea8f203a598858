/*
 * Taps the first entry of the more-apps list and checks the two outcomes, which depend only on the
 * developer name extra. With an empty name the app shows a dialog whose name, install hint and
 * HTML description the test reads from its views. With a name it starts a view intent for the
 * store page instead.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import kotlin.io.apps.MoreApps_Listview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A tap on an app that is not installed, with and without a developer name.
 */
@RunWith(AppTestRunner.class)
public class MoreAppsTest {

    @Before
    public void launch() {
        // The more-apps rows are stored by the launcher, as LaunchTest shows, so each test
        // launches it first to give the list something to tap.
        Robolectric.buildActivity(android.support.incoming.call.MainActivity.class).setup();
    }

    /**
     * Returns the activity so that a caller can read the intent it started. The dialog, by
     * contrast, is taken from ShadowAlertDialog.
     */
    static Activity tapFirst(String developerName) {
        Activity moreApps = Robolectric.buildActivity(MoreApps_Listview.class, new Intent().putExtra("Developer_Name", developerName)).setup().get();
        shadowOf((ListView) moreApps.findViewById(R.id.menuLv2)).performItemClick(0);
        return moreApps;
    }

    @Test
    public void withoutADeveloperNameTheDialogShowsTheAppsNameAndDescription() {
        tapFirst("");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Dhaka Metro Police Directory", ((TextView) dialog.findViewById(R.id.Ads_AppName)).getText().toString());
        assertEquals("Install this app from the Play Store.", ((TextView) dialog.findViewById(R.id.PlayStore_Instruction)).getText().toString());
        // Compares the exact HTML last passed to loadDataWithBaseURL on the dialog's web view,
        // including its div and bold tags.
        assertEquals("<div style=\"text-align: justify\"><b>Offline directory</b> of the police stations and officers of Dhaka Metropolitan Police.</div>",
                shadowOf((android.webkit.WebView) dialog.findViewById(R.id.Ads_AppDes)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void withADeveloperNameItOpensTheAppsStorePage() {
        // Any non-empty name works here. The store intent carries a market URI with the first
        // app's package.
        Intent store = shadowOf(tapFirst("Publisher")).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.dmpdirectory", store.getDataString());
    }
}
