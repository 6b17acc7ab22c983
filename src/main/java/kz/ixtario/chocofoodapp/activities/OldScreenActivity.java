/*
 * Fixes four AdvancedActivity hooks to the same answers for every old screen, so that a subclass
 * only has to supply its fragment. It also turns off the drawer.
 */
package kz.ixtario.chocofoodapp.activities;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedActivity;

/**
 * Host of one old screen: no bottom tab bar, an empty options menu, and a closing animation.
 * Subclasses give the screen in onInitFragment.
 */
public abstract class OldScreenActivity extends AdvancedActivity {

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
