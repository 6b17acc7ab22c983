package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedActivity;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.fragments.ChangeUserInfoFragment;

/**
 * Hosts the user's name, e-mail, phone and password (ChangeUserInfoFragment).
 */
public class ChangeUserInfoActivity extends AdvancedActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangeUserInfoActivity.class);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        return ChangeUserInfoFragment.newInstance();
    }

    @Override
    protected int onSelectedMenuId() {
        return -1;
    }

    @Override
    protected int onBarMenuLayoutId() {
        return R.menu.menu_empty;
    }

    @Override
    protected boolean isFinishWithAnimation() {
        return true;
    }

    @Override
    protected boolean isEnabledDrawer() {
        return false;
    }
}
