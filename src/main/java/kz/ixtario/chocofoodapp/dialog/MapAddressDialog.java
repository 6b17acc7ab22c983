/*
 * Shows a cancelable message dialog whose single button opens MapAddressActivity. The message text
 * comes only from the "message" argument set in newInstance.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.base.BaseDialog;

public class MapAddressDialog extends BaseDialog {

    public static final String TAG = "MapAddressDialog";

    Button mMapAddressPage;
    TextView mMapAddressText;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_map_address;
    }

    @Override
    protected String getFragmentTag() {
        return MapAddressDialog.class.getName();
    }

    /**
     * Use this to create the dialog: onCreateView reads the "message" argument without checking
     * that arguments exist.
     */
    public static MapAddressDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        MapAddressDialog notifyDialog = new MapAddressDialog();
        notifyDialog.setCancelable(true);
        notifyDialog.setArguments(bundle);
        return notifyDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mMapAddressPage   = (Button) findViewById(R.id.button_action_address_page);
        mMapAddressText   = (TextView) findViewById(R.id.dialog_message);
        mMapAddressText.setText(getArguments().getString("message"));

        // The dialog itself is the listener; onClick below handles the button and first passes the
        // click to BaseDialog.
        mMapAddressPage.setOnClickListener(this);

        return mRootView;
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.button_action_address_page:
                Intent myIntent = new Intent(getActivity(), MapAddressActivity.class);
                getActivity().startActivity(myIntent);
                // Cancelled after the activity is started, so the dialog does not remain behind
                // the map screen.
                getDialog().cancel();
                break;
        }
    }

}
