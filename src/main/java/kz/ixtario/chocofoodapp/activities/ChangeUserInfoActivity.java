/*
 * Plain host screen: newIntent carries no extras, and onInitFragment returns a new
 * ChangeUserInfoFragment each time the host asks for its screen.
 */
package kz.ixtario.chocofoodapp.activities;

import android.content.Context;
import android.content.Intent;

import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.fragments.ChangeUserInfoFragment;

/**
 * Hosts the user's name, e-mail, phone and password (ChangeUserInfoFragment).
 */
public class ChangeUserInfoActivity extends OldScreenActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangeUserInfoActivity.class);
    }

    @Override
    protected AdvancedFragment onInitFragment() {
        return ChangeUserInfoFragment.newInstance();
    }
}
