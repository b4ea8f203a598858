package ca.alvilio.bd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.incoming.call.MainActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Test data and reading of what a list shows.
 */
public final class Fixtures {

    static final String COLUMNS = "maintitle,mainbdtt,mainsh,mainbdsh,maindes,mainimage,mainsort,subonetitle,onebdtt,subonesh,onebdsh,onedes,suboneimage,subonesort,"
            + "name,namebd,mobone,telephone,email,fax,finalimage,sectionheader,finalbdsh,finaldes";
    /**
     * The levels below sub-one, which the seeded rows leave empty; a download fills them.
     */
    static final String DEEPER_COLUMNS = "subtwotitle,subtwosh,subtwoimage,subtwosort,twobdtt,twobdsh,twodes,subthreetitle,subthreesh,subthreeimage,subthreesort,threebdtt,threebdsh,threedes,"
            + "subfourtitle,subfoursh,subfourimage,subfoursort,fourbdtt,fourbdsh,fourdes,subfivetitle,subfivesh,subfiveimage,subfivesort,fivebdtt,fivebdsh,fivedes";

    /**
     * Three article rows, stored out of their sort order: one main title with two sub-ones, one
     * without any. Then the launcher stores the more-apps list.
     */
    public static void seedArticles(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE articles(id INTEGER PRIMARY KEY, " + COLUMNS + "," + DEEPER_COLUMNS + ")");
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
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Starts the data server stand-in in stubs/ on a free port of this machine, points the lists'
     * Data_Url at it and returns its process.
     */
    public static Process startDataServer(Context context) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process dataServer = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "stubs/DataServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        // the stand-in prints its address once it listens
        String url = new BufferedReader(new InputStreamReader(dataServer.getInputStream())).readLine().replace("Data server at ", "");
        context.getSharedPreferences("Mypref", Context.MODE_PRIVATE).edit().putString("Data_Url", url).commit();
        return dataServer;
    }

    /**
     * Starts the activity that the given one started last, as Android would.
     */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Connects the device to Wi-Fi, as the lists ask for by its type name.
     */
    public static void online(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the host leaves out the type names that a device gives
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(info.getType()));
        }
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
