/*
 * Shows a list of voucher items in a RecyclerView, one row per item, inflated from the voucher row
 * layout. Each row shows the item's formatted date, type and code, plus a status label, and
 * forwards taps on the whole row to the listener along with the row's adapter position.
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
import kz.ixtario.chocofoodapp.data.VaucherItem;
import kz.ixtario.chocofoodapp.interfaces.IVaucherListener;

public class VauchersAdapter extends RecyclerView.Adapter<VauchersAdapter.VaucherViewHolder> {

    private Context mContext;
    /**
     * The list is stored as given and read on every bind and count, so any change to it must be
     * followed by the usual RecyclerView notify calls.
     */
    private List<VaucherItem> mVauchers;
    private IVaucherListener mListener;

    public VauchersAdapter(Context context, List<VaucherItem> vauchers, IVaucherListener listener) {
        this.mContext = context;
        this.mVauchers = vauchers;
        mListener = listener;
    }

    @Override
    public VaucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View layoutView = inflater.inflate(R.layout.l_item_vaucher, parent, false);
        return new VaucherViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(VaucherViewHolder holder, int position) {
        holder.mVaucherDate.setText(mVauchers.get(position).getFormattedDate());
        holder.mVaucherType.setText(mVauchers.get(position).getVaucherType());
        holder.mVaucherCode.setText(mVauchers.get(position).getVaucherCode());
        // Every row gets the same status string resource, whatever the item holds.
        holder.mVaucherStatus.setText(R.string.vaucher_page_item_status);
    }

    @Override
    public int getItemCount() {
        return mVauchers.size();
    }

    public class VaucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mVaucherStatus, mVaucherDate, mVaucherType, mVaucherCode;

        public VaucherViewHolder(View itemView) {
            super(itemView);

            mVaucherStatus = (TextView) itemView.findViewById(R.id.vaucher_used);
            mVaucherDate = (TextView) itemView.findViewById(R.id.vaucher_date);
            mVaucherType = (TextView) itemView.findViewById(R.id.vaucher_type);
            mVaucherCode = (TextView) itemView.findViewById(R.id.vaucher_code);
            // The holder is the click listener for the whole row, so a tap anywhere on it goes to
            // onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be non-null. getAdapterPosition can be RecyclerView.NO_POSITION
            // (-1) while an item removal is still pending layout, and that value is passed on
            // unchanged.
            mListener.onViewClicked(v, this.getAdapterPosition());
        }

    }



}
