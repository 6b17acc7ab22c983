/*
 * Binds a two-level restaurant menu to an expandable RecyclerView, where categories and their
 * sub-entries are both RestMenuParentItem objects shown with one row layout. The library calls the
 * create methods to build holders and the bind methods to fill them. Binding attaches the click
 * handling, which either opens or closes a category through the holder's expand and collapse
 * wrappers or, for leaf rows, hands the view, a position and the item to the IRestMenuListener. A
 * separate helper builds a tappable header whose link text opens a URL through a view intent.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.RestMenuParentItem;
import kz.ixtario.chocofoodapp.interfaces.IRestMenuListener;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;

/**
 * Both the parent and child type parameters are RestMenuParentItem, so a category's children are
 * items of the same class, each with a title, a count and its own child list.
 */
public class RestaurantMenuAdapter extends ExpandableRecyclerAdapter<RestMenuParentItem, RestMenuParentItem, RestaurantMenuAdapter.MenuDirectoryHolder, RestaurantMenuAdapter.ChildDirectoryHolder> {
    private LayoutInflater mInflater;
    private IRestMenuListener mIRestMenuListener;
    /**
     * Kept for resource lookups, the header inflater and starting the link activity.
     */
    private Context mContext;

    /**
     * @param parentList List of all parents to be displayed in the RecyclerView that this
     *                   adapter is linked to
     */
    public RestaurantMenuAdapter(Context mContext, @NonNull List<RestMenuParentItem> parentList, IRestMenuListener mIRestMenuListener) {
        super(parentList);
        this.mInflater = LayoutInflater.from(mContext);
        this.mIRestMenuListener = mIRestMenuListener;
        this.mContext = mContext;
    }
    /**
     * Holder for sub-entry rows; it finds the same four views as the parent holder because both
     * are inflated from l_item_rest_menu.
     */
    public class ChildDirectoryHolder extends ChildViewHolder{
        protected ImageView imageIcon;
        protected TextView itemText;
        protected TextView mItemCount;
        protected LinearLayout mRestMenulayout;


        public ChildDirectoryHolder(View itemView) {
            super(itemView);

            imageIcon = (ImageView) itemView.findViewById(R.id.icon_image);
            itemText = (TextView) itemView.findViewById(R.id.item_text);
            mItemCount = (TextView) itemView.findViewById(R.id.menu_item_count);
            mRestMenulayout = (LinearLayout) itemView.findViewById(R.id.rest_menu_layout);
        }
    }

    /**
     * Holder for category rows; the ParentViewHolder base tracks whether the row is expanded,
     * which onBindParentViewHolder reads to pick colours.
     */
    public class MenuDirectoryHolder extends ParentViewHolder{
        protected ImageView imageIcon;
        protected TextView itemText;
        protected TextView mItemCount;
        protected LinearLayout mRestMenulayout;

        public MenuDirectoryHolder(View itemView) {
            super(itemView);

            imageIcon = (ImageView) itemView.findViewById(R.id.icon_image);
            itemText = (TextView) itemView.findViewById(R.id.item_text);
            mItemCount = (TextView) itemView.findViewById(R.id.menu_item_count);
            mRestMenulayout = (LinearLayout) itemView.findViewById(R.id.rest_menu_layout);
            // The holder registers itself as the row's click handler, but onBindParentViewHolder
            // sets a new listener on this same layout, which replaces this one once the row is
            // bound.
            mRestMenulayout.setOnClickListener(this);
        }

        /**
         * Public wrappers so the adapter's click listener can call the base class's collapseView
         * and expandView.
         */
        public void collapse(){
            collapseView();
        }

