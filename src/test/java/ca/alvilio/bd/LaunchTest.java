/*
 * Covers the launcher's two jobs, one per test. The first test follows the chain of started
 * components: the home screen, then AutoStartUp, then CallDetectService once AutoStartUp itself is
 * created. The second test launches twice and checks that the more-apps list still holds only the
 * three apps the launcher stores.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.incoming.call.AutoStartUp;
import android.support.incoming.call.CallDetectService;
import android.support.incoming.call.MainActivity;
import android.widget.ListView;

import kotlin.io.apps.Main_Activity;
import kotlin.io.apps.MoreApps_Listview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensHomeScreenAndStartsCallDetection() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The launcher opens the home screen and finishes itself, so it does not stay on the back
        // stack.
        assertEquals(Main_Activity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Robolectric only records started services, so AutoStartUp is created by hand below to
        // see which service it starts in turn.
        assertEquals(AutoStartUp.class.getName(), application.getNextStartedService().getComponent().getClassName());

        Robolectric.buildService(AutoStartUp.class).create();
        assertEquals(CallDetectService.class.getName(), application.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void launcherStoresTheShippedAppsOnceAndMoreAppsListsThemInManualidOrder() {
        // Two launches: if the second stored the apps again, the list would hold more than the
        // three rows expected below.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();

        ListView list = Robolectric.buildActivity(MoreApps_Listview.class, new Intent().putExtra("Developer_Name", "")).setup().get().findViewById(R.id.menuLv2);
        // Every row begins with "|" because no section header is visible in this list. The
        // expected order is manualid order, not alphabetical order.
        assertEquals(Arrays.asList("|Dhaka Metro Police Directory", "|Bangladesh Hospital Contacts", "|Fire Service Phonebook"), Fixtures.rows(list, R.id.sectionheaderTv, R.id.listSingleTv));
    }
}
