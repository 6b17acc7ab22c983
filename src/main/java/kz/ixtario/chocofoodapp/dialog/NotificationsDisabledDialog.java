/*
 * Reuses the yes/no layout with its own message and button labels and routes both buttons to
 * onClick. The dialog needs a target fragment and request code set before it is shown, because
 * both branches deliver their outcome through them.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;

/**
 * Tells the user that the system blocks the app's notifications. "Settings" opens the app's
 * notification settings for the target fragment's result; "Cancel" hands the target a cancelled
 * result at once. Either way the target's onActivityResult syncs its switch with the system.
 */
public class NotificationsDisabledDialog extends BaseDialog {

    @Override
    protected int getLayoutResId() {
        return R.layout.l_d_yes_no;
    }

    @Override
    protected String getFragmentTag() {
        return NotificationsDisabledDialog.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class must run first so the layout exists before its views are looked up; the
        // method then returns the root view the base class keeps.
        super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) findViewById(R.id.dialog_message)).setText(R.string.dialog_notifications_disabled_message);
        TextView settings = (TextView) findViewById(R.id.btn_yes);
        TextView cancel = (TextView) findViewById(R.id.btn_no);
        settings.setText(R.string.dialog_notifications_disabled_btn_settings);
        cancel.setText(R.string.dialog_notifications_disabled_btn_cancel);
        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        settings.setOnClickListener(this);
        cancel.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE opens the system
                // notification page of this package.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
                // The activity is started from the target fragment, so its result arrives in the
                // target's onActivityResult under the same request code. getTargetFragment() is
                // null if no target was set, and this line would then throw.
                getTargetFragment().startActivityForResult(intent, getTargetRequestCode());
                // The dialog closes at once and does not wait for the settings screen to return.
                dismiss();
                break;
            case R.id.btn_no:
                // Calls the target's onActivityResult directly and synchronously with
                // RESULT_CANCELED and no data. The target therefore handles a cancel on the same
                // path as a return from settings.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                dismiss();
                break;
        }
    }
}
