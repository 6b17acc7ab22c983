/*
 * Shows a restaurant's "about" tab by asking the shared service helper for the restaurant's
 * details, keyed by the slug in the fragment arguments. onCreateView builds the list and its
 * notice header, shows the loading view and sends the request. onServiceCallback matches the
 * returned id against the stored one and, on success, stores the parcel and calls initTab. initTab
 * fills the row list that the adapter shares and either fills or removes the notice header. The
 * fragment is registered as a listener only between onResume and onPause, and onResume resends the
 * request when no data has arrived and none is pending.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.RestaurantAboutItem;
import kz.ixtario.chocofoodapp.helpers.AdjustHelper;
import kz.ixtario.chocofoodapp.helpers.YandexMetricaHelper;
import kz.ixtario.chocofoodapp.interfaces.IMyServiceCallbackListener;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.views.LoadingView;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RestaurantTabAboutFragment extends Fragment implements IMyServiceCallbackListener {

    private View mRootView;
    private ListView mContentView;
    private LoadingView mLoadingView;
    private RestarauntAboutAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, and initTab clears and refills it in place,
     * so assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<RestarauntAboutTabItem> mAboutList;
    /**
     * Empty string when the arguments carry no "SLUG" key; the request and analytics events still
     * use it.
     */
    private String mRestSlug;
    private MyServiceHelper serviceHelper;
    /**
     * Null until a successful callback; onResume uses null to decide whether the data still has to
     * be fetched.
     */
    private RestaurantAboutItem mAboutItem;
    /**
     * Header view created once in createHeader, then either filled with the need-to-know text or
     * removed from the list by initTab.
     */
    View mNotificationView;
    TextView mBonusesPayment;
    TextView mPromotion;
    /**
     * Id of the request in flight. It is -1 until doRequest sends one and again after a failed
     * result, so callbacks for other requests are ignored.
     */
    private int requestID_restAbout = -1;
    /**
     * Only the value 1 shows the matching badge; any other value hides it.
     */
    int isBonusPayment = 0;
    int isPromotion = 0;

    @Override
    public void onPause() {
        super.onPause();
        // Stops callbacks from reaching this fragment while paused; onResume registers it again.
        serviceHelper.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        serviceHelper.addListener(this);
        // With network on the first resume, onCreateView has already stored a request id, so no
        // second request is sent; offline, the id stays -1 and mAboutItem stays null, so every
        // resume tries again.
        if (mAboutItem == null && requestID_restAbout == -1) {
            doRequest();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field for the listener calls in onPause and onResume; doRequest reads the
        // helper from AppController again.
        serviceHelper = AppController.getInstance().getServiceHelper();
        Bundle b = getArguments();
        mRestSlug = "";
        if (b != null && b.containsKey("SLUG")) {
            mRestSlug = b.getString("SLUG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mAboutList = new ArrayList<>();
        View mRootView = inflater.inflate(R.layout.l_fr_tab_rest_about, container, false);
        mContentView = (ListView) mRootView.findViewById(R.id.content_view);
        mBonusesPayment = (TextView) mRootView.findViewById(R.id.is_bonus_available);
        mPromotion = (TextView) mRootView.findViewById(R.id.is_promo_available);
        mAdapter = new RestarauntAboutAdapter(getActivity(), mAboutList);
        // The header is added before setAdapter, an order that older ListView versions require.
        mContentView.addHeaderView(createHeader());
        mContentView.setHeaderDividersEnabled(false);
        mContentView.setAdapter(mAdapter);
        mLoadingView = (LoadingView) mRootView.findViewById(R.id.loading_view);
        // A key missing from the arguments reads as 0, which hides the badge.
        isBonusPayment = getArguments().getInt("BUNDLE_BONUS_PAYMENT");
        isPromotion = getArguments().getInt("BUNDLE_PROMOTIONS");
        if (isBonusPayment == 1) {
            mBonusesPayment.setVisibility(View.VISIBLE);
        } else {
            mBonusesPayment.setVisibility(View.GONE);
        }
        if (isPromotion == 1) {
            mPromotion.setVisibility(View.VISIBLE);
        } else {
            mPromotion.setVisibility(View.GONE);
        }
        // Content stays hidden behind the loading view until initTab runs. With no network no
        // request is sent, and it is retried when the tab resumes.
        showContent(false);
        doRequest();
        return mRootView;
    }

    /**
     * Builds rows in a fixed order (schedule, specialization, cuisines, addresses) and adds each
     * one only when its text is non-empty. mAboutItem and its string fields must be non-null,
     * because length() is called on each.
     */
    private void initTab() {
        mAboutList.clear();
        if (mAboutItem.getSchedule().length() > 0) {
            mAboutList.add(new RestarauntAboutTabItem(R.string.fragment_restaurant_tab_about_time, mAboutItem.getSchedule(), R.drawable.ic_time_order));
        }

        if (mAboutItem.getSpecialization().length() > 0) {
            mAboutList.add(new RestarauntAboutTabItem(R.string.fragment_restaurant_tab_about_spec, mAboutItem.getSpecialization(), R.drawable.ic_kitchen_filter));
        }
        if (mAboutItem.getCuisines().length() > 0) {
            mAboutList.add(new RestarauntAboutTabItem(R.string.fragment_restaurant_tab_about_cousine, mAboutItem.getCuisines(), R.drawable.ic_food_filter));
        }

        if (mAboutItem.getAddress().size() > 0) {
            // Addresses are joined with a blank line between them and none after the last: ["A",
            // "B"] becomes "A\n\nB".
            String textAddress = "";
            for (int i = 0; i < mAboutItem.getAddress().size(); i++) {
                textAddress += mAboutItem.getAddress().get(i);
                if (i + 1 < mAboutItem.getAddress().size())
                    textAddress += "\n\n";
            }
            mAboutList.add(new RestarauntAboutTabItem(R.string.fragment_restaurant_tab_about_address, textAddress, R.drawable.icon_location));
        }
        if (mAboutItem.getNeedtoknow().length() > 0) {
            setupNeedToKnow(mAboutItem.getNeedtoknow());
        } else {
            // removeHeaderView detaches the notice header, and nothing in this class adds it back.
            mContentView.removeHeaderView(mNotificationView);
        }
        // The list was changed in place, so the adapter has to be told before the content is
        // shown.
        mAdapter.notifyDataSetChanged();
        showContent(true);
    }

    /**
     * Parses the text as HTML with Jsoup: the first span's text becomes the message, and the first
     * anchor's text and href become the link label and target. For example, "<span>Min
     * order</span><a href='x'>More</a>" gives message "Min order", label "More" and link "x".
     * Without a span, the raw string is kept as the message. An anchor with text but no href
     * leaves the link empty, so tapping the header does nothing.
     */
    public void setupNeedToKnow(String mNeedToKnow) {
        System.out.println("INITIAL DATA: " + mNeedToKnow);
        if (mNeedToKnow.length() > 0) {
            String text = mNeedToKnow;
            String textLink = "";
            String link = "";
            Document doc = Jsoup.parse(mNeedToKnow);
            Element linkElement = doc.select("a").first();
            Element bodyElement = doc.select("span").first();
            if (bodyElement != null && bodyElement.text() != null && bodyElement.text().length() > 0)
                text = bodyElement.text();
            if (linkElement != null && linkElement.text() != null && linkElement.text().length() > 0) {
                textLink = linkElement.text();
                if (linkElement.attr("href") != null && linkElement.attr("href").length() > 0) {
                    link = linkElement.attr("href");
                }
            }

            setupAboutRest(text, textLink, link);

        }
    }

    /**
     * Builds the header text as the message, one space, and then the link label coloured and
     * underlined: "Min order" and "More" give "Min order More" with only "More" styled.
     */
    public void setupAboutRest(String message, String textLink, final String link) {
        SpannableStringBuilder food_builder = new SpannableStringBuilder();
        int flag = 0;
        flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        SpannableString textLinkSpan = new SpannableString(textLink);
        textLinkSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.choco_color_link_blue)), 0, textLinkSpan.length(), flag);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        textLinkSpan.setSpan(underlineSpan, 0, textLinkSpan.length(), flag);
        // fromHtml followed by toString strips any tags left in the message and drops their
        // styling, keeping only the plain text.
        food_builder.append(Html.fromHtml(message).toString() + " ");
        food_builder.append(textLinkSpan);
        setupHeaderContent(food_builder, link);
        mContentView.setHeaderDividersEnabled(false);
    }

    /**
     * Inflated with a null parent, so the view is not attached until the ListView takes it as a
     * header. The icon is tinted and the title is set here; the content text is filled later by
     * setupHeaderContent.
     */
    private View createHeader() {
        // Inflate header view
        mNotificationView = ((LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.l_item_notification, null);
        ((ImageView) mNotificationView.findViewById(R.id.icon_image)).setImageDrawable(ColorDrawable.applyColorToDrawable(getActivity(), R.drawable.icon_alert, R.color.choco_color2));
        ((TextView) mNotificationView.findViewById(R.id.header_text)).setText(getResources().getString(R.string.fragment_restaurant_tab_about_notification));

        return mNotificationView;
    }

    /**
     * The whole header is clickable. The link is captured when the listener is created, and an
     * empty link makes a tap do nothing.
     */
    public void setupHeaderContent(SpannableStringBuilder message, final String link) {
        ((TextView) mNotificationView.findViewById(R.id.content_text)).setText(message);
        mNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (link.length() > 0)
                    openLinkIntent(link);
            }
        });

    }

    /**
     * Hands the parsed URI to whatever activity handles ACTION_VIEW for it.
     */
    public void openLinkIntent(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }

    /**
     * Exactly one of the loading view and the list is visible after each call: true shows the
     * list, false shows the loader.
     */
    public void showContent(boolean shownContent) {
        if (shownContent) {
            mLoadingView.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Analytics events are sent only when a request actually goes out. The returned id is stored
     * so that onServiceCallback can pick out its own result.
     */
    private void doRequest() {
        if (AppController.isNetworkAvailable()) {
            YandexMetricaHelper.sendRestaurantAboutEvent(mRestSlug);
            AdjustHelper.sendRestaurantAboutEvent(mRestSlug);
            requestID_restAbout = AppController.getInstance().getServiceHelper().getRestAboutTabAction(mRestSlug);
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle data) {
        if (requestId == requestID_restAbout) {
            // Only result code 0 fills the tab. Any other code leaves the loading view showing
            // until the request is retried when the tab resumes.
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                // The request id is not reset on success, so onResume relies on mAboutItem being
                // non-null to skip a new request.
                mAboutItem = data.getParcelable("BUNDLE_RESTAURANT_ABOUT");
                // fill tab content
                initTab();
            } else {
                requestID_restAbout = -1;
            }
        }
    }

    /**
     * Immutable row data: a string resource id for the title, the body text, and a drawable
     * resource id for the icon.
     */
    public class RestarauntAboutTabItem {
        private int headerStringResource;
        private String body;
        private int iconResource;

        public int getHeaderStringResource() {
            return headerStringResource;
        }

        public String getBody() {
            return body;
        }

        public int getIconResource() {
            return iconResource;
        }

        public RestarauntAboutTabItem(int headerStringResource, String body, int iconResource) {
            this.headerStringResource = headerStringResource;
            this.body = body;
            this.iconResource = iconResource;
        }
    }

    /**
     * Reads the fragment's row list by reference, so the row count always follows mAboutList after
     * notifyDataSetChanged.
     */
    private class RestarauntAboutAdapter extends BaseAdapter implements ListAdapter {
        private LayoutInflater mInflater;
        private ArrayList<RestarauntAboutTabItem> mDataList;

        public RestarauntAboutAdapter(Context context, ArrayList<RestarauntAboutTabItem> list) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mDataList = list;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; the rows have no stable ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // view holder
            ViewHolderItem holder = null;
            // create
            if (convertView == null) {
                holder = new ViewHolderItem();
                convertView = mInflater.inflate(R.layout.l_item_about_item, parent, false);
                // Rows are disabled views; in this tab only the header has a click listener.
                convertView.setEnabled(false);
                // set up ui elements
                holder.icon = (ImageView) convertView.findViewById(R.id.icon_image);
                holder.header = (TextViewRobotoMedium) convertView.findViewById(R.id.header_text);
                holder.body = (TextViewRobotoMedium) convertView.findViewById(R.id.content_text);
                // set tag
                convertView.setTag(holder);
            } else {
                // A recycled row brings its holder in the tag, so findViewById runs only once for
                // each inflated row.
                holder = (ViewHolderItem) convertView.getTag();
            }
            // fill data
            RestarauntAboutTabItem item = mDataList.get(position);
            // set icon
            holder.icon.setImageDrawable(ColorDrawable.applyColorToDrawable(getContext(), item.getIconResource(), R.color.choco_color9));
            // set header
            holder.header.setText(getResources().getString(item.getHeaderStringResource()));
            // set body
            holder.body.setText(item.getBody());
            return convertView;
        }

        /**
         * Caches the three child views of a row for reuse.
         */
        private class ViewHolderItem {
            protected ImageView icon;
            protected TextViewRobotoMedium header;
            protected TextViewRobotoMedium body;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Acts only when the mRootView field is set, removing every child from the root's parent
        // container.
        if (mRootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) mRootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }
}
