package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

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

    @Override
    protected AdvancedFragment onInitFragment() {
        return OrderingStepOneFragment.newInstance((OrderingItem) getIntent().getParcelableExtra(EXTRA_ORDERING_ITEM));
    }
}
