/*
 * Lets the user change settings from an XML preference screen and assign controller images to
 * eight in-game buttons through a dialog. onResume and onPause register and remove the change
 * listener, which updates preference summaries and raises the static settingsChanged and
 * frameDataChanged flags. Clicking the button-layout preference inflates a dialog. setButtonImages
 * then gives eight spinners one image adapter chosen by the saved console, and loads their
 * positions from a private file or falls back to defaults. Saving writes one position per line in
 * a fixed spinner order, and readSpinnersFromFile reads them back in that same order.
 */
package com.branotix.injustice2moves.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.branotix.injustice2moves.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    final public static String KEY_PREF_CONSOLE = "pref_key_console";
    final public static String KEY_PREF_SCREEN = "pref_key_screen";
    final public static String KEY_PREF_FRAME_DATA = "pref_key_frame_data";
    final public static String KEY_PREF_MOVES = "pref_key_moves";
    final public static String KEY_PREF_FAVORITES = "pref_key_favorites";
    /**
     * These flags are static, so they outlive the fragment; this code only ever sets them to true
     * and never clears them.
     */
    public static Boolean settingsChanged = false;
    public static Boolean frameDataChanged = false;
    /**
     * Assigned in setButtonImages each time the dialog opens; readSpinnersFromFile,
     * setButtonDefault and the save listener all use them, so none of those may run before it.
     */
    Spinner lightSpinner, mediumSpinner, hardSpinner, powerSpinner, interactSpinner, throwSpinner, flipSpinner, meterSpinner;
    /**
     * App-private file in internal storage holding eight lines, each one a spinner position from 0
     * to 7.
     */
    private String filename = "movessco.dat";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // The preference XML must define this key, since the result is used with no null check.
        Preference changeButtonLayout = findPreference("pref_key_buttons");
        changeButtonLayout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                LayoutInflater factory = LayoutInflater.from(getActivity());
                // Inflated with no parent; the dialog supplies the container once setView is
                // applied.
                final View layout = factory.inflate(R.layout.change_button_layout, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(layout);
                builder.setTitle("Change Button Layout");


                final AlertDialog alert = builder.create();
                // The spinners are wired before show, so they already hold their saved or default
                // positions when the dialog appears.
                setButtonImages(layout, alert);
                alert.show();

                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Looked up only to set its summary; for the frame data key it is fetched but not used.
        Preference connectionPref = findPreference(s);
        // Keys not listed here match no case, so other preferences change no flags and no
        // summaries.
        switch (s) {
            case KEY_PREF_CONSOLE:
                // Set summary to be the user-description for the selected value
                connectionPref.setSummary(sharedPreferences.getString(s, "") + " selected!");
                // The console value picks which image set setButtonImages uses, so a change here
                // counts as a settings change.
                settingsChanged = true;
                break;
            case KEY_PREF_MOVES:
                // Set summary to be the user-description for the selected value
                connectionPref.setSummary(sharedPreferences.getString(s, "") + " selected!");
                break;
            case KEY_PREF_FRAME_DATA:
                // Frame data raises both flags, while a change to the moves key only updates its
                // summary.
                frameDataChanged = true;
                settingsChanged = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so summaries and flags only react to changes
        // made while this fragment is resumed.
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    private void setButtonImages(final View v, final AlertDialog alert) {

        lightSpinner = v.findViewById(R.id.spinner_light);
        mediumSpinner = v.findViewById(R.id.spinner_medium);
        hardSpinner = v.findViewById(R.id.spinner_hard);
        powerSpinner = v.findViewById(R.id.spinner_power);
        interactSpinner = v.findViewById(R.id.spinner_interact);
        throwSpinner = v.findViewById(R.id.spinner_throw);
        flipSpinner = v.findViewById(R.id.spinner_flip);
        meterSpinner = v.findViewById(R.id.spinner_meter);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Same key as KEY_PREF_CONSOLE; an unset value gives the empty string, which falls to the
        // arcade images.
        String console = preferences.getString("pref_key_console", "");

        Integer[] images;
        // Each branch lists eight images in the same slot order, so a saved position such as 4
        // still means the fifth slot whichever console is chosen.
        switch (console) {
            case "Playstation":
                images = new Integer[]{R.mipmap.ps4_s,
                        R.mipmap.ps4_t,
                        R.mipmap.ps4_x,
                        R.mipmap.ps4_o,
                        R.mipmap.r1,
                        R.mipmap.l1,
                        R.mipmap.l2,
                        R.mipmap.r2};
                break;
            case "XBOX":
                images = new Integer[]{R.mipmap.xboxone_x,
                        R.mipmap.xboxone_y,
                        R.mipmap.xboxone_a,
                        R.mipmap.xboxone_b,
                        R.mipmap.rb,
                        R.mipmap.lb,
                        R.mipmap.lt,
                        R.mipmap.rt};
                break;
            default:
                images = new Integer[]{R.mipmap.arcade_1,
                        R.mipmap.arcade_2,
                        R.mipmap.arcade_3,
                        R.mipmap.arcade_4,
                        R.mipmap.arcade_int,
                        R.mipmap.arcade_thr,
                        R.mipmap.arcade_fs,
                        R.mipmap.arcade_mb};
                break;
        }

        // One adapter is shared by all eight spinners, so each spinner offers the same eight
        // images at positions 0 to 7.
        SimpleImageArrayAdapter adapter = new SimpleImageArrayAdapter(v.getContext(), images);


        lightSpinner.setAdapter(adapter);
        mediumSpinner.setAdapter(adapter);
        hardSpinner.setAdapter(adapter);
        powerSpinner.setAdapter(adapter);
        interactSpinner.setAdapter(adapter);
        throwSpinner.setAdapter(adapter);
        flipSpinner.setAdapter(adapter);
        meterSpinner.setAdapter(adapter);

        // Must come after setAdapter, since positions are selected from the adapter's items.
        readSpinnersFromFile(); // Fill the spinners with saved items

        Button defaultButton = v.findViewById(R.id.default_button);
        Button saveButton = v.findViewById(R.id.save_button);

        // Put the defaults in there.
        defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonDefault();
            }
        });

        // Save the settings to file.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built up front but shown only after all eight lines are written.
                Toast t = Toast.makeText(getActivity(), "Saved Configuration", Toast.LENGTH_SHORT);

                // MODE_PRIVATE replaces any earlier file, so each save rewrites all eight lines.
                // The write order here must match the read order in readSpinnersFromFile.
                try (FileOutputStream output = getActivity().openFileOutput(filename, Context.MODE_PRIVATE)) {
                    writeSpinnersToFile(lightSpinner, output);
                    writeSpinnersToFile(mediumSpinner, output);
                    writeSpinnersToFile(hardSpinner, output);
                    writeSpinnersToFile(powerSpinner, output);
                    writeSpinnersToFile(interactSpinner, output);
                    writeSpinnersToFile(throwSpinner, output);
                    writeSpinnersToFile(flipSpinner, output);
                    writeSpinnersToFile(meterSpinner, output);
                    output.close();
                    t.show();
                    // Reached only when every write succeeds; on an IOException the dialog stays
                    // open and the flag is left unchanged.
                    settingsChanged = true;
                    alert.cancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "There was a problem.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void readSpinnersFromFile() {

        // A missing file throws FileNotFoundException, which is an IOException, so it lands in the
        // catch and the defaults are applied.
        try (FileInputStream input = getActivity().openFileInput(filename);
             BufferedReader br = new BufferedReader(new InputStreamReader(input))) {

            String line = br.readLine();
            // An empty file gives null here. If a later line is missing, readLine returns null and
            // Integer.parseInt throws NumberFormatException, so the catch resets every spinner to
            // its default, including spinners already set from earlier lines.
            if (line != null) {
                setSpinnerPosition(lightSpinner, Integer.parseInt(line));
                setSpinnerPosition(mediumSpinner, Integer.parseInt(br.readLine()));
                setSpinnerPosition(hardSpinner, Integer.parseInt(br.readLine()));
                setSpinnerPosition(powerSpinner, Integer.parseInt(br.readLine()));
                setSpinnerPosition(interactSpinner, Integer.parseInt(br.readLine()));
                setSpinnerPosition(throwSpinner, Integer.parseInt(br.readLine()));
                setSpinnerPosition(flipSpinner, Integer.parseInt(br.readLine()));
                setSpinnerPosition(meterSpinner, Integer.parseInt(br.readLine()));
            } else {
                setButtonDefault(); // File didn't exist/something else happened.
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            setButtonDefault(); // File didn't exist/something else happened.
        }
    }

    private void setSpinnerPosition(Spinner spinner, int position) {
        spinner.setSelection(position);
    }

    private void writeSpinnersToFile(Spinner spinner, FileOutputStream output) throws IOException {
        // Returns -1 when no item is selected.
        int selection = spinner.getSelectedItemPosition();
        // Positions 0 to 6 are written as their own digit, and any other value, including -1, is
        // written as 7. For example, position 3 writes "3" followed by a newline, giving one line
        // per spinner.
        switch (selection) {
            case 0:
                output.write("0".getBytes());
                output.write("\n".getBytes());
                break;
            case 1:
                output.write("1".getBytes());
                output.write("\n".getBytes());
                break;
            case 2:
                output.write("2".getBytes());
                output.write("\n".getBytes());
                break;
            case 3:
                output.write("3".getBytes());
                output.write("\n".getBytes());
                break;
            case 4:
                output.write("4".getBytes());
                output.write("\n".getBytes());
                break;
            case 5:
                output.write("5".getBytes());
                output.write("\n".getBytes());
                break;
            case 6:
                output.write("6".getBytes());
                output.write("\n".getBytes());
                break;
            default:
                output.write("7".getBytes());
                output.write("\n".getBytes());
                break;
        }
    }

    /**
     * Each spinner gets the image at its own index, from light at 0 to meter at 7, so the default
     * order is the same whichever console is selected.
     */
    private void setButtonDefault() {
        lightSpinner.setSelection(0);
        mediumSpinner.setSelection(1);
        hardSpinner.setSelection(2);
        powerSpinner.setSelection(3);
        interactSpinner.setSelection(4);
        throwSpinner.setSelection(5);
        flipSpinner.setSelection(6);
        meterSpinner.setSelection(7);
    }
}
