package kotlin.io.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import ca.alvilio.bd.R;

import kotlin.js.center.Main_Listview_English;

/**
 * The home screen: a button for each part of the app.
 */
public class Main_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }

    /**
     * Opens the activity that the tapped button names in its tag, or the phone book in the
     * language that Option_Menu saved: Bangla when "State" is set and is not "English".
     */
    public void open(View button) {
        String state = getSharedPreferences("Mypref", MODE_PRIVATE).getString("State", null);
        String Type = state != null && !state.equals("English") ? "Bangla" : "English";

        Intent intent = new Intent();
        if (button.getTag() != null) {
            intent.setClassName(this, (String) button.getTag());
        } else {
            intent.setClass(this, Type.equals("Bangla") ? Main_Listview_Bangla.class : Main_Listview_English.class);
        }
        intent.putExtra("Title_Name", ((Button) button).getText().toString());
        intent.putExtra("Developer_Name", getString(R.string.Developer_Name));
        intent.putExtra("Type", Type);
        startActivity(intent);
    }
}
