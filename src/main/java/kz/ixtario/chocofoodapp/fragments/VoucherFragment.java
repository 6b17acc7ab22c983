/*
 * Lists the user's vouchers. Each time the view is created it asks the service helper for them and
 * keeps the returned request id. The matching success callback refills the list the adapter draws,
 * while replies to other requests and failed responses leave it as it was.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.VauchersAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.VaucherItem;
import kz.ixtario.chocofoodapp.interfaces.IVaucherListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

/**
 * The user's promo codes, loaded from the server when the screen opens.
 */
public class VoucherFragment extends AdvancedFragment implements IVaucherListener {

    /**
     * The same list instance is handed to the adapter, so it is filled in place and never
     * replaced.
     */
    private final ArrayList<VaucherItem> mVauchers = new ArrayList<>();
    private VauchersAdapter mAdapter;
    /**
     * Holds -1 until the first request; callbacks are compared with it to ignore replies to other
     * requests.
     */
    private int mRequestID_vauchers = -1;

    public static VoucherFragment newInstance() {
        return new VoucherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView list = rootView.findViewById(R.id.vouchers_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VauchersAdapter(getContext(), mVauchers, this);
        list.setAdapter(mAdapter);
        // Every recreation of the view starts a new request and keeps only the latest id, so a
        // reply to an earlier request is ignored.
        mRequestID_vauchers = getServiceHelper().getVauchers();
        return rootView;
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        if (requestId == mRequestID_vauchers && resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
            ArrayList<VaucherItem> vauchers = resultData.getParcelableArrayList("vauchers");
            // The old entries are cleared first, so a success without a "vauchers" list shows an
            // empty screen.
            mVauchers.clear();
            if (vauchers != null) {
                mVauchers.addAll(vauchers);
            }
            // The whole list is redrawn because its content is replaced wholesale.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewClicked(View view, int position) {
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_vouchers;
    }

    @Override
    protected void customizeActionBar() {
        // The host activity's toolbar gets this screen's title and a tinted back arrow that acts
        // as the back button.
        Toolbar toolbar = getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setTitle(getResources().getString(R.string.vaucher_page_title));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> getMainActivity().onBackPressed());
    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return VoucherFragment.class.getName();
    }

    @Override
    public void setNewArgs(Bundle args) {
    }
}
