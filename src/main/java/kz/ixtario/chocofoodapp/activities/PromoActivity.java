/*
 * Plain host screen: newIntent carries no extras, and the shown fragment is always a new
 * PromoFragment.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.fragments.PromoFragment;

/**
 * Hosts the promo list (PromoFragment).
 */
public class PromoActivity extends OldScreenActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, PromoActivity.class);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        return PromoFragment.newInstance();
    }
}