        public void expand(){
            expandView();
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View v) {
            super(v);
        }
    }
    /**
     * Returns a standalone header view that callers attach themselves. The text is the message, a
     * space, then text_link coloured blue and underlined: message "Questions?" and text_link "Read
     * more" give "Questions? Read more", with only "Read more" styled. A tap anywhere on the text
     * view, not only on the link words, opens link.
     */
    public View createHeader(String pure_text, String message, final String text_link, final String link){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.l_about_order_link,null);
        RelativeLayout basic_layout = (RelativeLayout) headerView.findViewById(R.id.basic_layout);
        RelativeLayout mainLayout = (RelativeLayout) headerView.findViewById(R.id.content_layout);
        // The AbsListView params size the header to full width and the height of its content.
        basic_layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        SpannableStringBuilder food_builder = new SpannableStringBuilder();
        final int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        SpannableString textLinkSpan = new SpannableString(text_link);
        textLinkSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.choco_color_link_blue)), 0, textLinkSpan.length(), flag);
        textLinkSpan.setSpan(new UnderlineSpan(), 0, textLinkSpan.length(), flag);

        food_builder.append(message+" ");
        food_builder.append(textLinkSpan);

        ((TextView)headerView.findViewById(R.id.content_text)).setText(food_builder);
        ((TextView)headerView.findViewById(R.id.content_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLinkIntent(link);
            }
        });
        return headerView;
    }
    /**
     * Starts whatever activity handles ACTION_VIEW for the parsed URI, such as a browser for an
     * http link, from the stored context.
     */
    public void openLinkIntent(String link){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        mContext.startActivity(intent);
    }


    @NonNull
    @Override
    public MenuDirectoryHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // Inflated with the parent so layout params apply, but not attached, since RecyclerView
        // adds the view itself.
        View menuDirectoryHolder = mInflater.inflate(R.layout.l_item_rest_menu, parentViewGroup, false);
        return new MenuDirectoryHolder(menuDirectoryHolder);
    }

    @NonNull
    @Override
    public ChildDirectoryHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        // Children reuse the parent row layout; they differ only by the left padding and the grey
        // background set at bind time.
        View childMenuHolder = mInflater.inflate(R.layout.l_item_rest_menu, childViewGroup, false);
        // indent child rows
        childMenuHolder.setPadding(40, 0,0,0);
        return new ChildDirectoryHolder(childMenuHolder);
    }

    @Override
    public void onBindParentViewHolder(@NonNull MenuDirectoryHolder parentViewHolder, final int parentPosition, @NonNull final RestMenuParentItem parent) {
        final RestMenuParentItem item = parent;

        parentViewHolder.itemText.setText(item.getTitle());
        // getFood_count gives a string that is shown as-is and parsed below; a value that is not a
        // whole number makes parseInt throw NumberFormatException.
        parentViewHolder.mItemCount.setText(item.getFood_count());
        parentViewHolder.imageIcon.setImageDrawable(ColorDrawable.applyColorToDrawable(mInflater.getContext(), R.drawable.icon_expand_next, R.color.choco_color9));
        // A count below 1, such as "0", hides the count view; "3" shows it.
        if (Integer.parseInt(item.getFood_count()) < 1){
            // The count view is hidden here and made visible again in the else branch, so a
            // recycled holder that once had zero items shows its count when it has items.
            parentViewHolder.mItemCount.setVisibility(View.GONE);
        } else {
            parentViewHolder.mItemCount.setVisibility(View.VISIBLE);
            parentViewHolder.imageIcon.setImageDrawable(ColorDrawable.applyColorToDrawable(mInflater.getContext(),R.drawable.icon_expand_next,R.color.choco_color9));
        }
        // Expanded categories get main red for title, count and icon, others choco_color9; both
        // branches set all three, so a recycled holder drops the previous row's colours. SRC_IN
        // tints the icon's opaque pixels with the chosen colour.
        if (parentViewHolder.isExpanded()){
            parentViewHolder.itemText.setTextColor(mContext.getResources().getColor(R.color.choco_color_main_red));
            parentViewHolder.mItemCount.setTextColor(mContext.getResources().getColor(R.color.choco_color_main_red));
            parentViewHolder.imageIcon.setColorFilter(mContext.getResources().getColor(R.color.choco_color_main_red), PorterDuff.Mode.SRC_IN);
        }
        else{
            parentViewHolder.itemText.setTextColor(mContext.getResources().getColor(R.color.choco_color9));
            parentViewHolder.mItemCount.setTextColor(mContext.getResources().getColor(R.color.choco_color9));
            parentViewHolder.imageIcon.setColorFilter(mContext.getResources().getColor(R.color.choco_color9), PorterDuff.Mode.SRC_IN);
        }
        // A category with children toggles its expanded state; one with an empty child list acts
        // as a leaf and reports the click to the listener with its parentPosition.
        parentViewHolder.mRestMenulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    if (((item.getChildItems().size() > 0))) {
                        if (parentViewHolder.isExpanded()) {
                            parentViewHolder.collapse();
                        } else {
                            parentViewHolder.expand();
                        }
                    }
                    else{
                        mIRestMenuListener.onViewClicked(view, parentPosition, item);
                    }
            }
        });
    }

    /**
     * Every tap on a child row goes to the listener, with childPosition, the index within the
     * parent's child list, not the row's place in the whole list.
     */
    @Override
    public void onBindChildViewHolder(@NonNull ChildDirectoryHolder childViewHolder, final int parentPosition, final int childPosition, @NonNull final RestMenuParentItem child) {
        final RestMenuParentItem item = child;

        childViewHolder.itemText.setText(item.getTitle());
        childViewHolder.mItemCount.setText(item.getFood_count());
        childViewHolder.mRestMenulayout.setBackgroundColor(mContext.getResources().getColor(R.color.choco_color_light_grey));
        childViewHolder.imageIcon.setImageDrawable(ColorDrawable.applyColorToDrawable(mInflater.getContext(), R.drawable.icon_expand_next, R.color.choco_color9));
        childViewHolder.mRestMenulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIRestMenuListener.onViewClicked(view, childPosition, item);
            }
        });
    }

}
