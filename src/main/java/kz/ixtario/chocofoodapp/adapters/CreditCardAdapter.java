/*
 * Binds each card as a radio button labelled with its last four digits. The adapter holds the
 * picked position itself rather than the buttons, and redraws from it on every bind, so recycled
 * rows always show the right mark. The choosing flag is fixed at construction and decides whether
 * rows can be picked or deleted.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.CreditCardItem;
import kz.ixtario.chocofoodapp.interfaces.CardCheckListener;

/**
 * The user's bank cards. With choosing on, a card is picked by its check mark (a second tap
 * unpicks it) and the delete buttons are hidden; with choosing off, each card can be deleted.
 * The listener gets the clicked view, the card's position and the picked position, -1 for none.
 */
public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CardHolder> {

    private final Context mContext;
    private final ArrayList<CreditCardItem> mCards;
    private final CardCheckListener mListener;
    private final boolean mChoosing;
    /**
     * -1 means no card is picked. It is the only state that changes after construction.
     */
    private int mCheckedPosition = -1;

    public CreditCardAdapter(Context context, ArrayList<CreditCardItem> cards, CardCheckListener listener, boolean choosing) {
        mContext = context;
        mCards = cards;
        mListener = listener;
        mChoosing = choosing;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(mContext).inflate(R.layout.l_item_credit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        CreditCardItem card = mCards.get(position);
        holder.mChecker.setText("**** " + card.getLast_four());
        holder.mChecker.setChecked(position == mCheckedPosition);
        // With choosing off the button is disabled, so the pick can only change through the delete
        // branch.
        holder.mChecker.setEnabled(mChoosing);
        holder.mDelete.setVisibility(mChoosing ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final RadioButton mChecker;
        final View mDelete;

        CardHolder(View itemView) {
            super(itemView);
            mChecker = itemView.findViewById(R.id.card_checker);
            mDelete = itemView.findViewById(R.id.buttonDelete);
            mChecker.setOnClickListener(this);
            mDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.card_checker) {
                // With card 2 picked, tapping card 2 gives -1 and tapping card 1 gives 1. The full
                // redraw clears the old mark.
                mCheckedPosition = mCheckedPosition == position ? -1 : position;
                notifyDataSetChanged();
            } else if (mCheckedPosition == position) {
                mCheckedPosition = -1;
            }
            // The listener is told after the update, so its last argument is already the new pick.
            mListener.onViewClicked(view, position, mCheckedPosition);
        }
    }
}
