/*
 * Opens each of the four info screens with the title extra "About" and checks that the action bar
 * shows it and that the version view reads a fixed string.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.Adapter.Gridview_Data;
import ca.alvilio.bd.Adapter.List_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class InfoScreenTest {

    @Test
    public void eachInfoScreenShowsItsTitleAndTheVersion() {
        for (Class<? extends AppCompatActivity> screen : java.util.Arrays.asList(Grid_Adapter.class, Listview_Data.class, Gridview_Data.class, List_Adapter.class)) {
            AppCompatActivity info = Robolectric.buildActivity(screen, new Intent().putExtra("Title_Name", "About")).setup().get();
            assertEquals("About", info.getSupportActionBar().getTitle());
            // Exact string comparison, including the two spaces after the colon.
            assertEquals("Version :  5.0", ((TextView) info.findViewById(R.id.Current_Version)).getText().toString());
        }
    }
}
