/*
 * Lists the spending entries from a user's balance history. newInstance stores the full history in
 * the arguments, and onCreate reads it back. onCreateView copies only the items whose is_spent()
 * is true into a new list and gives that list to CostsAdapter, which inflates list_item_bonus rows
 * and fills each one through CostsHolder.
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

public class CostsFragment extends Fragment {
    private static final String ARG_DATA = "arg_data";
    /**
     * Stays null if the arguments had no ARG_DATA; onCreateView would then throw when it loops
     * over it.
     */
    private ArrayList<BalanceUserHistoryItem> mBalanceUserHistoryItemArrayList;
    private RecyclerView mRecyclerView;


    public static CostsFragment newInstance(ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATA, balanceUserHistoryItems);
        CostsFragment fragment = new CostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_DATA)) {
            mBalanceUserHistoryItemArrayList = args.getParcelableArrayList(ARG_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_costs, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A filtered copy, so adapter positions and the item count cover only spent entries.
        ArrayList<BalanceUserHistoryItem> itemArrayList = new ArrayList<>();
        for (int i = 0; i < mBalanceUserHistoryItemArrayList.size(); i++) {
            if (mBalanceUserHistoryItemArrayList.get(i).is_spent()) {
                itemArrayList.add(mBalanceUserHistoryItemArrayList.get(i));
            }
        }
        CostsAdapter adapter = new CostsAdapter(itemArrayList);
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * An inner, non-static class so bindBonus can call the fragment's getActivity and getString.
     */
    private class CostsHolder extends RecyclerView.ViewHolder {
        private BalanceUserHistoryItem mBalanceUserHistoryItem;
        private TextView mTextViewTitle;
        private TextView mTextViewDate;
        private TextView mTextViewAmount;

        public CostsHolder(View costsHolder) {
            super(costsHolder);
            mTextViewTitle = (TextView) costsHolder.findViewById(R.id.textViewTitle);
            mTextViewDate = (TextView) costsHolder.findViewById(R.id.textViewDate);
            mTextViewAmount = (TextView) costsHolder.findViewById(R.id.textViewAmount);
        }

        public void bindBonus(BalanceUserHistoryItem balanceUserHistoryItem) {
            mBalanceUserHistoryItem = balanceUserHistoryItem;
            mTextViewTitle.setText(mBalanceUserHistoryItem.getTitle());
            mTextViewDate.setText(mBalanceUserHistoryItem.parseDate(mBalanceUserHistoryItem.getDate()));
            mTextViewAmount.setText(mBalanceUserHistoryItem.getAmount());
            mTextViewAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color3));
            // Overwrites the raw text set above: the amount string is parsed as a float and
            // truncated to int for the price format, e.g. "1500.75" becomes 1500; a non-numeric
            // amount throws NumberFormatException.
            mTextViewAmount.setText(String.format(getString(R.string.text_format_price), (int) Float.parseFloat(mBalanceUserHistoryItem.getAmount())));
        }
    }

    private class CostsAdapter extends RecyclerView.Adapter<CostsHolder> {
        private ArrayList<BalanceUserHistoryItem> mBalanceUserHistoryItems;

        public CostsAdapter(ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
            mBalanceUserHistoryItems = balanceUserHistoryItems;
        }

        @Override
        public CostsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.list_item_bonus, parent, false);
            return new CostsHolder(view);
        }

        @Override
        public void onBindViewHolder(CostsHolder holder, int position) {
            BalanceUserHistoryItem balanceUserHistoryItem = mBalanceUserHistoryItems.get(position);
            // The adapter receives only spent items, so this check passes for each of them; a
            // holder whose item failed it would keep its previous contents.
            if (balanceUserHistoryItem.is_spent()) {
                holder.bindBonus(balanceUserHistoryItem);
            }
        }

        @Override
        public int getItemCount() {
            return mBalanceUserHistoryItems.size();
        }
    }
}
