/*
 * Lets the user build a custom combo as a row of up to 42 input icons and stores it as a
 * three-line text record in a per-character file in app-private storage. Each input handler writes
 * an icon and an integer code into the slot at placeMarker, appends the same code to komboCode and
 * advances placeMarker, so slot tags, list and marker must stay in step. Comma and Delete step
 * back one slot and read its tag to merge or split a trailing comma. Done validates name and
 * damage, then saveKombo appends the record, calling deleteKombo first when editing. In edit mode
 * the stored codes are replayed through performClick once the keys are wired.
 */
package com.branotix.injustice2moves.misc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.branotix.injustice2moves.MainActivity;
import com.branotix.injustice2moves.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Slot codes shared by every handler, by saveKombo and by the replay: 0 empty, 1 to 4 up, down,
 * left, right, 5 to 12 the eight action buttons, 13 plus, 14 hold, 16 to 23 an action button with
 * a trailing comma (button code plus 11), 24 to 27 a cardinal arrow with comma (arrow code plus
 * 23), 28 to 31 the diagonals, 32 to 35 a diagonal with comma (diagonal code plus 4), and 36 a
 * lone comma.
 */
public class CreateCustomCombo extends AppCompatActivity {
    /**
     * Static flag set to true after a successful save; this class only ever writes it.
     */
    public static Boolean newKombo = false;
    /**
     * Static mode flag: when it is true while the keys are wired, the record at editPosition is
     * loaded, the Done dialog is pre-filled and saveKombo replaces that record. It is cleared on
     * save and on a confirmed back press.
     */
    public static Boolean editKombo = false;
    /**
     * Static storage file name built in onCreate from the requestCharacter extra, for example
     * "Some Hero" becomes "someheroccsco.dat"; saveKombo, editKombo and deleteKombo all read it.
     */
    public static String fileName = "";
    /**
     * Loaded in onCreate, reloaded whenever it is closed, and shown from onStop.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Application context, used for the file reads and writes in editKombo and deleteKombo.
     */
    Context context;
    /**
     * Console preference: "XBOX" and "Playstation" choose those layouts and button sets; any other
     * value, including the empty default, selects the PC arcade layout and buttons.
     */
    private String konsole;
    /**
     * Key views looked up in initializeKeys; of the action buttons, only the set for the active
     * console receives listeners.
     */
    ImageView luArrow;
    ImageView upArrow;
    ImageView ruArrow;
    ImageView leftArrow;
    ImageView rightArrow;
    ImageView ldArrow;
    ImageView downArrow;
    ImageView rdArrow;
    ImageView comma;
    ImageView plus;
    ImageView delete;
    ImageView done;
    ImageView hold;
    ImageView l1;
    ImageView l2;
    ImageView r1;
    ImageView r2;
    ImageView square;
    ImageView triangle;
    ImageView circle;
    ImageView x;
    ImageView lb;
    ImageView lt;
    ImageView rb;
    ImageView rt;
    ImageView xbox_x;
    ImageView xbox_y;
    ImageView xbox_b;
    ImageView xbox_a;
    ImageView pc_interact;
    ImageView pc_flip;
    ImageView pc_throw;
    ImageView pc_meterburn;
    ImageView pc_1;
    ImageView pc_2;
    ImageView pc_3;
    ImageView pc_4;
    /**
     * Index of the next empty slot, from 0 to 42; at 42 every slot is full and input presses are
     * ignored. Every handler leaves it equal to komboCode.size().
     */
    private int placeMarker;
    /**
     * Codes in slot order, mirroring the tag of each filled slot; Comma and Delete replace its
     * last entry when they merge or split a comma.
     */
    private List<Integer> komboCode;
    /**
     * Slot view found by the most recent findPlaceMarker call; a handler that changes placeMarker
     * must call findPlaceMarker again before touching it.
     */
    private ImageView kustomImage;
    /**
     * Zero-based index of the record being edited, counted in three-line records.
     */
    int editPosition = 0;
    /**
     * Name of the edited record, used to pre-fill the Done dialog.
     */
    private String previousName = "";
    /**
     * Damage of the edited record with its percent sign removed, used to pre-fill the Done dialog.
     */
    private String previousDamage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unset preference gives the empty string, which the layout switch and key wiring treat
        // as PC.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        konsole = prefs.getString("pref_key_console", "");

        // Status bar colouring uses API 21 window calls, so older versions skip the block.
        if(android.os.Build.VERSION.SDK_INT >= 21){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        context = getApplicationContext();
        // Raised once per opening of this screen; onStop shows the interstitial only when this
        // count is even.
        MainActivity.customCombosCounter++;
        // The ad is built on the application context and starts loading at once, so it may be
        // ready by the time onStop runs.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequestInter = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestInter);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // The layout has to be set before any findViewById below; whichever layout is chosen must
        // contain icon1 to icon42 and the key ids looked up in initializeKeys.
        switch(konsole)
        {
            case "XBOX":
                setContentView(R.layout.create_custom_combo_xbox);
                break;
            case "Playstation":
                setContentView(R.layout.create_custom_combo_ps4);
                break;
            default:
                setContentView(R.layout.create_custom_combo_pc);
        }

        // getExtras is read without a check, so the starting intent has to carry extras.
        Intent extras = getIntent();
        Bundle received = extras.getExtras();
        // When requestCharacter is absent fileName stays null and the normalisation is skipped.
        fileName = received.getString("requestCharacter");
        if(fileName != null)
        {
            // Spaces are removed and the result lowercased before the suffix is added, so
            // differently spaced or cased names map to one file.
            fileName = fileName.replace(" ", "");
            fileName = fileName.toLowerCase();
            fileName += "ccsco.dat";
        }
        // Every slot starts tagged 0, the empty code, so Delete can read a slot before any input.
        for(placeMarker = 0; placeMarker < 42; placeMarker++)
        {
            findPlaceMarker();
            kustomImage.setTag(0);
        }
        // The tagging loop leaves placeMarker at 42, so it is reset to the first slot before any
        // input.
        placeMarker = 0;
        // Starts empty, matching placeMarker 0.
        komboCode = new ArrayList<>();

        // Runs last because it can start the edit replay, which needs the tagged slots, the empty
        // list and the wired listeners.
        initializeKeys();
    }

