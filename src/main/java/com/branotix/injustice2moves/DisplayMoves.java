/*
 * Shows one fighting-game character's move lists in a swipeable ViewPager, picking the adapter by
 * the exact character name passed in the launching intent. onCreate maps the saved
 * "pref_key_moves" choice to a starting page, and the page numbers shift down by one when the
 * frame data page is turned off. When the static flags SettingsFragment.settingsChanged or
 * CreateCustomCombo.newKombo are set, it opens the "position" extra instead and then clears both
 * flags. A page change listener keeps currentPage in step with swipes. That value goes to the
 * settings screen, and onRestart puts it back into the intent before finishing and restarting this
 * activity, so the reloaded instance reopens on the same or an adjusted page.
 */
package com.branotix.injustice2moves;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.branotix.injustice2moves.characters.AquamanPagerAdapter;
import com.branotix.injustice2moves.characters.AtomPagerAdapter;
import com.branotix.injustice2moves.characters.AtrocitusPagerAdapter;
import com.branotix.injustice2moves.characters.BanePagerAdapter;
import com.branotix.injustice2moves.characters.BatmanPagerAdapter;
import com.branotix.injustice2moves.characters.BlackAdamPagerAdapter;
import com.branotix.injustice2moves.characters.BlackCanaryPagerAdapter;
import com.branotix.injustice2moves.characters.BlackMantaPagerAdapter;
import com.branotix.injustice2moves.characters.BlueBeetlePagerAdapter;
import com.branotix.injustice2moves.characters.BrainiacPagerAdapter;
import com.branotix.injustice2moves.characters.CaptColdPagerAdapter;
import com.branotix.injustice2moves.characters.CatwomanPagerAdapter;
import com.branotix.injustice2moves.characters.CheetahPagerAdapter;
import com.branotix.injustice2moves.characters.CyborgPagerAdapter;
import com.branotix.injustice2moves.characters.DarkseidPagerAdapter;
import com.branotix.injustice2moves.characters.DeadshotPagerAdapter;
import com.branotix.injustice2moves.characters.DrFatePagerAdapter;
import com.branotix.injustice2moves.characters.EnchantressPagerAdapter;
import com.branotix.injustice2moves.characters.FirestormPagerAdapter;
import com.branotix.injustice2moves.characters.GorillaPagerAdapter;
import com.branotix.injustice2moves.characters.GreenArrowPagerAdapter;
import com.branotix.injustice2moves.characters.GreenLanternPagerAdapter;
import com.branotix.injustice2moves.characters.HarleyPagerAdapter;
import com.branotix.injustice2moves.characters.HellboyPagerAdapter;
import com.branotix.injustice2moves.characters.JokerPagerAdapter;
import com.branotix.injustice2moves.characters.PoisonIvyPagerAdapter;
import com.branotix.injustice2moves.characters.RaidenPagerAdapter;
import com.branotix.injustice2moves.characters.RedHoodPagerAdapter;
import com.branotix.injustice2moves.characters.RobinPagerAdapter;
import com.branotix.injustice2moves.characters.ScarecrowPagerAdapter;
import com.branotix.injustice2moves.characters.StarfirePagerAdapter;
import com.branotix.injustice2moves.characters.SubzeroPagerAdapter;
import com.branotix.injustice2moves.characters.SupergirlPagerAdapter;
import com.branotix.injustice2moves.characters.SupermanPagerAdapter;
import com.branotix.injustice2moves.characters.SwampPagerAdapter;
import com.branotix.injustice2moves.characters.TMNTDPagerAdapter;
import com.branotix.injustice2moves.characters.TMNTLPagerAdapter;
import com.branotix.injustice2moves.characters.TMNTMPagerAdapter;
import com.branotix.injustice2moves.characters.TMNTRPagerAdapter;
import com.branotix.injustice2moves.characters.TheFlashPagerAdapter;
import com.branotix.injustice2moves.characters.WonderWomanPagerAdapter;
import com.branotix.injustice2moves.misc.CreateCustomCombo;
import com.branotix.injustice2moves.misc.SettingsActivity;
import com.branotix.injustice2moves.misc.SettingsFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DisplayMoves extends AppCompatActivity
{

	/**
	 * Filled from the "characterSelected" extra in onCreate, defaulting to an empty string, and
	 * compared case-sensitively against the display names below; being static and public, it stays
	 * readable outside this instance.
	 */
	public static String characterSelected;
	/**
	 * Only read here, in onResume, to choose the facing image; as a boxed Boolean it must not be
	 * null when onResume unboxes it.
	 */
	public static Boolean facingRight = true;
	ViewPager viewPager;
	/**
	 * Index of the page now shown, starting at 0; the listener updates it on every page selection,
	 * and it travels as the "position" extra to the settings screen and back through onRestart.
	 */
	private int currentPage = 0;
	/**
	 * Assigned in onCreate and reused by onRestart, which therefore depends on onCreate having run
	 * for this instance.
	 */
	SharedPreferences sharedPreferences;

	//Ad View intialization
	private AdView mAdView;


	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.display_moves);

		// Change Status Bar color to match App color if it is Lollipop or up
		if ( Build.VERSION.SDK_INT >= 21 )
		{
			Window window = getWindow ();
			// setStatusBarColor only has an effect while the window draws the system bar
			// backgrounds, so this flag has to be added first.
			window.addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor (Color.BLACK);
		}

		// Create the Toolbar instead of Action Bar
		Toolbar toolbar = findViewById (R.id.my_toolbar);
		// Installing the toolbar as the support action bar is what lets the menu from
		// onCreateOptionsMenu appear on it.
		setSupportActionBar (toolbar);

		// Hide the action bar title appearance
		if ( getSupportActionBar () != null )
		{
			getSupportActionBar ().setDisplayShowTitleEnabled (false);
		}

		viewPager = findViewById (R.id.character_viewpager);

		// Load the banner ad
		mAdView = findViewById (R.id.adView);
		AdRequest adRequest = new AdRequest.Builder ().build ();
		mAdView.loadAd (adRequest);

		// Get the character that was selected from last Activity and display that Pager Adapter
		Intent intent = getIntent ();
		// The launching intent must carry extras, because getExtras() is dereferenced directly; a
		// missing name yields "", which matches no character below.
		characterSelected = intent.getExtras ().getString ("characterSelected", "");

		// Set the position of the current page based on if settings were changed
		if ( SettingsFragment.settingsChanged || CreateCustomCombo.newKombo )
		{
			// The extra is written by onRestart before it relaunches this activity; if it is
			// absent, getInt returns 0 and the first page opens.
			currentPage = intent.getExtras ().getInt ("position");
		}

		// Grab the preferences
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences (getBaseContext ());

		// position is the preference's index in the menu of sections, and page is the pager index
		// it translates to, which depends on whether the frame data page exists.
		final int position;
		final int page;

		// Get the appropriate page that should be displayed
		if ( sharedPreferences.getBoolean ("pref_key_frame_data", true) )
		{
			// An empty or unrecognised preference value maps to -1, which falls to the default
			// case and opens the custom combo page.
			position = switch ( sharedPreferences.getString ("pref_key_moves", "") )
			{
				case "Frame Data" -> 0;
				case "Basic Attacks" -> 1;
				case "Combo Attacks" -> 2;
				case "Special Moves" -> 3;
				case "Character Power" -> 4;
				default -> -1;
			};

			// With frame data shown, pages 0 to 4 match the indexes one-to-one; for example,
			// "Special Moves" gives 3 and opens page 3.
			switch ( position )
			{
				case 0:
					page = 0; // Frame Data Page
					break;
				case 1:
					page = 1; // Basic Attack Page
					break;
				case 2:
					page = 2; // Combos Page
					break;
				case 3:
					page = 3; // Special Moves Page
					break;
				case 4:
					page = 4; // Character Power Page
					break;
				// Custom combo is page 5 in this layout (the last, but for Aquaman's Abilities).
				default:
					page = 5; // Custom Combo Page
			}

		} else
		{
			position = switch ( sharedPreferences.getString ("pref_key_moves", "") )
			{
				case "Frame Data" -> 0;
				case "Basic Attacks" -> 1;
				case "Combo Attacks" -> 2;
				case "Special Moves" -> 3;
				case "Character Power" -> 4;
				default -> -1;
			};

			// Without the frame data page, every section moves down one index, and "Frame Data"
			// falls back to the basic attacks page; for example, "Combo Attacks" gives 2 and opens
			// page 1, while -1 opens page 4.
			switch ( position )
			{
				case 0:
					page = 0; // Basic Attack Page
					break;
				case 1:
					page = 0; // Basic Attack Page
					break;
				case 2:
					page = 1; // Combos Page
					break;
				case 3:
					page = 2; // Special Moves Page
					break;
				case 4:
					page = 3; // Character Power Page
					break;
				// Custom combo is page 4 in this layout.
				default:
					page = 4; // Custom Combo Page
			}
		}

		// Allow user to select if phone's screen stays on while using the app
		if (sharedPreferences.getBoolean("pref_key_screen", true))
		{
			// The flag is only ever added here, so turning the preference off takes effect only
			// once the activity is created again without it.
			getWindow().addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// Every character's adapter is built with the support FragmentManager and this activity,
		// even though at most one is attached; adding a character means building its adapter here
		// and adding a matching name check below.
		AquamanPagerAdapter aquamanAdapter = new
				AquamanPagerAdapter
				(getSupportFragmentManager (), this);
		AtomPagerAdapter atomAdapter = new
				AtomPagerAdapter
				(getSupportFragmentManager (), this);
		AtrocitusPagerAdapter atrocitusAdapter = new
				AtrocitusPagerAdapter
				(getSupportFragmentManager (), this );
		BanePagerAdapter baneAdapter = new
				BanePagerAdapter
				(getSupportFragmentManager (), this);
		BatmanPagerAdapter batmanAdapter = new
				BatmanPagerAdapter
				(getSupportFragmentManager (), this);
		BlackAdamPagerAdapter blackAdamAdapter = new
				BlackAdamPagerAdapter
				(getSupportFragmentManager (), this);
		BlackCanaryPagerAdapter blackCanaryAdapter = new
				BlackCanaryPagerAdapter
				(getSupportFragmentManager (), this);
		BlackMantaPagerAdapter blackMantaAdapter = new
				BlackMantaPagerAdapter
				(getSupportFragmentManager (), this);
		BlueBeetlePagerAdapter blueBeetleAdapter = new
				BlueBeetlePagerAdapter
				(getSupportFragmentManager (), this);
		BrainiacPagerAdapter brainiacAdapter = new
				BrainiacPagerAdapter
				(getSupportFragmentManager (), this);

		CaptColdPagerAdapter captColdAdapter = new
				CaptColdPagerAdapter
				(getSupportFragmentManager (), this);

		CatwomanPagerAdapter catwomanAdapter = new
				CatwomanPagerAdapter
				(getSupportFragmentManager (), this);

		CheetahPagerAdapter cheetahAdapter = new
				CheetahPagerAdapter
				(getSupportFragmentManager (), this);

		CyborgPagerAdapter cyborgAdapter = new
				CyborgPagerAdapter
				(getSupportFragmentManager (), this);

		DarkseidPagerAdapter darkseidAdapter = new
				DarkseidPagerAdapter
				(getSupportFragmentManager (), this);
		DeadshotPagerAdapter deadshotAdapter = new
				DeadshotPagerAdapter
				(getSupportFragmentManager (), this);
		DrFatePagerAdapter drFateAdapter = new
				DrFatePagerAdapter
				(getSupportFragmentManager (), this);
		EnchantressPagerAdapter enchantressAdapter = new
				EnchantressPagerAdapter
				(getSupportFragmentManager (), this);
		FirestormPagerAdapter firestormAdapter = new
				FirestormPagerAdapter
				(getSupportFragmentManager (), this);

		GorillaPagerAdapter gorillaAdapter = new
				GorillaPagerAdapter
				(getSupportFragmentManager (), this);


		GreenArrowPagerAdapter greenArrowAdapter = new
				GreenArrowPagerAdapter
				(getSupportFragmentManager (), this);
		GreenLanternPagerAdapter greenLanternAdapter = new
				GreenLanternPagerAdapter
				(getSupportFragmentManager (), this);
		HarleyPagerAdapter harleyAdapter = new
				HarleyPagerAdapter
				(getSupportFragmentManager (), this);

		HellboyPagerAdapter hellboyAdapter = new
				HellboyPagerAdapter
				(getSupportFragmentManager (), this);
		JokerPagerAdapter jokerAdapter = new
				JokerPagerAdapter
				(getSupportFragmentManager (), this);
		PoisonIvyPagerAdapter poisonIvyAdapter = new
				PoisonIvyPagerAdapter
				(getSupportFragmentManager (), this);
		RaidenPagerAdapter raidenAdapter = new
				RaidenPagerAdapter
				(getSupportFragmentManager (), this);
		RedHoodPagerAdapter redHoodAdapter = new
				RedHoodPagerAdapter
				(getSupportFragmentManager (), this);

		RobinPagerAdapter robinAdapter = new
				RobinPagerAdapter
				(getSupportFragmentManager (), this);


		ScarecrowPagerAdapter scarecrowAdapter = new
				ScarecrowPagerAdapter
				(getSupportFragmentManager (), this);
		StarfirePagerAdapter starfireAdapter = new
				StarfirePagerAdapter
				(getSupportFragmentManager (), this);
		SubzeroPagerAdapter subzeroAdapter = new
				SubzeroPagerAdapter
				(getSupportFragmentManager (), this);
		SupergirlPagerAdapter supergirlAdapter = new
				SupergirlPagerAdapter
				(getSupportFragmentManager (), this );
		SupermanPagerAdapter supermanAdapter = new
				SupermanPagerAdapter
				(getSupportFragmentManager (), this);

		SwampPagerAdapter swampAdapter = new
				SwampPagerAdapter
				(getSupportFragmentManager (), this);
		TheFlashPagerAdapter theFlashAdapter = new
				TheFlashPagerAdapter
				(getSupportFragmentManager (), this);
		TMNTDPagerAdapter tmntDonatelloAdapter = new
				TMNTDPagerAdapter
				(getSupportFragmentManager (), this );
		TMNTLPagerAdapter tmntLeonardoAdapter = new
				TMNTLPagerAdapter
				(getSupportFragmentManager (), this);
		TMNTMPagerAdapter tmntMichelangeloAdapter = new
				TMNTMPagerAdapter
				(getSupportFragmentManager (), this );
		TMNTRPagerAdapter tmntRaphaelAdapter = new
				TMNTRPagerAdapter
				(getSupportFragmentManager (), this);
		WonderWomanPagerAdapter wonderWomanAdapter = new
				WonderWomanPagerAdapter
				(getSupportFragmentManager (), this);


		// Check to see which character is selected
		if ( characterSelected.equals ("Aquaman") )
		{
			viewPager.setAdapter (aquamanAdapter);
		}
		if ( characterSelected.equals ("Atom") )
		{
			viewPager.setAdapter (atomAdapter);
		}

		if ( characterSelected.equals ("Atrocitus") )
		{
			viewPager.setAdapter (atrocitusAdapter);
		}

		if ( characterSelected.equals ("Bane") )
		{
			viewPager.setAdapter (baneAdapter);
		}

		if ( characterSelected.equals ("Batman") )
		{
			viewPager.setAdapter (batmanAdapter);
		}

		if ( characterSelected.equals ("Black Adam") )
		{
			viewPager.setAdapter (blackAdamAdapter);
		}
		if ( characterSelected.equals ("Black Canary") )
		{
			viewPager.setAdapter (blackCanaryAdapter);
		}
		if ( characterSelected.equals ("Black Manta") )
		{
			viewPager.setAdapter (blackMantaAdapter);
		}

		if ( characterSelected.equals ("Blue Beetle") )
		{
			viewPager.setAdapter (blueBeetleAdapter);
		}

		if ( characterSelected.equals ("Brainiac") )
		{
			viewPager.setAdapter (brainiacAdapter);
		}
		if ( characterSelected.equals ("Captain Cold") )
		{
			viewPager.setAdapter (captColdAdapter);
		}
		if ( characterSelected.equals ("Catwoman") )
		{
			viewPager.setAdapter (catwomanAdapter );
		}
		if ( characterSelected.equals ("Cheetah") )
		{
			viewPager.setAdapter (cheetahAdapter);
		}

		if ( characterSelected.equals ("Cyborg") )
		{
			viewPager.setAdapter (cyborgAdapter);
		}

		if ( characterSelected.equals ("Darkseid") )
		{
			viewPager.setAdapter (darkseidAdapter );
		}
		if ( characterSelected.equals ("Deadshot") )
		{
			viewPager.setAdapter (deadshotAdapter);
		}
		if ( characterSelected.equals ("Doctor Fate") )
		{
			viewPager.setAdapter (drFateAdapter);
		}
		if ( characterSelected.equals ("Enchantress") )
		{
			viewPager.setAdapter (enchantressAdapter);

		}
		if ( characterSelected.equals ("Firestorm") )
		{
			viewPager.setAdapter (firestormAdapter );
		}

		if ( characterSelected.equals ("Gorilla Grodd") )
		{
			viewPager.setAdapter (gorillaAdapter);
		}

		if ( characterSelected.equals ("Green Arrow") )
		{
			viewPager.setAdapter (greenArrowAdapter);
		}
		if ( characterSelected.equals ("Green Lantern") )
		{
			viewPager.setAdapter (greenLanternAdapter );
		}
		if ( characterSelected.equals ("Harley Quinn") )
		{
			viewPager.setAdapter (harleyAdapter );
		}
		if ( characterSelected.equals ("Hellboy") )
		{
			viewPager.setAdapter (hellboyAdapter);
		}

		if ( characterSelected.equals ("Joker") )
		{
			viewPager.setAdapter (jokerAdapter);
		}

		if ( characterSelected.equals ("Poison Ivy") )
		{
			viewPager.setAdapter (poisonIvyAdapter);
		}
		if ( characterSelected.equals ("Raiden") )
		{
			viewPager.setAdapter (raidenAdapter );
		}
		if ( characterSelected.equals ("Red Hood") )
		{
			viewPager.setAdapter (redHoodAdapter);
		}
		if ( characterSelected.equals ("Robin") )
		{
			viewPager.setAdapter (robinAdapter);
		}


		if ( characterSelected.equals ("Scarecrow") )
		{
			viewPager.setAdapter (scarecrowAdapter );
		}
		if ( characterSelected.equals ("Starfire") )
		{
			viewPager.setAdapter (starfireAdapter);
		}
		if ( characterSelected.equals ("Sub-Zero") )
		{
			viewPager.setAdapter (subzeroAdapter);
		}
		if ( characterSelected.equals ("Supergirl") )
		{
			viewPager.setAdapter (supergirlAdapter );
		}
		if ( characterSelected.equals ("Superman") )
		{
			viewPager.setAdapter (supermanAdapter);
		}


		if ( characterSelected.equals ("Swamp Thing") )
		{
			viewPager.setAdapter (swampAdapter );
		}
		if ( characterSelected.equals ("The Flash") )
		{
			viewPager.setAdapter (theFlashAdapter);
		}
		if ( characterSelected.equals ("TMNT (Donatello)") )
		{
			viewPager.setAdapter (tmntDonatelloAdapter );
		}
		if ( characterSelected.equals ("TMNT (Leonardo)") )
		{
			viewPager.setAdapter (tmntLeonardoAdapter);
		}
		if ( characterSelected.equals ("TMNT (Michelangelo)") )
		{
			viewPager.setAdapter (tmntMichelangeloAdapter );
		}
		if ( characterSelected.equals ("TMNT (Raphael)") )
		{
			viewPager.setAdapter (tmntRaphaelAdapter);
		}
		if ( characterSelected.equals ("Wonder Woman") )
		{
			viewPager.setAdapter (wonderWomanAdapter);
		}

		// On a normal launch the page comes from the preferences; on a reload triggered by
		// settings or a new combo, it comes from the "position" extra. The flags are cleared only
		// after both checks, so the next ordinary launch uses the preferences again.
		if ( !SettingsFragment.settingsChanged && ! CreateCustomCombo.newKombo )
		{
			viewPager.setCurrentItem (page);
			// Reading the index back makes currentPage hold what the pager actually accepted,
			// rather than the requested page.
			currentPage = viewPager.getCurrentItem ();
		} else
		{
			// Verbose log of the restored index.
			Log.v ("else current page: ", String.valueOf (currentPage));
			viewPager.setCurrentItem (currentPage);
			SettingsFragment.settingsChanged = false;
			CreateCustomCombo.newKombo = false;
		}
		
		// Keeps currentPage in step with user swipes so that the settings item and onRestart pass
		// on the visible page; the scroll callbacks are deliberately empty.
		viewPager.addOnPageChangeListener (new ViewPager.OnPageChangeListener ()
		{
			@Override
			public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected (int position)
			{
				currentPage = position;
			}

			@Override
			public void onPageScrollStateChanged (int state)
			{

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu (menu);

		// The items in menu_main are handled in onOptionsItemSelected below.
		getMenuInflater ().inflate (R.menu.menu_main, menu);

		return true;

	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{

		switch ( item.getItemId () )
		{
			// Link to settings
			case R.id.action_settings:
				Intent intent = new Intent (this, SettingsActivity.class);
				// Sends the current page under the same "position" key that onCreate reads.
				intent.putExtra ("position", currentPage);
				startActivity (intent);
				return true;
			case R.id.rate_app:
				// First tries the store app's market URI; if no activity can handle it,
				// ActivityNotFoundException is caught and the same listing opens as a web page
				// instead. The second start is not wrapped in a try.
				try
				{
					startActivity (new Intent (Intent.ACTION_VIEW,
							Uri.parse ("market://details?id=com.branotix.injustice2moves")));
				} catch ( ActivityNotFoundException anfe )
				{
					startActivity (new Intent (Intent.ACTION_VIEW,
							Uri.parse ("https://play.google.com/store/apps/details?id=com.branotix.injustice2moves")));
				}
				return true;
			default:
				// Any other item id, such as system-provided ones, is left to the superclass.
				return super.onOptionsItemSelected (item);
		}
	}

	@Override
	protected void onResume()
	{
		// Runs every time the activity comes to the foreground, not only at creation, so the arrow
		// image follows whatever facingRight holds at that moment.
		super.onResume ();
		// Check player's facing direction and display it
		ImageView facingDirection = findViewById (R.id.facing_direction);
		if (facingRight)
		{
			facingDirection.setImageResource (R.mipmap.player_facing_right);
		}
		else
		{
			facingDirection.setImageResource (R.mipmap.player_facing_left);
		}
	}

	@Override
	public void onRestart ()
	{
		// Called when the activity returns from being stopped, for example after the settings or
		// custom combo screen closes. A settings change takes priority, so a new combo is ignored
		// here if both flags are set.
		super.onRestart ();
		// If settings was changed, reload the page based on user
		if (SettingsFragment.settingsChanged )
		{
			if (SettingsFragment.frameDataChanged)
			{
				// Frame data has just been turned on, so the page jumps to the frame data page at
				// index 0 instead of shifting every index up.
				if (sharedPreferences.getBoolean("pref_key_frame_data", true))
				{
					currentPage = 0;
				}
				else
				{
					// Frame data has just been turned off, so index 0 disappears and each section
					// moves down one; for example, Special Moves at 3 becomes 2. Index 0 stays 0,
					// which is now the basic attacks page.
					if (currentPage != 0)
					{
						currentPage -= 1;
					}
				}
				// Reset so that a later settings change that leaves frame data alone does not
				// shift the page again.
				SettingsFragment.frameDataChanged = false;
			}

			// Refresh the page after settings have changed
			final Intent intent = getIntent ();
			intent.putExtra ("position", currentPage);

			finish ();
			startActivity (intent);
		}
		else if (CreateCustomCombo.newKombo)
		{
			// newKombo is not cleared here; the relaunched onCreate reads it to honour the
			// position extra and then resets it.
			final Intent intent = getIntent ();
			// Opens the Custom Combos page, where the new combo is listed: 5 with frame data, 4
			// without.
			if (sharedPreferences.getBoolean("pref_key_frame_data", true))
			{
				intent.putExtra("position", 5);
			}
			else
			{
				intent.putExtra ("position", 4);
			}
			// Finishing before starting the same intent replaces this instance with a fresh one,
			// so the adapters and preferences are reloaded from scratch.
			finish ();
			startActivity (intent);
		}
	}
}
