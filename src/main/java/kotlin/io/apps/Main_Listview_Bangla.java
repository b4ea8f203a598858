/*
 * Shows article titles stored in a local SQLite database, followed by rows from a second database
 * listing other apps, and routes each tap to a detail screen, a sub-list screen, or to launching
 * or viewing another app. When the articles table is empty and a network is up, or when the
 * download menu item is picked, DownloadTask posts to a configured address, parses the JSON reply
 * and replaces every article row in one transaction. onPostExecute then rebuilds the list through
 * updateList, which appends the other-apps rows via updatemoreList. Search refilters the same
 * list, and banner ads fall back from AdMob to Facebook to IronSource.
 */
package kotlin.io.apps;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import kotlin.sequences.SubOne_Listview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The articles database handle is shared between two threads: the main thread reads it in
 * updateList, checkSubOne and the search listener, and DownloadTask writes it from a background
 * thread.
 */
public class Main_Listview_Bangla extends AppCompatActivity
{

    /**
     * Taken from the launching intent. A non-blank value makes the floating button open a
     * publisher search and the other-apps fallback open a store page; a blank one selects this
     * app's own page or a toast instead. Both checks call trim() on it, and it is passed on
     * unchanged to each child screen.
     */
    String Developer_Name;
    String Welcome_Message;
    String Demo;
    /**
     * Number of qualifying taps between interstitial attempts. It is re-read from the Click_Count
     * string resource on every tap, so that resource must hold a decimal integer; with 3, the
     * third, sixth and ninth taps try an ad.
     */
    int Click_Count;
    private final String TAG = "Main_Listview_Bangla";

    ListView listView;
    Main_Listview_Adapter adapter;
    /**
     * Backing list handed to the adapter. updateList, updatemoreList and the search listener
     * mutate it in place and then call notifyDataSetChanged, so the row at a list position is the
     * model at the same index here, which the item click listener relies on.
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<>();
    /**
     * Main_SectionHeader, Main_Image, Main_Name and Main_Description are parallel lists: index j
     * in each comes from the same database row, and they are always added to together.
     */
    ArrayList<String> Main_SectionHeader = new ArrayList<>();
    ArrayList<String> Main_Image = new ArrayList<>();
    /**
     * Also serves as the seen-set for titles: a row whose title is already here is skipped, so
     * only the first row per title reaches the list.
     */
    ArrayList<String> Main_Name = new ArrayList<>();
    ArrayList<String> Main_Description = new ArrayList<>();

    /**
     * Main_ListView_DB holds the articles table, which the list, search and sub-level check read
     * and DownloadTask writes; MoreApps_DB is only read, by updatemoreList.
     */
    SQLiteDatabase Main_ListView_DB, MoreApps_DB;
    /**
     * Parallel lists for the other-apps rows, filled index by index in updatemoreList;
     * MoreApps_Link holds the value that later becomes the package name tried on tap.
     */
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();


    /**
     * Replaced each time a download starts and dismissed in onPostExecute; the progress thread
     * also reads it, so it is assigned before that thread starts.
     */
    ProgressDialog progressDialog;

    //Admob Ads
    com.google.android.gms.ads.AdView mAdView;
    /**
     * Stays null until the load in requestNewInterstitial succeeds; the item click handler checks
     * for null before calling ShowADMOBInterstitialAD.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    //Facebook Ads
    private AdView FBadView;
    /**
     * adContainer, bannerContainer and mAdView are the three banner slots; each network's load
     * callback makes its own slot visible and hides the other two, so the latest successful load
     * decides which slot shows.
     */
    LinearLayout adContainer;

    //Ironsource Banner
    LinearLayout bannerContainer;

    //Facebook Interstitial Ads
    private InterstitialAd FBinterstitialAd;

    /**
     * Counts qualifying taps on article rows since the last interstitial attempt; it is reset to 0
     * when it reaches Click_Count, whether or not an ad was ready.
     */
    public int click = 0;

    /**
     * The native ad currently placed in the placeholder, replaced by the load callback in
     * refreshAd.
     */
    private NativeAd nativeAd;
    /**
     * Checkbox whose state refreshAd reads once, when it builds the video options for the request.
     */
    private CheckBox startVideoAdsMuted;


