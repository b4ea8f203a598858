/*
 * Seeds the articles before each test, then drives the sub-one list, the contact list, the
 * favourites list and the search screen as Robolectric activities and reads their rows back
 * through Fixtures.rows. Favourites are checked two ways: through the saves table, counted by
 * exact name, and through the button drawable of a freshly bound row. The expected strings pair
 * each row's section header with a second view's text, separated by a bar.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDebug;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import kotlin.io.apps.Favorite_Listview;
import kotlin.io.apps.Final_Listview;
import kotlin.io.apps.Search_Listview;
import kotlin.sequences.SubOne_Listview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The sub-one list, the contacts, the favourites and the contact search over seeded articles.
 */
@RunWith(AppTestRunner.class)
public class ContactListTest {

    @Before
    public void seed() {
        Fixtures.seedArticles(RuntimeEnvironment.getApplication());
    }

    static Activity subOnes(String mainType, String type) {
        // An empty Developer_Name is passed so the test can check that the sub-one list forwards
        // it unchanged.
        Intent intent = new Intent().putExtra("Main Type", mainType).putExtra("Type", type).putExtra("Developer_Name", "");
        return Robolectric.buildActivity(SubOne_Listview.class, intent).setup().get();
    }

    static Activity contacts(String mainType, String subOneType, String type) {
        Intent intent = new Intent().putExtra("Main Type", mainType).putExtra("Subone Type", subOneType).putExtra("Type", type);
        // The deeper levels are given as empty strings, the same way the sub-one list sends them.
        for (String level : new String[]{"Subtwo Type", "Subthree Type", "Subfour Type", "Subfive Type"}) {
            intent.putExtra(level, "");
        }
        return Robolectric.buildActivity(Final_Listview.class, intent).setup().get();
    }

    static long saved(String name) {
        SQLiteDatabase saves = RuntimeEnvironment.getApplication().openOrCreateDatabase("Saves", Context.MODE_PRIVATE, null);
        // Counts rows by exact name, so 1 after a save and 0 after an unsave show both directions
        // of the toggle.
        return DatabaseUtils.queryNumEntries(saves, "saves", "name = ?", new String[]{name});
    }

    static ImageView favoriteButton(ListView list, int position) {
        // getView is called with no view to reuse, so the returned row reflects the adapter's
        // current state rather than an earlier binding.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.Favorite_Btn);
    }

    @Test
    public void subOneListShowsTheSubOnesInOrderAndOpensTheirContacts() {
        Activity english = subOnes("Range Offices", "English");
        ListView list = english.findViewById(R.id.SubOne_ListView);
        // The expected order is the subonesort order of the seeded rows.
        assertEquals(Arrays.asList("South East|Chattogram Range", "Central|Dhaka Range"), Fixtures.rows(list, R.id.Section_Header, R.id.Name));
        // Position 1 is Dhaka Range, so the started intent must carry that title.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(english).getNextStartedActivity();
        assertEquals(Final_Listview.class.getName(), next.getComponent().getClassName());
        assertEquals("Range Offices", next.getStringExtra("Main Type"));
        assertEquals("Dhaka Range", next.getStringExtra("Subone Type"));
        assertEquals("", next.getStringExtra("Subtwo Type"));
        assertEquals("English", next.getStringExtra("Type"));
        assertEquals("", next.getStringExtra("Developer_Name"));

        ListView bangla = subOnes("রেঞ্জ অফিস", "Bangla").findViewById(R.id.SubOne_ListView);
        assertEquals(Arrays.asList("দক্ষিণ-পূর্ব|চট্টগ্রাম রেঞ্জ", "কেন্দ্রীয়|ঢাকা রেঞ্জ"), Fixtures.rows(bangla, R.id.Section_Header, R.id.Name));
    }

    @Test
    public void contactsAreTheRowsUnderEveryGivenLevelInTheirLanguage() {
        ListView english = contacts("Range Offices", "Dhaka Range", "English").findViewById(R.id.Final_ListView);
        assertEquals(Arrays.asList("Range Office|Riley Placeholder"), Fixtures.rows(english, R.id.Section_Header, R.id.Designation));
        assertEquals(Arrays.asList("Range Office|01000000005"), Fixtures.rows(english, R.id.Section_Header, R.id.Mobile));
        assertEquals(Arrays.asList("Range Office|029550010"), Fixtures.rows(english, R.id.Section_Header, R.id.Telephone));

        // With Subone Type empty, only the main title filters, so both range contacts are listed.
        ListView bangla = contacts("রেঞ্জ অফিস", "", "Bangla").findViewById(R.id.Final_ListView);
        assertEquals(Arrays.asList("রেঞ্জ অফিস|রাইলি প্লেসহোল্ডার", "রেঞ্জ অফিস|মরগান টেস্ট"), Fixtures.rows(bangla, R.id.Section_Header, R.id.Designation));
    }

