/*
 * newIntent adds no extras, so the code reaches the fragment only when a caller puts it under the
 * "voucher" key itself.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.fragments.ActivateVoucherFragment;

/**
 * Hosts promo code activation (ActivateVoucherFragment); a "voucher" extra is the code to activate, and the activated code goes back as the result.
 */
public class VouchersActivity extends OldScreenActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, VouchersActivity.class);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        // When no "voucher" extra is present, the fragment receives null.
        return ActivateVoucherFragment.newInstance(getIntent().getStringExtra("voucher"));
    }
}
