/*
 * Shows search results as an expandable list in which each group is a restaurant card and its
 * children are the matching menu items, plus a show/hide row when a restaurant has more than two
 * items. A list of Boolean flags, one per restaurant and kept in step with the restaurant list,
 * decides whether only the first two items or all of them are listed. Every group is forced open
 * as it is drawn. Card and item clicks carry a Bundle tag with the restaurant slug and position,
 * plus item id and food type for items, and are passed to the listener. The show/hide row flips
 * its flag and redraws without resetting the flags.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.data.RestaurantItem;
import kz.ixtario.chocofoodapp.interfaces.IMyClickListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.CustomConverter;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

/**
 * Acts as its own click listener for restaurant cards, item cards and show/hide rows, and tells
 * them apart by view id in onClick.
 */
public class SearchFoodAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    /**
     * Values returned by getChildType and matched in getChildView's switch: 0 is a menu item row,
     * 1 is the show/hide row.
     */
    private final int TYPE_CHILD_ITEM = 0;
    private final int TYPE_CHILD_COLLAPSE = 1;
    /**
     * Bundle keys used in the tags of restaurant and item cards; the listener reads a card's tag
     * to learn which restaurant or item was tapped.
     */
    private final String RESTAURANT_SLUG = "REST_SLUG";
    private final String RESTAURANT_ID = "REST_ID";
    private final String FOODTYPE_ID = "FOODTYPE_ID";
    private final String ITEM_ID = "ITEM_ID";
    private int CHILD_ADDED = 0;
    /**
     * Restaurants in display order; a group position is an index into this list and into
     * collapsedItems alike.
     */
    private ArrayList<RestaurantItem> mDataList;
    private Context mContext;
    private IMyClickListener mListener;
    /**
     * One flag per restaurant, true meaning only its first two items are listed; its size must
     * match mDataList, which notifyDataSetChanged restores after the list changes.
     */
    private ArrayList<Boolean> collapsedItems;
    private int padding4dp;
    private int padding8dp;
    private int padding12dp;
    /**
     * When true, item rows hide their picture and start no image load.
     */
    private boolean disabledImages;

    public SearchFoodAdapter(ArrayList<RestaurantItem> dataList, IMyClickListener listener, Context context, boolean disabledImages) {
        mDataList = dataList;
        this.mListener = listener;
        this.mContext = context;
        this.disabledImages = disabledImages;
        collapsedItems = new ArrayList<>();
        // Converted to pixels once here rather than on every bind; padding12dp is the vertical
        // padding of item cards.
        padding4dp = (int) CustomConverter.convertDpToPixel(4, context);
        padding8dp = (int) CustomConverter.convertDpToPixel(8, context);
        padding12dp = (int) CustomConverter.convertDpToPixel(12, context);

        // Every restaurant starts collapsed.
        fillCollapsed();
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataList.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupID) {
        // Restaurants with more than two items get one extra show/hide row: collapsed gives two
        // items plus that row, expanded gives every item plus it. With 5 items that is 3 rows
        // collapsed and 6 expanded; with 2 items it is just 2 rows and no toggle.
        return mDataList.get(groupID).getChildItems().size() > 2 ?
                (collapsedItems.get(groupID) ?
                        3 : mDataList.get(groupID).getChildItems().size() + 1) :
                mDataList.get(groupID).getChildItems().size();
    }

    @Override
    public RestMenuChildItem getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getChildItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Places the show/hide row at index 2 when collapsed and at index equal to the item count
        // when expanded, e.g. row 5 for 5 items. Every other row, and every row of a restaurant
        // with two or fewer items, is an item row, so getChild only receives real item indexes.
        return mDataList.get(groupPosition).getChildItems().size() > 2 ?
                (collapsedItems.get(groupPosition)? (childPosition == 2? 1 : 0) :
                        mDataList.get(groupPosition).getChildItems().size() == childPosition? 1 : 0) :
                0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the flags from scratch so their count matches a list that may have grown or
        // shrunk; as a result every restaurant is collapsed again.
        collapsedItems = new ArrayList<>();
        fillCollapsed();
        super.notifyDataSetChanged();
    }

    /**
     * Appends one true flag per restaurant rather than replacing, so it expects an empty flag
     * list, as the constructor and notifyDataSetChanged provide.
     */
    public void fillCollapsed() {
        for (int i = 0; i < mDataList.size(); i++) {
            collapsedItems.add(true);
        }
    }

    /**
     * Redraws through the base class and skips the override above, so a show/hide toggle keeps the
     * flag it just changed instead of collapsing everything.
     */
    private void myNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupID, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewholderGroupItem holder;
        getGroupType(groupID);
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.l_item_search_rest,
                    parent, false);
            holder = new ViewholderGroupItem();

            holder.mRestLayout = (LinearLayout) view.findViewById(R.id.restaurant_layout);
            holder.mLayoutItem = (LinearLayout) view.findViewById(R.id.card_bg_rest);
            holder.restFavouriteImage = (ImageView) view.findViewById(R.id.rest_favorite_image);
            holder.restTitle = (TextView) view.findViewById(R.id.text_name);
            holder.deliveryStatus = (TextView) view.findViewById(R.id.delivery_not_available);
            holder.restCuisines = (TextView) view.findViewById(R.id.text_type);
            holder.restOrderPrice = (TextView) view.findViewById(R.id.text_order_price);
            holder.restShipmentPrice = (TextView) view.findViewById(R.id.text_shipment_price);
            holder.restShipmentTime = (TextView) view.findViewById(R.id.text_shipment_time);
            holder.restRate = (TextView) view.findViewById(R.id.text_rate);
            holder.mAdvertisementText = (TextView) view.findViewById(R.id.advertisement_text);
            holder.fullSizeBonus = (TextView) view.findViewById(R.id.fullsize_bonus);
            holder.fullSizeSales = (TextView) view.findViewById(R.id.fullsize_sales);
            holder.ownDelivery = (TextView) view.findViewById(R.id.ixtario_delivery_value);
            holder.imageLogo = (ImageView) view.findViewById(R.id.image_restaurant);
            view.setTag(holder);
        } else {
            holder = (ViewholderGroupItem) view.getTag();
        }
        RestaurantItem rest = (RestaurantItem) getGroup(groupID);

        // The card's tag carries the group position and slug; onClick passes the card itself to
        // the listener, which reads them back.
        Bundle bundle = new Bundle();
        bundle.putInt(RESTAURANT_ID, groupID);
        bundle.putString(RESTAURANT_SLUG, mDataList.get(groupID).getSlug());
        holder.mLayoutItem.setTag(bundle);
        holder.mLayoutItem.setOnClickListener(this);
        holder.restTitle.setText(rest.getTitle());

        // Cleared first because append on a recycled view would otherwise add to the previous
        // restaurant's cuisines.
        holder.restCuisines.setText("");
        if (rest.getFoodtypeList().size() > 0) {
            for (RestaurantItem.FoodType foodType : rest.getFoodtypeList()) {
                holder.restCuisines.append(" " + foodType.title + " ");
            }
        }

        holder.restOrderPrice.setText(rest.getCostMin() + " тг");
        holder.restShipmentPrice.setText(rest.getMinDeliveryCost() + " тг");
        holder.restShipmentTime.setText(rest.getDeliveryTime());
        // Scales the rating by 5/100 onto a five-point scale: 90 gives 450 / 100 = 4.5.
        holder.restRate.setText(String.valueOf((float) (rest.getRating() * 5) / 100));
        holder.restRate.setTextColor(mContext.getResources().getColor(R.color.color_rating_bar_activated));

        if (rest.getIs_favourite()) {
            holder.restFavouriteImage.setVisibility(View.VISIBLE);
        } else {
            holder.restFavouriteImage.setVisibility(View.GONE);
        }

        // Unavailable restaurants show the delivery notice and are dimmed to 60% opacity.
        if (!rest.getAvailable()) {
            holder.deliveryStatus.setVisibility(View.VISIBLE);
            holder.mRestLayout.setAlpha(0.6f);
        } else {
            holder.deliveryStatus.setVisibility(View.GONE);
            holder.mRestLayout.setAlpha(1.0f);
        }

        holder.mLayoutItem.requestLayout();
        // The top margin of 30 is in raw pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 30, 0, 0);
        holder.mLayoutItem.setLayoutParams(layoutParams);

        // The own-delivery, bonus and sale badges are each shown only when their flag is set.
        if (rest.getIs_own_delivery() == 1)
            holder.ownDelivery.setVisibility(View.VISIBLE);
        else
            holder.ownDelivery.setVisibility(View.GONE);

        if (rest.isBonusPayment())
            holder.fullSizeBonus.setVisibility(View.VISIBLE);
        else
            holder.fullSizeBonus.setVisibility(View.GONE);

        if (rest.isPromotion())
            holder.fullSizeSales.setVisibility(View.VISIBLE);
        else
            holder.fullSizeSales.setVisibility(View.GONE);

        // Any nonzero feature value shows the advertisement label.
        if (rest.getIs_feature() == 0) {
            holder.mAdvertisementText.setVisibility(View.GONE);
        } else {
            holder.mAdvertisementText.setVisibility(View.VISIBLE);
        }

        // An empty logo URL shows the default picture without a network request; otherwise Picasso
        // shows that same picture while loading and on failure.
        if (rest.getLogoUrl().length() == 0) {
            holder.imageLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_norestimg));
        } else {
            Picasso.with(mContext)
                    .load(rest.getLogoUrl())
                    .placeholder(R.drawable.icon_norestimg)
                    .error(R.drawable.icon_norestimg)
                    .into(holder.imageLogo);
        }

        // Each group is expanded as soon as it is drawn, so item rows stay visible under their
        // restaurant.
        ExpandableListView listView = (ExpandableListView) parent;
        listView.expandGroup(groupID);

        return view;
    }

    @Override
    public View getChildView(int groupID, int childID, boolean isLastChild, View convertView, ViewGroup parent) {
        int viewType = getChildType(groupID, childID);
        View view = convertView;
        ViewholderChildItem holder;
        ViewholderChildCollapse collapseHolder;
        LinearLayout.LayoutParams lparams;
        switch (viewType) {
            case TYPE_CHILD_ITEM:
                if (view == null) {
                    holder = new ViewholderChildItem();

                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.l_item_search_food,
                            parent, false);

                    holder.card_bg = (RelativeLayout) view.findViewById(R.id.card_bg_food);
                    holder.itemTitle = (TextView) view.findViewById(R.id.food_title);
                    holder.itemText = (TextView) view.findViewById(R.id.food_text);
                    holder.itemOldPrice = (TextViewRobotoMedium) view.findViewById(R.id.food_old_price);
                    holder.itemPrice = (TextViewRobotoMedium) view.findViewById(R.id.food_price);
                    holder.itemImage = (ImageView) view.findViewById(R.id.food_icon);
                    // The strike-through flag is set once at inflate time and stays on the
                    // recycled view.
                    holder.itemOldPrice.setPaintFlags(holder.itemOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.itemDivider = view.findViewById(R.id.food_divider);

                    view.setTag(holder);
                } else {
                    holder = (ViewholderChildItem) view.getTag();
                }

                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                holder.card_bg.setLayoutParams(lparams);
                holder.card_bg.setPadding(0, padding12dp, 0, padding12dp);

                RestMenuChildItem item = getChild(groupID, childID);
                // The tag carries slug, group position, item id and food type for the listener.
                Bundle bundle = new Bundle();
                bundle.putString(RESTAURANT_SLUG, mDataList.get(groupID).getSlug());
                bundle.putInt(RESTAURANT_ID, groupID);
                bundle.putInt(ITEM_ID, mDataList.get(groupID).getChildItems().get(childID).getId());
                bundle.putInt(FOODTYPE_ID, mDataList.get(groupID).getChildItems().get(childID).getFood_type());

                if (!mDataList.get(groupID).getAvailable()) {
                    holder.card_bg.setAlpha(0.6f);
                } else {
                    holder.card_bg.setAlpha(1.0f);
                }

                holder.card_bg.setTag(bundle);
                holder.card_bg.setOnClickListener(this);

                // Only rows after the first show a divider.
                if (childID == 0){
                    holder.itemDivider.setVisibility(View.GONE);
                } else {
                    holder.itemDivider.setVisibility(View.VISIBLE);
                }

                holder.itemText.setText(item.getIngridients());
                holder.itemTitle.setText(item.getTitle());
                // Prices are rounded up to whole units, so 999.5 shows as 1000 T. When the list
                // price differs from the discount price, it is shown struck through and the
                // discount price changes color; equal prices hide the old one.
                holder.itemPrice.setText((int) Math.ceil(item.getDiscount_price()) + " T");
                if (item.getPrice() != item.getDiscount_price()) {
                    holder.itemOldPrice.setVisibility(View.VISIBLE);
                    holder.itemOldPrice.setText((int) Math.ceil(item.getPrice()) + " T");
                    holder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.choco_color3));
                } else {
                    holder.itemOldPrice.setVisibility(View.GONE);
                    holder.itemPrice.setTextColor(mContext.getResources().getColor(R.color.choco_color8));
                }

                if (disabledImages) {
                    holder.itemImage.setVisibility(View.GONE);
                } else {
                    holder.itemImage.setVisibility(View.VISIBLE);
                    if (item.getLogo().length() > 0) {
                        Picasso.with(mContext)
                                .load(item.getLogo())
                                .placeholder(R.drawable.menu_no_image)
                                .error(R.drawable.menu_no_image)
                                .transform(new RoundedCornersTransformation(5, 5))
                                .into(holder.itemImage);
                    } else {
                        // Cancelling stops a load started earlier for this recycled ImageView from
                        // replacing the placeholder once it finishes.
                        Picasso.with(mContext).cancelRequest(holder.itemImage);
                        holder.itemImage.setImageResource(R.drawable.menu_no_image);
                    }
                }
                break;
            case TYPE_CHILD_COLLAPSE:
                if (view == null) {
                    collapseHolder = new ViewholderChildCollapse();

                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.l_item_search_collapse,
                            parent, false);

                    collapseHolder.itemLayout = (LinearLayout) view.findViewById(R.id.collapse_layout);
                    collapseHolder.itemText = (TextViewRobotoMedium) view.findViewById(R.id.collapse_text);
                    collapseHolder.itemImage = (ImageView) view.findViewById(R.id.collapse_icon);

                    // The listener and the opacity are set only when the view is inflated.
                    collapseHolder.itemLayout.setOnClickListener(this);

                    if (!mDataList.get(groupID).getAvailable()) {
                        collapseHolder.itemLayout.setAlpha(0.6f);
                    } else {
                        collapseHolder.itemLayout.setAlpha(1.0f);
                    }

                    view.setTag(collapseHolder);
                } else {
                    collapseHolder = (ViewholderChildCollapse) view.getTag();
                }

                // the group position is read back in onClick
                collapseHolder.itemText.setTag(groupID);
                // The label and arrow show what a tap will do: show more while collapsed, hide
                // while expanded.
                if (collapsedItems.get(groupID)) {
                    collapseHolder.itemText.setText(mContext.getResources().getString(R.string.fragment_search_search_show_label));
                    collapseHolder.itemImage.setImageDrawable(ColorDrawable.applyColorToDrawable(mContext,
                            R.drawable.icon_expand_more, R.color.choco_color8));
                } else {
                    collapseHolder.itemText.setText(mContext.getResources().getString(R.string.fragment_search_search_hide_label));
                    collapseHolder.itemImage.setImageDrawable(ColorDrawable.applyColorToDrawable(mContext,
                            R.drawable.icon_expand_less, R.color.choco_color8));
                }
                break;
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_bg_food:
                mListener.onViewClicked(v);
                break;
            case R.id.card_bg_rest:
                mListener.onViewClicked(v);
                break;
            case R.id.collapse_layout:
                View view = v.findViewById(R.id.collapse_text);
                if (view != null) {
                    int position = (int) view.getTag();
                    // Flipping changes getChildrenCount, e.g. from 3 to 6 rows for 5 items, and
                    // the redraw picks that up.
                    collapsedItems.set(position, !collapsedItems.get(position));
                    this.myNotifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps are handled by the click listeners set on the cards and
        // the show/hide row.
        return false;
    }

    /**
     * Caches the restaurant card's subviews and is stored as the view's tag, so a recycled view
     * skips findViewById.
     */
    private class ViewholderGroupItem {
        private LinearLayout mLayoutItem;
        private LinearLayout mRestLayout;
        private ImageView restFavouriteImage;
        private TextView restTitle;
        private TextView deliveryStatus;
        private TextView restCuisines;
        private TextView restOrderPrice;
        private TextView restShipmentPrice;
        private TextView restShipmentTime;
        private TextView restRate;
        private TextView mAdvertisementText;
        private TextView fullSizeBonus;
        private TextView fullSizeSales;
        private TextView ownDelivery;
        private ImageView imageLogo;
    }

    /**
     * Caches the item row's subviews, stored as the view's tag.
     */
    private class ViewholderChildItem {
        private RelativeLayout card_bg;
        private TextView itemTitle;
        private TextView deliveryStatus;
        private TextView itemText;
        private TextViewRobotoMedium itemPrice;
        private TextViewRobotoMedium itemOldPrice;
        private ImageView itemImage;
        private View itemDivider;
    }

    /**
     * Caches the show/hide row's subviews, stored as the view's tag.
     */
    private class ViewholderChildCollapse {
        private LinearLayout itemLayout;
        private TextViewRobotoMedium itemText;
        private ImageView itemImage;
    }

}
