/*
 * Shows the bonus history entries that were accrued rather than spent, in a vertical list. The
 * factory stores the full history list as a parcelable argument, onCreate reads it back, and
 * onCreateView copies only the entries whose is_spent() is false into a new list for the adapter.
 * The inner adapter inflates one bonus row per entry, and its holder fills the title, formatted
 * date and a signed, whole-number amount.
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

/**
 * The fragment must be built through newInstance so that the history list is present before
 * onCreateView walks it.
 */
public class AccruedFragment extends Fragment {
    private static final String ARG_DATA = "arg_data";

    private RecyclerView mRecyclerView;
    /**
     * The unfiltered history taken from the arguments; it is read once in onCreate and filtered
     * each time the view is created.
     */
    private ArrayList<BalanceUserHistoryItem> mBalanceUserHistoryItemArrayList;

    public static AccruedFragment newInstance(ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_DATA, balanceUserHistoryItems);
        AccruedFragment accruedFragment = new AccruedFragment();
        accruedFragment.setArguments(bundle);
        return accruedFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(ARG_DATA)) {
            mBalanceUserHistoryItemArrayList = bundle.getParcelableArrayList(ARG_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_accrued, container, false);

        mRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh list is built on every view creation, so the stored history is never changed by
        // the filter.
        ArrayList<BalanceUserHistoryItem> arrayList = new ArrayList<BalanceUserHistoryItem>();

        for (int i = 0; i < mBalanceUserHistoryItemArrayList.size(); i++) {
            if (!mBalanceUserHistoryItemArrayList.get(i).is_spent()) {
                arrayList.add(mBalanceUserHistoryItemArrayList.get(i));
            }
        }

        AccruedAdapter accruedAdapter = new AccruedAdapter(arrayList);
        mRecyclerView.setAdapter(accruedAdapter);

        return root;
    }

    private class AccruedAdapter extends RecyclerView.Adapter<AccruedHolder> {
        private ArrayList<BalanceUserHistoryItem> mBalanceUserHistoryItems;

        public AccruedAdapter(ArrayList<BalanceUserHistoryItem> balanceUserHistoryItems) {
            mBalanceUserHistoryItems = balanceUserHistoryItems;
        }

        @Override
        public AccruedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View root = layoutInflater.inflate(R.layout.list_item_bonus, parent, false);
            return new AccruedHolder(root);
        }

        @Override
        public void onBindViewHolder(AccruedHolder holder, int position) {
            BalanceUserHistoryItem balanceUserHistoryItem = mBalanceUserHistoryItems.get(position);

            // Because the adapter only receives unspent entries from onCreateView, this check
            // passes for every position it is given.
            if (!balanceUserHistoryItem.is_spent()) {
                holder.bindBonus(balanceUserHistoryItem);
            }
        }

        @Override
        public int getItemCount() {
            return mBalanceUserHistoryItems.size();
        }
    }

    private class AccruedHolder extends RecyclerView.ViewHolder {
        private BalanceUserHistoryItem mBalanceUserHistoryItem;

        private TextView mTextViewTitle;
        private TextView mTextViewDate;
        private TextView mTextViewAmount;

        public AccruedHolder(View itemView) {
            super(itemView);

            mTextViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            mTextViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
            mTextViewAmount = (TextView) itemView.findViewById(R.id.textViewAmount);
        }

        public void bindBonus(BalanceUserHistoryItem balanceUserHistoryItem) {
            mBalanceUserHistoryItem = balanceUserHistoryItem;

            mTextViewTitle.setText(mBalanceUserHistoryItem.getTitle());
            mTextViewDate.setText(mBalanceUserHistoryItem.parseDate(mBalanceUserHistoryItem.getDate()));
            mTextViewAmount.setText(mBalanceUserHistoryItem.getAmount());
            mTextViewAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.choco_color18));
            // This overwrites the raw amount set above: the amount string is parsed as a float,
            // cut to an int (not rounded) and prefixed with a plus sign, so "150.75" is shown as
            // the format applied to 150 after "+". A non-numeric amount makes Float.parseFloat
            // throw.
            mTextViewAmount.setText("+"+String.format(getString(R.string.text_format_price), (int) Float.parseFloat(mBalanceUserHistoryItem.getAmount())));
        }
    }
}