    /**
     * Order matters here: the three banner slots are looked up before LoadAdmobBannerAds, whose
     * callbacks change their visibility; the checkbox before refreshAd reads it; and the adapter
     * is attached before updateList or the download can call notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.main_listview );

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the click handlers below call
        // trim() on this value, so launching screens are expected to pass it.
        Developer_Name = intent.getStringExtra( "Developer_Name" );

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle( "বাংলাদেশ পুলিশ" );
        // The up arrow is handled by onSupportNavigateUp, which finishes this activity.
        actionBar.setDisplayHomeAsUpEnabled( true );

        FloatingActionButton fab = findViewById( R.id.fab );
        fab.setImageResource( R.drawable.pluss_icon );
        fab.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // A non-blank developer name opens a publisher search, otherwise this app's own
                // page. Each tries the market: scheme first and, when no app handles it and
                // ActivityNotFoundException is thrown, retries with the equivalent web address.
                if(Developer_Name.trim().length()>0)
                {
                    try
                    {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://search?q=pub:" + Developer_Name ) ) );
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/search?q=" + Developer_Name ) ) );
                    }
                }
                else
                {
                    try
                    {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + getApplicationContext().getPackageName() ) ) );
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ) ) );
                    }
                }

            }
        } );

        //Admob Ads............
        mAdView = findViewById( R.id.adView );
        //Facebook Banner
        adContainer = findViewById( R.id.FB_BannerAds );
        //Ironsource Banner
        bannerContainer = findViewById( R.id.IS_BannerAds );
        // Starts the banner chain: AdMob first, Facebook on failure, then IronSource. The
        // interstitial loaders below run independently of this chain.
        LoadAdmobBannerAds();

        //Admob Interstitial Ads.
        requestNewInterstitial();
        //Facebook Interstitial
        LoadFacebookInterstitialAds();

        //Ironsource Interstitial
        LoadIronSourceInterstitialAds();

        // Looked up before refreshAd, which reads isChecked when it builds the native ad request.
        startVideoAdsMuted = findViewById( R.id.cb_start_muted );
        refreshAd();

        //Database is created...........................
        Main_ListView_DB = openOrCreateDatabase( "Articles", MODE_PRIVATE, null );
        // IF NOT EXISTS keeps an existing table untouched, so a changed column set here does not
        // reach a database that was already created. id is filled automatically, and the other 52
        // columns must line up with the INSERT list and bind positions in DownloadTask.
        Main_ListView_DB.execSQL( "CREATE TABLE IF NOT EXISTS articles(id INTEGER PRIMARY KEY, maintitle TEXT, subonetitle TEXT, subtwotitle TEXT, " +
                "subonesh TEXT, subtwosh TEXT, sectionheader TEXT, name TEXT, mobone TEXT, telephone TEXT, email TEXT, " +
                "fax TEXT, mainimage TEXT, suboneimage TEXT, subtwoimage TEXT, finalimage TEXT, mainsh TEXT, " +
                "subthreetitle TEXT, subthreeimage TEXT, subthreesh TEXT,subfourtitle TEXT,subfourimage TEXT, subfoursh TEXT, " +
                "subfivetitle TEXT, subfiveimage TEXT, subfivesh TEXT, mainsort INTEGER, subonesort INTEGER, " +
                "subtwosort INTEGER, subthreesort INTEGER, subfoursort INTEGER, subfivesort INTEGER, " +
                "mainbdtt TEXT, mainbdsh TEXT, onebdtt TEXT, onebdsh TEXT, twobdtt TEXT, twobdsh TEXT, threebdtt TEXT, threebdsh TEXT, " +
                "fourbdtt TEXT, fourbdsh TEXT, fivebdtt TEXT, fivebdsh TEXT, namebd TEXT," +
                "finalbdsh TEXT, maindes TEXT, onedes TEXT, twodes TEXT, threedes TEXT, fourdes TEXT, fivedes TEXT, " +
                "finaldes TEXT)" );

        listView = findViewById( R.id.Main_ListView );
        Main_ListView_DB = openOrCreateDatabase( "Articles", MODE_PRIVATE, null );
        // The adapter receives Main_ArrayList itself; later code mutates that same list object and
        // notifies the adapter, rather than handing it a new list.
        adapter = new Main_Listview_Adapter( this, R.layout.main_listview_entry_items, Main_ArrayList );
        listView.setAdapter( adapter );

        //MoreApps Database
        MoreApps_DB = openOrCreateDatabase( "MoreApps", MODE_PRIVATE, null );

        // checkdata returns true when the articles table has no rows, and also when its query
        // throws; either case starts the first-run download.
        if(checkdata())
        {
            if(haveNetworkConnection())
            {
                // A new task is created for each download, since an AsyncTask instance can be
                // executed only once.
                DownloadTask task = new DownloadTask();

                try
                {
                    // The address comes from the Data_Url entry of the Mypref preferences, with a
                    // built-in default; any exception thrown by execute is ignored.
                    task.execute( getSharedPreferences( "Mypref", MODE_PRIVATE ).getString( "Data_Url", "https://apps-data.example/AndroidApps/bdpolice.php" ) );
                }
                catch (Exception ignored)
                {

                }

                // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses
                // it. Being non-indeterminate with the horizontal style, it shows a bar whose
                // maximum is the ProgressBar default of 100.
                progressDialog = new ProgressDialog( this );
                progressDialog.setTitle( "Downloading Database" );
                progressDialog.setIcon( R.drawable.ic_launcher );
                progressDialog.setMessage( Html.fromHtml( getString( R.string.Download_Data ) ) );
                progressDialog.setIndeterminate( false );
                progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
                progressDialog.setCancelable( false );
                progressDialog.show();

                // Fills the bar by elapsed time rather than by data received: one step every 1300
                // ms, so with a maximum of 100 the bar needs about 130 seconds to fill if the
                // download has not finished first.
                Thread thread = new Thread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            while (progressDialog.getProgress()<progressDialog.getMax())
                            {

                                Thread.sleep( 1300 );
                                // The increment is posted to handle instead of applied here.
                                // handle was created when this Runnable was built on the main
                                // thread, so incrementProgressBy runs on that thread.
                                handle.sendMessage( handle.obtainMessage() );

                                if(progressDialog.getProgress()>progressDialog.getMax())
                                {
                                    progressDialog.dismiss();
                                    Toast.makeText( getApplicationContext(), "Database Update Complete", Toast.LENGTH_SHORT ).show();
                                }
                            }



                        }catch (Exception ignored){}

                    }

                    // Created with the no-argument constructor while the Runnable is constructed
                    // in onCreate, which binds it to the main thread's looper.
                    Handler handle = new Handler()
                    {
                        @Override
                        public void handleMessage(final Message msg)
                        {
                            super.handleMessage( msg );

                            progressDialog.incrementProgressBy( 1 );

                        }
                    };
                } );

                thread.start();

            }

            else
                {
                // No download happens, and updateList below still runs, showing only what the
                // tables hold, here the other-apps rows, since checkdata found no articles.
                Toast.makeText( this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT ).show();
            }

        // Runs straight after the task starts, before any rows arrive, so the list first shows the
        // current contents; onPostExecute calls updateList again once the task ends.
        updateList();

        }

        else
            {
            updateList();
        }

        // position indexes Main_ArrayList directly, which is why every rebuild keeps the list and
        // the adapter in step before notifying.
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Html.fromHtml renders any markup in the stored title for the toast.
                Toast.makeText( getApplicationContext(), Html.fromHtml(Main_ArrayList.get( position ).getMaintitle()), Toast.LENGTH_SHORT ).show();
                // State 1 marks article rows built by updateList and the search listener.
                // Other-apps rows carry state 2 and take the else branch, which treats the row's
                // name as a package.
                if (Main_ArrayList.get( position ).getListState() == 1)

                {

                    // checkSubOne inspects the rows sharing this title. 1 means there is no
                    // sub-level title, so the detail screen opens directly; 2 means a sub-list
                    // exists; 0, when no row matches, opens nothing beyond the toast.
                    int sublistposition = checkSubOne( Main_ArrayList.get( position ).getMaintitle() );

                    if (sublistposition == 1)
                    {
                        // With Click_Count 3 and click starting at 0, taps one and two navigate.
                        // Tap three sets click back to 0 and shows the first ready ad instead of
                        // navigating, so the user taps again to move on.
                        Click_Count = Integer.valueOf( getString( R.string.Click_Count ) );
                        click = click + 1;

                        if (click == Click_Count)
                        {
                            click = 0;
                            // Networks are tried in a fixed order: AdMob, Facebook, then
                            // IronSource. This tap navigates only when none of the three has an ad
                            // ready.
                            if (mInterstitialAd != null)
                            {
                                ShowADMOBInterstitialAD();
                            }
                            else if(FBinterstitialAd.isAdLoaded())
                            {
                                FBinterstitialAd.show();
                            }
                            else if(IronSource.isInterstitialReady())
                            {
                                IronSource.showInterstitial();
                            }
                            else
                            {
                                // Final_Listview is given the main title with every sub-level
                                // extra blank, which marks an entry with no sub-levels, plus the
                                // language tag and the developer name.
                                Intent intent = new Intent( Main_Listview_Bangla.this, Final_Listview.class );
                                intent.putExtra( "Main Type", Main_ArrayList.get( position ).getMaintitle() );
                                intent.putExtra( "Subone Type", "" );
                                intent.putExtra( "Subtwo Type", "" );
                                intent.putExtra( "Subthree Type", "" );
                                intent.putExtra( "Subfour Type", "" );
                                intent.putExtra( "Subfive Type", "" );
                                intent.putExtra( "Type", "Bangla" );
                                intent.putExtra( "Developer_Name", Developer_Name );
                                startActivity( intent );
                            }
                        }

                        else
                            {
                            Intent intent = new Intent( Main_Listview_Bangla.this, Final_Listview.class );
                            intent.putExtra( "Main Type", Main_ArrayList.get( position ).getMaintitle() );
                            intent.putExtra( "Subone Type", "" );
                            intent.putExtra( "Subtwo Type", "" );
                            intent.putExtra( "Subthree Type", "" );
                            intent.putExtra( "Subfour Type", "" );
                            intent.putExtra( "Subfive Type", "" );
                            intent.putExtra( "Type", "Bangla" );
                            intent.putExtra( "Developer_Name", Developer_Name );
                            startActivity( intent );
                        }
                    }
                    else if (sublistposition == 2)
                    {
                        // Shares the click counter with the direct-detail branch, so taps on
                        // either kind of entry count toward the same threshold.
                        Click_Count = Integer.valueOf( getString( R.string.Click_Count ) );
                        click = click + 1;
                        if (click == Click_Count)
                        {
                            click = 0;
                            if (mInterstitialAd != null)
                            {
                                ShowADMOBInterstitialAD();
                            }
                            else if(FBinterstitialAd.isAdLoaded())
                            {
                                FBinterstitialAd.show();
                            }
                            else if(IronSource.isInterstitialReady())
                            {
                                IronSource.showInterstitial();
                            }
                            else
                            {
                                // SubOne_Listview receives only the main title, the language tag
                                // and the developer name.
                                Intent intent = new Intent( Main_Listview_Bangla.this, SubOne_Listview.class );
                                intent.putExtra( "Main Type", Main_ArrayList.get( position ).getMaintitle() );
                                intent.putExtra( "Type", "Bangla" );
                                intent.putExtra( "Developer_Name", Developer_Name );
                                startActivity( intent );
                            }
                        }

                        else
                            {
                            Intent intent = new Intent( Main_Listview_Bangla.this, SubOne_Listview.class );
                            intent.putExtra( "Main Type", Main_ArrayList.get( position ).getMaintitle() );
                            intent.putExtra( "Type", "Bangla" );
                            intent.putExtra( "Developer_Name", Developer_Name );
                            startActivity( intent );
                        }
                    }

                }

                else
                    {

                    // For other-apps rows, updatemoreList stored the link column in the model's
                    // name, so it is used here as the package name to launch.
                    String pkgname = Main_ArrayList.get( position ).getName();
                    PackageManager pm = getPackageManager();
                    try
                    {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher entry. null is turned into NameNotFoundException so
                        // both cases take the same store fallback.
                        Intent appStartIntent = pm.getLaunchIntentForPackage( pkgname );
                        if (null != appStartIntent)
                        {
                            appStartIntent.addCategory( Intent.CATEGORY_LAUNCHER );
                            startActivity( appStartIntent );
                        }
                        else
                            {
                            throw new PackageManager.NameNotFoundException();
                        }
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {

                        // With a non-blank developer name, the package's store page opens, market:
                        // scheme first and then the web address. With a blank name, only a toast
                        // from the Download_Apps string appears.
                        if(Developer_Name.trim().length()>0)
                        {
                            Toast.makeText( getApplicationContext(), Main_ArrayList.get( position ).getMaintitle(), Toast.LENGTH_SHORT ).show();
                            try
                            {
                                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + pkgname ) ) );

                            }
                            catch (ActivityNotFoundException anfe)
                            {
                                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + pkgname ) ) );

                            }
                        }
                        else
                            {
                            Toast.makeText( getApplicationContext(), getString( R.string.Download_Apps ), Toast.LENGTH_LONG ).show();
                        }
                    }

                }
            }
        } );

    }

    /**
     * Appends rows without clearing Main_ArrayList, so it is meant to run right after a rebuild
     * has filled the list; the other-apps rows land below whatever is already there.
     */
    public void updatemoreList()
    {

        try
        {
            // Rows arrive in manualid order, and a repeated name keeps the first one met, so the
            // lowest manualid wins; for names A(1), B(2), A(3) the block becomes A, B.
            Cursor c = MoreApps_DB.rawQuery( "SELECT * FROM moreapps ORDER BY manualid ASC", null );

            int namepos = c.getColumnIndex( "name" );
            int imagepos = c.getColumnIndex( "image" );
            int despos = c.getColumnIndex( "des" );
            int linkpos = c.getColumnIndex( "link" );

            if (c.moveToFirst())
            {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();

                do
                {
                    String name = c.getString( namepos );
                    String image = c.getString( imagepos );
                    String des = c.getString( despos );
                    String link = c.getString( linkpos );

                    if (!MoreApps_Name.contains( name ))
                    {
                        MoreApps_Name.add( name );
                        MoreApps_Image.add( image );
                        MoreApps_Link.add( link );
                        MoreApps_Description.add( des );
                    }
                } while (c.moveToNext());
            }
            c.close();

            for (int j = 0; j < MoreApps_Name.size(); j++)
            {
                // Model fields take other meanings here: the title holds the app name, name holds
                // the link, and the section header holds the description. The item click handler
                // reads name back as a package.
                DataModel Model = new DataModel();
                Model.setMaintitle( MoreApps_Name.get( j ) );
                Model.setMainImage( MoreApps_Image.get( j ) );
                Model.setName( MoreApps_Link.get( j ) );
                Model.setSectionheader( MoreApps_Description.get( j ) );

                // Only the first entry carries the heading text, so the heading appears once above
                // the block; every later entry gets an empty string.
                if(j==0){Model.setSubOneSh( "More Apps List" );}
                else{Model.setSubOneSh( "" );}
                Model.setSubTwoSh( "" );
                // State 2 sends taps on these rows to the launch-or-store branch of the item click
                // listener.
                Model.setListState( 2 );
                Main_ArrayList.add( Model );
            }

        } catch (Exception ignored)
        {

        }

        // Called even when the query throws, so the view reflects whatever was appended before the
        // failure.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true for an empty table and also when the query throws, so any failure here is
     * treated as needing a download; it returns false only when at least one row exists.
     */
    public boolean checkdata()
    {
        boolean state=true;

        try
        {
            Cursor c = Main_ListView_DB.rawQuery( "SELECT * FROM articles", null  );
            if(!c.moveToFirst())
            {
                state = true;
            }
            else
                {
                state = false;
            }
            c.close();

        }catch (Exception ignored){

        }

        return  state;
    }

    /**
     * Checks every row with the given Bangla main title and keeps the result of the last one. A
     * blank onebdtt (after trim) gives 1, any other value gives 2, and no matching row leaves 0.
     * For two rows whose onebdtt are empty and then X, the result is 2. It has no try block, so a
     * query failure reaches the click listener.
     */
    public int checkSubOne(String mainname)
    {
        int result = 0 ;
        // The title is bound as an argument, so quotes inside titles need no escaping.
        Cursor c1 = Main_ListView_DB.rawQuery( "SELECT * FROM articles WHERE mainbdtt = ?", new String[]{mainname} );
        int subonepos = c1.getColumnIndex( "onebdtt" );

        if (c1.moveToFirst())
        {

            do
            {
                String subone = c1.getString( subonepos );
                if(subone.trim().length()<=0)
                {
                    result = 1;
                }
                else
                {
                    result = 2;
                }

            }
            while (c1.moveToNext());
        }
        c1.close();
        return result;
    }

    /**
     * Rebuilds the article part of the list from the whole table, keeping the first row for each
     * Bangla main title. It then hands over to updatemoreList to append the other-apps rows and
     * notifies the adapter.
     */
    public void updateList()
    {
        try
        {
            // Ordering by mainsort makes the first row of each title, and so its image, header and
            // description, the one with the lowest sort value; rows (1, A), (2, B), (3, A) give A
            // then B, with A's data from the first row.
            Cursor c = Main_ListView_DB.rawQuery( "SELECT * FROM articles ORDER BY mainsort ASC", null );

            int titlepos = c.getColumnIndex( "mainbdtt" );
            int imagepos = c.getColumnIndex( "mainimage" );
            int shpos = c.getColumnIndex( "mainbdsh" );
            int despos = c.getColumnIndex( "maindes" );

            // Cleared before the cursor is read so a rebuild replaces rather than extends the
            // rows, including the other-apps rows appended by the previous rebuild.
            Main_ArrayList.clear();

            if (c.moveToFirst())
            {
                Main_Name.clear();
                Main_Image.clear();
                Main_SectionHeader.clear();
                Main_Description.clear();

                do
                {
                    String name = c.getString( titlepos );
                    String image = c.getString( imagepos );
                    String sh = c.getString( shpos );
                    String des = c.getString( despos );


                    if (!Main_Name.contains( name ))
                    {
                        Main_Name.add( name );
                        Main_Image.add( image );
                        Main_SectionHeader.add( sh );
                        Main_Description.add( des );

                    }

                }
                while (c.moveToNext());
            }
            c.close();

            for (int j = 0; j < Main_Name.size(); j++)
            {
                DataModel Model = new DataModel();
                Model.setMaintitle( Main_Name.get( j ) );
                Model.setMainImage( Main_Image.get( j ) );
                // For article rows, SubOneSh carries the section header and SubTwoSh the
                // description, the same mapping the search listener uses.
                Model.setSubOneSh( Main_SectionHeader.get( j ) );
                Model.setSubTwoSh( Main_Description.get( j ) );
                Model.setListState( 1 );
                Main_ArrayList.add( Model );


            }

        } catch (Exception ignored)
        {

        }
        // Must come after the article rows are added, because it appends to the same list.
        updatemoreList();
        adapter.notifyDataSetChanged();

    }


    /**
     * Filtering runs on every text change rather than on submit; onQueryTextSubmit returns false,
     * so the widget's own submit handling still applies.
     */
    public boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate( R.menu.search_menu, menu );

        // Get the SearchView
        final SearchView searchView = (SearchView) menu.findItem( R.id.action_search ).getActionView();

        // searching...................

        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener()
        {

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {

                // The name, image and backing lists are emptied before the query so entries from
                // an earlier filter cannot mix with the new matches.
                Main_Name.clear();
                Main_Image.clear();
                Main_ArrayList.clear();

                try
                {
                    // The typed text is wrapped as %text% and bound as an argument, so it cannot
                    // change the SQL, though % and _ inside it still act as LIKE wildcards, and
                    // LIKE ignores ASCII case. Typing pol matches any title or description
                    // containing pol. No ORDER BY is given, and other-apps rows are left out while
                    // a filter is active.
                    Cursor c = Main_ListView_DB.rawQuery( "SELECT * FROM articles WHERE mainbdtt LIKE ? OR maindes LIKE ?",
                            new String[]{ "%" + newText + "%", "%" + newText + "%" } );
                    int titlepos = c.getColumnIndex( "mainbdtt" );
                    int imagepos = c.getColumnIndex( "mainimage" );
                    int shpos = c.getColumnIndex( "mainbdsh" );
                    int despos = c.getColumnIndex( "maindes" );

                    if (c.moveToFirst())
                    {
                        Main_Name.clear();
                        Main_Image.clear();
                        Main_SectionHeader.clear();
                        Main_Description.clear();
                        Main_ArrayList.clear();


                        do
                        {
                            String name = c.getString( titlepos );
                            String image = c.getString( imagepos );
                            String sh = c.getString( shpos );
                            String des = c.getString( despos );


                            // As in updateList, the first match per title is kept and later ones
                            // are dropped.
                            if (!Main_Name.contains( name ))
                            {
                                Main_Name.add( name );
                                Main_Image.add( image );
                                Main_SectionHeader.add( sh );
                                Main_Description.add( des );
                            }

                        }
                        while (c.moveToNext());
                    }
                    c.close();


                    for (int j = 0; j < Main_Name.size(); j++)
                    {
                        DataModel Model = new DataModel();
                        Model.setMaintitle( Main_Name.get( j ) );
                        Model.setMainImage( Main_Image.get( j ) );
                        Model.setSubOneSh( Main_SectionHeader.get( j ) );
                        Model.setSubTwoSh( Main_Description.get( j ) );
                        Model.setListState( 1 );
                        Main_ArrayList.add( Model );
                    }

                    // The filtered rows are shown before the empty-text check below, so an empty
                    // box briefly shows every row matching %%.
                    adapter.notifyDataSetChanged();

                    // An empty box restores the full list through updateList, which also brings
                    // back the sort order and the other-apps rows.
                    if(newText.length()==0)
                    {
                        Main_ArrayList.clear();
                        updateList();
                    }

                } catch (Exception ignored)
                {

                }

                // Returning false leaves any default handling of the change to the widget.
                return false;

            }
        } );

