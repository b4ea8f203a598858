/*
 * Settings screen with two features: a confirmed "Clear Apps Data" action, and a choice between
 * Bangla and English stored under key "State" in the "Mypref" SharedPreferences. Each radio button
 * and its flag image records the choice in the state field, writes it, requests the options menu
 * be recreated and shows a toast. At the end of onCreate, switchView checks the radio button that
 * matches the stored value. Back and Up both start Main_Activity.
 */
package kotlin.io.apps;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.incoming.call.MainActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

public class Option_Menu extends AppCompatActivity {

    RadioButton Bangla, English;
    ImageView Bangla_Image, English_Image;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Holds "Bangla", "English", or null before any choice has been saved.
     */
    String state = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_menu);

        final ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("Option Menu / Setting");
        actionbar.setDisplayHomeAsUpEnabled(true);

        Button ClearCaches = findViewById(R.id.ClearCaches);
        ClearCaches.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only "Yes" reaches clearAppData; "No", or dismissing the dialog, which
                // setCancelable allows, leaves the data untouched.
                new AlertDialog.Builder(Option_Menu.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("Clear Apps Data")
                        .setIcon(R.drawable.ic_launcher)
                        .setCancelable(true)
                        .setMessage(Html.fromHtml("Are you sure to delete Apps Data?"))
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                clearAppData();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        })
                        .show();

            }
        });

        Bangla = findViewById(R.id.Bangla);
        English = findViewById(R.id.English);
        Bangla_Image = findViewById(R.id.Bangla_Image);
        English_Image = findViewById(R.id.English_Image);

        // The same file and key are read again in switchView via state.
        pref = getApplicationContext().getSharedPreferences("Mypref", MODE_PRIVATE);
        editor = pref.edit();
        // null when no language has been saved yet; switchView treats that as English.
        state = pref.getString("State", null);


        Bangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                state = "Bangla";
                // Asks the activity to rebuild its options menu with the new state.
                invalidateOptionsMenu();

                editor = pref.edit();
                // The put on the same key supersedes the remove in this editor, so the net effect
                // is storing the new state.
                editor.remove("State");
                editor.putString("State", state);
                // commit writes synchronously and returns success, unlike apply in the image
                // listeners; either way the in-memory value updates at once.
                editor.commit();

                Toast.makeText(getApplicationContext(), getString(R.string.Bangla), Toast.LENGTH_SHORT).show();
            }
        });
        English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                state = "English";
                invalidateOptionsMenu();

                editor = pref.edit();
                editor.remove("State");
                editor.putString("State", state);
                editor.commit();

                Toast.makeText(getApplicationContext(), getString(R.string.English), Toast.LENGTH_SHORT).show();
            }
        });
        Bangla_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setChecked does not fire the radio button's click listener, so this listener
                // repeats the save itself.
                Bangla.setChecked(true);
                state = "Bangla";
                invalidateOptionsMenu();

                editor = pref.edit();
                editor.remove("State");
                editor.putString("State", state);
                // apply queues the disk write in the background instead of blocking like commit.
                editor.apply();

                Toast.makeText(getApplicationContext(), getString(R.string.Bangla), Toast.LENGTH_SHORT).show();
            }
        });
        English_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                English.setChecked(true);
                state = "English";
                invalidateOptionsMenu();

                editor = pref.edit();
                editor.remove("State");
                editor.putString("State", state);
                editor.apply();

                Toast.makeText(getApplicationContext(), getString(R.string.English), Toast.LENGTH_SHORT).show();

            }
        });
        switchView();

    }

    private void switchView(){

        // Any saved value other than "English", such as "Bangla", checks Bangla; no saved value
        // checks English.
        if(state != null) {

            if (state.equals("English")) {

                English.setChecked(true);

            } else {
                Bangla.setChecked(true);

            }
        } else{

            English.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {

        // Back opens a new Main_Activity and finishes this screen instead of the default back
        // behaviour.
        Intent i = new Intent(getApplicationContext(), Main_Activity.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {

        Intent i = new Intent(getApplicationContext(), Main_Activity.class);
        startActivity(i);
        finish();
        return true;
    }

    private void clearAppData() {

        try {
            // KITKAT is API 19; from there on the ActivityManager clears this app's user data
            // directly.
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // finishAffinity closes this task's activities before the MainActivity launch is
                // issued.
                finishAffinity();
                startActivity(intent);

            } else {

                String packageName = getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                // Older releases run the pm clear shell command for this package; the returned
                // Process is not waited on.
                runtime.exec("pm clear " + packageName);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                finishAffinity();
                startActivity(intent);

            }
        } catch (Exception e) {

            // Failures from either branch are only printed, and the screen stays as it was.
            e.printStackTrace();
        }
    }

}
