/*
 * newIntent sets only the slug. The current filter must be added by the caller under EXTRA_BUNDLE,
 * and onInitFragment turns it into two int arguments for the fragment.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.fragments.FilterRatingFragment;

/**
 * Hosts the review filter of a restaurant (FilterRatingFragment); the current filter comes in EXTRA_BUNDLE and the chosen one goes back as the result.
 */
public class FilterRatingActivity extends OldScreenActivity {

    public static final String EXTRA_REST_SLUG = "kz.ixtario.chocofoodapp.activities.extra_rest_slug";
    public static final String EXTRA_BUNDLE = "kz.ixtario.chocofoodapp.activities.extra_bundle";

    public static Intent newIntent(Context context, String restSlug) {
        return new Intent(context, FilterRatingActivity.class).putExtra(EXTRA_REST_SLUG, restSlug);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        // Without the bundle both filter values are 0, and a bundle lacking either key also yields
        // 0 for that key.
        Bundle filter = getIntent().getBundleExtra(EXTRA_BUNDLE);
        return FilterRatingFragment.newInstance(getIntent().getStringExtra(EXTRA_REST_SLUG),
                filter != null ? filter.getInt("type_comments") : 0, filter != null ? filter.getInt("time_comments") : 0);
    }
}
