/*
 * Builds an SQL filter from up to six title levels in the intent, queries the articles table with
 * it and turns each matching row into a contact for the contact adapter. Each level extra is
 * matched against the column at the same index of the English or Bangla title array, so the three
 * arrays must stay aligned. The action bar shows the deepest level that is not empty. contact is
 * shared with the search screen so that both lists read rows the same way.
 */
package kotlin.io.apps;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.DataModel;
import android.support.transition.Final_Listview_Adapter;
import android.text.Html;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import java.util.ArrayList;

/**
 * The contacts under the titles in the "Main Type" to "Subfive Type" extras: every row of the
 * articles table whose title equals each level that is not empty, in the language of "Type".
 */
public class Final_Listview extends AppCompatActivity {

    static final String[] LEVELS = {"Main Type", "Subone Type", "Subtwo Type", "Subthree Type", "Subfour Type", "Subfive Type"};
    static final String[] ENGLISH_TITLES = {"maintitle", "subonetitle", "subtwotitle", "subthreetitle", "subfourtitle", "subfivetitle"};
    static final String[] BANGLA_TITLES = {"mainbdtt", "onebdtt", "twobdtt", "threebdtt", "fourbdtt", "fivebdtt"};

    ArrayList<DataModel> Final_ArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_listview);

        // Only the exact value "Bangla" picks the Bangla columns; a missing or different Type
        // falls back to English.
        boolean bangla = "Bangla".equals(getIntent().getStringExtra("Type"));
        String[] titles = bangla ? BANGLA_TITLES : ENGLISH_TITLES;
        String where = "";
        ArrayList<String> values = new ArrayList<>();
        String title = "";
        // Column names come only from the fixed arrays, and the extra values are bound as
        // arguments. For Main Type "Range Offices", Subone Type "Dhaka Range" and the rest empty,
        // this gives " WHERE maintitle = ? AND subonetitle = ?" with those two values and the
        // title "Dhaka Range". If every level is empty or absent, where stays empty and all rows
        // are listed.
        for (int i = 0; i < LEVELS.length; i++) {
            String level = getIntent().getStringExtra(LEVELS[i]);
            if (level != null && level.length() > 0) {
                where += (values.isEmpty() ? " WHERE " : " AND ") + titles[i] + " = ?";
                values.add(level);
                title = level;
            }
        }

        ActionBar actionbar = getSupportActionBar();
        // The title is parsed as HTML, so any markup in a title is rendered rather than shown as
        // text.
        actionbar.setTitle(Html.fromHtml(title));
        actionbar.setDisplayHomeAsUpEnabled(true);

        SQLiteDatabase Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles" + where, values.toArray(new String[0]));
        while (cursor.moveToNext()) {
            Final_ArrayList.add(contact(cursor, bangla));
        }
        cursor.close();

        ListView listView = findViewById(R.id.Final_ListView);
        listView.setAdapter(new Final_Listview_Adapter(this, R.layout.final_listview_entry, Final_ArrayList));
    }

    /**
     * The contact of the cursor's articles row as the contact lists show it, with the name and
     * section header in Bangla or English.
     */
    static DataModel contact(Cursor cursor, boolean bangla) {
        DataModel dataModel = new DataModel();
        dataModel.setName(cursor.getString(cursor.getColumnIndex(bangla ? "namebd" : "name")));
        dataModel.setMobOne(cursor.getString(cursor.getColumnIndex("mobone")));
        dataModel.setMobTwo(cursor.getString(cursor.getColumnIndex("telephone")));
        dataModel.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        dataModel.setFax(cursor.getString(cursor.getColumnIndex("fax")));
        dataModel.setFinalImage(cursor.getString(cursor.getColumnIndex("finalimage")));
        dataModel.setSubOneSh(cursor.getString(cursor.getColumnIndex(bangla ? "finalbdsh" : "sectionheader")));
        dataModel.setSubTwoSh(cursor.getString(cursor.getColumnIndex("finaldes")));
        return dataModel;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
