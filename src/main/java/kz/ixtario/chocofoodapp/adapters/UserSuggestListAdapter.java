/*
 * Lists the user's own suggestion strings in a RecyclerView and reports a tap to the listener with
 * the row's adapter position. It uses the same row layout as the general suggestion adapter. Its
 * taps are tagged with this adapter's class name and carry source code 1, where the general list
 * passes 0, so one listener can tell the two lists apart.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.interfaces.ISuggestListener;

public class UserSuggestListAdapter extends RecyclerView.Adapter<UserSuggestListAdapter.UserSuggestViewHolder> {
    List<String> mSuggestItems;
    Context mContext;
    ISuggestListener mListener;

    /**
     * Keeps the caller's list itself, so changes to it need a notify call before they show.
     */
    public UserSuggestListAdapter(List<String> suggesstItems, Context context, ISuggestListener listener) {
        this.mSuggestItems = suggesstItems;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public UserSuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_suggest_item, parent, false);

        return new UserSuggestViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(UserSuggestViewHolder holder, int position) {
        holder.mSuggestItem.setText(mSuggestItems.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mSuggestItems.size();
    }

    public class UserSuggestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mSuggestItem;

        public UserSuggestViewHolder(View itemView) {
            super(itemView);
            mSuggestItem = (TextView) itemView.findViewById(R.id.suggest_list_item);
            // The text view alone takes the tap, and the holder handles it.
            mSuggestItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Class.toString gives "class " followed by the full class name, which the listener
            // can compare against.
            view.setTag(UserSuggestListAdapter.class.toString());
            // getAdapterPosition is NO_POSITION (-1) while the row's position is being updated in
            // a pending layout.
            mListener.onViewClicked(view, this.getAdapterPosition(), 1);
        }
    }
}
