package kotlin.io.apps;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.annotation.Search_Listview_Adapter;
import android.support.design.widget.DataModel;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import ca.alvilio.bd.R;

import java.util.ArrayList;

/**
 * Finds contacts by a part of their name or of a number, in the language of the "Type" extra.
 * Each result's button saves or unsaves it as a favourite.
 */
public class Search_Listview extends AppCompatActivity {

    ArrayList<DataModel> Search_ArrayList = new ArrayList<>();
    Search_Listview_Adapter adapter;
    SQLiteDatabase Main_ListView_DB;
    boolean bangla;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_listview);

        final ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("Search Contacts");
        actionbar.setDisplayHomeAsUpEnabled(true);

        bangla = "Bangla".equals(getIntent().getStringExtra("Type"));
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);

        ListView listView = findViewById(R.id.Search_ListView);
        adapter = new Search_Listview_Adapter(this, R.layout.search_listview_entry, Search_ArrayList);
        listView.setAdapter(adapter);

        SearchView searchView = findViewById(R.id.Search_Field);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }
        });
    }

    /**
     * Lists each contact once whose name, mobone or telephone contains the text.
     */
    void search(String text) {
        Search_ArrayList.clear();
        String like = "%" + text + "%";
        try (Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE " + (bangla ? "namebd" : "name") + " LIKE ? OR mobone LIKE ? OR telephone LIKE ? GROUP BY name, mobone, telephone",
                new String[]{like, like, like})) {
            while (cursor.moveToNext()) {
                Search_ArrayList.add(Final_Listview.contact(cursor, bangla));
            }
        } catch (SQLiteException e) {
            // no list has been opened yet, so there is no articles table
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
