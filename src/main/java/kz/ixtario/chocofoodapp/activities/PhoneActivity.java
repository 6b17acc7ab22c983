/*
 * newIntent stores the flag under EXTRA_PHONE_FLAG, and onInitFragment reads it back under the
 * same key to build the fragment.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.fragments.PhoneFragment;

/**
 * Hosts the user's phone numbers (PhoneFragment); phoneFlag is handed to PhoneFragment.newInstance.
 */
public class PhoneActivity extends OldScreenActivity {

    public static final String EXTRA_PHONE_FLAG = "kz.ixtario.chocofoodapp.activities.extra_phone_flag";

    public static Intent newIntent(Context context, boolean phoneFlag) {
        return new Intent(context, PhoneActivity.class).putExtra(EXTRA_PHONE_FLAG, phoneFlag);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        // When the extra is absent the flag defaults to false.
        return PhoneFragment.newInstance(getIntent().getBooleanExtra(EXTRA_PHONE_FLAG, false));
    }
}
