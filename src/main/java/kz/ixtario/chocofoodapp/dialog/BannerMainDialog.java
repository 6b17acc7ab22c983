/*
 * Shows a full-screen advertisement banner on the main screen and reports view, close and click
 * events to three analytics helpers, each with placement "main". The banner list comes from the
 * "banners" argument in onCreate, and only its first item is used. onCreateView logs that item's
 * view and loads its image. A close tap logs the close and dismisses. An image tap dismisses, logs
 * the click and hands the banner's action to AdvertisementBannerHelper together with the target
 * fragment.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.data.AdvertisementBannerItem;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.AdvertisementBannerHelper;
import kz.ixtario.chocofoodapp.helpers.FacebookMetricaHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;

public class BannerMainDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout mBannerLayout;
    private ImageView mBannerImage;
    private ImageView mBannerClose;
    private ArrayList<AdvertisementBannerItem> items;

    @Override
    protected int getLayoutResId() {
        return R.layout.l_main_banner;
    }

    @Override
    protected String getFragmentTag() {
        // Borrows the target fragment's tag, so a target fragment must be set before this is
        // called.
        return getTargetFragment().getTag();
    }

    public void setupConstants() {
        // Picasso shows the placeholder while loading and the same icon if the load fails.
        if (items.size() > 0)
            Picasso.with(getContext()).load(items.get(0).getBanner()).placeholder(R.drawable.icon_norestimg).error(R.drawable.icon_norestimg).into(mBannerImage);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.advertisement_close_action:
                YandexMetricaHelper.sendAdsClosedEvent("main");
                AdjustHelper.sendAdsClosedEvent("main");
                FacebookMetricaHelper.sendAdsCloseEvent(getContext(), "main");
                dismiss();
                break;
            case R.id.advertisement_banner_image:
                dismiss();
                YandexMetricaHelper.sendAdsClickEvent(items.get(0), "main");
                AdjustHelper.sendAdsClickEvent(items.get(0), "main");
                FacebookMetricaHelper.sendAdsClickEvent(getContext(), Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "main");
                AdvertisementBannerHelper.processBanner(getTargetFragment(), getContext(), items.get(0).getAction());

                break;

            default:

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBannerLayout = mRootView.findViewById(R.id.advertisement_layout);
        mBannerClose = mRootView.findViewById(R.id.advertisement_close_action);
        mBannerImage = mRootView.findViewById(R.id.advertisement_banner_image);
        mBannerClose.setOnClickListener(this::onClick);
        mBannerImage.setOnClickListener(this::onClick);
        // Reads the first banner without a size check, so the arguments list must hold at least
        // one item.
        YandexMetricaHelper.sendAdsViewEvent(items.get(0), "main");
        AdjustHelper.sendAdsViewEvent(items.get(0), "main");
        FacebookMetricaHelper.sendAdsViewEvent(getContext(), Integer.toString(items.get(0).getId()), items.get(0).getTitle(), "main");
        setupConstants();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Sets both window dimensions to MATCH_PARENT on every resume so the banner fills the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // Replaces the empty list created above; if the "banners" key is missing, this yields
        // null.
        items = getArguments().getParcelableArrayList("banners");
    }
}