    /**
     * The connections that stand open to the Saves database.
     */
    static long savesConnections() {
        // Counts the open connection entries whose database path ends in the Saves file name.
        return SQLiteDebug.getDatabaseInfo().dbStats.stream().filter(stats -> stats.dbName.endsWith("/Saves")).count();
    }

    @Test
    public void bindingTheContactsAgainOpensNoMoreSavesConnections() {
        ListView list = contacts("Range Offices", "", "English").findViewById(R.id.Final_ListView);
        // Binding every row once may open the Saves database. Only the second pass is compared, so
        // a connection opened on each binding would show as a rise.
        Fixtures.rows(list, R.id.Section_Header, R.id.Designation);
        long open = savesConnections();
        Fixtures.rows(list, R.id.Section_Header, R.id.Designation);
        assertEquals(open, savesConnections());
    }

    @Test
    public void theFavouriteButtonSavesAndUnsavesAContact() {
        ListView list = contacts("Police Headquarters", "", "English").findViewById(R.id.Final_ListView);
        ImageView button = favoriteButton(list, 0);
        // A contact that is not yet saved starts with the unfavorite drawable.
        assertEquals(R.drawable.unfavorite, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(1, saved("Jordan Sample"));
        // The row is bound again to see the drawable after the save, while the old button object
        // is clicked again below to unsave.
        assertEquals(R.drawable.favorite, shadowOf(favoriteButton(list, 0).getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(0, saved("Jordan Sample"));
    }

    @Test
    public void aSavedContactShowsInFavouritesUntilItsButtonRemovesIt() {
        ListView contacts = contacts("Police Headquarters", "", "English").findViewById(R.id.Final_ListView);
        favoriteButton(contacts, 0).performClick();

        // Favourites are built after the save because that screen reads the table only when it is
        // created.
        ListView favourites = Robolectric.buildActivity(Favorite_Listview.class).setup().get().findViewById(R.id.Favorite_ListView);
        assertEquals(Arrays.asList("|Jordan Sample"), Fixtures.rows(favourites, R.id.Section_Header, R.id.Designation));
        assertEquals(Arrays.asList("|jordan@example.com"), Fixtures.rows(favourites, R.id.Section_Header, R.id.Email));
        favoriteButton(favourites, 0).performClick();
        // After its button is clicked, the favourites row disappears from the same list without
        // the screen being reopened.
        assertEquals(Collections.emptyList(), Fixtures.rows(favourites, R.id.Section_Header, R.id.Designation));
        assertEquals(0, saved("Jordan Sample"));
    }

    static ListView search(String type, String text) {
        Activity screen = Robolectric.buildActivity(Search_Listview.class, new Intent().putExtra("Type", type)).setup().get();
        ((SearchView) screen.findViewById(R.id.Search_Field)).setQuery(text, false);
        return screen.findViewById(R.id.Search_ListView);
    }

    @Test
    public void aSearchByPartOfANameOrNumberFindsTheContact() {
        // The queries match a middle part of a name and of two numbers. The Bangla query is
        // matched against the Bangla name column.
        assertEquals(Arrays.asList("IT Unit|Jordan Sample"), Fixtures.rows(search("English", "n Sam"), R.id.Section_Header, R.id.Designation));
        assertEquals(Arrays.asList("Range Office|Morgan Test"), Fixtures.rows(search("English", "00006"), R.id.Section_Header, R.id.Designation));
        assertEquals(Arrays.asList("Range Office|Riley Placeholder"), Fixtures.rows(search("English", "550010"), R.id.Section_Header, R.id.Designation));
        assertEquals(Arrays.asList("আইটি ইউনিট|জর্ডান স্যাম্পল"), Fixtures.rows(search("Bangla", "জর্ডান"), R.id.Section_Header, R.id.Designation));
    }

    @Test
    public void theToggleOfASearchResultSavesAndThenUnsavesIt() {
        ListView results = search("English", "Morgan");
        // The search result's button toggles the same saves table as the contact list does.
        favoriteButton(results, 0).performClick();
        assertEquals(1, saved("Morgan Test"));
        favoriteButton(results, 0).performClick();
        assertEquals(0, saved("Morgan Test"));
    }
}
