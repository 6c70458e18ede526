/*
 * Hosts the main screen: a toolbar, a banner ad, an interstitial ad and a ViewPager of character
 * lists from CharacterListPagerAdapter. onCreate reads the default shared preferences and builds
 * the screen. A page-change listener moves pending favorite changes from the all-characters list
 * adapter to the favorites list adapter whenever a swipe settles. onResume and onRestart show the
 * interstitial when the shared selection counter is even, and onRestart also re-applies the
 * keep-screen-on preference.
 */
package com.branotix.injustice2moves;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.branotix.injustice2moves.misc.CharacterListPagerAdapter;
import com.branotix.injustice2moves.misc.SettingsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    CharacterListPagerAdapter characterListPagerAdapter;
    SharedPreferences sharedPref;
    /**
     * Public static, so the counters are shared rather than tied to one activity instance; the ad
     * checks read characterSelectionCounter, and its starting value 0 counts as even.
     */
    public static int characterSelectionCounter, customCombosCounter;

    /**
     * Created and loaded in onCreate, then reloaded by its listener after every close, so a new ad
     * can be ready for the next check in onResume or onRestart.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PublisherAdView mPublisherAdView = new PublisherAdView(this);
        mPublisherAdView.setAdSizes(AdSize.BANNER);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // An interstitial shows one loaded ad, so a new request follows each close; without it
        // isLoaded would stay false after the first ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        // With readAgain false, the defaults from R.xml.preferences are written only when they
        // have not been set before, so later user choices are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key counts as true, so the screen stays on unless the user has turned this
        // off.
        if(sharedPref.getBoolean("pref_key_screen", true)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // setStatusBarColor exists only from API 21 and needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to
        // take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        characterListPagerAdapter = new CharacterListPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.character_pager);
        viewPager.setAdapter(characterListPagerAdapter);

        // When this preference is on (a missing key counts as true), the pager opens on page index
        // 1 instead of 0.
        if(sharedPref.getBoolean("pref_key_favorites", true)){
            viewPager.setCurrentItem(1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 2 is ViewPager.SCROLL_STATE_SETTLING, so the handoff runs as a swipe settles
                // onto a page, not on every scroll frame.
                if(state == 2){

                    // Both list fragments must already exist; until then the queued changes stay
                    // in the all-characters adapter. Removals are applied before additions. The
                    // array is cleared and the flag reset only after a non-empty array is passed
                    // on, so no item is applied twice; a set flag with an empty array stays set.
                    if(characterListPagerAdapter.getFavoriteCharacters()!=null && characterListPagerAdapter.getAllCharacters() !=null){
                        if(characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getDataRemoved()) {
                            if(!characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getRemoveArray().isEmpty()) {
                                characterListPagerAdapter.getFavoriteCharacters().getFavoritesListAdapter().removeCharacterItem(characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getRemoveArray());
                                characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getRemoveArray().clear();
                                characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().setDataRemoved(false);
                            }
                        }
                    }

                    // Same handoff for additions: for example, two queued characters are added to
                    // the favorites adapter, the add array is emptied and getDataAdded turns false
                    // until the next add.
                    if(characterListPagerAdapter.getFavoriteCharacters() !=null && characterListPagerAdapter.getAllCharacters() !=null) {
                        if(characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getDataAdded()) {
                            if(!characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getAddArray().isEmpty()) {
                                characterListPagerAdapter.getFavoriteCharacters().getFavoritesListAdapter().addCharacterItem(characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getAddArray());
                                characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().getAddArray().clear();
                                characterListPagerAdapter.getAllCharacters().getCharacterListAdapter().setDataAdded(false);
                            }
                        }
                    }
                }
            }
        });


   }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        switch(id){
            case R.id.action_settings:
                Intent i = new Intent(this, SettingsActivity.class);
                startActivity(i);
                return true;
            case R.id.rate_app:
                // The market: URI opens the store app. If nothing handles it, startActivity throws
                // ActivityNotFoundException and the same listing opens as a web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.branotix.injustice2moves")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.branotix.injustice2moves")));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Shows the ad only when the counter is even and a load has already finished; it never waits
     * for a load.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(characterSelectionCounter%2 == 0) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Runs when the activity returns from being stopped, for example after SettingsActivity,
     * before onStart and onResume. The screen flag is read again because the setting may have
     * changed; clearFlags undoes the flag added in onCreate.
     */
    @Override
    public void onRestart(){
        super.onRestart();

        if(characterSelectionCounter%2 ==0 ) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        if(sharedPref.getBoolean("pref_key_screen", true)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Yes finishes the activity; No does nothing beyond the dialog closing itself.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch(which){
                case DialogInterface.BUTTON_POSITIVE:
                    finish();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    /**
     * Replaces the default back action, and super is not called, so the activity closes only
     * through this dialog's Yes button.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
}
