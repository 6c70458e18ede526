package com.branotix.injustice2moves.misc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the settings screen, SettingsFragment, as the whole content of the activity.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SettingsFragment is a framework PreferenceFragment, so the framework manager holds it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
