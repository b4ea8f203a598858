/*
 * Lists the distinct sub-one titles under one main title and, on a tap, opens Final_Listview
 * filtered by that main and sub-one title. Rows are read in subonesort order and only the first
 * row of each title is kept. The list order is therefore the order in which each title first
 * appears. Main_Type, Type and Developer_Name are kept in fields because the click listener
 * forwards them to the next screen.
 */
package kotlin.sequences;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Main_Listview_Adapter;
import android.support.design.widget.DataModel;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import java.util.ArrayList;

import kotlin.io.apps.Final_Listview;

/**
 * The sub-one titles of the main title in the "Main Type" extra, in subonesort order, in the
 * language of the "Type" extra. A tap opens the contacts of that title.
 */
public class SubOne_Listview extends AppCompatActivity {

    ArrayList<DataModel> SubOne_ArrayList = new ArrayList<>();
    /**
     * Titles already added, in the same order as SubOne_ArrayList, used only to skip repeats.
     */
    ArrayList<String> SubOne_Name = new ArrayList<>();
    String Main_Type, Type, Developer_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subone_listview);

        Main_Type = getIntent().getStringExtra("Main Type");
        Type = getIntent().getStringExtra("Type");
        Developer_Name = getIntent().getStringExtra("Developer_Name");
        boolean bangla = "Bangla".equals(Type);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle(Html.fromHtml(Main_Type));
        actionbar.setDisplayHomeAsUpEnabled(true);

        SQLiteDatabase Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        // The main title is bound as a value and the column is chosen by language. For the seeded
        // "Range Offices" rows this yields Chattogram Range before Dhaka Range, as the sub-one
        // test expects.
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE " + (bangla ? "mainbdtt" : "maintitle") + " = ? ORDER BY subonesort ASC", new String[]{Main_Type});
        int title = cursor.getColumnIndex(bangla ? "onebdtt" : "subonetitle");
        int image = cursor.getColumnIndex("suboneimage");
        int sh = cursor.getColumnIndex(bangla ? "onebdsh" : "subonesh");
        int des = cursor.getColumnIndex("onedes");
        // The first row of each title gives its image, header and description.
        while (cursor.moveToNext()) {
            // contains scans the whole name list, so each row costs time linear in the number of
            // titles found so far.
            if (!SubOne_Name.contains(cursor.getString(title))) {
                SubOne_Name.add(cursor.getString(title));
                DataModel dataModel = new DataModel();
                // The title goes in maintitle so the tap handler can read it back by list
                // position.
                dataModel.setMaintitle(cursor.getString(title));
                dataModel.setMainImage(cursor.getString(image));
                dataModel.setSubOneSh(cursor.getString(sh));
                dataModel.setSubTwoSh(cursor.getString(des));
                SubOne_ArrayList.add(dataModel);
            }
        }
        cursor.close();

        ListView listView = findViewById(R.id.SubOne_ListView);
        listView.setAdapter(new Main_Listview_Adapter(this, R.layout.main_listview_entry_items, SubOne_ArrayList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SubOne_Listview.this, Final_Listview.class);
                i.putExtra("Main Type", Main_Type);
                // position indexes SubOne_ArrayList directly, which works because the adapter was
                // given that same list.
                i.putExtra("Subone Type", SubOne_ArrayList.get(position).getMaintitle());
                // The deeper levels are sent empty so that Final_Listview leaves them out of its
                // filter.
                i.putExtra("Subtwo Type", "");
                i.putExtra("Subthree Type", "");
                i.putExtra("Subfour Type", "");
                i.putExtra("Subfive Type", "");
                // Type is passed on so the contacts stay in the same language.
                i.putExtra("Type", Type);
                i.putExtra("Developer_Name", Developer_Name);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
