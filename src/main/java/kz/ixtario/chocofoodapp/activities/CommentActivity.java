/*
 * newIntent packs the review items and the restaurant slug under the two keys below, and
 * onInitFragment reads them back under the same keys to build the fragment.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem;
import kz.ixtario.chocofoodapp.fragments.CommentFragment;

/**
 * Hosts the review form for an order (CommentFragment); an optional "rate" extra pre-sets the stars.
 */
public class CommentActivity extends OldScreenActivity {

    public static final String EXTRA_REVIEWS = "kz.ixtario.chocofoodapp.activities.extra_reviews";
    public static final String EXTRA_REST_SLUG = "kz.ixtario.chocofoodapp.activities.extra_rest_slug";

    public static Intent newIntent(Context context, ArrayList<AvailableReviewsItem> availableReviewsItems, String restSlug) {
        return new Intent(context, CommentActivity.class)
                .putParcelableArrayListExtra(EXTRA_REVIEWS, availableReviewsItems)
                .putExtra(EXTRA_REST_SLUG, restSlug);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        // newIntent never sets "rate", so it is 0 unless the caller adds that extra itself. A
        // missing list or slug reaches the fragment as null.
        return CommentFragment.newInstance(getIntent().<AvailableReviewsItem>getParcelableArrayListExtra(EXTRA_REVIEWS),
                getIntent().getStringExtra(EXTRA_REST_SLUG), getIntent().getIntExtra("rate", 0));
    }
}
