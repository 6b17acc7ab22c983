/*
 * Shows an update prompt with a fixed title, body and two button labels, where a message argument
 * chooses between a mandatory and a recommended update. newInstance stores the message and marks
 * the dialog non-cancelable. onCreateView reads the message back: "mandatory" collapses the later
 * button so only the update button is usable, and any other value records a recommended-update
 * flag in shared preferences. Both buttons report to onClick, where the later button cancels the
 * dialog and the update button opens the store listing.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class UpdateDialog extends BaseDialog {

    public static final String TAG = "UpdateDialog";

    TextView title;

    TextView body;

    Button mLater;

    Button mUpdate;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_update;
    }

    public static UpdateDialog newInstance(String message) {
        Bundle bundle = new Bundle();

        bundle.putString("arg_message", message);

        UpdateDialog notifyDialog = new UpdateDialog();
        // Blocks dismissal by back press or outside touch at the fragment level; onCreateView
        // repeats both settings on the Dialog itself.
        notifyDialog.setCancelable(false);
        notifyDialog.setArguments(bundle);

        return notifyDialog;
    }

    @Override
    protected String getFragmentTag() {
        return UpdateDialog.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background is visible around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        title = (TextView) findViewById(R.id.dialog_update_title);
        body = (TextView) findViewById(R.id.dialog_update_body);

        mLater = (Button) findViewById(R.id.dialog_cancel);

        mUpdate = (Button) findViewById(R.id.dialog_update_action);

        title.setText(R.string.dialog_update_title);
        body.setText(R.string.dialog_update_body);
        mLater.setText(R.string.dialog_update_later_button);
        mUpdate.setText(R.string.dialog_update_now_button);

        title.setTextColor(Color.GRAY);
        body.setTextColor(Color.BLACK);

        // Only the exact string "mandatory" takes this branch, and any other non-null message
        // counts as recommended. The message must be non-null because equals is called on it
        // directly.
        if(getArguments().getString("arg_message").equals("mandatory")){
            // mandatory update: hide the "later" button
            mLater.getLayoutParams().width = 0;
            // With width 0 the later button takes no room, and MATCH_PARENT stretches the update
            // button across the row.
            mUpdate.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            title.setTextColor(Color.GRAY);
            body.setTextColor(Color.BLACK);

        } else {

            // Only the recommended path sets this flag; a mandatory prompt leaves the stored
            // status unchanged.
            SharedPrefsHelper.saveRecommendedStatus(true);

            title.setTextColor(Color.GRAY);
            body.setTextColor(Color.BLACK);
        }

        mLater.setOnClickListener(this);
        mUpdate.setOnClickListener(this);

        return mRootView;
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first for every click, before the id switch.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.dialog_cancel:

                    // An explicit cancel() still closes the dialog and fires its cancel callbacks;
                    // setCancelable(false) only blocks user gestures.
                    getDialog().cancel();

                break;
            case R.id.dialog_update_action:

                // This branch opens the store page but does not itself dismiss the dialog.
                redirectStore();
                break;

        }
    }

    private void redirectStore() {


        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=kz.ixtario.chocofoodapp"));
        // NEW_TASK lets the store listing start as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
