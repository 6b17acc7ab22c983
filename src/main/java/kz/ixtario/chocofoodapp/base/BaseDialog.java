/*
 * Base for dialog fragments whose content is one inflated layout. Subclasses supply the layout id
 * and a tag. onCreateView inflates the layout without attaching it and keeps it as mRootView,
 * which findViewById then searches. The display helpers return the current resources' sizes in
 * pixels.
 */
package kz.ixtario.chocofoodapp.base;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog of the old screens: inflates getLayoutResId() into mRootView, and subclasses handle their
 * clicks in onClick. isAttach is true while the dialog is attached to an activity.
 */
public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {

    protected View mRootView;
    protected boolean isAttach;

    protected abstract int getLayoutResId();

    protected abstract String getFragmentTag();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set after super.onAttach and cleared before super.onDetach, so it is true only between
        // those two calls.
        isAttach = true;
    }

    @Override
    public void onDetach() {
        isAttach = false;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        return mRootView;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Works only after onCreateView has run; before that mRootView is null and the lookup throws
     * NullPointerException.
     */
    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public int getDisplayWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getDisplayHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
