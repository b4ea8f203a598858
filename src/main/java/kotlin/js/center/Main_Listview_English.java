/*
 * Shows a searchable list of top-level article titles read from a local SQLite table, fills that
 * table from a JSON reply fetched over HTTP, and sends each tap to a deeper list screen, another
 * installed app or its store page. DownloadTask replaces the rows of the articles table inside one
 * transaction, then onPostExecute calls updateList, which rebuilds Main_ArrayList from distinct
 * titles and appends rows from a separate MoreApps database marked with list state 2. The tap
 * handler branches on that state and, on every Click_Count-th article tap, shows the first ready
 * interstitial from AdMob, Facebook or IronSource in place of navigating. Banners use the same
 * network order as a waterfall, each tried only after the previous one fails. Main_ArrayList backs
 * the adapter, so each change to it here is followed by adapter.notifyDataSetChanged().
 */
package kotlin.js.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Main_Listview_Adapter;
import android.support.design.widget.DataModel;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import ca.alvilio.bd.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import kotlin.io.apps.Final_Listview;
import kotlin.sequences.SubOne_Listview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list listeners, search callbacks, ad callbacks and the inner DownloadTask all read and write
 * these fields directly; DownloadTask writes to Main_ListView_DB and dismisses progressDialog
 * through the enclosing instance.
 */
public class Main_Listview_English extends AppCompatActivity {

    /**
     * Created only inside LoadFacebookBannerAds, which runs after the AdMob banner fails, so it
     * stays null while AdMob serves the banner.
     */
    private AdView FBadView;
    /**
     * Hosts the Facebook banner; the banner callbacks show exactly one of the three banner slots
     * and hide the other two.
     */
    LinearLayout adContainer;

    /**
     * Backing list given to the adapter; the code clears and refills this same instance and then
     * notifies the adapter, so rows must be changed here and not in a new list.
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<DataModel>();
    Main_Listview_Adapter adapter;
    /**
     * Main_SectionHeader, Main_Image, Main_Name and Main_Description are parallel: index i of each
     * belongs to the same distinct title, and Main_Name doubles as the set of titles already seen.
     */
    ArrayList<String> Main_SectionHeader = new ArrayList<>();
    ArrayList<String> Main_Image = new ArrayList<>();
    ArrayList<String> Main_Name = new ArrayList<>();
    ArrayList<String> Main_Description = new ArrayList<>();

    /**
     * Shared by both download entry points and by DownloadTask.onPostExecute, which dismisses it;
     * starting a second download replaces the reference with a new dialog.
     */
    ProgressDialog progressDialog;

    /**
     * Parallel lists for the more-apps section, indexed together and deduplicated by
     * MoreApps_Name.
     */
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();

    /**
     * Second choice in the tap-time interstitial order; its listener reloads it after it is
     * dismissed or fails.
     */
    private InterstitialAd FBinterstitialAd;
    /**
     * Stays null until the first AdMob interstitial load succeeds; once non-null it is the first
     * choice when an ad turn comes up.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Parsed from the Click_Count string resource on each article tap, so that resource must hold
     * an integer or Integer.valueOf throws inside the click listener.
     */
    int Click_Count;
    /**
     * Counts article taps that would navigate and is reset to 0 when it reaches Click_Count. With
     * Click_Count 3, taps one and two open the next screen, tap three shows a ready interstitial
     * in place of navigating, and tap four starts the count again.
     */
    public int click = 0;

    ListView listView;
    LinearLayout bannerContainer;
    com.google.android.gms.ads.AdView mAdView;

    private final String TAG = "Main_Listview_English";

    /**
     * Holds the articles table; it is created in onCreate, filled by DownloadTask and read by
     * updateList, checkSubOne, checkdata and the search listener.
     */
    SQLiteDatabase Main_ListView_DB;
    /**
     * Only queried in this class; the moreapps table is not created here, so a missing table makes
     * updatemoreList throw, and that exception is swallowed there.
     */
    SQLiteDatabase MoreApps_DB;
    /**
     * Developer_Name comes from the launching intent; both the floating button and the more-apps
     * fallback call trim() on it, so the caller is expected to supply this extra.
     */
    String Developer_Name, Welcome_Message,Demo;

