/*
 * Shows the main_listview layout with an action-bar title taken from the intent's "Title_Name"
 * extra and a Current_Version label built from this package's versionName. Up navigation is
 * enabled and leads to Main_Activity.
 */
package ca.alvilio.bd.Adapter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import kotlin.io.apps.Main_Activity;

public class List_Adapter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_listview);

        String Title_Name = getIntent().getStringExtra("Title_Name");
        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle(Title_Name);
        actionbar.setDisplayHomeAsUpEnabled(true);

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The label reads "Version :  " followed by the name, for example "Version :  5.0".
        String version = pInfo.versionName;
        TextView Current_Version = findViewById(R.id.Current_Version);
        Current_Version.setText("Version :  "+version);

    }



    @Override
    public boolean onSupportNavigateUp() {

        // Up opens a fresh Main_Activity, and finishing here removes this screen from the back
        // stack; returning true reports the event as consumed.
        Intent i = new Intent(getApplicationContext(), Main_Activity.class);
        startActivity(i);
        finish();
        return true;
    }
}
