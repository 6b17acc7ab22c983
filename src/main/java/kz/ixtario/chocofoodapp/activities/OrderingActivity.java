/*
 * newIntent carries the order as a Parcelable extra, and onInitFragment hands it to the first
 * step. Step fragments can recolour the status bar through initializeStatusColor.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kz.ixtario.chocofoodapp.R;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.data.OrderingItem;
import kz.ixtario.chocofoodapp.fragments.OrderingStepOneFragment;

/**
 * Hosts the checkout steps, starting at OrderingStepOneFragment with the order built from the cart.
 */
public class OrderingActivity extends OldScreenActivity {

    public static final String EXTRA_ORDERING_ITEM = "kz.ixtario.chocofoodapp.activities.extra_ordering_item";

    public static Intent newIntent(Context context, OrderingItem orderingItem) {
        return new Intent(context, OrderingActivity.class).putExtra(EXTRA_ORDERING_ITEM, orderingItem);
    }

    /**
     * The MVP ordering steps' status bar: the ordering red, whichever step they show.
     */
    public void initializeStatusColor(int step) {
        // The step argument is ignored.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.choco_color_main_red));
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        // A missing extra reaches the first step as null.
        return OrderingStepOneFragment.newInstance((OrderingItem) getIntent().getParcelableExtra(EXTRA_ORDERING_ITEM));
    }
}
