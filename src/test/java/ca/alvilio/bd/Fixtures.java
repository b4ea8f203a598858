package ca.alvilio.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test data and reading of what a list shows.
 */
public final class Fixtures {

    static final String COLUMNS = "maintitle,mainbdtt,mainsh,mainbdsh,maindes,mainimage,mainsort,subonetitle,onebdtt,subonesh,onebdsh,onedes,suboneimage,subonesort,"
            + "name,namebd,mobone,telephone,email,fax,finalimage,sectionheader,finalbdsh,finaldes";

    /**
     * Three article rows, stored out of their sort order: one main title with two sub-ones, one
     * without any.
     */
    public static void seedArticles(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE articles(id INTEGER PRIMARY KEY, " + COLUMNS + ")");
        Object[][] rows = {
            {"Range Offices", "রেঞ্জ অফিস", "Divisions", "বিভাগ", "Offices of the ranges", "ic_launcher", 2, "Dhaka Range", "ঢাকা রেঞ্জ", "Central", "কেন্দ্রীয়", "Dhaka and nearby", "ic_launcher", 2,
                "Riley Placeholder", "রাইলি প্লেসহোল্ডার", "01000000005", "029550010", "riley@example.com", "029550011", "ic_launcher", "Range Office", "রেঞ্জ অফিস", "Deputy Inspector General"},
            {"Range Offices", "রেঞ্জ অফিস", "Divisions", "বিভাগ", "Offices of the ranges", "ic_launcher", 2, "Chattogram Range", "চট্টগ্রাম রেঞ্জ", "South East", "দক্ষিণ-পূর্ব", "Hill districts", "ic_launcher", 1,
                "Morgan Test", "মরগান টেস্ট", "01000000006", "031550020", "morgan@example.com", "031550021", "station_photo", "Range Office", "রেঞ্জ অফিস", "Additional Deputy Inspector General"},
            {"Police Headquarters", "পুলিশ সদর দপ্তর", "Dhaka", "ঢাকা", "Office of the Inspector General", "ic_launcher", 1, "", "", "", "", "", "", 0,
                "Jordan Sample", "জর্ডান স্যাম্পল", "01000000001", "029550001", "jordan@example.com", "029550002", "ic_launcher", "IT Unit", "আইটি ইউনিট", "Software Developer"},
        };
        for (Object[] row : rows) {
            db.execSQL("INSERT INTO articles (" + COLUMNS + ") VALUES (" + "?,".repeat(23) + "?)", row);
        }
        db.close();
    }

    /**
     * The rows that the list shows, each as "header|text": the text of the header view when it
     * shows (else nothing) and that of the text view.
     */
    public static List<String> rows(ListView listView, int headerId, int textId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            TextView header = row.findViewById(headerId);
            String shown = header.getVisibility() == View.VISIBLE ? header.getText().toString() : "";
            rows.add(shown + "|" + ((TextView) row.findViewById(textId)).getText());
        }
        return rows;
    }
}
