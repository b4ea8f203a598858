/*
 * Seeds the articles, then opens the English or Bangla phone book list, taps its download item and
 * waits for the completion toast before checking the titles shown. One test runs the data server
 * process from Fixtures. The others serve a fixed reply from an in-process HttpServer and point
 * the lists at it through the Data_Url preference. A reply with success 0, or served rows with an
 * empty Mainidmanual, must leave the seeded titles as they were.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import kotlin.io.apps.Main_Listview_Bangla;
import kotlin.js.center.Main_Listview_English;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The download menu item of each list, against the data server stand-in in stubs/ and against a
 * server that refuses.
 */
@RunWith(AppTestRunner.class)
public class DownloadTest {

    @Before
    public void seed() {
        Fixtures.seedArticles(RuntimeEnvironment.getApplication());
        Fixtures.online(RuntimeEnvironment.getApplication());
    }

    /**
     * Taps the download item and waits for the download to end.
     */
    static void download(Activity list) throws InterruptedException {
        shadowOf(list).clickMenuItem(R.id.download);
        waitForDownload();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each time
     * so results posted from the download thread can run. If the toast never appears, the final
     * assertion fails.
     */
    static void waitForDownload() throws InterruptedException {
        for (int i = 0; i < 200 && !"Update Completed".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Update Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDownloadMenuItemFillsEachListWithTheServedTitles() throws Exception {
        Process dataServer = Fixtures.startDataServer(RuntimeEnvironment.getApplication());
        try {
            Activity english = PhoneBookListTest.open(Main_Listview_English.class);
            download(english);
            // Highway Police appears only after the download, since the seeded articles give just
            // the first two titles.
            assertEquals(PhoneBookListTest.withMoreApps("Dhaka|Police Headquarters", "Divisions|Range Offices", "Highways|Highway Police"), PhoneBookListTest.shown(english));

            Activity bangla = PhoneBookListTest.open(Main_Listview_Bangla.class);
            download(bangla);
            assertEquals(PhoneBookListTest.withMoreApps("ঢাকা|পুলিশ সদর দপ্তর", "বিভাগ|রেঞ্জ অফিস", "মহাসড়ক|হাইওয়ে পুলিশ"), PhoneBookListTest.shown(bangla));
        } finally {
            // destroy runs in finally so a failed assertion does not leave the server process
            // running.
            dataServer.destroy();
        }
    }

    /**
     * Points the lists' Data_Url at a server of this machine that answers each request with reply.
     */
    static HttpServer serve(String reply) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the response header needs.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // commit writes the preference synchronously, so the URL is in place before the list is
        // opened and downloads.
        RuntimeEnvironment.getApplication().getSharedPreferences("Mypref", Context.MODE_PRIVATE).edit()
                .putString("Data_Url", "http://127.0.0.1:" + server.getAddress().getPort() + "/AndroidApps/bdpolice.php").commit();
        return server;
    }

    @Test
    public void aReplyWithoutSuccessLeavesTheStoredArticles() throws Exception {
        HttpServer refusing = serve("{\"success\":0}");
        Activity english = PhoneBookListTest.open(Main_Listview_English.class);
        download(english);
        refusing.stop(0);
        assertEquals(PhoneBookListTest.withMoreApps("Dhaka|Police Headquarters", "Divisions|Range Offices"), PhoneBookListTest.shown(english));
    }

    @Test
    public void aRowWithAnEmptySortIdLeavesTheStoredArticlesInEachList() throws Exception {
        String rows = new String(Files.readAllBytes(Paths.get("stubs/bdpolice.json")), StandardCharsets.UTF_8);
        // Only the first "Mainidmanual": "2" is emptied, leaving every other served row intact.
        HttpServer server = serve("{\"success\":1,\"details\":" + rows.replaceFirst("\"Mainidmanual\": \"2\"", "\"Mainidmanual\": \"\"") + "}");
        try {
            for (Class<? extends Activity> type : Arrays.asList(Main_Listview_English.class, Main_Listview_Bangla.class)) {
                // The toast is reset so that waiting for the second list does not stop at the
                // first list's completion toast.
                ShadowToast.reset();
                download(PhoneBookListTest.open(type));
            }
            assertEquals(PhoneBookListTest.withMoreApps("Dhaka|Police Headquarters", "Divisions|Range Offices"),
                    PhoneBookListTest.shown(PhoneBookListTest.open(Main_Listview_English.class)));
        } finally {
            server.stop(0);
        }
    }
}
