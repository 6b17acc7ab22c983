/*
 * Shows a cancelled order's id and lets the user report that it was not delivered.
 * onActivityCreated reads the order hash and id from the hosting activity's intent and fills the
 * id text. A tap on the not-delivered button shows a progress dialog and sends a notification
 * request through the service helper, keeping its request id. onServiceCallback closes the
 * progress dialog and, when that id comes back with a success code, opens NotifyCancelledDialog
 * aimed at this fragment.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.presentation.dialog.NotifyCancelledDialog;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class OrderCancelledFragment extends AdvancedFragment implements View.OnClickListener {
    Toolbar toolbar;

    Button mOrderNotDelivered;
    String mOrderHash;
    TextView mOrderId;
    String mOrderIdText;

    private ProgressDialog mTransparentProgressDialog;

    /**
     * Request id returned by the service helper for the not-delivered notification; it stays -1
     * until the button is first tapped, and onServiceCallback compares incoming ids against it.
     */
    private int mNotifyOrderNotDelivered = -1;

    public OrderCancelledFragment() {
        // Required empty public constructor
    }

    public static OrderCancelledFragment newInstance() {
        OrderCancelledFragment fragment = new OrderCancelledFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return OrderCancelledFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_order_cancelled;
    }

    @Override
    protected void toolbarShadow() {

    }

    @Override
    protected void customizeActionBar() {
        // The toolbar belongs to the hosting activity's layout, so it is looked up there rather
        // than in rootView.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);

        ImageView imageViewBack = (ImageView) toolbar.findViewById(R.id.ordering_cancell_close);
        TextViewRobotoMedium mTitle = (TextViewRobotoMedium) toolbar.findViewById(R.id.ordering_cancell_title);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes the whole activity, not just this fragment, and the override
                // swaps in the slide-right exit animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going, R.anim.frag_to_right);
            }
        });
    }

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // These lookups rely on rootView having been inflated by the base onCreateView call just
        // above.
        mOrderNotDelivered = (Button) rootView.findViewById(R.id.order_not_delivered_action);
        mOrderId = (TextView) rootView.findViewById(R.id.order_text_id);
        mOrderNotDelivered.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order data comes from the activity's launch intent, not from fragment arguments;
        // mOrderId is already bound because onCreateView runs before onActivityCreated.
        Intent data = getActivity().getIntent();
        mOrderHash = data.getStringExtra("ORDER_HASH");
        mOrderIdText = data.getStringExtra("ORDER_ID");
        mOrderId.setText(getString(R.string.order_cancell_page_order_id, mOrderIdText));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_not_delivered_action:
                showProgressDialog();
                // The returned id is kept so the asynchronous result can be matched later in
                // onServiceCallback.
                mNotifyOrderNotDelivered = getServiceHelper().notifyOrderNotDelivered(mOrderHash);
                break;
        }
    }

    private void showProgressDialog() {
        // A new dialog is created only when none is visible, so repeated taps don't stack progress
        // dialogs.
        if (mTransparentProgressDialog == null || !mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
        }
    }

    private void dismissProgressDialog() {
        if (mTransparentProgressDialog != null && mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // The progress dialog is dismissed for every callback, whatever its request id or result;
        // only a successful response to the stored request opens the confirmation dialog, and
        // other result codes do nothing more.
        dismissProgressDialog();
        if (requestId == mNotifyOrderNotDelivered) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    showNotifyCancelledDialog();
                    break;
            }
        }
    }

    public void showNotifyCancelledDialog() {
        NotifyCancelledDialog dialog = NotifyCancelledDialog.newInstance();
        // The target is found through the fragment manager under this class's name, the same
        // string getFragmentTag returns, so the dialog can report back to this screen.
        dialog.setTargetFragment(getFragmentManager().findFragmentByTag(getClass().getName()), 0);
        DialogLauncher.show(getMainActivity(), dialog, NotifyCancelledDialog.TAG);
    }



}
