/*
 * Fills OneButtonDialog's layout with the minimum-sum message; the base class closes it when OK is
 * pressed.
 */
package kz.ixtario.chocofoodapp.dialog;

import kz.ixtario.chocofoodapp.R;

/**
 * Tells the user that the cart is below the restaurant's minimum order sum.
 */
public class MinCostWarnDialog extends OneButtonDialog {

    @Override
    protected int getMessageResId() {
        return R.string.dialog_min_cost_warn_message;
    }

    @Override
    protected String getFragmentTag() {
        return MinCostWarnDialog.class.getName();
    }
}
