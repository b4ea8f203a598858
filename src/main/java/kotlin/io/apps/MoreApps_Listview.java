/*
 * Lists apps stored in the local SQLite table moreapps, in manualid order with repeated names
 * dropped, as DataModel items shown through MoreApps_Listview_Adapter. onCreate opens the
 * database, attaches the adapter to titleList and then calls updateList to fill it; onDestroy
 * closes the database. Tapping an item launches the app if it is installed. Otherwise a non-empty
 * Developer_Name extra sends the user to its store page, while an empty one shows an in-app dialog
 * with its description.
 */
package kotlin.io.apps;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.DataModel;
import android.support.transition.MoreApps_Listview_Adapter;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import java.util.ArrayList;

public class MoreApps_Listview extends AppCompatActivity {

    ListView menuLv;
    MoreApps_Listview_Adapter adapter;
    /**
     * Parallel lists: index i in each describes the same row, and they stay aligned because all
     * four are appended together.
     */
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    SQLiteDatabase MoreApps_DB;
    /**
     * The adapter holds this same list, so updateList refills it in place and only needs
     * notifyDataSetChanged.
     */
    ArrayList<DataModel> titleList = new ArrayList<>();
    String Developer_Name, Welcome_Message, Demo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps_listview);

        final ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("More Application");
        actionbar.setDisplayHomeAsUpEnabled(true);

        // Decides the fallback for an uninstalled app in the click handler, and must be non-null
        // there.
        Developer_Name = getIntent().getStringExtra("Developer_Name");

        // MODE_PRIVATE keeps the file private to this app; the handle stays open until onDestroy.
        MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);
        menuLv = findViewById(R.id.menuLv2);

        adapter = new MoreApps_Listview_Adapter(this, R.layout.moreapps_listview_entry_item, titleList);
        menuLv.setAdapter(adapter);

        menuLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getName holds the row's link column (see updateList), used as a package name
                // both to launch the app and to build the store URL.
                final String appName = titleList.get(position).getName();
                PackageManager manager = getPackageManager();
                Intent taskintent;
                try {
                    // A null launch intent means the package is absent or has no launcher
                    // activity; throwing routes that into the same fallback branch.
                    taskintent = manager.getLaunchIntentForPackage(appName);
                    if (taskintent == null)
                        throw new PackageManager.NameNotFoundException();

                    taskintent.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(taskintent);

                } catch (PackageManager.NameNotFoundException e) {

                    if(Developer_Name.length() > 0) {
                        Toast.makeText(getApplicationContext(), titleList.get(position).getMaintitle(), Toast.LENGTH_SHORT).show();

                        try {
                            // The market: link needs a store app to handle it;
                            // ActivityNotFoundException falls back to the same details page over
                            // http.
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                            startActivity(intent1);
                        } catch (ActivityNotFoundException anfe) {

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                        }
                    }else{

                        LayoutInflater inflater = LayoutInflater.from(MoreApps_Listview.this);
                        // Inflated without a parent because the dialog supplies its own container.
                        final View Dialog_View = inflater.inflate(R.layout.playstore_dialog, null, false);

                        AlertDialog.Builder builder = new AlertDialog.Builder(MoreApps_Listview.this);
                        builder.setView(Dialog_View);
                        final AlertDialog dialog = builder.create();
                        dialog.show();

                        TextView Ads_AppName = Dialog_View.findViewById(R.id.Ads_AppName);
                        Ads_AppName.setText(titleList.get(position).getMaintitle());

                        TextView PlayStore_Instruction = Dialog_View.findViewById(R.id.PlayStore_Instruction);
                        PlayStore_Instruction.setText(getString(R.string.Download_Apps));

                        WebView Ads_AppDes = Dialog_View.findViewById(R.id.Ads_AppDes);
                        Ads_AppDes.getSettings().setSupportZoom(true);
                        Ads_AppDes.getSettings().setBuiltInZoomControls(true);
                        Ads_AppDes.getSettings().setDomStorageEnabled(true);
                        Ads_AppDes.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                        // The description is inserted into the HTML as is, inside a justified div,
                        // so any markup it carries is rendered by the WebView.
                        Ads_AppDes.loadDataWithBaseURL(null,"<div style=\"text-align: justify\">"+ titleList.get(position).getSubTwoSh() +"</div>","text/html", "utf-8",null);

                        Button buttonOk = Dialog_View.findViewById(R.id.buttonOk);
                        buttonOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        updateList();
    }

    public void updateList() {
        try {
            // Because rows arrive by ascending manualid, the first row for a name wins: rows
            // (1,"A"), (2,"B"), (3,"A") yield A from row 1, then B.
            Cursor cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
            int nameIx = cursor.getColumnIndex("name");
            int imageIx = cursor.getColumnIndex("image");
            int desIx = cursor.getColumnIndex("des");
            int linkIx = cursor.getColumnIndex("link");

            // Any exception below ends the refresh with titleList empty or partly filled; the
            // empty catch hides it.
            titleList.clear();




            if (cursor.moveToFirst()) {

                // These are cleared only when the query returns a row; with an empty table they
                // keep earlier entries, which the loop below rebuilds into titleList.
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();

                do {
                    String name = cursor.getString(nameIx);
                    String image = cursor.getString(imageIx);
                    String des = cursor.getString(desIx);
                    String link = cursor.getString(linkIx);

                    if (!MoreApps_Name.contains(name)) {

                        MoreApps_Name.add(name);
                        MoreApps_Image.add(image);
                        MoreApps_Link.add(link);
                        MoreApps_Description.add(des);

                    }

                } while (cursor.moveToNext());
            }
            cursor.close();

            // Column mapping: name to maintitle, image to mainImage, link to name, des to both
            // sectionheader and subTwoSh; subOneSh is blank.
            for(int i = 0 ; i < MoreApps_Name.size() ; i++){

                DataModel item = new DataModel();
                item.setMaintitle(MoreApps_Name.get(i));
                item.setMainImage(MoreApps_Image.get(i));
                item.setName(MoreApps_Link.get(i));
                item.setSectionheader(MoreApps_Description.get(i));
                item.setSubOneSh("");
                item.setSubTwoSh(MoreApps_Description.get(i));

                titleList.add(item);
            }

        } catch (Exception e) {

        }
        // Outside the try, so the view redraws even after a failed query.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        MoreApps_DB.close();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up only finishes, returning to whichever activity lies beneath in the back stack.
        finish();
        return true;
    }
}