        return true;
    }

    /**
     * Called when a menu item is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        final int itemId = item.getItemId();

        // Handle presses on the action bar items
        if (itemId == R.id.download)
        {
            // The same download start as in onCreate, but reached from the menu whether or not the
            // table already has rows; the task replaces every row.
            if (haveNetworkConnection())
            {
                DownloadTask task = new DownloadTask();

                try
                {
                    task.execute( getSharedPreferences( "Mypref", MODE_PRIVATE ).getString( "Data_Url", "https://apps-data.example/AndroidApps/bdpolice.php" ) );
                }
                catch (Exception ignored)
                {

                }

                progressDialog = new ProgressDialog( this );
                progressDialog.setTitle( "Downloading Database" );
                progressDialog.setIcon( R.drawable.ic_launcher );
                progressDialog.setMessage( Html.fromHtml( getString( R.string.Download_Data ) ) );
                progressDialog.setIndeterminate( false );
                progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
                progressDialog.setCancelable( false );
                progressDialog.show();

                // Progress is driven by time as in onCreate: one step per 1300 ms, posted through
                // handle, which is bound to the main thread because this Runnable is built there.
                Thread thread = new Thread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            while (progressDialog.getProgress()<progressDialog.getMax())
                            {

                                Thread.sleep( 1300 );
                                handle.sendMessage( handle.obtainMessage() );

                                if(progressDialog.getProgress()>progressDialog.getMax())
                                {
                                    progressDialog.dismiss();
                                    Toast.makeText( getApplicationContext(), "Database Update Complete", Toast.LENGTH_SHORT ).show();
                                }
                            }



                        }catch (Exception ignored){}

                    }

                    Handler handle = new Handler()
                    {
                        @Override
                        public void handleMessage(final Message msg)
                        {
                            super.handleMessage( msg );

                            progressDialog.incrementProgressBy( 1 );

                        }
                    };
                } );

                thread.start();

            }
            else
                {
                Toast.makeText( getApplicationContext(), "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT ).show();
                // Without a network, the menu path shows a blocking dialog inflated from
                // database_dialog. It cannot be cancelled, so the user leaves through one of its
                // two buttons.
                View dialogView = LayoutInflater.from( this ).inflate( R.layout.database_dialog, null, false );
                AlertDialog.Builder dialogBuilder =
                        new AlertDialog.Builder( this );
                dialogBuilder.setView( dialogView );
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
                alertDialog.setCancelable( false );

                TextView database_AppName = dialogView.findViewById( R.id.Database_AppName );
                TextView starting_Notice = dialogView.findViewById( R.id.Starting_Notice );


                // The app name is shown bold and underlined through Html.fromHtml.
                database_AppName.setText( Html.fromHtml( "<b><u>" + getString( R.string.app_name ) + "</b></u>" ) );
                starting_Notice.setText( Html.fromHtml("\u098f\u0987 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u09b8\u09ae\u09df \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09b9\u09ac\u09c7\u0964 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0\u09a4\u09c7 \u0986\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987\u0964 <br>\u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09a4\u09a5\u09cd\u09af\u0997\u09c1\u09b2\u09cb \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09a5\u09c7\u0995\u09c7 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f \u09b8\u09c7\u09ad \u09b9\u09ac\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09c7\u09be\u09a1" +
                " \u09b6\u09c7\u09b7\u09c7 \u0986\u09aa\u09a8\u09bf \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u099b\u09be\u09dc\u09be\u0987 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964<br><br>\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f\u09b0 \u09a1\u09be\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09ac\u09a8\u09cd\u09a7 \u0986\u099b\u09c7\u0964 \u09a6\u09df\u09be\u0995\u09b0\u09c7 \u09a1\u09be\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c7 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u09aa\u09c7\u09a8 \u0995\u09b0\u09c1\u09a8\u0964"));


                Button internetCon = dialogView.findViewById( R.id.Open_Internet );
                internetCon.setOnClickListener( new View.OnClickListener()
                {


                    @Override
                    public void onClick(View v) {

                        // Opens the system settings screen; nothing dismisses the dialog, so it is
                        // still there on return.
                        startActivity( new Intent( Settings.ACTION_SETTINGS ) );

                    }
                } );

                Button cancel =  dialogView.findViewById( R.id.Close_App );
                cancel.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Ends the activity instead of only dismissing the dialog.
                        finish();
                    }
                } );


            }
        }
        // Every item, the download one included, is also passed to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected( item );
    }

    /**
     * doInBackground runs on a worker thread and does the network and database work; onPostExecute
     * runs on the main thread and refreshes the list and dialog. The single parameter is the
     * address to post to.
     */
    public class DownloadTask extends AsyncTask<String, Void, String>
    {

        @Override protected String  doInBackground(String... params)
        {
            try
            {
                // Only params[0] is used. A malformed address throws MalformedURLException, which
                // is an IOException, so the task then ends with null.
                HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The body is a single form-encoded admin parameter; getEncodedQuery returns it as
                // name=value without a leading question mark.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "YOUR_ADMIN_KEY");
                String query = builder.build().getEncodedQuery();

                // The body is written before the response is read. getOutputStream already opens
                // the connection, so the later connect call has no further effect.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                conn.connect();

                String TAG = "TAG";
                Log.d(TAG, "Started");
                StringBuilder result = new StringBuilder();


                // Lines are joined without separators, which keeps the JSON valid, since line
                // breaks between tokens are only whitespace.
                BufferedInputStream in = new BufferedInputStream( conn.getInputStream() );
                BufferedReader reader = new BufferedReader( new InputStreamReader( in ) );


                String line;
                while ((line = reader.readLine()) != null)
                {
                    result.append(line);
                }

                String feed = result.toString();
                reader.close();
                conn.disconnect();
                Log.d(TAG, "Download completed");

                // The rows are replaced in one transaction, so a reply that fails to parse part way
                // leaves the stored articles as they were.
                Main_ListView_DB.beginTransaction();
                try
                {
                    JSONObject allData = new JSONObject(feed);
                    // A missing or non-numeric success key throws JSONException and rolls the
                    // transaction back. Any value other than 1 leaves the table untouched and
                    // still returns the reply.
                    int jsonresult = allData.getInt("success");

                    if (jsonresult == 1)
                    {
                        JSONArray details = allData.getJSONArray("details");

                        // The delete runs inside the transaction, so the old rows stay until
                        // commit and come back with the rollback if a later record fails.
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        // An empty details array commits the delete and leaves an empty table, so
                        // the next launch sees checkdata true and downloads again.
                        if (details.length() < 1) {
                            Main_ListView_DB.setTransactionSuccessful();
                            return feed;
                        }

                        for (int i = 0; i < details.length(); i++)
                        {

                            // Every field below is read with getString, which throws JSONException
                            // when a key is absent, so one incomplete record aborts and rolls back
                            // the whole update.
                            JSONObject jsonObject = details.getJSONObject(i);

                            String Main_title = jsonObject.getString("Maintitle");
                            String Main_titleBangla = jsonObject.getString("MaintitleBangla");
                            String Main_shBangla = jsonObject.getString("Mainshbangla");

                            String SubOne_title = jsonObject.getString("Subonetitle");
                            String SubOne_titleBangla = jsonObject.getString("SubonetitleBangla");
                            String SubOne_shBangla = jsonObject.getString("Suboneshbangla");

                            String SubOne_sh = jsonObject.getString("Subonesh");
                            String SubTwo_title = jsonObject.getString("Subtwotitle");
                            String SubTwo_titleBangla = jsonObject.getString("SubtwotitleBangla");
                            String SubTwo_shBangla = jsonObject.getString("Subtwoshbangla");
                            String SubTwo_sh = jsonObject.getString("Subtwosh");
                            String SubThree_title = jsonObject.getString("Subthreetitle");
                            String SubThree_image = jsonObject.getString("Subthreeimage");
                            String SubThree_sh = jsonObject.getString("Subthreesh");
                            String SubThree_titleBangla = jsonObject.getString("Subthreetitlebangla");
                            String SubThree_shBangla = jsonObject.getString("Subthreeshbangla");
                            String SubFour_title = jsonObject.getString("Subfourtitle");
                            String SubFour_image = jsonObject.getString("Subfourimage");
                            String SubFour_sh = jsonObject.getString("Subfoursh");
                            String SubFour_titleBangla = jsonObject.getString("Subfourtitlebangla");
                            String SubFour_shBangla = jsonObject.getString("Subfourshbangla");
                            String SubFive_title = jsonObject.getString("Subfivetitle");
                            String SubFive_image = jsonObject.getString("Subfiveimage");
                            String SubFive_sh = jsonObject.getString("Subfivesh");
                            String SubFive_titleBangla = jsonObject.getString("Subfivetitlebangla");
                            String SubFive_shBangla = jsonObject.getString("Subfiveshbangla");
                            String SectionHeader = jsonObject.getString("Sectionheader");
                            String Name = jsonObject.getString("Name");
                            String MobOne = jsonObject.getString("Mobone");
                            String Telephone = jsonObject.getString("Telephone");
                            String Fax = jsonObject.getString("Fax");
                            String Email = jsonObject.getString("Email");
                            String MainImage = jsonObject.getString("Mainimage");
                            String SubOneImage = jsonObject.getString("Suboneimage");
                            String SubTwoImage = jsonObject.getString("Subtwoimage");
                            String FinalImage = jsonObject.getString("Finalimage");
                            String Main_sh = jsonObject.getString("Mainsh");
                            String NameBangla = jsonObject.getString("Namebangla");
                            String SectionHeaderBangla = jsonObject.getString("Sectionheaderbangla");
                            String Maindes = jsonObject.getString("Maindescription");
                            String Onedes = jsonObject.getString("Subonedescription");
                            String Twodes = jsonObject.getString("Subtwodescription");
                            String Threedes = jsonObject.getString("Subthreedescription");
                            String Fourdes = jsonObject.getString("Subfourdescription");
                            String Fivedes = jsonObject.getString("Subfivedescription");
                            String Finaldes = jsonObject.getString("FinalDescription");
                            // The six idmanual fields arrive as strings and must hold decimal
                            // integers. Long.valueOf throws NumberFormatException otherwise, which
                            // the catch below handles like a JSONException.
                            Long Main_sort = Long.valueOf(jsonObject.getString("Mainidmanual"));
                            Long SubOne_sort = Long.valueOf(jsonObject.getString("Suboneidmanual"));
                            Long SubTwo_sort = Long.valueOf(jsonObject.getString("Subtwoidmanual"));
                            Long SubThree_sort = Long.valueOf(jsonObject.getString("Subthreeidmanual"));
                            Long SubFour_sort = Long.valueOf(jsonObject.getString("Subfouridmanual"));
                            Long SubFive_sort = Long.valueOf(jsonObject.getString("Subfiveidmanual"));


                            Log.d(TAG, "Json Read completed");
                            Log.d(TAG, "Save started");

                            // Each row is inserted on its own statement, inside the transaction
                            // begun above, so a later parse error also undoes the rows written
                            // before it.
                            SQLiteStatement statement = Main_ListView_DB.compileStatement("INSERT INTO articles " +
                                    "(maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax," +
                                    "mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh," +
                                    "subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort," +
                                    "subtwosort,subthreesort,subfoursort,subfivesort," +
                                    "mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd," +
                                    "finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) " +
                                    "VALUES (?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?,?,?," +
                                    "?,?)");

                            // Bind positions count from 1 and follow the column list: position 1
                            // fills maintitle with Maintitle, and the VALUES list holds exactly 52
                            // placeholders to match.
                            statement.bindString(1, Main_title);
                            statement.bindString(2, SubOne_title);
                            statement.bindString(3, SubTwo_title);
                            statement.bindString(4, SubOne_sh);
                            statement.bindString(5, SubTwo_sh);
                            statement.bindString(6, SectionHeader);
                            statement.bindString(7, Name);
                            statement.bindString(8, MobOne);
                            statement.bindString(9, Telephone);
                            statement.bindString(10, Email);
                            statement.bindString(11, Fax);
                            statement.bindString(12, MainImage);
                            statement.bindString(13, SubOneImage);
                            statement.bindString(14, SubTwoImage);
                            statement.bindString(15, FinalImage);
                            statement.bindString(16, Main_sh);
                            statement.bindString(17, SubThree_title);
                            statement.bindString(18, SubThree_image);
                            statement.bindString(19, SubThree_sh);
                            statement.bindString(20, SubFour_title);
                            statement.bindString(21, SubFour_image);
                            statement.bindString(22, SubFour_sh);
                            statement.bindString(23, SubFive_title);
                            statement.bindString(24, SubFive_image);
                            statement.bindString(25, SubFive_sh);
                            // The six sort values are bound as integers, so ORDER BY mainsort
                            // compares numbers and 10 sorts after 9 rather than before it.
                            statement.bindLong(26, Main_sort);
                            statement.bindLong(27, SubOne_sort);
                            statement.bindLong(28, SubTwo_sort);
                            statement.bindLong(29, SubThree_sort);
                            statement.bindLong(30, SubFour_sort);
                            statement.bindLong(31, SubFive_sort);
                            // Position 32 fills mainbdtt with MaintitleBangla, the title that
                            // updateList, checkSubOne and the search listener read and match on.
                            statement.bindString(32, Main_titleBangla);
                            statement.bindString(33, Main_shBangla);
                            statement.bindString(34, SubOne_titleBangla);
                            statement.bindString(35, SubOne_shBangla);
                            statement.bindString(36, SubTwo_titleBangla);
                            statement.bindString(37, SubTwo_shBangla);
                            statement.bindString(38, SubThree_titleBangla);
                            statement.bindString(39, SubThree_shBangla);
                            statement.bindString(40, SubFour_titleBangla);
                            statement.bindString(41, SubFour_shBangla);
                            statement.bindString(42, SubFive_titleBangla);
                            statement.bindString(43, SubFive_shBangla);
                            // Position 44 fills namebd with Namebangla and position 45 fills
                            // finalbdsh with Sectionheaderbangla.
                            statement.bindString(44, NameBangla);
                            statement.bindString(45, SectionHeaderBangla);
                            statement.bindString(46, Maindes);
                            statement.bindString(47, Onedes);
                            statement.bindString(48, Twodes);
                            statement.bindString(49, Threedes);
                            statement.bindString(50, Fourdes);
                            statement.bindString(51, Fivedes);
                            statement.bindString(52, Finaldes);


                            // Each compiled statement is closed right after it executes, so one
                            // statement exists per record at a time.
                            statement.execute();
                            statement.close();

                            Log.d(TAG, "Save completed");

                        }
                        // Marked successful only after every record is inserted; endTransaction in
                        // the finally block then commits.
                        Main_ListView_DB.setTransactionSuccessful();

                    }

                } catch (JSONException | NumberFormatException e) {
                    // The reply is returned even though parsing failed, so onPostExecute gets a
                    // non-null result. The finally block runs first and, with no success mark,
                    // rolls back the delete and the inserts.
                    return feed;
                } finally {
                    // Runs on every exit from the try, including the early returns, committing
                    // when setTransactionSuccessful was called and rolling back otherwise.
                    Main_ListView_DB.endTransaction();
                }

                // Normal exit with the raw reply text; onPostExecute only tests it for null.
                return feed;
            } catch (IOException e) {

            }
            // Reached only after an IOException. onPostExecute still runs, with null, and reports
            // the failure.
            return null;
        }

        /**
         * Runs on the main thread once doInBackground finishes, whatever the outcome. It rebuilds
         * the list from the database and dismisses the dialog opened by whichever path started the
         * task. A null result, which only an IOException produces, reports failure.
         */
        @Override protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            updateList();
            progressDialog.dismiss();
            Toast.makeText(Main_Listview_Bangla.this, result == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }

    //checking connection.................................................................

    private boolean haveNetworkConnection() {

        //check for mobile data, wifi........
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;

        // An entry counts only when its type name is WIFI or MOBILE, compared without case, and it
        // reports connected; other types, such as ethernet, make no difference here.
        ConnectivityManager cm = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase( "WIFI" ))
                if (ni.isConnected())
                    HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase( "MOBILE" ))
                if (ni.isConnected())
                    HaveConnectedMobile = true;
        }
        // True if either kind had a connected entry; the loop checks every entry instead of
        // stopping at the first match.
        return HaveConnectedWifi || HaveConnectedMobile;
    }

    /**
     * Up navigation just finishes this activity, returning to whichever screen started it.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }

//Admob Interstitial Ads..............
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads one AdMob interstitial. The callbacks below request a fresh one after the current
        // ad is dismissed or fails to show, and retry straight away after a failed load.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,"YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // The full-screen callback is attached to each newly loaded ad, because it
                        // belongs to that ad instance.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                requestNewInterstitial();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Retry loading
                        requestNewInterstitial();
                    }
                });
    }

    /**
     * Callers check mInterstitialAd for null first, since show is called on it directly.
     */
    public void ShowADMOBInterstitialAD(){

        mInterstitialAd.show(this);

    }

    /** Called when leaving the activity. */
    @Override
    public void onPause()
    {
        // The AdMob banner is paused here and resumed in onResume, keeping it in step with the
        // activity lifecycle.
        if (mAdView != null)
        {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if(mAdView !=null)
        {
            mAdView.resume();
        }


    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy()
    {
        // Releases the AdMob banner before the activity is torn down.
        if (mAdView != null)
        {
            mAdView.destroy();
        }

        super.onDestroy();
    }

    //admob banner ad.......................

    private void LoadAdmobBannerAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
                                  @Override
                                  public void onAdLoaded()
                                  {
                                      // On success only the AdMob slot stays visible; the Facebook
                                      // and IronSource slots are hidden.
                                      mAdView.setVisibility(View.VISIBLE);
                                      adContainer.setVisibility(View.GONE);
                                      bannerContainer.setVisibility(View.GONE);

                                  }
                                  @Override
                                  public void onAdFailedToLoad(LoadAdError adError) {
                                      // Fall back to the Facebook banner
                                      super.onAdFailedToLoad(adError);
                                      // A failed AdMob load is the only path that requests the
                                      // Facebook banner.
                                      LoadFacebookBannerAds();

                                  }
                              }
        );
    }

    //Facebook Banner Ads.........................................
    private void LoadFacebookBannerAds()
    {

        //AudienceNetwork Initialize....................
        AudienceNetworkAds.initialize(this);
        // A new view is created and added to adContainer on each call; its unit id comes from the
        // FB_Banner_Ads string resource.
        FBadView = new AdView(this, getString( R.string.FB_Banner_Ads), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(FBadView);

        com.facebook.ads.AdListener  adListener = new com.facebook.ads.AdListener(){
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook error moves on to IronSource, the last banner network in the chain.
                LoadIronSourceBanner();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A loaded Facebook banner hides the AdMob and IronSource slots.
                mAdView.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);
                // Ad loaded callback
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

        AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig().withAdListener(adListener).build();
        FBadView.loadAd(loadAdConfig);

    }
    /*
     * IronSource Banner
     */
    private void LoadIronSourceBanner() {


        String appKey = "YOUR_IRONSOURCE_APP_KEY";

        // init the banner with all the parameters and context
        IronSource.init(this, appKey, IronSource.AD_UNIT.BANNER);
        // IronSource is initialised for the banner unit, then a standard-size banner layout is
        // created for bannerContainer.
        IronSourceBannerLayout mIronSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inserted at index 0 so the banner sits first in the container, with full width and its
        // own height.
        bannerContainer.addView(mIronSourceBannerLayout, 0, layoutParams);
        IronSource.loadBanner(mIronSourceBannerLayout, "DefaultBanner");



        mIronSourceBannerLayout.setBannerListener(new BannerListener() {

            @Override

            public void onBannerAdLoaded()
            {
                // Called after a banner ad has been successfully loaded

                mAdView.setVisibility(View.GONE);
                // A loaded IronSource banner hides the other two slots.
                adContainer.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
            }

            // On failure the layout is removed again; IronSource is the last network tried.
            @Override

            public void onBannerAdLoadFailed(IronSourceError error) {
                // Called after a banner has attempted to load an ad but failed.
                bannerContainer.removeView(mIronSourceBannerLayout);
            }

            @Override

            public void onBannerAdClicked() {

                // Called after a banner has been clicked.

            }

            @Override

            public void onBannerAdScreenPresented() {

                // Called when a full screen content is presented.

            }

            @Override

            public void onBannerAdScreenDismissed() {

                // Called after a full screen content has been dismissed


            }

            @Override

            public void onBannerAdLeftApplication() {

                // Called when a user would be taken out of the application context.

            }
        });
    }

    //Facebook Interstitial

    public void LoadFacebookInterstitialAds()
    {
        // Instantiate an InterstitialAd object.
        FBinterstitialAd = new InterstitialAd(this, getString( R.string.FB_Interstitial_Ads ));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                FBinterstitialAd.loadAd();

            }

            // Errors trigger an immediate reload, as does dismissal, so a fresh ad is requested
            // after each show or failure; the click handler checks isAdLoaded before showing.
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError)
            {
                FBinterstitialAd.loadAd();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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

        // The listener is attached through the load config instead of being set on the ad
        // separately.
        FBinterstitialAd.loadAd(
                FBinterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    //Ironsource Interstitial............

    public void LoadIronSourceInterstitialAds(){

        // Mediation id............

        String appkey ="YOUR_IRONSOURCE_APP_KEY";
        // Initialised without listing ad units; the cache flag metadata is set before the first
        // load request.
        IronSource.init(this, appkey);
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        IronSource.loadInterstitial();

        // The listener reloads after a failed load and after the ad closes, so isInterstitialReady
        // can become true again for the next threshold tap.
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {

            }

            /**
             * invoked when there is no Interstitial Ad available after calling load
             * @param ironSourceError - IronSourceError object which represents the reason of
             * load failure
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                IronSource.loadInterstitial();

            }

            /**
             * Invoked when the ad is shown and visible to the user.
             */
            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                IronSource.loadInterstitial();

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });



    }

    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // Each asset view is registered with the NativeAdView before setNativeAd is called, so the
        // SDK can track clicks and impressions on it.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // The media content is attached, but the media view is hidden, so images or video do not
        // show in this layout.
        adView.getMediaView().setVisibility(View.GONE);

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Call-to-action, price, store and star rating are filled when present but set to GONE in
        // both branches, so of the optional assets only body, icon and advertiser become visible.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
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

        // Register lifecycle callbacks when the ad has a video asset.
        if (vc.hasVideoContent()) {
            // Video callbacks are registered only when the ad has video content; the end callback
            // just defers to the default.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests a native ad and shows it in the placeholder once it is loaded.
     */
    private void refreshAd() {

        // The load callback can fire after the activity has gone away, which is why it checks the
        // activity's state before touching any views.
        AdLoader.Builder builder =
                new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnNativeAdLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        boolean isDestroyed = false;

                        // isDestroyed exists only from API 17, so older devices rely on
                        // isFinishing and isChangingConfigurations alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();

                        }

                        // An ad that arrives while the activity is destroyed, finishing or
                        // reconfiguring is destroyed at once instead of being placed.
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        if (Main_Listview_Bangla.this.nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // Stored so the next load can tell that an ad is already on screen.
                        Main_Listview_Bangla.this.nativeAd = nativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);

                        populateNativeAdView(nativeAd, adView);
                        // The placeholder is emptied first, so it holds only the newest ad view.
                        frameLayout.removeAllViews();
                        frameLayout.addView( adView);


                    }

                });

        // The mute choice is taken from the checkbox at request time; later changes to the
        // checkbox do not affect this request.
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(startVideoAdsMuted.isChecked()).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).
                build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is ignored, and the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {

                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

}
