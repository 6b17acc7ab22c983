/*
 * Shows a scrolling list of balance history entries handed in through the fragment arguments.
 * newInstance packs the list into a Bundle, onCreate reads it back into a field, and onCreateView
 * passes that field to an inner adapter. The adapter creates holders from list_item_bonus, and
 * each holder renders one entry's title, date and colored amount. The holder reads colors and
 * strings through the enclosing fragment, so binding happens only while the fragment is attached.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem;

public class AllBonusFragment extends Fragment {

    /**
     * Key under which newInstance stores the history list and onCreate looks it up.
     */
    private static final String ARG_DATA = "arg_data";

    private ArrayList<BalanceUserHistoryItem> mBalanceUserHistoryItemArrayList;
    private RecyclerView mRecyclerView;

    public AllBonusFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the list with putParcelableArrayList, so the items travel as Parcelable objects in
     * the arguments Bundle.
     */
    public static AllBonusFragment newInstance(ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATA, balanceUserHistoryItems);
        AllBonusFragment fragment = new AllBonusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The field is set only when arguments exist and contain the key; otherwise it keeps its
        // default null.
        if (bundle != null) {
            if (bundle.containsKey(ARG_DATA)) {
                mBalanceUserHistoryItemArrayList = bundle.getParcelableArrayList(ARG_DATA);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_bonus, container, false);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onCreate runs before onCreateView, so the adapter receives the list already read from
        // the arguments.
        AllBonusAdapter allBonusAdapter = new AllBonusAdapter(mBalanceUserHistoryItemArrayList);
        mRecyclerView.setAdapter(allBonusAdapter);
        return root;
    }


    /**
     * Maps each list position to one holder and reports the list size as the row count.
     */
    private class AllBonusAdapter extends RecyclerView.Adapter<AllBonusHolder> {

        private ArrayList<BalanceUserHistoryItem> mBalanceUserHistoryItems;

        public AllBonusAdapter(ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
            mBalanceUserHistoryItems = balanceUserHistoryItems;
        }

        @Override
        public AllBonusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bonus, parent, false);
            return new AllBonusHolder(root);
        }

        @Override
        public void onBindViewHolder(AllBonusHolder holder, int position) {
            BalanceUserHistoryItem balanceUserHistoryItem = mBalanceUserHistoryItems.get(position);
            holder.bindBonus(balanceUserHistoryItem);
        }

        @Override
        public int getItemCount() {
            return mBalanceUserHistoryItems.size();
        }
    }

    private class AllBonusHolder extends RecyclerView.ViewHolder {
        private TextView mTextViewTitle;
        private TextView mTextViewDate;
        private TextView mTextViewAmount;
        private BalanceUserHistoryItem mBalanceUserHistoryItem;

        public AllBonusHolder(View itemView) {
            super(itemView);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            mTextViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
            mTextViewAmount = (TextView) itemView.findViewById(R.id.textViewAmount);
        }

        /**
         * Spent entries get one color and the bare amount; other entries get a second color and a
         * "+" prefix. The amount string is parsed as a float and cast to int, which drops the
         * fraction, so "150.75" is formatted as 150.
         */
        public void bindBonus(BalanceUserHistoryItem balanceUserHistoryItem) {
            mBalanceUserHistoryItem = balanceUserHistoryItem;
            if(mBalanceUserHistoryItem.is_spent()){
                mTextViewAmount.setTextColor(ContextCompat.getColor(getActivity(),R.color.choco_color3));
                mTextViewAmount.setText(String.format(getString(R.string.text_format_price),(int)Float.parseFloat(mBalanceUserHistoryItem.getAmount())));
            } else {
                mTextViewAmount.setTextColor(ContextCompat.getColor(getActivity(),R.color.choco_color18));
                mTextViewAmount.setText("+"+String.format(getString(R.string.text_format_price),(int)Float.parseFloat(mBalanceUserHistoryItem.getAmount())));
            }
            mTextViewTitle.setText(mBalanceUserHistoryItem.getTitle());
            // The shown date is whatever the item's parseDate produces from its raw date value.
            mTextViewDate.setText(mBalanceUserHistoryItem.parseDate(mBalanceUserHistoryItem.getDate()));
        }
    }
}
