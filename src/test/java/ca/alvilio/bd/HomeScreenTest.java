/*
 * Checks where each home-screen button leads by reading the intent it started, not by opening the
 * next screen. Each tap builds a fresh home activity, so the only state carried between taps is
 * what the app itself saves. The second test relies on that: a language picked in a separate
 * settings activity must still decide which phone book list a later, newly built home screen
 * opens.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ca.alvilio.bd.Adapter.Gridview_Data;
import ca.alvilio.bd.Adapter.List_Adapter;

import kotlin.io.apps.Favorite_Listview;
import kotlin.io.apps.Main_Activity;
import kotlin.io.apps.Main_Listview_Bangla;
import kotlin.io.apps.MoreApps_Listview;
import kotlin.io.apps.Option_Menu;
import kotlin.io.apps.Search_Listview;
import kotlin.js.center.Main_Listview_English;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class HomeScreenTest {

    /**
     * Builds and sets up a new Main_Activity on every call, so no tap sees the state of an earlier
     * home screen. It returns the first intent still queued on that activity's shadow, which is
     * the one the click started.
     */
    static Intent tap(int button) {
        Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreenWithItsExtras() {
        // The three arrays are read in parallel by index, so they must stay the same length and in
        // the same order; for example index 3 pairs R.id.Settings with Option_Menu and the title
        // "Settings".
        int[] buttons = {R.id.Favorites, R.id.Search, R.id.More_Apps, R.id.Settings, R.id.About, R.id.Help, R.id.Call_Detection, R.id.Version};
        Class<?>[] screens = {Favorite_Listview.class, Search_Listview.class, MoreApps_Listview.class, Option_Menu.class, Grid_Adapter.class, Listview_Data.class, Gridview_Data.class, List_Adapter.class};
        String[] titles = {"Favourites", "Search Contacts", "More Apps", "Settings", "About", "Help", "Call Detection", "Version"};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = tap(buttons[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("Title_Name"));
            // With no language saved, every button sends an empty developer name and the type
            // "English".
            assertEquals("", intent.getStringExtra("Developer_Name"));
            assertEquals("English", intent.getStringExtra("Type"));
        }
    }

    @Test
    public void thePhoneBookOpensInTheLanguageSavedInTheSettings() {
        // Before anything is chosen in the settings, the phone book opens the English list.
        assertEquals(Main_Listview_English.class.getName(), tap(R.id.Phone_Book).getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(Option_Menu.class).setup().get();
        // The choice must outlive the settings activity: the tap below builds a new home screen,
        // which still opens the Bangla list with the type "Bangla".
        settings.findViewById(R.id.Bangla).performClick();
        Intent bangla = tap(R.id.Phone_Book);
        assertEquals(Main_Listview_Bangla.class.getName(), bangla.getComponent().getClassName());
        assertEquals("Bangla", bangla.getStringExtra("Type"));
        assertEquals("", bangla.getStringExtra("Developer_Name"));

        // Tapping the English image switches later phone book taps back to the English list.
        settings.findViewById(R.id.English_Image).performClick();
        assertEquals(Main_Listview_English.class.getName(), tap(R.id.Phone_Book).getComponent().getClassName());
    }
}
