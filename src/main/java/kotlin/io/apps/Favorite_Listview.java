/*
 * Reads every row of the saves table into DataModel rows when the screen is created and hands them
 * to the favourite adapter, which shows them with the contact row layout. The table is created
 * here if it is absent, with the same columns the contact lists write. Opening favourites before
 * anything was saved therefore lists nothing rather than failing. The list is loaded only once, so
 * a favourite saved elsewhere shows only when this screen is created again.
 */
package kotlin.io.apps;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Favorite_Listview_Adapter;
import android.support.design.widget.DataModel;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import java.util.ArrayList;

/**
 * The saved favourites, as the favourite buttons of the contact lists stored them in the saves
 * table of the "Saves" database. A row's button removes it.
 */
public class Favorite_Listview extends AppCompatActivity {

    ArrayList<DataModel> Favorite_ArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_listview);

        final ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("Favourites");
        actionbar.setDisplayHomeAsUpEnabled(true);

        SQLiteDatabase Favorite_DB = openOrCreateDatabase("Saves", MODE_PRIVATE, null);
        // Keep these columns in step with the ones the favourite buttons insert, since the cursor
        // below reads them by name.
        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");
        Cursor cursor = Favorite_DB.rawQuery("SELECT * FROM saves", null);
        while (cursor.moveToNext()) {
            DataModel dataModel = new DataModel();
            dataModel.setName(cursor.getString(cursor.getColumnIndex("name")));
            dataModel.setMobOne(cursor.getString(cursor.getColumnIndex("mobone")));
            dataModel.setMobTwo(cursor.getString(cursor.getColumnIndex("telephone")));
            dataModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            dataModel.setFax(cursor.getString(cursor.getColumnIndex("fax")));
            dataModel.setFinalImage(cursor.getString(cursor.getColumnIndex("finalimage")));
            // No section header is set, so favourite rows carry an empty one, as the favourites
            // test expects.
            dataModel.setSubTwoSh(cursor.getString(cursor.getColumnIndex("finaldes")));
            Favorite_ArrayList.add(dataModel);
        }
        cursor.close();

        ListView listView = findViewById(R.id.Favorite_ListView);
        listView.setAdapter(new Favorite_Listview_Adapter(this, R.layout.final_listview_entry, Favorite_ArrayList));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