    /**
     * Maps placeMarker 0 to 41 onto slot views icon1 to icon42 and stores the view in kustomImage.
     * Any other value matches no case and leaves kustomImage on the previously found slot, so
     * input handlers check placeMarker < 42 before calling it.
     */
    private void findPlaceMarker()
    {
        switch(placeMarker)
        {
            case 0:
                kustomImage = findViewById(R.id.icon1);
                break;
            case 1:
                kustomImage = findViewById(R.id.icon2);
                break;
            case 2:
                kustomImage = findViewById(R.id.icon3);
                break;
            case 3:
                kustomImage = findViewById(R.id.icon4);
                break;
            case 4:
                kustomImage = findViewById(R.id.icon5);
                break;
            case 5:
                kustomImage = findViewById(R.id.icon6);
                break;
            case 6:
                kustomImage = findViewById(R.id.icon7);
                break;
            case 7:
                kustomImage = findViewById(R.id.icon8);
                break;
            case 8:
                kustomImage = findViewById(R.id.icon9);
                break;
            case 9:
                kustomImage = findViewById(R.id.icon10);
                break;
            case 10:
                kustomImage = findViewById(R.id.icon11);
                break;
            case 11:
                kustomImage = findViewById(R.id.icon12);
                break;
            case 12:
                kustomImage = findViewById(R.id.icon13);
                break;
            case 13:
                kustomImage = findViewById(R.id.icon14);
                break;
            case 14:
                kustomImage = findViewById(R.id.icon15);
                break;
            case 15:
                kustomImage = findViewById(R.id.icon16);
                break;
            case 16:
                kustomImage = findViewById(R.id.icon17);
                break;
            case 17:
                kustomImage = findViewById(R.id.icon18);
                break;
            case 18:
                kustomImage = findViewById(R.id.icon19);
                break;
            case 19:
                kustomImage = findViewById(R.id.icon20);
                break;
            case 20:
                kustomImage = findViewById(R.id.icon21);
                break;
            case 21:
                kustomImage = findViewById(R.id.icon22);
                break;
            case 22:
                kustomImage = findViewById(R.id.icon23);
                break;
            case 23:
                kustomImage = findViewById(R.id.icon24);
                break;
            case 24:
                kustomImage = findViewById(R.id.icon25);
                break;
            case 25:
                kustomImage = findViewById(R.id.icon26);
                break;
            case 26:
                kustomImage = findViewById(R.id.icon27);
                break;
            case 27:
                kustomImage = findViewById(R.id.icon28);
                break;
            case 28:
                kustomImage = findViewById(R.id.icon29);
                break;
            case 29:
                kustomImage = findViewById(R.id.icon30);
                break;
            case 30:
                kustomImage = findViewById(R.id.icon31);
                break;
            case 31:
                kustomImage = findViewById(R.id.icon32);
                break;
            case 32:
                kustomImage = findViewById(R.id.icon33);
                break;
            case 33:
                kustomImage = findViewById(R.id.icon34);
                break;
            case 34:
                kustomImage = findViewById(R.id.icon35);
                break;
            case 35:
                kustomImage = findViewById(R.id.icon36);
                break;
            case 36:
                kustomImage = findViewById(R.id.icon37);
                break;
            case 37:
                kustomImage = findViewById(R.id.icon38);
                break;
            case 38:
                kustomImage = findViewById(R.id.icon39);
                break;
            case 39:
                kustomImage = findViewById(R.id.icon40);
                break;
            case 40:
                kustomImage = findViewById(R.id.icon41);
                break;
            case 41:
                kustomImage = findViewById(R.id.icon42);
                break;
        }
    }

