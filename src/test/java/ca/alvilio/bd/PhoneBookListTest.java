/*
 * Seeds three article rows before each test, then checks the English and Bangla lists side by
 * side. It checks the order and grouping of the main titles, where a tap goes depending on whether
 * the title has sub-ones, and how a search filters the rows. Rows are compared as "header|name"
 * strings built by Fixtures.rows.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import kotlin.io.apps.Final_Listview;
import kotlin.io.apps.Main_Listview_Bangla;
import kotlin.js.center.Main_Listview_English;
import kotlin.sequences.SubOne_Listview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class PhoneBookListTest {

    /**
     * The tail of every unfiltered list: only its first row shows a header.
     */
    static final List<String> MORE_APPS = Arrays.asList("More Apps List|Dhaka Metro Police Directory", "|Bangladesh Hospital Contacts", "|Fire Service Phonebook");

    @Before
    public void seed() {
        // seedArticles also runs the launcher, which is what adds the more-apps rows that
        // MORE_APPS expects.
        Fixtures.seedArticles(RuntimeEnvironment.getApplication());
    }

    static Activity open(Class<? extends Activity> list) {
        return Robolectric.buildActivity(list, new Intent().putExtra("Developer_Name", "")).setup().get();
    }

    static List<String> shown(Activity activity) {
        return Fixtures.rows(activity.findViewById(R.id.Main_ListView), R.id.Section_Header, R.id.Name);
    }

    /**
     * Appends the more-apps tail to the given rows; for example withMoreApps("a|b") gives "a|b"
     * followed by the three MORE_APPS rows.
     */
    static List<String> withMoreApps(String... titles) {
        List<String> rows = new java.util.ArrayList<>(Arrays.asList(titles));
        rows.addAll(MORE_APPS);
        return rows;
    }

    @Test
    public void eachListShowsEachMainTitleOnceInMainsortOrderThenTheMoreApps() {
        // The seed stores Range Offices (mainsort 2) before Police Headquarters (mainsort 1), so
        // this order proves the rows are sorted by mainsort. The two Range Offices rows show as
        // one.
        assertEquals(withMoreApps("Dhaka|Police Headquarters", "Divisions|Range Offices"), shown(open(Main_Listview_English.class)));
        assertEquals(withMoreApps("ঢাকা|পুলিশ সদর দপ্তর", "বিভাগ|রেঞ্জ অফিস"), shown(open(Main_Listview_Bangla.class)));
    }

    @Test
    public void aTitleWithoutSubOnesOpensTheContactsAndOneWithSubOnesTheSubOneList() {
        tapThrough(open(Main_Listview_English.class), "Police Headquarters", "Range Offices", "English");
        tapThrough(open(Main_Listview_Bangla.class), "পুলিশ সদর দপ্তর", "রেঞ্জ অফিস", "Bangla");
    }

    /**
     * The third tap is the one that would show an interstitial: with none ready it navigates too.
     */
    static void tapThrough(Activity activity, String plain, String withSubOnes, String type) {
        // Position 0 is Police Headquarters, whose sub-one title is empty, and position 1 is Range
        // Offices, which has two sub-ones.
        ListView list = activity.findViewById(R.id.Main_ListView);
        for (int position : new int[]{0, 1, 0}) {
            shadowOf(list).performItemClick(position);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals((position == 0 ? Final_Listview.class : SubOne_Listview.class).getName(), next.getComponent().getClassName());
            assertEquals(position == 0 ? plain : withSubOnes, next.getStringExtra("Main Type"));
            // A title without sub-ones sends an empty "Subone Type", while one with sub-ones sends
            // none at all, hence null.
            assertEquals(position == 0 ? "" : null, next.getStringExtra("Subone Type"));
            assertEquals(type, next.getStringExtra("Type"));
            assertEquals("", next.getStringExtra("Developer_Name"));
        }
    }

    @Test
    public void aSearchShowsEachMatchWithItsOwnHeaderAndAnEmptyFieldTheWholeList() {
        Activity english = open(Main_Listview_English.class);
        // A match keeps its own header even when it was not the first row, and the more-apps rows
        // are dropped.
        search(english, "Range");
        assertEquals(Arrays.asList("Divisions|Range Offices"), shown(english));
        // Clearing the query brings back the whole list, more-apps rows included.
        search(english, "");
        assertEquals(withMoreApps("Dhaka|Police Headquarters", "Divisions|Range Offices"), shown(english));

        Activity bangla = open(Main_Listview_Bangla.class);
        search(bangla, "রেঞ্জ");
        assertEquals(Arrays.asList("বিভাগ|রেঞ্জ অফিস"), shown(bangla));
        search(bangla, "");
        assertEquals(withMoreApps("ঢাকা|পুলিশ সদর দপ্তর", "বিভাগ|রেঞ্জ অফিস"), shown(bangla));
    }

    static void search(Activity activity, String text) {
        // Runs pending main-thread work first, so that the toolbar's menu exists before its search
        // item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // setQuery with submit false only changes the text, so the filtering seen by the test
        // comes from the query-change path, not from a submit.
        Toolbar toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }
}
