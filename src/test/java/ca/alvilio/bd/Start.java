/*
 * The order in start() matters. The device is marked online and the stub server started, with its
 * address stored in preferences, before any activity is built, so the first phone book start can
 * download. Robolectric queues started activities and services without running them, so each one
 * is built by hand. The server process is stopped even when a step throws.
 */
package ca.alvilio.bd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.incoming.call.AutoStartUp;
import android.support.incoming.call.CallDetectService;
import android.support.incoming.call.MainActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host and the data server stand-in
 * behind it: mvn -q test -Dtest=Start (see README). It taps the phone book on the home screen,
 * whose first start downloads the data, and prints what each screen shows.
 */
@RunWith(AppTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application device = RuntimeEnvironment.getApplication();
        // Must come before the launch so that the lists find a connected Wi-Fi network.
        Fixtures.online(device);
        // Blocks until the stub prints its address and stores that address as Data_Url; the stub's
        // process must be destroyed afterwards.
        Process dataServer = Fixtures.startDataServer(device);
        try {
            Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Robolectric records startService calls without running them, so both services are
            // created directly here.
            Robolectric.buildService(AutoStartUp.class).create();
            Robolectric.buildService(CallDetectService.class).create();

            // follow builds the activity the launcher queued, which is the home screen.
            Activity home = Fixtures.follow(launcher);
            print(home);

            home.findViewById(R.id.Phone_Book).performClick();
            Activity phoneBook = Fixtures.follow(home);
            DownloadTest.waitForDownload();
            print(phoneBook);
        } finally {
            // In finally, so that a failing step does not leave the server process running.
            dataServer.destroy();
        }
    }

    /**
     * Idles the main looper first, so posted updates show. A screen with a Main_ListView prints
     * its rows; any other screen prints its visible texts.
     */
    static void print(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // Casts to AppCompatActivity, so every screen passed here must be one.
        System.out.println("== " + ((AppCompatActivity) screen).getSupportActionBar().getTitle() + " (" + screen.getClass().getSimpleName() + ")");
        if (screen.findViewById(R.id.Main_ListView) != null) {
            for (String row : Fixtures.rows(screen.findViewById(R.id.Main_ListView), R.id.Section_Header, R.id.Name)) {
                System.out.println("   " + row.replace("|", "  |  "));
            }
        } else {
            printTexts(screen.getWindow().getDecorView());
        }
    }

    static void printTexts(View view) {
        // Recurses through view groups, printing only text views that are shown and not empty,
        // such as the version line on an info screen.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