    /**
     * Looks up every key view, wires the arrow, comma, plus, delete, hold and done keys, wires
     * only the eight action buttons of the active console, and finally starts the edit replay if
     * editKombo is set. The replay works through performClick, so it must come after all listeners
     * are attached.
     */
    public void initializeKeys()
    {
        luArrow = findViewById(R.id.kustom_left_up);
        upArrow = findViewById(R.id.kustom_up);
        ruArrow = findViewById(R.id.kustom_right_up);
        leftArrow = findViewById(R.id.kustom_left);
        rightArrow = findViewById(R.id.kustom_right);
        ldArrow = findViewById(R.id.kustom_left_down);
        downArrow = findViewById(R.id.kustom_down);
        rdArrow = findViewById(R.id.kustom_right_down);
        comma = findViewById(R.id.kustom_comma);
        plus = findViewById(R.id.kustom_plus);
        delete = findViewById(R.id.kustom_delete);
        done = findViewById(R.id.kustom_done);
        hold = findViewById(R.id.kustom_hold);
        l1 = findViewById(R.id.kustom_l1);
        l2 = findViewById(R.id.kustom_l2);
        r1 = findViewById(R.id.kustom_r1);
        r2 = findViewById(R.id.kustom_r2);
        square = findViewById(R.id.kustom_square);
        triangle = findViewById(R.id.kustom_triangle);
        circle = findViewById(R.id.kustom_circle);
        x = findViewById(R.id.kustom_x);
        lb = findViewById(R.id.kustom_lb);
        lt = findViewById(R.id.kustom_lt);
        rb = findViewById(R.id.kustom_rb);
        rt = findViewById(R.id.kustom_rt);
        xbox_x = findViewById(R.id.kustom_xbox_x);
        xbox_y = findViewById(R.id.kustom_xbox_y);
        xbox_b = findViewById(R.id.kustom_xbox_b);
        xbox_a = findViewById(R.id.kustom_xbox_a);
        pc_interact = findViewById(R.id.kustom_arcade_interact);
        pc_flip = findViewById(R.id.kustom_arcade_flipstance);
        pc_throw = findViewById(R.id.kustom_arcade_throw);
        pc_meterburn = findViewById(R.id.kustom_arcade_meterburn);
        pc_1 = findViewById(R.id.kustom_arcade_1);
        pc_2 = findViewById(R.id.kustom_arcade_2);
        pc_3 = findViewById(R.id.kustom_arcade_3);
        pc_4 = findViewById(R.id.kustom_arcade_4);

        // Every plain input handler follows one pattern: resolve the slot at placeMarker, show the
        // icon, tag the slot with the code, append the same code, advance. A press with all 42
        // slots filled does nothing.
        luArrow.setOnClickListener(new View.OnClickListener() { //luArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.left_up);
                    // Diagonal codes 28 to 31 sit apart from the cardinal arrows, and their comma
                    // forms are 32 to 35.
                    kustomImage.setTag(28);
                    komboCode.add(28);
                    placeMarker++;
                }
            }});

        // Up is code 1; a following comma turns it into 24.
        upArrow.setOnClickListener(new View.OnClickListener() { //upArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.up);
                    kustomImage.setTag(1);
                    komboCode.add(1);
                    placeMarker++;
                }
            }});

        ruArrow.setOnClickListener(new View.OnClickListener() { //ruArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.right_up);
                    kustomImage.setTag(29);
                    komboCode.add(29);
                    placeMarker++;
                }
            }});

        // Left is code 3; a following comma turns it into 26.
        leftArrow.setOnClickListener(new View.OnClickListener() { //leftArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.left);
                    kustomImage.setTag(3);
                    komboCode.add(3);
                    placeMarker++;
                }
            }});

        rightArrow.setOnClickListener(new View.OnClickListener() { //rightArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.right);
                    kustomImage.setTag(4);
                    komboCode.add(4);
                    placeMarker++;
                }
            }});

        ldArrow.setOnClickListener(new View.OnClickListener() { //ldArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.left_down);
                    kustomImage.setTag(30);
                    komboCode.add(30);
                    placeMarker++;
                }
            }});

        // Down is code 2; a following comma turns it into 25.
        downArrow.setOnClickListener(new View.OnClickListener() { //downArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.down);
                    kustomImage.setTag(2);
                    komboCode.add(2);
                    placeMarker++;
                }
            }});

        rdArrow.setOnClickListener(new View.OnClickListener() { //rdArrow
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.right_down);
                    kustomImage.setTag(31);
                    komboCode.add(31);
                    placeMarker++;
                }
            }});

        // A comma attaches to the entry before it when that entry is an arrow or an action button,
        // turning it into its comma form in the same slot; otherwise it takes a slot of its own as
        // code 36.
        comma.setOnClickListener(new View.OnClickListener() { //comma
            public void onClick(View v) {
                if(placeMarker < 42) {
                    // At the first slot there is nothing to attach to, so a lone comma goes there
                    // and the final increment moves on to slot 1.
                    if(placeMarker == 0)
                    {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.comma);
                        kustomImage.setTag(36);
                        komboCode.add(36);
                    }
                    else
                    {
                        // Steps back to inspect the last filled slot; the final increment restores
                        // placeMarker, so a merge uses no new slot. Example: after Up at slot 0
                        // (placeMarker 1), comma makes slot 0 up_comma, replaces code 1 with 24
                        // and leaves placeMarker at 1.
                        placeMarker--;
                        findPlaceMarker();
                        // Tags are stored as Integer and every slot was tagged in onCreate, so the
                        // cast unboxes a value each time.
                        if((int)kustomImage.getTag() == 1)
                        {
                            kustomImage.setImageResource(R.mipmap.up_comma);
                            // The size guard keeps remove from failing on an empty list; the last
                            // entry is the code of the slot just inspected, so it is swapped for
                            // its comma form.
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(24);
                            komboCode.add(24);
                        }
                        else if((int)kustomImage.getTag() == 2)
                        {
                            kustomImage.setImageResource(R.mipmap.down_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(25);
                            komboCode.add(25);
                        }
                        else if((int)kustomImage.getTag() == 3)
                        {
                            kustomImage.setImageResource(R.mipmap.left_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(26);
                            komboCode.add(26);
                        }
                        else if((int)kustomImage.getTag() == 4)
                        {
                            kustomImage.setImageResource(R.mipmap.right_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(27);
                            komboCode.add(27);
                        }
                        else if((int)kustomImage.getTag() == 5)
                        {
                            // Action-button comma icons depend on the console, but the code does
                            // not, so a saved record holds the same codes whichever layout wrote
                            // it.
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.xboxone_x_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.ps4_s_comma);
                                    break;
                                default:
                                    kustomImage.setImageResource(R.mipmap.arcade_1_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(16);
                            komboCode.add(16);
                        }
                        else if((int)kustomImage.getTag() == 6)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.xboxone_y_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.ps4_t_comma);
                                    break;
                                default:
                                    kustomImage.setImageResource(R.mipmap.arcade_2_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(17);
                            komboCode.add(17);
                        }
                        else if((int)kustomImage.getTag() == 7)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.xboxone_b_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.ps4_o_comma);
                                    break;
                                default:
                                    // On PC code 7 is the arcade 4 button, so its comma icon is
                                    // arcade 4 as well.
                                    kustomImage.setImageResource(R.mipmap.arcade_4_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(18);
                            komboCode.add(18);
                        }
                        else if((int)kustomImage.getTag() == 8)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.xboxone_a_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.ps4_x_comma);
                                    break;
                                default:
                                    // On PC code 8 is the arcade 3 button, matching the pc_3
                                    // listener.
                                    kustomImage.setImageResource(R.mipmap.arcade_3_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(19);
                            komboCode.add(19);
                        }
                        else if((int)kustomImage.getTag() == 9)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.lb_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.l1_comma);
                                    break;
                                default:
                                    // Code 9 is L1, LB or throw depending on the console.
                                    kustomImage.setImageResource(R.mipmap.arcade_thr_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(20);
                            komboCode.add(20);
                        }
                        else if((int)kustomImage.getTag() == 10)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.rb_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.r1_comma);
                                    break;
                                default:
                                    kustomImage.setImageResource(R.mipmap.arcade_int_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(21);
                            komboCode.add(21);
                        }
                        else if((int)kustomImage.getTag() == 11)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.lt_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.l2_comma);
                                    break;
                                default:
                                    kustomImage.setImageResource(R.mipmap.arcade_fs_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(22);
                            komboCode.add(22);
                        }
                        else if((int)kustomImage.getTag() == 12)
                        {
                            switch(konsole) {
                                case "XBOX":
                                    kustomImage.setImageResource(R.mipmap.rt_comma);
                                    break;
                                case "Playstation":
                                    kustomImage.setImageResource(R.mipmap.r2_comma);
                                    break;
                                default:
                                    kustomImage.setImageResource(R.mipmap.arcade_mb_comma);
                            }
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(23);
                            komboCode.add(23);
                        }
                        else if((int)kustomImage.getTag() == 28)
                        {
                            // Diagonals get their own comma forms, 28 to 31 becoming 32 to 35.
                            kustomImage.setImageResource(R.mipmap.left_up_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(32);
                            komboCode.add(32);
                        }
                        else if((int)kustomImage.getTag() == 29)
                        {
                            kustomImage.setImageResource(R.mipmap.right_up_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(33);
                            komboCode.add(33);
                        }
                        else if((int)kustomImage.getTag() == 30)
                        {
                            kustomImage.setImageResource(R.mipmap.left_down_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(34);
                            komboCode.add(34);
                        }
                        else if((int)kustomImage.getTag() == 31)
                        {
                            kustomImage.setImageResource(R.mipmap.right_down_comma);
                            if(komboCode.size() > 0) {
                                komboCode.remove(komboCode.size() - 1);
                            }
                            kustomImage.setTag(35);
                            komboCode.add(35);
                        }
                        else
                        {
                            // The previous entry is plus, hold, a comma form or a lone comma, none
                            // of which can take a comma, so the marker moves forward again and a
                            // lone comma goes into the empty slot. Example: after Up and comma
                            // (slot 0 holds 24, placeMarker 1), another comma finds 24, returns to
                            // slot 1, writes 36 there and ends at placeMarker 2.
                            placeMarker++;
                            findPlaceMarker();
                            kustomImage.setImageResource(R.mipmap.comma);
                            kustomImage.setTag(36);
                            komboCode.add(36);
                        }
                    }
                    // Runs on every branch: after a merge it undoes the step back, otherwise it
                    // moves past the newly written comma.
                    placeMarker++;
                }
            }});

        // Only the active console's eight action buttons are wired, each to the shared codes 5 to
        // 12, so one code sequence shows different icons per console.
        if(konsole.equals("Playstation")) {
            // Square is code 5; its comma form is 16.
            square.setOnClickListener(new View.OnClickListener() { //square
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.ps4_s);
                        kustomImage.setTag(5);
                        komboCode.add(5);
                        placeMarker++;
                    }
                }});

            // Triangle is code 6; its comma form is 17.
            triangle.setOnClickListener(new View.OnClickListener() { //triangle
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.ps4_t);
                        kustomImage.setTag(6);
                        komboCode.add(6);
                        placeMarker++;
                    }
                }});

            // Circle is code 7; its comma form is 18.
            circle.setOnClickListener(new View.OnClickListener() { //circle
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.ps4_o);
                        kustomImage.setTag(7);
                        komboCode.add(7);
                        placeMarker++;
                    }
                }});

            // Cross is code 8; its comma form is 19.
            x.setOnClickListener(new View.OnClickListener() { //x
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.ps4_x);
                        kustomImage.setTag(8);
                        komboCode.add(8);
                        placeMarker++;
                    }
                }});

            // Shoulder codes: 9 is L1 and 10 is R1, 11 is L2 and 12 is R2.
            l1.setOnClickListener(new View.OnClickListener() { //l1
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.l1);
                        kustomImage.setTag(9);
                        komboCode.add(9);
                        placeMarker++;
                    }
                }});

            l2.setOnClickListener(new View.OnClickListener() { //l2
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.l2);
                        kustomImage.setTag(11);
                        komboCode.add(11);
                        placeMarker++;
                    }
                }});

            r1.setOnClickListener(new View.OnClickListener() { //r1
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.r1);
                        kustomImage.setTag(10);
                        komboCode.add(10);
                        placeMarker++;
                    }
                }});

            r2.setOnClickListener(new View.OnClickListener() { //r2
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.r2);
                        kustomImage.setTag(12);
                        komboCode.add(12);
                        placeMarker++;
                    }
                }});
        }
        else if(konsole.equals("XBOX")) {
            // XBOX maps X, Y, B and A to codes 5 to 8 and LB, RB, LT and RT to 9 to 12, the same
            // codes as the PlayStation buttons in the same positions.
            xbox_x.setOnClickListener(new View.OnClickListener() { //x
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.xboxone_x);
                        kustomImage.setTag(5);
                        komboCode.add(5);
                        placeMarker++;
                    }
                }});

            xbox_y.setOnClickListener(new View.OnClickListener() { //y
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.xboxone_y);
                        kustomImage.setTag(6);
                        komboCode.add(6);
                        placeMarker++;
                    }
                }});

            xbox_b.setOnClickListener(new View.OnClickListener() { //b
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.xboxone_b);
                        kustomImage.setTag(7);
                        komboCode.add(7);
                        placeMarker++;
                    }
                }});

            xbox_a.setOnClickListener(new View.OnClickListener() { //a
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.xboxone_a);
                        kustomImage.setTag(8);
                        komboCode.add(8);
                        placeMarker++;
                    }
                }});

            lb.setOnClickListener(new View.OnClickListener() { //lb
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.lb);
                        kustomImage.setTag(9);
                        komboCode.add(9);
                        placeMarker++;
                    }
                }});

            rb.setOnClickListener(new View.OnClickListener() { //rb
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.rb);
                        kustomImage.setTag(10);
                        komboCode.add(10);
                        placeMarker++;
                    }
                }});

            lt.setOnClickListener(new View.OnClickListener() { //lt
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.lt);
                        kustomImage.setTag(11);
                        komboCode.add(11);
                        placeMarker++;
                    }
                }});

            rt.setOnClickListener(new View.OnClickListener() { //rt
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.rt);
                        kustomImage.setTag(12);
                        komboCode.add(12);
                        placeMarker++;
                    }
                }});
        }
        else
        {
            // PC maps arcade 1 and 2 to codes 5 and 6, arcade 3 to 8 and arcade 4 to 7; throw,
            // interact, flip stance and meter burn take 9 to 12.
            pc_1.setOnClickListener(new View.OnClickListener() { //pc_1
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_1);
                        kustomImage.setTag(5);
                        komboCode.add(5);
                        placeMarker++;
                    }
                }});

            pc_2.setOnClickListener(new View.OnClickListener() { //pc_2
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_2);
                        kustomImage.setTag(6);
                        komboCode.add(6);
                        placeMarker++;
                    }
                }});

            pc_3.setOnClickListener(new View.OnClickListener() { //pc_3
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_3);
                        kustomImage.setTag(8);
                        komboCode.add(8);
                        placeMarker++;
                    }
                }});

            // Arcade 4 takes code 7, not 8, and the replay presses pc_4 for code 7 to match.
            pc_4.setOnClickListener(new View.OnClickListener() { //pc_4
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_4);
                        kustomImage.setTag(7);
                        komboCode.add(7);
                        placeMarker++;
                    }
                }});

            pc_throw.setOnClickListener(new View.OnClickListener() { //pc_throw
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_thr);
                        kustomImage.setTag(9);
                        komboCode.add(9);
                        placeMarker++;
                    }
                }});

            pc_interact.setOnClickListener(new View.OnClickListener() { //pc_interact
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_int);
                        kustomImage.setTag(10);
                        komboCode.add(10);
                        placeMarker++;
                    }
                }});

            pc_flip.setOnClickListener(new View.OnClickListener() { //pc_flip
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_fs);
                        kustomImage.setTag(11);
                        komboCode.add(11);
                        placeMarker++;
                    }
                }});

            pc_meterburn.setOnClickListener(new View.OnClickListener() { //pc_meterburn
                public void onClick(View v) {
                    if(placeMarker < 42) {
                        findPlaceMarker();
                        kustomImage.setImageResource(R.mipmap.arcade_mb);
                        kustomImage.setTag(12);
                        komboCode.add(12);
                        placeMarker++;
                    }
                }});
        }


        // Plus is code 13 and has no comma form, so a comma pressed after it becomes a lone comma
        // in the next slot.
        plus.setOnClickListener(new View.OnClickListener() { //plus
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.plus);
                    kustomImage.setTag(13);
                    komboCode.add(13);
                    placeMarker++;
                }
            }});

        // Removes the last entry; if that entry is a comma form, only the comma is stripped and
        // the base input stays in its slot.
        delete.setOnClickListener(new View.OnClickListener() { //delete
            public void onClick(View v) {
                // At placeMarker 0 nothing is removed, and the code below finds slot 0 tagged 0
                // and re-blanks it.
                if(placeMarker != 0) {
                    placeMarker--;
                    if(komboCode.size() > 0)
                        komboCode.remove(komboCode.size() - 1);
                }
                // placeMarker now points at the slot whose code was just removed from komboCode.
                findPlaceMarker();
                // Comma forms are split back: the base code is re-added and placeMarker
                // re-advanced, so the net effect replaces one code. Example: codes [1, 24] at
                // placeMarker 2 become [1, 1], placeMarker still 2.
                if((int)kustomImage.getTag() == 24) //special up with comma
                {
                    kustomImage.setImageResource(R.mipmap.up);
                    kustomImage.setTag(1);
                    komboCode.add(1);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 25) //special down with comma
                {
                    kustomImage.setImageResource(R.mipmap.down);
                    kustomImage.setTag(2);
                    komboCode.add(2);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 26) //special left with comma
                {
                    kustomImage.setImageResource(R.mipmap.left);
                    kustomImage.setTag(3);
                    komboCode.add(3);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 27) //special right with comma
                {
                    kustomImage.setImageResource(R.mipmap.right);
                    kustomImage.setTag(4);
                    komboCode.add(4);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 16) //special square with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.xboxone_x);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.ps4_s);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_1);
                            break;
                    }
                    kustomImage.setTag(5);
                    komboCode.add(5);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 17) //special triangle with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.xboxone_y);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.ps4_t);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_2);
                            break;
                    }
                    kustomImage.setTag(6);
                    komboCode.add(6);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 18) //special circle with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.xboxone_b);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.ps4_o);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_4);
                            break;
                    }
                    kustomImage.setTag(7);
                    komboCode.add(7);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 19) //special x with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.xboxone_a);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.ps4_x);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_3);
                            break;
                    }
                    kustomImage.setTag(8);
                    komboCode.add(8);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 20) //special l1 with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.lb);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.l1);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_thr);
                            break;
                    }
                    kustomImage.setTag(9);
                    komboCode.add(9);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 21) //special r1 with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.rb);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.r1);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_int);
                            break;
                    }
                    kustomImage.setTag(10);
                    komboCode.add(10);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 22) //special l2 with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.lt);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.l2);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_fs);
                            break;
                    }
                    kustomImage.setTag(11);
                    komboCode.add(11);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 23) //special r2 with comma
                {
                    switch(konsole) {
                        case "XBOX":
                            kustomImage.setImageResource(R.mipmap.rt);
                            break;
                        case "Playstation":
                            kustomImage.setImageResource(R.mipmap.r2);
                            break;
                        default:
                            kustomImage.setImageResource(R.mipmap.arcade_mb);
                            break;
                    }
                    kustomImage.setTag(12);
                    komboCode.add(12);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 32) //special lup with comma
                {
                    kustomImage.setImageResource(R.mipmap.left_up);
                    kustomImage.setTag(28);
                    komboCode.add(28);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 33) //special rup with comma
                {
                    kustomImage.setImageResource(R.mipmap.right_up);
                    kustomImage.setTag(29);
                    komboCode.add(29);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 34) //special ldown with comma
                {
                    kustomImage.setImageResource(R.mipmap.left_down);
                    kustomImage.setTag(30);
                    komboCode.add(30);
                    placeMarker++;
                }
                else if((int)kustomImage.getTag() == 35) //special rdown with comma
                {
                    kustomImage.setImageResource(R.mipmap.right_down);
                    kustomImage.setTag(31);
                    komboCode.add(31);
                    placeMarker++;
                }
                else
                {
                    // Any other code, or an already empty slot, is cleared to the blank icon and
                    // tag 0, the state set in onCreate.
                    kustomImage.setImageResource(R.mipmap.blank_large);
                    kustomImage.setTag(0);
                }
            }});

        // Hold is code 14 and, like plus, cannot take a comma.
        hold.setOnClickListener(new View.OnClickListener() { //hold
            public void onClick(View v) {
                if(placeMarker < 42) {
                    findPlaceMarker();
                    kustomImage.setImageResource(R.mipmap.hold);
                    kustomImage.setTag(14);
                    komboCode.add(14);
                    placeMarker++;
                }
            }});

        // Opens the save dialog; the record is written only when both the name and the damage
        // field hold text.
        done.setOnClickListener(new View.OnClickListener() { //done
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.create_custom_combo_dialog, null);
                    final EditText komboNameField = dialogLayout.findViewById(R.id.komboNameField);
                final EditText damageTextField = dialogLayout.findViewById(R.id.damagePercentageField);
                komboNameField.setSelectAllOnFocus(true);
                // In edit mode the fields start with the stored name and the damage without its
                // percent sign.
                if(editKombo) {
                    komboNameField.setText(previousName);
                    damageTextField.setText(previousDamage);
                }
                builder.setView(dialogLayout);
                // Both buttons start with null listeners; the positive one is replaced once the
                // dialog is showing.
                builder.setPositiveButton("Save", null);
                builder.setNegativeButton("Cancel", null);
                final AlertDialog alert = builder.create();
                alert.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Replacing the positive button's click listener after the dialog is shown
                        // stops a tap from closing it by itself, so a failed check keeps the
                        // dialog open under the toast; only the success path calls cancel.
                        Button b =alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                String komboName = komboNameField.getText().toString();
                                // The percent sign is added before checking, so an empty or
                                // whitespace-only field trims to exactly "%", which the checks
                                // compare against.
                                String damage = damageTextField.getText().toString() + "%";
                                CharSequence text = "";
                                Context context = getApplicationContext();
                                int duration = Toast.LENGTH_LONG;
                                // The both-empty case comes first so the user gets one combined
                                // message instead of only the name message.
                                if(komboName.trim().equals("") && damage.trim().equals("%"))
                                {
                                    text = "Enter a Kombo Name and Damage Percentage";
                                    Toast toast = Toast.makeText(context, text, duration);
                                    toast.show();
                                }
                                else if(komboName.trim().equals(""))
                                {
                                    text = "Enter a Kombo Name";
                                    Toast toast = Toast.makeText(context, text, duration);
                                    toast.show();
                                }
                                else if(damage.trim().equals("%"))
                                {
                                    text = "Enter the Damage Percentage";
                                    Toast toast = Toast.makeText(context, text, duration);
                                    toast.show();
                                }
                                //save and close this page
                                else {
                                    // Order matters: saveKombo writes komboCode, so it must run
                                    // before clear, and finish then leaves the screen.
                                    saveKombo(komboName, damage);
                                    komboCode.clear();
                                    alert.cancel();
                                    newKombo = true;
                                    finish();
                                }
                            }});}});
                alert.show();
            }});
        // Loads the record being edited once all listeners exist, since the replay presses them.
        if(editKombo)
        {
            editKombo();
        }
    }

    /**
     * Appends one record: the name line, the damage line with its percent sign, and a line of
     * exactly 42 space-separated codes, the entered codes padded with 0. Example: name Opener,
     * damage 18% and codes [1, 5] give "Opener", "18%" and "1 5 " followed by forty "0 " tokens,
     * ending in a trailing space.
     */
    private void saveKombo(String kName, String damage)
    {
        // In edit mode the old record is removed first, so the edited combo ends up at the end of
        // the file rather than at its old index; clearing the flag stops a later save from
        // deleting again.
        if(editKombo) {
            deleteKombo(context);
            editKombo = false;
        }
        // MODE_APPEND keeps existing records, and try-with-resources closes the stream even when a
        // write throws.
        try (FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE | Context.MODE_APPEND)) {
            // Readers take each record as exactly three lines, so the name and damage must not
            // contain a line break.
            fos.write(kName.getBytes());
            fos.write("\n".getBytes());
            fos.write(damage.getBytes());
            fos.write("\n".getBytes());
            for (int a = 0; a < komboCode.size(); a++) {
                fos.write(komboCode.get(a).toString().getBytes());
                fos.write(" ".getBytes());
            }
            // Padding keeps every codes line at 42 tokens; getPreviousMoves indexes tokens up to
            // 41 without a length check.
            for (int a = komboCode.size(); a < 42; a++) {
                fos.write("0".getBytes());
                fos.write(" ".getBytes());
            }
            fos.write("\n".getBytes());
        }
        catch(Exception e){
            // Write failures are only printed; the caller still clears the codes and finishes.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once; dialogClickListener handles both
        // answers.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to leave this page?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Shows the interstitial when the open count is even and the ad has loaded: a count of 2 or 4
     * shows it, 3 does not. onStop also runs when the screen is only hidden, so the check runs
     * then too.
     */
    public void onStop() {
        super.onStop();

        if(MainActivity.customCombosCounter % 2 == 0) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Yes clears edit mode and closes the screen without saving; No does nothing beyond the
     * dialog's own dismissal.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Boolean finish = false;
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    finish = true;
                    // Clearing the static flag stops the next opening of the screen from starting
                    // in edit mode.
                    if(editKombo == true)
                        editKombo = false;
                    break;

                case DialogInterface.BUTTON_NEGATIVE:

                    break;
            }
            if(finish)
                finish();
        }
    };

    /**
     * Reads the edit index from the intent, 0 when the extra is absent, and scans the file three
     * lines per record, passing the matching record to getPreviousMoves; later records are read
     * and ignored.
     */
    private void editKombo()
    {
        Intent extras = getIntent();
        Bundle received = extras.getExtras();
        editPosition = received.getInt("editPosition");
        int counter = 0;
        String line1 = "";
        String moves = "";
        String damage = "";

        try {
            // A missing file or other IOException is printed and leaves the row empty with no
            // pre-fill.
            FileInputStream fis = context.openFileInput(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

            while (true) {
                if ((line1 = reader.readLine()) == null)
                    break;
                damage = reader.readLine();
                moves = reader.readLine();
                // counter is the zero-based record index, the same numbering deleteKombo uses to
                // choose the record it skips.
                if(editPosition == counter){
                    getPreviousMoves(line1, damage, moves);
                }
                counter++;
            }
            reader.close();
        }
        catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Restores the dialog pre-fill and rebuilds the slot row by pressing the matching buttons in
     * order, so icons, tags, komboCode and placeMarker end up as if the combo had been typed
     * again.
     */
    private void getPreviousMoves(String line1, String damage, String moves)
    {
        int moveCode = 0;
        String space = "\\s+";
        // Splitting on runs of whitespace drops the trailing empty token, so a saved codes line
        // yields exactly 42 tokens.
        String[] moveCodes = moves.split(space);
        boolean finished = false;

        previousName = line1;
        // The percent sign is removed because the Done handler appends one again when saving.
        damage = damage.replaceAll("%", "");
        previousDamage = damage;

        // Stops at the first 0, where the padding starts; a code missing from the switch presses
        // nothing and fills no slot.
        for(int a = 0; finished == false && a < 42; a++)
        {

            // The three branches share the arrow, plus, hold and comma mapping and differ only in
            // which views stand for codes 5 to 12.
            if(konsole.equals("Playstation")) {
                // parseInt throws NumberFormatException on a non-numeric token.
                moveCode = Integer.parseInt(moveCodes[a]);
                switch (moveCode) {
                    case 0:
                        finished = true;
                        break;
                    case 1:
                        upArrow.performClick();
                        break;
                    case 2:
                        downArrow.performClick();
                        break;
                    case 3:
                        leftArrow.performClick();
                        break;
                    case 4:
                        rightArrow.performClick();
                        break;
                    case 5:
                        square.performClick();
                        break;
                    case 6:
                        triangle.performClick();
                        break;
                    case 7:
                        circle.performClick();
                        break;
                    case 8:
                        x.performClick();
                        break;
                    case 9:
                        l1.performClick();
                        break;
                    case 10:
                        r1.performClick();
                        break;
                    case 11:
                        l2.performClick();
                        break;
                    case 12:
                        r2.performClick();
                        break;
                    case 13:
                        plus.performClick();
                        break;
                    case 14:
                        hold.performClick();
                        break;
                    // Comma forms replay as the base button followed by comma, which merges into
                    // the slot just filled; for example 16 presses square then comma, leaving one
                    // slot tagged 16.
                    case 16:
                        square.performClick();
                        comma.performClick();
                        break;
                    case 17:
                        triangle.performClick();
                        comma.performClick();
                        break;
                    case 18:
                        circle.performClick();
                        comma.performClick();
                        break;
                    case 19:
                        x.performClick();
                        comma.performClick();
                        break;
                    case 20:
                        l1.performClick();
                        comma.performClick();
                        break;
                    case 21:
                        r1.performClick();
                        comma.performClick();
                        break;
                    case 22:
                        l2.performClick();
                        comma.performClick();
                        break;
                    case 23:
                        r2.performClick();
                        comma.performClick();
                        break;
                    case 24:
                        upArrow.performClick();
                        comma.performClick();
                        break;
                    case 25:
                        downArrow.performClick();
                        comma.performClick();
                        break;
                    case 26:
                        leftArrow.performClick();
                        comma.performClick();
                        break;
                    case 27:
                        rightArrow.performClick();
                        comma.performClick();
                        break;
                    case 28:
                        luArrow.performClick();
                        break;
                    case 29:
                        ruArrow.performClick();
                        break;
                    case 30:
                        ldArrow.performClick();
                        break;
                    case 31:
                        rdArrow.performClick();
                        break;
                    case 32:
                        luArrow.performClick();
                        comma.performClick();
                        break;
                    case 33:
                        ruArrow.performClick();
                        comma.performClick();
                        break;
                    case 34:
                        ldArrow.performClick();
                        comma.performClick();
                        break;
                    case 35:
                        rdArrow.performClick();
                        comma.performClick();
                        break;
                    case 36:
                        // Code 36 replays as a single comma press.
                        comma.performClick();
                        break;
                }
            }
            else if(konsole.equals("XBOX") ){
                // Same mapping as PlayStation, with X, Y, B and A for codes 5 to 8 and LB, RB, LT
                // and RT for 9 to 12.
                moveCode = Integer.parseInt(moveCodes[a]);
                switch (moveCode) {
                    case 0:
                        finished = true;
                        break;
                    case 1:
                        upArrow.performClick();
                        break;
                    case 2:
                        downArrow.performClick();
                        break;
                    case 3:
                        leftArrow.performClick();
                        break;
                    case 4:
                        rightArrow.performClick();
                        break;
                    case 5:
                        xbox_x.performClick();
                        break;
                    case 6:
                        xbox_y.performClick();
                        break;
                    case 7:
                        xbox_b.performClick();
                        break;
                    case 8:
                        xbox_a.performClick();
                        break;
                    case 9:
                        lb.performClick();
                        break;
                    case 10:
                        rb.performClick();
                        break;
                    case 11:
                        lt.performClick();
                        break;
                    case 12:
                        rt.performClick();
                        break;
                    case 13:
                        plus.performClick();
                        break;
                    case 14:
                        hold.performClick();
                        break;
                    case 16:
                        xbox_x.performClick();
                        comma.performClick();
                        break;
                    case 17:
                        xbox_y.performClick();
                        comma.performClick();
                        break;
                    case 18:
                        xbox_b.performClick();
                        comma.performClick();
                        break;
                    case 19:
                        xbox_a.performClick();
                        comma.performClick();
                        break;
                    case 20:
                        lb.performClick();
                        comma.performClick();
                        break;
                    case 21:
                        rb.performClick();
                        comma.performClick();
                        break;
                    case 22:
                        lt.performClick();
                        comma.performClick();
                        break;
                    case 23:
                        rt.performClick();
                        comma.performClick();
                        break;
                    case 24:
                        upArrow.performClick();
                        comma.performClick();
                        break;
                    case 25:
                        downArrow.performClick();
                        comma.performClick();
                        break;
                    case 26:
                        leftArrow.performClick();
                        comma.performClick();
                        break;
                    case 27:
                        rightArrow.performClick();
                        comma.performClick();
                        break;
                    case 28:
                        luArrow.performClick();
                        break;
                    case 29:
                        ruArrow.performClick();
                        break;
                    case 30:
                        ldArrow.performClick();
                        break;
                    case 31:
                        rdArrow.performClick();
                        break;
                    case 32:
                        luArrow.performClick();
                        comma.performClick();
                        break;
                    case 33:
                        ruArrow.performClick();
                        comma.performClick();
                        break;
                    case 34:
                        ldArrow.performClick();
                        comma.performClick();
                        break;
                    case 35:
                        rdArrow.performClick();
                        comma.performClick();
                        break;
                    case 36:
                        comma.performClick();
                        break;
                }
            }
            else {
                // On PC code 7 presses pc_4 and code 8 presses pc_3, mirroring the tags those
                // listeners write.
                moveCode = Integer.parseInt(moveCodes[a]);
                switch (moveCode) {
                    case 0:
                        finished = true;
                        break;
                    case 1:
                        upArrow.performClick();
                        break;
                    case 2:
                        downArrow.performClick();
                        break;
                    case 3:
                        leftArrow.performClick();
                        break;
                    case 4:
                        rightArrow.performClick();
                        break;
                    case 5:
                        pc_1.performClick();
                        break;
                    case 6:
                        pc_2.performClick();
                        break;
                    case 7:
                        pc_4.performClick();
                        break;
                    case 8:
                        pc_3.performClick();
                        break;
                    case 9:
                        pc_throw.performClick();
                        break;
                    case 10:
                        pc_interact.performClick();
                        break;
                    case 11:
                        pc_flip.performClick();
                        break;
                    case 12:
                        pc_meterburn.performClick();
                        break;
                    case 13:
                        plus.performClick();
                        break;
                    case 14:
                        hold.performClick();
                        break;
                    case 16:
                        pc_1.performClick();
                        comma.performClick();
                        break;
                    case 17:
                        pc_2.performClick();
                        comma.performClick();
                        break;
                    case 18:
                        pc_4.performClick();
                        comma.performClick();
                        break;
                    case 19:
                        pc_3.performClick();
                        comma.performClick();
                        break;
                    case 20:
                        pc_throw.performClick();
                        comma.performClick();
                        break;
                    case 21:
                        pc_interact.performClick();
                        comma.performClick();
                        break;
                    case 22:
                        pc_flip.performClick();
                        comma.performClick();
                        break;
                    case 23:
                        pc_meterburn.performClick();
                        comma.performClick();
                        break;
                    case 24:
                        upArrow.performClick();
                        comma.performClick();
                        break;
                    case 25:
                        downArrow.performClick();
                        comma.performClick();
                        break;
                    case 26:
                        leftArrow.performClick();
                        comma.performClick();
                        break;
                    case 27:
                        rightArrow.performClick();
                        comma.performClick();
                        break;
                    case 28:
                        luArrow.performClick();
                        break;
                    case 29:
                        ruArrow.performClick();
                        break;
                    case 30:
                        ldArrow.performClick();
                        break;
                    case 31:
                        rdArrow.performClick();
                        break;
                    case 32:
                        luArrow.performClick();
                        comma.performClick();
                        break;
                    case 33:
                        ruArrow.performClick();
                        comma.performClick();
                        break;
                    case 34:
                        ldArrow.performClick();
                        comma.performClick();
                        break;
                    case 35:
                        rdArrow.performClick();
                        comma.performClick();
                        break;
                    case 36:
                        comma.performClick();
                        break;
                }
            }
        }
    }

    /**
     * Removes the record at editPosition by copying every other three-line record to tempFile,
     * then copying tempFile back over the character file. Example: with records 0, 1 and 2 and
     * editPosition 1, tempFile receives records 0 and 2, and the character file is rewritten with
     * those two.
     */
    private void deleteKombo(Context context) {

        // Keeps the target name for the copy back.
        String input = fileName;
        String comp1="";
        String comp2 = "";
        String comp3 = "";
        String comp4 = "";
        String comp5 = "";
        String comp6 = "";
        int counter = 0;

        try {
            FileInputStream fis = context.openFileInput(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            // MODE_PRIVATE without append truncates tempFile, so nothing from an earlier call
            // survives.
            FileOutputStream fos = context.openFileOutput("tempFile", Context.MODE_PRIVATE);

            while(true){
                if((comp1 = reader.readLine()) == null)
                    break;
                comp2 = reader.readLine();
                comp3 = reader.readLine();
                // Every record except the one being edited is kept, in its original order.
                if(editPosition != counter){
                    fos.write(comp1.getBytes());
                    fos.write("\n".getBytes());
                    fos.write(comp2.getBytes());
                    fos.write("\n".getBytes());
                    fos.write(comp3.getBytes());
                    fos.write("\n".getBytes());
                }
                counter++;
            }
            // Both streams are closed before the second pass so tempFile is complete when it is
            // read back.
            fis.close();
            fos.close();

            fis = context.openFileInput("tempFile");
            reader = new BufferedReader(new InputStreamReader(fis));
            // Opening without MODE_APPEND truncates the character file before the kept records are
            // written back.
            fos = context.openFileOutput(input, Context.MODE_PRIVATE);

            while(true){
                // End of tempFile ends the copy.
                if((comp4 = reader.readLine()) == null)
                    break;
                comp5 = reader.readLine();
                comp6 = reader.readLine();
                fos.write(comp4.getBytes());
                fos.write("\n".getBytes());
                fos.write(comp5.getBytes());
                fos.write("\n".getBytes());
                fos.write(comp6.getBytes());
                fos.write("\n".getBytes());
            }
            reader.close();
            fos.close();

        }
        catch (IOException e){
            // IO errors are only printed; saveKombo still appends the new record afterwards.
            e.printStackTrace();
        }
    }
}
