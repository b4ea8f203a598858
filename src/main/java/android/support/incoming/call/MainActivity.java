package android.support.incoming.call;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.io.apps.Main_Activity;

/**
 * The launcher: starts call detection, makes sure the more-apps list is stored, opens the home
 * screen and finishes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startService(new Intent(this, AutoStartUp.class));
        fillMoreApps();

        startActivity(new Intent(this, Main_Activity.class));
        finish();
    }

    /**
     * Creates the moreapps table that the lists read and, while it is empty, fills it from
     * res/raw/moreapps: one app a line, its name, image, des, link and manualid separated by tabs.
     */
    private void fillMoreApps() {
        SQLiteDatabase MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);
        MoreApps_DB.execSQL("CREATE TABLE IF NOT EXISTS moreapps(id INTEGER PRIMARY KEY, name TEXT, image TEXT, des TEXT, link TEXT, manualid INTEGER)");
        if (DatabaseUtils.queryNumEntries(MoreApps_DB, "moreapps") == 0) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.moreapps), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    MoreApps_DB.execSQL("INSERT INTO moreapps (name,image,des,link,manualid) VALUES (?,?,?,?,?)", line.split("\t"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MoreApps_DB.close();
    }
}