    private NativeAd nativeAd;
    /**
     * Must be assigned before refreshAd runs, because refreshAd reads its checked state once when
     * it builds the video options.
     */
    private CheckBox startVideoAdsMuted;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before any findViewById call below, or each lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_listview);

        final Intent intent = getIntent();
        Developer_Name = intent.getStringExtra("Developer_Name");

        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle("Bangladesh Police");
        actionbar.setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.pluss_icon);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A non-blank developer name opens a store search for that publisher; a blank one
                // opens this app's own store page. In both cases the market scheme is tried first
                // and the web address is the fallback when no installed app can handle it.
                if (Developer_Name.trim().length()>0)
                {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/search?q=" + Developer_Name)));
                    }
                }
                else
                {
                    try {

                        // getPackageName gives this app's id, so the store opens on its own
                        // listing.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));

                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }
                }
            }
        });
        //AdView
        mAdView = this.findViewById(R.id.adView);
        // All three banner slots must be looked up before LoadAdmobBannerAds, because its
        // callbacks and the fallbacks change the visibility of each of them.
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);
        LoadAdmobBannerAds();

        //Interstitial
        requestNewInterstitial();
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();

        // Found before refreshAd so that refreshAd can read whether video ads start muted.
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);

        //Admob Native
        refreshAd();


        //Assigning ListView
        listView = findViewById(R.id.Main_ListView);

        //Creating Database
        Main_ListView_DB = openOrCreateDatabase("Articles",MODE_PRIVATE,null);
        // CREATE TABLE IF NOT EXISTS keeps rows from earlier runs; id is the integer primary key
        // and is left out of the insert in DownloadTask so SQLite assigns it, while the six sort
        // columns are INTEGER and every other column is TEXT.
        Main_ListView_DB.execSQL("CREATE TABLE IF NOT EXISTS articles(id INTEGER PRIMARY KEY, maintitle TEXT, subonetitle TEXT, subtwotitle TEXT, subonesh TEXT, " +
                "subtwosh TEXT, sectionheader TEXT, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, mainimage TEXT, suboneimage TEXT, " +
                "subtwoimage TEXT, finalimage TEXT, mainsh TEXT, subthreetitle TEXT, subthreeimage TEXT, subthreesh TEXT,subfourtitle TEXT,subfourimage TEXT, " +
                "subfoursh TEXT, subfivetitle TEXT, subfiveimage TEXT, subfivesh TEXT, mainsort INTEGER, subonesort INTEGER, subtwosort INTEGER, subthreesort INTEGER, " +
                "subfoursort INTEGER, subfivesort INTEGER, mainbdtt TEXT, mainbdsh TEXT, onebdtt TEXT, onebdsh TEXT, twobdtt TEXT, twobdsh TEXT, threebdtt TEXT, threebdsh TEXT, " +
                "fourbdtt TEXT, fourbdsh TEXT, fivebdtt TEXT, fivebdsh TEXT, namebd TEXT,finalbdsh TEXT, maindes TEXT, onedes TEXT, twodes TEXT, " +
                "threedes TEXT, fourdes TEXT, fivedes TEXT, finaldes TEXT)");

        //Calling Adapter
        adapter = new Main_Listview_Adapter(this,R.layout.main_listview_entry_items,Main_ArrayList);
        // The adapter is attached while Main_ArrayList is still empty; rows appear once updateList
        // fills the list and notifies it.
        listView.setAdapter(adapter);

        //More Apps
        MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);

        //ListeView ClickListener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Html.fromHtml lets markup inside stored titles render in the toast rather than
                // showing raw tags.
                Toast.makeText(getApplicationContext(),Html.fromHtml(Main_ArrayList.get(position).getMaintitle()),Toast.LENGTH_SHORT).show();
                // List state 1 marks article rows built by updateList or the search listener; any
                // other state, in practice 2 from updatemoreList, marks a more-apps row.
                if (Main_ArrayList.get(position).getListState() == 1) {
                    // checkSubOne returns 1 when the title has no first-level subtitle, so the
                    // detail screen opens directly; 2 when it has one, so the subtitle list opens;
                    // and 0 when no row matches, in which case only the toast appears.
                    int checksubone = checkSubOne(Main_ArrayList.get(position).getMaintitle());
                    if (checksubone == 1) {
                        // The counter is shared between both branches, so taps toward
                        // Final_Listview and SubOne_Listview add to the same count.
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        if (click == Click_Count) {
                            click = 0;
                            // Ad order is AdMob, then Facebook, then IronSource; the screen only
                            // opens on an ad turn when none of the three is ready.
                            if (mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            } else if (FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                                 } else if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                                    } else {
                                // Final_Listview receives the main title, empty strings for all
                                // five sub levels and the language marker English.
                                Intent i = new Intent(Main_Listview_English.this, Final_Listview.class);
                                i.putExtra("Main Type", Main_ArrayList.get(position).getMaintitle());
                                i.putExtra("Subone Type", "");
                                i.putExtra("Subtwo Type", "");
                                i.putExtra("Subthree Type", "");
                                i.putExtra("Subfour Type", "");
                                i.putExtra("Type", "English");
                                i.putExtra("Subfive Type", "");
                                i.putExtra("Developer_Name", Developer_Name);
                                startActivity(i);
                            }
                        } else {
                            // Not an ad turn, so the detail screen opens with the same extras as
                            // in the fallback above.
                            Intent i = new Intent(Main_Listview_English.this, Final_Listview.class);
                            i.putExtra("Main Type", Main_ArrayList.get(position).getMaintitle());
                            i.putExtra("Subone Type", "");
                            i.putExtra("Subtwo Type", "");
                            i.putExtra("Subthree Type", "");
                            i.putExtra("Subfour Type", "");
                            i.putExtra("Type", "English");
                            i.putExtra("Subfive Type", "");
                            i.putExtra("Developer_Name", Developer_Name);
                            startActivity(i);
                        }
                    } else if (checksubone == 2) {
                        // Same counting and ad order as the branch above, but the target is the
                        // subtitle list.
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        if (click == Click_Count) {
                            click = 0;
                            if (mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            } else if (FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            } else if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                            } else {
                                // SubOne_Listview receives only the main title, the language
                                // marker and the developer name.
                                Intent i = new Intent(Main_Listview_English.this, SubOne_Listview.class);
                                i.putExtra("Main Type", Main_ArrayList.get(position).getMaintitle());
                                i.putExtra("Type", "English");
                                i.putExtra("Developer_Name", Developer_Name);
                                startActivity(i);
                            }
                        } else {
                            Intent i = new Intent(Main_Listview_English.this, SubOne_Listview.class);
                            i.putExtra("Main Type", Main_ArrayList.get(position).getMaintitle());
                            i.putExtra("Type", "English");
                            i.putExtra("Developer_Name", Developer_Name);
                            startActivity(i);
                        }
                    }
                }
                else
                {
                    // updatemoreList stores each app's link in the Name field, so for a more-apps
                    // row this value is used as a package name.
                    String packageName = Main_ArrayList.get(position).getName();
                    PackageManager packageManager = getPackageManager();
                    try {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher entry; turning that into NameNotFoundException sends
                        // both cases to the same store fallback.
                        Intent i = packageManager.getLaunchIntentForPackage(packageName);
                        if (i == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    } catch (PackageManager.NameNotFoundException e) {
                        // The store page is opened only when a developer name was supplied;
                        // otherwise the user just gets the Download_Apps message.
                        if (Developer_Name.trim().length()>0)
                        {
                            Toast.makeText(getApplicationContext(), Main_ArrayList.get(position).getMaintitle(), Toast.LENGTH_SHORT).show();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // Download the data when the local database is still empty
        // On an empty table the app either downloads, when online, or shows a blocking offline
        // dialog. In both cases updateList() runs straight away and shows whatever is stored,
        // which is empty on a first run until onPostExecute reloads it.
        if (checkdata())
        {
            if (haveNetworkConnection())
            {
                DownloadTask downloadTask = new DownloadTask();
                try {
                    // The address comes from the Data_Url key in the Mypref preferences, with a
                    // built-in default; execute runs doInBackground off the UI thread, and any
                    // exception from starting the task is ignored.
                    downloadTask.execute(getSharedPreferences("Mypref", MODE_PRIVATE).getString("Data_Url", "https://data-host.example/AndroidApps/bdpolice.php"));
                }catch (Exception e){

                }
                // Not cancelable, so it stays up until DownloadTask.onPostExecute dismisses it.
                progressDialog = new ProgressDialog(Main_Listview_English.this);
                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();


                // The bar is not tied to the download: the thread posts one message every 1300 ms
                // and each adds one step, so with the ProgressBar default maximum of 100 the loop
                // ends after roughly 130 seconds unless the dialog is already gone.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Field initialisers of the anonymous Runnable run when it is constructed in
                    // onCreate on the UI thread, so this Handler binds to the main looper and
                    // incrementProgressBy runs on the UI thread, not on the sleeping worker
                    // thread.
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);

                        }
                    };
                }).start();
            }
            else
            {
                // Offline with an empty table: a toast plus a blocking dialog, since the list has
                // nothing to show.
                Toast.makeText(getApplicationContext(), "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();

                // Inflated without a parent because the AlertDialog supplies the container once
                // setView is called.
                View dialogView = LayoutInflater.from(Main_Listview_English.this).inflate(R.layout.database_dialog, null, false);
                AlertDialog.Builder adb = new AlertDialog.Builder(Main_Listview_English.this);
                adb.setView(dialogView);
                final AlertDialog ad = adb.create();
                ad.show();
                // Applied after show() but still effective, so back presses and outside touches do
                // not close the dialog; only its two buttons act.
                ad.setCancelable(false);

                TextView Database_AppName = dialogView.findViewById(R.id.Database_AppName);
                // Shows the app name in bold and underlined.
                Database_AppName.setText(Html.fromHtml("<b><u>"+getString(R.string.app_name)+"</b></u>"));

                TextView Starting_Notice = dialogView.findViewById(R.id.Starting_Notice);
                // Fixed notice passed through Html.fromHtml so that its br tags break it into
                // separate paragraphs.
                Starting_Notice.setText(Html.fromHtml("\u098f\u0987 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u09b8\u09ae\u09df \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09b9\u09ac\u09c7\u0964 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0\u09a4\u09c7 \u0986\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987\u0964" +
                        " <br>\u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09a4\u09a5\u09cd\u09af\u0997\u09c1\u09b2\u09cb \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09a5\u09c7\u0995\u09c7 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f \u09b8\u09c7\u09ad \u09b9\u09ac\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09c7\u09be\u09a1 \u09b6\u09c7\u09b7\u09c7 \u0986\u09aa\u09a8\u09bf \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u099b\u09be\u09dc\u09be\u0987 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964<br><br>" +
                        "\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f\u09b0 \u09a1\u09be\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09ac\u09a8\u09cd\u09a7 \u0986\u099b\u09c7\u0964 \u09a6\u09df\u09be\u0995\u09b0\u09c7 \u09a1\u09be\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c7 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u09aa\u09c7\u09a8 \u0995\u09b0\u09c1\u09a8\u0964"));


                Button Open_Internet = dialogView.findViewById(R.id.Open_Internet);
                // Opens the system settings screen while this dialog stays on screen behind it.
                Open_Internet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });

                Button Close_App = dialogView.findViewById(R.id.Close_App);
                // Finishing the activity is the only way out of the offline dialog besides leaving
                // the app.
                Close_App.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            updateList();
        }
        else
        {
            // Stored rows exist, so the list loads from the local table without any network
            // access.
            updateList();
        }
    }

    /**
     * Appends one row per distinct app name from the moreapps table after whatever updateList
     * already put in Main_ArrayList; it does not clear Main_ArrayList itself, so it relies on
     * updateList having done so. Any exception, such as a missing table, is swallowed and the list
     * keeps only the article rows.
     */
    public void updatemoreList() {

        try {
            // manualid sets the display order of the apps.
            Cursor cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
            int name = cursor.getColumnIndex("name");
            int image = cursor.getColumnIndex("image");
            int des = cursor.getColumnIndex("des");
            int link = cursor.getColumnIndex("link");

            if (cursor.moveToFirst()) {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();
                do {
                    String moreapps_name = cursor.getString(name);
                    String moreapps_image = cursor.getString(image);
                    String moreapps_des = cursor.getString(des);
                    String moreapps_link = cursor.getString(link);
                    // Only the first row for each name is kept, so a later duplicate name with a
                    // different link or image is dropped.
                    if (!MoreApps_Name.contains(moreapps_name)) {
                        MoreApps_Name.add(moreapps_name);
                        MoreApps_Image.add(moreapps_image);
                        MoreApps_Link.add(moreapps_link);
                        MoreApps_Description.add(moreapps_des);

                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            for (int k = 0; k < MoreApps_Name.size(); k++) {
                DataModel dataModel = new DataModel();
                // Field mapping for a more-apps row: name to Maintitle, image to MainImage, link
                // to Name (read back as a package name on tap) and description to Sectionheader.
                dataModel.setMaintitle(MoreApps_Name.get(k));
                dataModel.setMainImage(MoreApps_Image.get(k));
                dataModel.setName(MoreApps_Link.get(k));
                dataModel.setSectionheader(MoreApps_Description.get(k));
                // Only the first app carries the section heading, so the heading appears once
                // above the block.
                if (k == 0)
                {
                    dataModel.setSubOneSh("More Apps List");
                }
                else
                {
                    dataModel.setSubOneSh("");
                }
                dataModel.setSubTwoSh("");
                // State 2 sends taps on this row to the launch or store branch of the click
                // listener.
                dataModel.setListState(2);
                Main_ArrayList.add(dataModel);
            }
        } catch (Exception e) {

        }
        // Runs even after a swallowed exception, so the adapter always reflects whatever made it
        // into the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Every matching row overwrites state, so the last row the cursor returns decides the result;
     * with rows whose subonetitle is blank then a non-blank one the answer is 2, in the reverse
     * order it is 1. No ORDER BY is given, so that order is whatever SQLite returns.
     */
    public int checkSubOne(String name) {
        int state = 0;
        // The title is bound as a parameter and compared with =, so only exact matches count.
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ?", new String[]{name});
        int subone = cursor.getColumnIndex("subonetitle");
        if (cursor.moveToFirst()) {
            do {
                String subonetitle = cursor.getString(subone);
                int len = subonetitle.trim().length();
                if (len <= 0) {
                    state = 1;
                } else {
                    state = 2;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return state;
    }

    public boolean checkdata() {
        // Starts as true, meaning the table needs data, and stays true both when the query returns
        // no rows and when it throws.
        boolean state = true;
        try {
            Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles", null);
            if (cursor.moveToFirst()) {
                state = false;
            }
            cursor.close();
        } catch (Exception e) {
        }
        return state;
    }

    public void updateList() {
        try {
            // Titles come out in mainsort order, and the first row for each title, the one with
            // the lowest mainsort, supplies its image, heading and description.
            Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles ORDER BY mainsort ASC", null);
            int title = cursor.getColumnIndex("maintitle");
            int image = cursor.getColumnIndex("mainimage");
            int sh = cursor.getColumnIndex("mainsh");
            int des = cursor.getColumnIndex("maindes");

            // Cleared before the query so stale rows, including search results, are dropped even
            // when the cursor is empty.
            Main_ArrayList.clear();
            if (cursor.moveToFirst()) {
                Main_Name.clear();
                Main_Image.clear();
                Main_SectionHeader.clear();
                Main_Description.clear();
                do {

                    String main_title = cursor.getString(title);
                    String main_image = cursor.getString(image);
                    String main_sh = cursor.getString(sh);
                    String main_des = cursor.getString(des);
                    // contains() on the list makes this a linear scan per row; it keeps only the
                    // first row of each title, so many rows sharing one main title become one list
                    // entry.
                    if (!Main_Name.contains(main_title)) {
                        Main_Name.add(main_title);
                        Main_Image.add(main_image);
                        Main_SectionHeader.add(main_sh);
                        Main_Description.add(main_des);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (int i = 0; i < Main_Name.size(); i++) {
                DataModel dataModel = new DataModel();
                dataModel.setMaintitle(Main_Name.get(i));
                dataModel.setMainImage(Main_Image.get(i));
                // For article rows the heading goes into SubOneSh and the description into
                // SubTwoSh, unlike more-apps rows, which use Sectionheader.
                dataModel.setSubOneSh(Main_SectionHeader.get(i));
                dataModel.setSubTwoSh(Main_Description.get(i));
                dataModel.setListState(1);
                Main_ArrayList.add(dataModel);
            }
            // Called after the articles are added so the more-apps block always sits at the end of
            // the list.
            updatemoreList();
        }catch (Exception e)
        {

        }
        // Notifies the adapter even after a swallowed exception, so a partly filled list is still
        // shown.
        adapter.notifyDataSetChanged();
    }

    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only interfaces reported with type name WIFI or MOBILE count; any other connected type
        // leaves the result false.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo)
        {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected())
                    haveConnectedWifi = true;
            }

            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected())
                    haveConnectedMobile = true;
            }
        }

        // True when either kind is connected; for example, with Wi-Fi down and mobile connected
        // this returns true.
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the search action and the download item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Cleared before the query so a search with no hits shows an empty list instead of
                // the previous rows.
                Main_Name.clear();
                Main_Image.clear();
                Main_ArrayList.clear();

                // The text is wrapped in percent signs and matched against both title and
                // description; percent and underscore typed by the user act as LIKE wildcards, and
                // SQLite's LIKE ignores case for ASCII letters by default.
                Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle LIKE ? OR maindes LIKE ?",
                        new String[]{"%" + newText + "%", "%" + newText + "%"});
                int title = cursor.getColumnIndex("maintitle");
                int image = cursor.getColumnIndex("mainimage");
                int sh = cursor.getColumnIndex("mainsh");
                int des = cursor.getColumnIndex("maindes");

                // Unlike updateList, there is no ORDER BY here, so matches are not arranged by
                // mainsort.
                if (cursor.moveToFirst()) {
                    Main_Name.clear();
                    Main_Image.clear();
                    Main_SectionHeader.clear();
                    Main_Description.clear();
                    Main_ArrayList.clear();
                    do {

                        String main_title = cursor.getString(title);
                        String main_image = cursor.getString(image);
                        String main_sh = cursor.getString(sh);
                        String main_des = cursor.getString(des);
                        if (!Main_Name.contains(main_title)) {
                            Main_Name.add(main_title);
                            Main_Image.add(main_image);
                            Main_SectionHeader.add(main_sh);
                            Main_Description.add(main_des);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();

                // Search results hold only article rows with state 1; the more-apps block is left
                // out until the search text is empty again.
                for (int i = 0; i < Main_Name.size(); i++) {
                    DataModel dataModel = new DataModel();
                    dataModel.setMaintitle(Main_Name.get(i));
                    dataModel.setMainImage(Main_Image.get(i));
                    dataModel.setSubOneSh(Main_SectionHeader.get(i));
                    dataModel.setSubTwoSh(Main_Description.get(i));
                    dataModel.setListState(1);

                    Main_ArrayList.add(dataModel);
                }
                adapter.notifyDataSetChanged();

                // An empty query restores the full list, including the more-apps rows, through
                // updateList and hides the keyboard; the empty-pattern search above has already
                // run by then and is simply replaced.
                if (newText.length() == 0) {
                    Main_ArrayList.clear();
                    updateList();
                    hideKeyboard(Main_Listview_English.this);
                }
                // Returning false leaves the SearchView's own handling in place.
                return false;

            }
        });
        // Returning true makes the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu download repeats the onCreate download path but, when offline, only shows a
        // toast, since the existing rows remain usable.
        if (item.getItemId() == R.id.download) {
            if (haveNetworkConnection())
            {
                DownloadTask downloadTask = new DownloadTask();
                try {
                    // Same preference key and default address as the first-run download in
                    // onCreate.
                    downloadTask.execute(getSharedPreferences("Mypref", MODE_PRIVATE).getString("Data_Url", "https://data-host.example/AndroidApps/bdpolice.php"));
                }catch (Exception e){

                }
                // Replaces progressDialog, which onPostExecute of the new task later dismisses.
                progressDialog = new ProgressDialog(Main_Listview_English.this);
                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();


                // Same timed progress thread as in onCreate, unrelated to the actual transfer.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Created during the Runnable's construction on the UI thread, so each
                    // increment runs on the main looper.
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);

                        }
                    };
                }).start();
            }
            else
            {
                Toast.makeText(this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
            }
        }
        // Delegating to super lets any other menu item follow the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate simply closes this screen.
        finish();
        return true;
    }
    //Keyboard
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Only a focused view has a window token to hide the keyboard from, so nothing happens
            // when no view has focus.
            View view = activity.getCurrentFocus();
            if (view != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one AdMob interstitial and stores it in mInterstitialAd; after it is dismissed or
     * fails to show, and after any load failure, this method calls itself again, with no delay or
     * retry limit.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build(); // Create an ad request.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd _interstitialAd) {
                        // From here on mInterstitialAd is non-null, which makes AdMob the first
                        // choice in the tap handler.
                        mInterstitialAd = _interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            // Called when fullscreen content is dismissed.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                requestNewInterstitial();
                            }

                            // Called when fullscreen content failed to show.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                requestNewInterstitial();
                            }

                            // Called when fullscreen content is shown.
                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                    }


                    // Called when an ad request failed.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        requestNewInterstitial();
                    }
                });
    }

    public void ShowADMOBInterstitialAD()
    {
        // Assumes mInterstitialAd is non-null; the only caller checks that first.
        mInterstitialAd.show(Main_Listview_English.this);
    }


    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, matching the
        // activity lifecycle order.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    @Override
    public void onDestroy() {

        if (mAdView != null) {
            // The banner is destroyed before the activity tears down.
            mAdView.destroy();
        }
        super.onDestroy();
    }
    //Banner Ads
    private void LoadAdmobBannerAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // First step of the banner waterfall; only its failure callback moves on to Facebook.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // A loaded AdMob banner hides both fallback slots so only one banner is visible.
                mAdView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // On AdMob failure the Facebook banner is tried next.
                LoadFacebookBannerAds();
            }
        });
    }

    private void LoadFacebookBannerAds() {
        // The Audience Network SDK is initialised here, only when the fallback is actually needed.
        AudienceNetworkAds.initialize(this);
        FBadView = new AdView(this, getString(R.string.FB_Banner_Ads), AdSize.BANNER_HEIGHT_50);
        // A new view is created and added to adContainer each time this method runs.
        adContainer.addView(FBadView);


        com.facebook.ads.AdListener FBadListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook error moves the waterfall to IronSource, its last step.
                LoadIronSourceBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A loaded Facebook banner hides the AdMob and IronSource slots.
                mAdView.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is attached through the load config, which is how this ad view receives its
        // callbacks.
        AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig().withAdListener(FBadListener).build();
        FBadView.loadAd(loadAdConfig);
    }

    /**
     * Last step of the banner waterfall: adds a banner view at index 0 of bannerContainer, and
     * removes it again when its load fails.
     */
    private void LoadIronSourceBanner() {
        // IronSource is initialised for the banner unit here, separately from the interstitial
        // initialisation in LoadIronSourceInterstitialAds.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        IronSourceBannerLayout banner = IronSource.createBanner(this,ISBannerSize.BANNER);
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and wrapped height inside bannerContainer.
        bannerContainer.addView(banner, 0, layoutParams);
        IronSource.loadBanner(banner, "DefaultBanner");

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // A loaded IronSource banner hides the AdMob and Facebook slots.
                mAdView.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // No further network is tried after this, so the banner area stays empty.
                bannerContainer.removeView(banner);
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
    }

    //Interstitial Ads
    public void LoadFacebookInterstitialAds() {
        // The placement id comes from the FB_Interstitial_Ads string resource.
        FBinterstitialAd = new InterstitialAd(this, getString(R.string.FB_Interstitial_Ads));

        InterstitialAdListener FBinListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after dismissal keeps an ad ready for the next ad turn.
                FBinterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Load errors trigger another load at once, with no delay.
                FBinterstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The first load attaches the listener through the load config; the reloads in the
        // callbacks call loadAd without arguments.
        FBinterstitialAd.loadAd(FBinterstitialAd.buildLoadAdConfig().withAdListener(FBinListener).build());
    }

    public void LoadIronSourceInterstitialAds() {
        // Initialises IronSource, sets its metadata, starts loading and then sets the listener;
        // the tap handler checks isInterstitialReady before showing.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.setMetaData("Facebook_IS_CacheFlag","IMAGE");
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // A failed load is retried at once.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Reloads after each close so the next ad turn can find one ready.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }

    //Native Ads
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.getMediaView().setVisibility(View.GONE);


        // Each optional asset is checked for null before its view is filled, so an ad without a
        // body leaves no empty text block.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The lifecycle callback is attached only when the media has a video track.
        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests one AdMob native ad and, when it arrives, inflates ad_unified, fills it through
     * populateNativeAdView and swaps it into fl_adplaceholder.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_ID");

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    private Object nativeAd;

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        boolean isDestroyed = false;

                        // isDestroyed exists only from API 17, so older devices rely on
                        // isFinishing and isChangingConfigurations alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }
                        // An ad arriving after the activity is closing or being recreated is
                        // destroyed at once instead of being attached to a dead window.
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }

                        if (this.nativeAd != null) {
                            nativeAd.destroy();
                        }
                        this.nativeAd = nativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        // Old children are removed first so the placeholder holds at most one ad
                        // view.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                });
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(startVideoAdsMuted.isChecked()).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader =
                builder
                        .withAdListener(
                                new AdListener() {
                                    // Failures are ignored: no retry is made and the placeholder
                                    // keeps whatever it already showed.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                                    }
                                })
                        .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs the network call and the database write off the UI thread, then refreshes the list and
     * dialog on the UI thread in onPostExecute.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            URL url;
            try {
                // A malformed address returns null, which onPostExecute reports as a failed
                // update.
                url = new URL(strings[0]);
            } catch (MalformedURLException e1) {
                return null;
            }
            try {
                HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                // POST with a form-encoded body holding the single admin parameter;
                // setDoOutput(true) is required before the body can be written.
                urlc.setRequestMethod("POST");
                urlc.setDoInput(true);
                urlc.setDoOutput(true);

                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin","YOUR_ADMIN_KEY");
                // getEncodedQuery gives the name=value pairs already percent-encoded, ready to
                // send as the body.
                String query = builder.build().getEncodedQuery();

                OutputStream os = urlc.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os,"UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                // getOutputStream has already opened the connection, so this call has no further
                // effect; getInputStream sends the request and reads the reply.
                urlc.connect();

                Log.d("TAG","Started");
                InputStream in = new BufferedInputStream(urlc.getInputStream());
                // No charset is given, so the platform default is used, which is UTF-8 on Android.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

                StringBuilder stringBuilder = new StringBuilder();

                String line;

                // readLine drops line breaks, so a reply split over several lines is joined into
                // one string before parsing.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                result = stringBuilder.toString();
                bufferedReader.close();
                urlc.disconnect();

                Log.d("TAG","Download completed");

                // The rows are replaced in one transaction, so a reply that fails to parse part way
                // leaves the stored rows as they were.
                Main_ListView_DB.beginTransaction();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-numeric success key throws JSONException, which is caught
                    // below; the transaction then ends without being marked successful and no rows
                    // change.
                    int success = jsonObject.getInt("success");

                    // Any success value other than 1 returns the raw reply without deleting
                    // anything, so the old rows stay.
                    if (success == 1) {
                        JSONArray allarray = jsonObject.getJSONArray("details");
                        // The delete is inside the transaction, so it is only committed together
                        // with the new rows or with an empty reply.
                        Main_ListView_DB.execSQL("DELETE FROM articles");

                        // An empty details array commits the delete and leaves the table empty, so
                        // checkdata reports it empty on the next launch and the first-run download
                        // runs again.
                        if (allarray.length() < 1) {
                            Main_ListView_DB.setTransactionSuccessful();
                            return result;
                        }

                        for (int i = 0; i < allarray.length(); i++) {
                            JSONObject listchild = allarray.getJSONObject(i);
                            // getString throws JSONException when a key is missing, so one
                            // incomplete entry rolls back the whole batch.
                            String maintitle = listchild.getString("Maintitle");
                            String mainbdtt = listchild.getString("MaintitleBangla");
                            String mainbdsh = listchild.getString("Mainshbangla");
                            String subonetitle = listchild.getString("Subonetitle");
                            String onebdtt = listchild.getString("SubonetitleBangla");
                            String onebdsh = listchild.getString("Suboneshbangla");
                            String subonesh = listchild.getString("Subonesh");
                            String subtwotitle = listchild.getString("Subtwotitle");
                            String twobdtt = listchild.getString("SubtwotitleBangla");
                            String twobdsh = listchild.getString("Subtwoshbangla");
                            String subtwosh = listchild.getString("Subtwosh");
                            String subthreetitle = listchild.getString("Subthreetitle");
                            String subthreeimage = listchild.getString("Subthreeimage");
                            String subthreesh = listchild.getString("Subthreesh");
                            String threebdtt = listchild.getString("Subthreetitlebangla");
                            String threebdsh = listchild.getString("Subthreeshbangla");
                            String subfourtitle = listchild.getString("Subfourtitle");
                            String subfourimage = listchild.getString("Subfourimage");
                            String subfoursh = listchild.getString("Subfoursh");
                            String fourbdtt = listchild.getString("Subfourtitlebangla");
                            String fourbdsh = listchild.getString("Subfourshbangla");
                            String subfivetitle = listchild.getString("Subfivetitle");
                            String subfiveimage = listchild.getString("Subfiveimage");
                            String subfivesh = listchild.getString("Subfivesh");
                            String fivebdtt = listchild.getString("Subfivetitlebangla");
                            String fivebdsh = listchild.getString("Subfiveshbangla");
                            String sectionheader = listchild.getString("Sectionheader");
                            String name = listchild.getString("Name");
                            String mobone = listchild.getString("Mobone");
                            String telephone = listchild.getString("Telephone");
                            String fax = listchild.getString("Fax");
                            String email = listchild.getString("Email");
                            String mainimage = listchild.getString("Mainimage");
                            String suboneimage = listchild.getString("Suboneimage");
                            String subtwoimage = listchild.getString("Subtwoimage");
                            String finalimage = listchild.getString("Finalimage");
                            String mainsh = listchild.getString("Mainsh");
                            String namebd = listchild.getString("Namebangla");
                            String finalbdsh = listchild.getString("Sectionheaderbangla");
                            String maindes = listchild.getString("Maindescription");
                            String onedes = listchild.getString("Subonedescription");
                            String twodes = listchild.getString("Subtwodescription");
                            String threedes = listchild.getString("Subthreedescription");
                            String fourdes = listchild.getString("Subfourdescription");
                            String fivedes = listchild.getString("Subfivedescription");
                            String finaldes = listchild.getString("FinalDescription");
                            // The six sort keys arrive as strings and are parsed with
                            // Long.valueOf; "12" becomes 12, while an empty or non-numeric value
                            // throws NumberFormatException, which also rolls back the batch.
                            Long mainsort = Long.valueOf(listchild.getString("Mainidmanual"));
                            Long onesort = Long.valueOf(listchild.getString("Suboneidmanual"));
                            Long twosort = Long.valueOf(listchild.getString("Subtwoidmanual"));
                            Long threesort = Long.valueOf(listchild.getString("Subthreeidmanual"));
                            Long foursort = Long.valueOf(listchild.getString("Subfouridmanual"));
                            Long fivesort = Long.valueOf(listchild.getString("Subfiveidmanual"));

                            Log.d("TAG","Json Read completed");

                            Log.d("TAG","Save started");
                            // Compiled for each row; the 52 placeholders follow the column list in
                            // order, and id is left out so SQLite assigns it.
                            SQLiteStatement sqLiteStatement = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh," +
                                    "sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh," +
                                    "subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort," +
                                    "mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes," +
                                    "threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                            // Bind indices are 1-based and follow the column list exactly;
                            // shifting one column without moving its bind would store values under
                            // the wrong names.
                            sqLiteStatement.bindString(1, maintitle);
                            sqLiteStatement.bindString(2, subonetitle);
                            sqLiteStatement.bindString(3, subtwotitle);
                            sqLiteStatement.bindString(4, subonesh);
                            sqLiteStatement.bindString(5, subtwosh);
                            sqLiteStatement.bindString(6, sectionheader);
                            sqLiteStatement.bindString(7, name);
                            sqLiteStatement.bindString(8, mobone);
                            sqLiteStatement.bindString(9, telephone);
                            sqLiteStatement.bindString(10, email);
                            sqLiteStatement.bindString(11, fax);
                            sqLiteStatement.bindString(12, mainimage);
                            sqLiteStatement.bindString(13, suboneimage);
                            sqLiteStatement.bindString(14, subtwoimage);
                            sqLiteStatement.bindString(15, finalimage);
                            sqLiteStatement.bindString(16, mainsh);
                            sqLiteStatement.bindString(17, subthreetitle);
                            sqLiteStatement.bindString(18, subthreeimage);
                            sqLiteStatement.bindString(19, subthreesh);
                            sqLiteStatement.bindString(20, subfourtitle);
                            sqLiteStatement.bindString(21, subfourimage);
                            sqLiteStatement.bindString(22, subfoursh);
                            sqLiteStatement.bindString(23, subfivetitle);
                            sqLiteStatement.bindString(24, subfiveimage);
                            sqLiteStatement.bindString(25, subfivesh);
                            // Indices 26 to 31 are the INTEGER sort columns and take longs;
                            // mainsort here is what updateList orders by.
                            sqLiteStatement.bindLong(26, mainsort);
                            sqLiteStatement.bindLong(27, onesort);
                            sqLiteStatement.bindLong(28, twosort);
                            sqLiteStatement.bindLong(29, threesort);
                            sqLiteStatement.bindLong(30, foursort);
                            sqLiteStatement.bindLong(31, fivesort);
                            sqLiteStatement.bindString(32, mainbdtt);
                            sqLiteStatement.bindString(33, mainbdsh);
                            sqLiteStatement.bindString(34, onebdtt);
                            sqLiteStatement.bindString(35, onebdsh);
                            sqLiteStatement.bindString(36, twobdtt);
                            sqLiteStatement.bindString(37, twobdsh);
                            sqLiteStatement.bindString(38, threebdtt);
                            sqLiteStatement.bindString(39, threebdsh);
                            sqLiteStatement.bindString(40, fourbdtt);
                            sqLiteStatement.bindString(41, fourbdsh);
                            sqLiteStatement.bindString(42, fivebdtt);
                            sqLiteStatement.bindString(43, fivebdsh);
                            sqLiteStatement.bindString(44, namebd);
                            sqLiteStatement.bindString(45, finalbdsh);
                            sqLiteStatement.bindString(46, maindes);
                            sqLiteStatement.bindString(47, onedes);
                            sqLiteStatement.bindString(48, twodes);
                            sqLiteStatement.bindString(49, threedes);
                            sqLiteStatement.bindString(50, fourdes);
                            sqLiteStatement.bindString(51, fivedes);
                            sqLiteStatement.bindString(52, finaldes);
                            sqLiteStatement.execute();
                            // Each compiled statement is closed after its single insert.
                            sqLiteStatement.close();
                            Log.d("TAG","Save completed");
                        }
                        // Marked successful only after every entry has been inserted, so the
                        // commit in endTransaction is all or nothing.
                        Main_ListView_DB.setTransactionSuccessful();
                    } else {
                        return result;
                    }
                } catch (JSONException | NumberFormatException e) {
                    return result;
                } finally {
                    // Runs on every path out of the inner try, including the early returns, so the
                    // transaction is always ended: committed if marked successful, rolled back
                    // otherwise.
                    Main_ListView_DB.endTransaction();
                }
            } catch (IOException e) {
                // Network and stream failures return null, reported as a failed update; the table
                // is untouched when the failure happens before the transaction begins.
                return null;
            }

            return result;
        }

        /**
         * The list is reloaded and the dialog is dismissed whether the download succeeded, failed
         * or returned no rows. A null result, from a malformed URL or an I/O failure, is reported
         * as a failed update.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // onPostExecute runs on the UI thread, so updateList can safely touch the adapter
            // here.
            updateList();
            // progressDialog is assigned right after execute() in the same UI-thread call, and
            // this callback is posted to the main looper, so it cannot run before that assignment.
            progressDialog.dismiss();
            Toast.makeText(Main_Listview_English.this,s == null ? "Update Failed" : "Update Completed",Toast.LENGTH_SHORT).show();

        }
    }
}
