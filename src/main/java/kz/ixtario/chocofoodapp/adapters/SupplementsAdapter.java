/*
 * Drives a RecyclerView of supplement groups for one menu item, where each group row lists its
 * supplements either as radio rows (groups whose min and max counts are both 1) or as checkbox
 * rows with minus and plus count buttons. Every user action goes through addSupplement,
 * upgradeSupplement or removeSupplement, which keep the flat chosen list and the per-group chosen
 * lists in step and then pass both to the ISupplementListener. Before an addition, canBeAdded
 * checks the overall limit from setLimitsValues, the group's max count and the supplement's own
 * max count. On refusal it shows either an alert through the fragment or an inline message in the
 * group row. While that inline message is visible, mIsClickable is false, and the checkbox-row
 * handlers ignore clicks. The overall limit starts at zero, so setLimitsValues must run before the
 * user can add anything.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.transition.TransitionManager;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.MenuItemDescription;
import kz.ixtario.chocofoodapp.fragments.MenuSliderFragment;
import kz.ixtario.chocofoodapp.interfaces.ISupplementListener;

/**
 * Basic RecyclerView adapter, holds only 1 view type.
 */
public class SupplementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Upper bound on the summed counts of all chosen supplements, compared in canBeAdded. It stays
     * 0 until setLimitsValues is called, and then every addition is refused because
     * generalSupplementsCount() < 0 is false.
     */
    public int maxSuppLimit;
    public int minSuppLimit;
    public Context mContext;

    /**
     * Set to false by showLimitMessage and back to true 2250 ms later. Only the checkbox-row
     * handlers test it; the radio-row handlers do not.
     */
    public Boolean mIsClickable = true;

    /**
     * onBindViewHolder reassigns these to a freshly inflated item view for each supplement, just
     * before that view is added to the group row.
     */
    public View mSupplementsCheck;
    public View mSupplementsRadio;

    /**
     * Catalogue of groups, indexed by adapter position. Each group's additionals list is searched
     * by id and by item index throughout the adapter.
     */
    public List<MenuItemDescription.SupplementGroup> mSupplementGroups;

    /**
     * Flat list of chosen supplements across all groups. It starts empty even when mChosenGroups
     * already holds entries, and every count and limit check reads this list.
     */
    public ArrayList<MenuItemDescription.Additionals> mChosenSupplements;
    /**
     * Chosen supplements per group, indexed by the same positions as mSupplementGroups. The code
     * assumes every position exists in both lists. onBindViewHolder reads it to restore checked
     * states when a row is bound again.
     */
    public List<MenuItemDescription.SupplementGroup> mChosenGroups;

    /**
     * Used for showAlertMessage and as the root of the layout transitions
     * (mRecyclerViewSupplements).
     */
    public MenuSliderFragment mFragment;

    /**
     * Receives the group position and both chosen lists after every add, count change or removal.
     */
    public ISupplementListener mListener;

    /**
     * Loaded once in the constructor and replayed on the group's limit counter by shakeGroupTitle.
     */
    private Animation animShake;

    /**
     * The radio button clicked last, in any group. Each group row tracks its own previous
     * choice in onBindViewHolder.
     */
    private RadioButton lastCheckedRB = null;

    /**
     * mChosen is kept by reference, so additions and removals made here go straight into the
     * caller's list. The flat chosen list is created empty.
     */
    public SupplementsAdapter(Context context, List<MenuItemDescription.SupplementGroup> mSupplements, List<MenuItemDescription.SupplementGroup> mChosen, MenuSliderFragment fragment, ISupplementListener listener) {
        mContext = context;
        mListener = listener;
        mSupplementGroups = mSupplements;
        mChosenSupplements = new ArrayList<>();
        mChosenGroups = mChosen;
        animShake = AnimationUtils.loadAnimation(mContext, R.anim.shaking);
        mFragment = fragment;
    }

    /**
     * Sets the overall bounds used by canBeAdded. Call it before the list is shown, since the max
     * defaults to 0.
     */
    public void setLimitsValues(int minCount, int maxCount){
        maxSuppLimit = maxCount;
        minSuppLimit = minCount;
    }

    /**
     * Inflates only the group layout for the holder. The supplement rows inside it are inflated
     * and added per item in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        View supplementsGroup = inflater.inflate(R.layout.l_item_supplement_group, parent, false);
        mSupplementsCheck = inflater.inflate(R.layout.l_item_supplement_checkbox, parent, false);
        mSupplementsRadio = inflater.inflate(R.layout.l_item_supplement_radio_group, parent, false);

        return new SupplementGroupHolder(supplementsGroup);
    }


    /**
     * Takes the catalogue entry by groupPosition and itemPosition (id is not read), sets its
     * starting count, and appends it to both chosen lists. Callers check canBeAdded first; the
     * radio row does not.
     */
    public void addSupplement(int id, int groupPosition, int itemPosition) {
        /**Adding chosen supplement to ALL Supplements**/
        Log.d("SupplementsAdapter", mSupplementGroups.get(groupPosition).getTitle());
        Log.d("SupplementsAdapter", Integer.toString(mSupplementGroups.get(groupPosition).getMax_group_count()));
        Log.d("SupplementsAdapter", Integer.toString(mSupplementGroups.get(groupPosition).getMin_group_count()));

        // Shows the group title as a short toast on every addition.
        Toast.makeText(mContext, mSupplementGroups.get(groupPosition).getTitle(), Toast.LENGTH_SHORT).show();

        MenuItemDescription.Additionals mAddional = mSupplementGroups.get(groupPosition).getAdditionalsList().get(itemPosition);
        // Starting count: a supplement with a min count starts at that min, except in a
        // single-choice group, where it starts at 1. Example: min 3 in a group with max 5 starts
        // at 3; min 2 in a group with min 1 and max 1 starts at 1. Without a min it starts at 1.
        if(mAddional.getMin_supplement_count() > 0){
            if(mSupplementGroups.get(groupPosition).getMax_group_count() == 1 && mSupplementGroups.get(groupPosition).getMin_group_count() ==1 ){
                mAddional.setCount(1);
            }
            else {
                mAddional.setCount(mAddional.getMin_supplement_count());
            }
        } else {
            mAddional.setCount(1);
        }

        // The entry goes into both the flat list and this group's chosen list, so later removals
        // and count updates must touch both.
        mChosenSupplements.add(mAddional);
        /**Adding chosen supplement to chosen groups **/
        mChosenGroups.get(groupPosition).getAdditionalsList().add(mAddional);

        /**Send these lists to the listener**/
        mListener.onViewClicked(groupPosition, mChosenSupplements, mChosenGroups);
    }

    /**
     * Sets a new count on every chosen entry with this id, in the flat list and in the group list.
     * If the id is not chosen nothing changes, but the listener is still notified.
     */
    public void upgradeSupplement(int id, int count, int groupPosition) {
        /**Upgrading chosen supplement from ALL Supplements**/
        for (int i = 0; i < mChosenSupplements.size(); i++) {
            if (id == mChosenSupplements.get(i).getId()) {
                /**Already added, upgrade count of current supplement**/
                upgradeGroupCount(id, count, groupPosition);
                mChosenSupplements.get(i).setCount(count);
            }
        }
        /**Send these lists to the listener**/
        mListener.onViewClicked(groupPosition, mChosenSupplements, mChosenGroups);
    }

    /**
     * Removes matching entries from the group's chosen list and from the flat list, then notifies
     * the listener. If the id is not chosen, only the notification happens.
     */
    public void removeSupplement(int id, int groupPosition) {
        /**Removing supplement from ALL supplements**/
        for (int i = 0; i < mChosenSupplements.size(); i++) {
            if (id == mChosenSupplements.get(i).getId()) {
                /**Already added, removing current supplement**/
                removeFromGroup(id, groupPosition);
                mChosenSupplements.remove(i);
            }
        }
        /**Send these lists to the listener**/
        mListener.onViewClicked(groupPosition, mChosenSupplements, mChosenGroups);
    }

    /**
     * Searches only the chosen list of the given group, so the id must belong to that group.
     */
    public void removeFromGroup(int id, int groupPosition){
        for (int i = 0; i < mChosenGroups.get(groupPosition).getAdditionalsList().size(); i++) {
            if (id == mChosenGroups.get(groupPosition).getAdditionalsList().get(i).getId()) {
                /**Already added, removing current supplement**/
                mChosenGroups.get(groupPosition).getAdditionalsList().remove(i);
            }
        }
    }

    /**
     * Writes the count to matching entries in this group's chosen list; upgradeSupplement calls it
     * to keep that list in step with the flat list.
     */
    public void upgradeGroupCount(int id, int count, int groupPosition){
        for (int i = 0; i < mChosenGroups.get(groupPosition).getAdditionalsList().size(); i++) {
            if (id == mChosenGroups.get(groupPosition).getAdditionalsList().get(i).getId()) {
                /**Already added, upgrading count of current supplement**/
                mChosenGroups.get(groupPosition).getAdditionalsList().get(i).setCount(count);
            }
        }
    }

    /**
     * Looks the id up in the catalogue of one group. If several entries share the id, the last one
     * wins; if none matches, it returns null.
     */
    public MenuItemDescription.Additionals getSupplement(int id, int groupPosition){
        MenuItemDescription.Additionals mAdditional = null;
        for(int i = 0; i < mSupplementGroups.get(groupPosition).getAdditionalsList().size(); i++){
            if(id == mSupplementGroups.get(groupPosition).getAdditionalsList().get(i).getId()){
                mAdditional = mSupplementGroups.get(groupPosition).getAdditionalsList().get(i);
            }
        }

        return mAdditional;
    }

    /**
     * Returns the count of the last chosen entry with this id, or 0 when the supplement is not
     * chosen. Callers use 0 to mean "not chosen yet".
     */
    public int checkCertainSupplementCount(int id){
        int count = 0;
        for (int i = 0; i < mChosenSupplements.size(); i++) {
            if (id == mChosenSupplements.get(i).getId()) {
                count = mChosenSupplements.get(i).getCount();
            }
        }
        return count;
    }

    /**
     * count is how many units the action would add: 1 for a plus button, or the supplement's min
     * count when a checkbox is first checked. All five conditions must hold. Example: overall max
     * 5 with 3 chosen, item max 0 (unlimited), group max 4 with 2 chosen, count 2. Then 3<5,
     * unlimited, 2<4, 3+2=5<=5 and 2+2=4<=4 all hold, so it returns true. With count 3, 3+3=6>5
     * fails. On refusal the else branch shows at most one message.
     */
    public boolean canBeAdded(int id, int groupPosition, int finalPos1, SupplementGroupHolder holder, int count) {
        boolean canBeAddedFlag = false;
        /**Comparing chosen counts to the limits**/
        if (
                /*Check overall count of supplements*/
                generalSupplementsCount() < maxSuppLimit
                        &&
                         /*Check count of certain supplement according to its maxCount (0 means no limit)*/
                (checkCertainSupplementCount(id) < getSupplement(id, groupPosition).getMax_supplement_count() || getSupplement(id, groupPosition).getMax_supplement_count() == 0)
                        &&
                        /*Check overall count of certain group of supplement*/
                checkGroupItemsCount(groupPosition) < mSupplementGroups.get(groupPosition).getMax_group_count()
                        &&
                        /*Check overall count of supplements, to decide is it fine to add min count of certain supplement*/
                (generalSupplementsCount() + count) <= maxSuppLimit
                        &&
                        /*Check overall count of certain group of supplements, to decide is it fine to add min count of certain supplement*/
                (count + checkGroupItemsCount(groupPosition)) <= mSupplementGroups.get(groupPosition).getMax_group_count()){
            canBeAddedFlag = true;
        }

        else {
            // The reasons are tried in order and only the first match is shown. The overall-limit
            // reasons use the fragment alert; the group and item reasons use the row's inline
            // message. If no reason matches, false is returned silently.
            if(generalSupplementsCount() >= maxSuppLimit){
                mFragment.showAlertMessage("Достигнут лимит по количеству добавок, максимальное количество: "+ maxSuppLimit);
            }
            else if((getSupplement(id, groupPosition).getMin_supplement_count()+ generalSupplementsCount()) >= maxSuppLimit && checkCertainSupplementCount(id) == 0 ){
                mFragment.showAlertMessage("Достигнут лимит по количеству добавок, максимальное количество: "+ maxSuppLimit);
            }
            else if (checkGroupItemsCount(groupPosition) >= mSupplementGroups.get(groupPosition).getMax_group_count()) {
                shakeGroupTitle(holder.mSupplementsLimit);
                String message = "Достигнут лимит по количеству " + mSupplementGroups.get(groupPosition).getTitle() + " . Максимальное количество - " + mSupplementGroups.get(groupPosition).getMax_group_count();
                showLimitMessage(holder.mSupplementsGrouplayout, holder.mSupplementLimitMessageLayout, holder.mSupplementLimitMessageText, message);
            }
            else if (checkCertainSupplementCount(mSupplementGroups.get(groupPosition).getAdditionalsList().get(finalPos1).getId()) >= getSupplement(mSupplementGroups.get(groupPosition).getAdditionalsList().get(finalPos1).getId(), groupPosition).getMax_supplement_count()) {
                String message = "Достигнут лимит по количеству " + getSupplement(id, groupPosition).getTitle() + ". Максимальное количество - " + getSupplement(id, groupPosition).getMax_supplement_count();
                showLimitMessage(holder.mSupplementsGrouplayout, holder.mSupplementLimitMessageLayout, holder.mSupplementLimitMessageText, message);
            }
            else if(getSupplement(id, groupPosition).getMin_supplement_count()+checkGroupItemsCount(groupPosition) > mSupplementGroups.get(groupPosition).getMax_group_count() && checkCertainSupplementCount(id) == 0 ) {
                String message = "Минимальное количество ингредиента " + getSupplement(id, groupPosition).getTitle() + " "+ getSupplement(id, groupPosition).getMin_supplement_count() + " - ед  добавление ингредиента превысит максимальное количество для группы";
                showLimitMessage(holder.mSupplementsGrouplayout, holder.mSupplementLimitMessageLayout, holder.mSupplementLimitMessageText, message);
            }
        }
        return canBeAddedFlag;
    }

    /**
     * Sums the counts, not the entries. For example, A×2 and B×3 give 5, which is compared with
     * maxSuppLimit.
     */
    public int generalSupplementsCount() {
        int count = 0;
        for (int i = 0; i < mChosenSupplements.size(); i++) {
            count += mChosenSupplements.get(i).getCount();
        }
        return count;
    }

    /**
     * Adds the count of every chosen entry whose id appears in this group's catalogue. Example:
     * chosen A×2, B×1 and C×3, with A and C in the group, gives 5. An id listed twice in the
     * catalogue would be counted twice.
     */
    public int checkGroupItemsCount(int groupPosition) {
        int groupItemsCount = 0;

        /**Cycling throw chosenSupplements array to set the count that has been chosen**/
        for (int i = 0; i < mChosenSupplements.size(); i++) {
            /**Cycling throw the array of supplement groups, to check given groupPosition section**/
            for (int j = 0; j < mSupplementGroups.get(groupPosition).getAdditionalsList().size(); j++) {
                if (mChosenSupplements.get(i).getId() == mSupplementGroups.get(groupPosition).getAdditionalsList().get(j).getId()) {
                    groupItemsCount += mChosenSupplements.get(i).getCount();
                }
            }
        }
        return groupItemsCount;
    }

    /**
     * Replays the preloaded shake animation on the given view; canBeAdded passes the group's limit
     * counter.
     */
    public void shakeGroupTitle(View view) {
        view.startAnimation(animShake);
    }

    /**
     * Shows the message inside the row, blocks the checkbox handlers through mIsClickable, and
     * after 2250 ms hides the message and unblocks them. A second message within that window
     * reschedules its own hide, and the first pending runnable still re-enables clicks at its own
     * time.
     */
    public void showLimitMessage(final ViewGroup parent, final View layout, TextView textView, String message) {
        mIsClickable = false;
        // The transition must start before the visibility change so that the list animates the
        // layout shift.
        TransitionManager.beginDelayedTransition(mFragment.mRecyclerViewSupplements);
        layout.setVisibility(View.VISIBLE);
        textView.setText(message);
        /*Hide the message and unlock clicks after a delay*/
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(mFragment.mRecyclerViewSupplements);
                layout.setVisibility(View.GONE);
                mIsClickable = true;
            }
        }, 2250);
    }

    /**
     * Clears and adds a new item view for every item on each bind. Radio choices are tracked per
     * group row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((SupplementGroupHolder) holder).mSupplementsTitle.setText(mSupplementGroups.get(position).getTitle());
        ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
        ((SupplementGroupHolder) holder).mSupplementsItemsLayout.removeAllViews();
        // A one-element array lets the anonymous click listeners of this row read and replace the
        // group's current radio choice. It is rebuilt on every bind, so the choice is restored
        // from mChosenGroups below.
        final RadioButton[] lastCheckedInGroup = new RadioButton[1];
        for (int i = 0; i < mSupplementGroups.get(position).getAdditionalsList().size(); i++) {
            final int pos = i;
            // A group whose min and max counts are both 1 is a single-choice group and gets radio
            // rows; every other group gets checkbox rows.
            if (mSupplementGroups.get(position).getMax_group_count() == 1 && mSupplementGroups.get(position).getMin_group_count() == 1) {

                // Each supplement gets its own inflated view. Inflating with a null parent leaves
                // the layout params to addView.
                mSupplementsRadio = LayoutInflater.from(mContext).inflate(R.layout.l_item_supplement_radio_group, null);

                RelativeLayout layout = (RelativeLayout) mSupplementsRadio.findViewById(R.id.relative_supplement_radio_item);
                final RadioButton radioButton = (AppCompatRadioButton) mSupplementsRadio.findViewById(R.id.radio_supplement);

                // The view id is set to the supplement id so the click handler can later recover
                // the previous choice's supplement through getId().
                radioButton.setId(mSupplementGroups.get(position).getAdditionalsList().get(i).getId());
                // On a repeated bind, the supplement already chosen in this group is checked again
                // and recorded as the group's current choice.
                if (mChosenGroups.get(position).getAdditionalsList().contains(mSupplementGroups.get(position).getAdditionalsList().get(i))) {
                    radioButton.setChecked(true);
                    lastCheckedInGroup[0] = radioButton;
                }

                TextView mSupplementsTitle = (TextView) mSupplementsRadio.findViewById(R.id.textview_supplement_radio_title);
                TextView mSupplementsPrice = (TextView) mSupplementsRadio.findViewById(R.id.textview_supplement_radio_price);

                LinearLayout layout1 = (LinearLayout)  mSupplementsRadio.findViewById(R.id.linear_supplement_radio_count_layout);

                final ImageButton mDecreaseButton = (ImageButton) mSupplementsRadio.findViewById(R.id.imagebutton_supplement_radio_decrease_action);

                final TextView mFoodCount = (TextView) mSupplementsRadio.findViewById(R.id.textview_supplement_radio_count);

                final ImageButton mIncreaseButton = (ImageButton) mSupplementsRadio.findViewById(R.id.imagebutton_supplement_radio_increase_action);

                mSupplementsTitle.setText(mSupplementGroups.get(position).getAdditionalsList().get(i).getTitle());
                mSupplementsPrice.setText(mSupplementGroups.get(position).getAdditionalsList().get(i).getPrice() + " тг");

                final int finalPos = pos;

                /**Work with actions like decrease or increase count of the food**/

                mDecreaseButton.setOnClickListener(new View.OnClickListener() {
                    // Decreasing stops at 1, so a chosen radio supplement is never removed by the
                    // minus button, only replaced by another radio.
                    @Override
                    public void onClick(View v) {
                        /**Check if this supplement has already been added**/
                        if (checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId()) > 1) {
                            /**Upgrade supplement**/
                            upgradeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId(), checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId())-1, position);
                            ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                            mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId()))+"x");

                        }

                    }
                });

                mIncreaseButton.setOnClickListener(new View.OnClickListener() {
                    // Adds one unit after canBeAdded accepts it. Otherwise a long toast is shown
                    // in addition to any message from canBeAdded.
                    @Override
                    public void onClick(View v) {
                        if(canBeAdded(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId(), position, finalPos, (SupplementGroupHolder) holder, 1)){
                            /**Upgrade supplement and increase count**/
                            upgradeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId(), checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId())+1, position);
                            ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                            mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos).getId()))+"x");
                        }
                        else{
                            Toast.makeText(mContext, "Нельзя добавить больше добавок", Toast.LENGTH_LONG).show();
                        }
                    }
                });


                // The previous choice is removed and unchecked before the new one is added.
                // Clicking the current choice again also removes and re-adds it, so its count goes
                // back to 1 through addSupplement.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { RadioButton checked_rb = (RadioButton) v;
                        // Null on a group's first click, when nothing has been chosen yet, so
                        // there is nothing to remove.
                        if (lastCheckedInGroup[0] != null) {
                            removeSupplement(lastCheckedInGroup[0].getId(), position);
                            lastCheckedInGroup[0].setChecked(false);
                        }

                        lastCheckedInGroup[0] = checked_rb;
                        lastCheckedRB = checked_rb;

                        lastCheckedRB.setChecked(true);

                        /**If it has been checked, add it to the list of supplements**/
                        addSupplement(checked_rb.getId(), position, finalPos);

                        /**Set the chosen supplements to this group**/
                        ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());

                    }
                });

                ((SupplementGroupHolder) holder).mSupplementsItemsLayout.addView(mSupplementsRadio);

                // Selects the first item when nothing is chosen yet, so a single-choice group
                // always starts with one item chosen and counted.
                if (pos == 0 && mChosenGroups.get(position).getAdditionalsList().isEmpty()) {
                    // performClick runs the listener set above, so it has to stay after
                    // setOnClickListener. Through addSupplement it also notifies mListener and
                    // shows the toast during binding.
                    radioButton.performClick();
                }
            } else {

                /**CheckBox data filling**/
                mSupplementsCheck = LayoutInflater.from(mContext).inflate(R.layout.l_item_supplement_checkbox, null);

                // Checkbox row for groups that allow more than one choice, or none. Its count
                // controls are revealed only for supplements whose max count is not 1.
                final RelativeLayout mRelativeCheckItem = (RelativeLayout) mSupplementsCheck.findViewById(R.id.relative_supplement_item);
                final AppCompatCheckBox checkBox = (AppCompatCheckBox) mSupplementsCheck.findViewById(R.id.checkbox_supplement);

                TextView mSupplementsTitle = (TextView) mSupplementsCheck.findViewById(R.id.textview_supplement_title);
                TextView mSupplementsPrice = (TextView) mSupplementsCheck.findViewById(R.id.textview_supplement_price);

                final LinearLayout mCountLayout = (LinearLayout) mSupplementsCheck.findViewById(R.id.linear_supplement_check_count_layout);

                final ImageButton mDecreaseButton = (ImageButton) mSupplementsCheck.findViewById(R.id.imagebutton_supplement_check_decrease_action);
                final TextView mFoodCount = (TextView) mSupplementsCheck.findViewById(R.id.textview_supplement_check_count);
                final ImageButton mIncreaseButton = (ImageButton) mSupplementsCheck.findViewById(R.id.imagebutton_supplement_check_increase_action);

                mSupplementsTitle.setText(mSupplementGroups.get(position).getAdditionalsList().get(i).getTitle());
                mSupplementsPrice.setText(mSupplementGroups.get(position).getAdditionalsList().get(i).getPrice() + " тг");

                final int finalPos1 = pos;

                // A row bound again shows the supplements already chosen in this group.
                if (mChosenGroups.get(position).getAdditionalsList().contains(mSupplementGroups.get(position).getAdditionalsList().get(i))) {
                    // This runs before the OnCheckedChangeListener is attached below, so restoring
                    // the checked state does not add the supplement a second time.
                    checkBox.setChecked(true);
                    mFoodCount.setText(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(i).getId()) + "x");
                    // A max of 1 leaves nothing to count, so the count controls stay hidden; 0
                    // (unlimited) and larger values show them.
                    if (mSupplementGroups.get(position).getAdditionalsList().get(i).getMax_supplement_count() != 1) {
                        mRelativeCheckItem.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_button));
                        mCountLayout.setVisibility(View.VISIBLE);
                    }
                }

                /**Work with actions like decrease or increase count of the food**/

                mDecreaseButton.setOnClickListener(new View.OnClickListener() {
                    // A count of 1 removes the supplement. A count that equals a set min also
                    // removes it entirely, and any larger count is decreased by one. Example: with
                    // min 3, a count of 3 drops to nothing, while 4 drops to 3.
                    @Override
                    public void onClick(View v) {
                        if(mIsClickable){
                            // Unchecking the box also fires the change listener with false, which
                            // hides the count controls and clears the background. It calls
                            // removeSupplement again, which removes nothing new but notifies the
                            // listener.
                            if(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()) == 1){
                                removeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position);
                                ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                checkBox.setChecked(false);
                            }
                            /**Check if this supplement has already been added**/
                            if (checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()) > 1 ) {
                                /**Check if minimum value is set*/
                                if(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMin_supplement_count() > 0){
                                    if(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()) == mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMin_supplement_count()){
                                        /**Count of supplement is equal to minCount, so remove this supplement from this group and general list**/
                                        removeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position);
                                        ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());

                                        checkBox.setChecked(false);

                                    }
                                    else {
                                        /**Decrease value manually, minCount value is set but differs from the current count**/
                                        upgradeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId())-1, position);
                                        ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                        mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()))+"x");

                                    }
                                }
                                else {
                                    /**Decrease value manually, minCount value doesn't exist**/
                                    upgradeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId())-1, position);
                                    ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                    mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()))+"x");

                                }

                            }
                        }
                    }
                });

                mIncreaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds one unit only when canBeAdded allows it; canBeAdded shows the
                        // reason when it refuses.
                        if(mIsClickable) {
                            if(canBeAdded(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position, finalPos1, (SupplementGroupHolder) holder, 1)){
                                /**Upgrade supplement and increase count**/
                                upgradeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId())+1, position);
                                ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()))+"x");
                            }
                        }
                    }
                });

                // Handles both user taps and setChecked calls made in code, including the
                // unchecking done by the minus button and by refused additions.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(!mIsClickable){
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                        else {
                            int count;
                            // Units a first check would add, which mirrors addSupplement's rule
                            // for non-single-choice groups. Example: min 2 gives count 2, so
                            // canBeAdded tests 2 units and the row then shows "2x".
                            if (mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMin_supplement_count() > 0) {
                                count = mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMin_supplement_count();
                            } else {
                                count = 1;
                            }

                            // Branch for countable supplements (max 0 meaning unlimited, or above
                            // 1), which show the count controls once added. A negative max with
                            // the box checked matches none of the branches, so nothing is added.
                            if (isChecked && (mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMax_supplement_count() >= 0 && mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMax_supplement_count() != 1)) {

                                TransitionManager.beginDelayedTransition(mFragment.mRecyclerViewSupplements);

                                // A supplement that is already chosen only shows its existing
                                // count and is not added again.
                                if (checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()) != 0) {
                                    mFoodCount.setText(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId()) + "x");
                                } else {
                                    /**If it has been checked, add it to the list of supplements**/
                                    if (canBeAdded(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position, finalPos1, (SupplementGroupHolder) holder, count)) {
                                        addSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position, finalPos1);
                                        /**Set the chosen supplements to this group**/
                                        ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                        mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId())) + "x");
                                        mRelativeCheckItem.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_white_button));
                                        mCountLayout.setVisibility(View.VISIBLE);

                                    } else {
                                        // Reverting the box fires this listener again with false.
                                        // That call runs the removal branch, which removes nothing
                                        // but notifies the listener and hides the count controls.
                                        checkBox.setChecked(false);
                                    }
                                }

                            } else if (isChecked && mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getMax_supplement_count() == 1) {

                                /**If it has been checked, add it to the list of supplements**/
                                if (canBeAdded(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position, finalPos1, (SupplementGroupHolder) holder, count)) {
                                    addSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position, finalPos1);
                                    /**Set the chosen supplements to this group**/
                                    ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                    mFoodCount.setText(Integer.toString(checkCertainSupplementCount(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId())) + "x");

                                } else {
                                    checkBox.setChecked(false);
                                }


                            } else if (!isChecked) {
                                // Unchecking hides the controls and removes every unit of the
                                // supplement, whatever its count was.
                                mCountLayout.setVisibility(View.GONE);
                                /**If it has been unchecked, remove it from the list of supplements**/
                                removeSupplement(mSupplementGroups.get(position).getAdditionalsList().get(finalPos1).getId(), position);
                                ((SupplementGroupHolder) holder).mSupplementsLimit.setText(Integer.toString(checkGroupItemsCount(position)) + "/" + mSupplementGroups.get(position).getMax_group_count());
                                TransitionManager.beginDelayedTransition(mFragment.mRecyclerViewSupplements);

                                mRelativeCheckItem.setBackground(null);
                            }
                        }
                    }
                });
                ((SupplementGroupHolder) holder).mSupplementsItemsLayout.addView(mSupplementsCheck);
            }

        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the adapter was built with a null group list.
        return mSupplementGroups != null ? mSupplementGroups.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Does nothing whether mIsClickable is true or false.
        if(!mIsClickable){

        }
    }

    /**
     * Caches the views of one group row: title, "chosen/max" counter, container for the supplement
     * rows, and the inline limit message that showLimitMessage shows and hides.
     */
    public class SupplementGroupHolder extends RecyclerView.ViewHolder {

        RelativeLayout mSupplementsGrouplayout;
        TextView mSupplementsTitle;
        TextView mSupplementsLimit;
        LinearLayout mSupplementsItemsLayout;

        RelativeLayout mSupplementLimitMessageLayout;
        TextView mSupplementLimitMessageText;


        public SupplementGroupHolder(View itemView) {
            super(itemView);
            mSupplementsGrouplayout = (RelativeLayout) itemView.findViewById(R.id.relative_supplement_group_layout);
            mSupplementsTitle = (TextView) itemView.findViewById(R.id.textview_supplement_group_title);
            mSupplementsLimit = (TextView) itemView.findViewById(R.id.textview_supplement_group_limit);
            mSupplementsItemsLayout = (LinearLayout) itemView.findViewById(R.id.linear_supplement_group_layout);

            // Shown for 2250 ms by showLimitMessage and then set back to GONE.
            mSupplementLimitMessageLayout = (RelativeLayout) itemView.findViewById(R.id.message_layout);
            mSupplementLimitMessageText = (TextView) itemView.findViewById(R.id.supplement_limit_message);
        }
    }

}
