/*
 * Binds each saved address to a row showing its street, house and flat. One click handler per
 * holder serves both the row and its delete button, and the listener tells them apart by the view
 * it receives.
 */
package kz.ixtario.chocofoodapp.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.data.AddressItem;
import kz.ixtario.chocofoodapp.interfaces.IAddressClickListener;

/**
 * The user's saved addresses. A tap on a row or on its delete button is handed to the listener
 * with the clicked view, the address and its position.
 */
public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.AddressHolder> {

    private final Context mContext;
    private final ArrayList<AddressItem> mAddressItems;
    private final IAddressClickListener mListener;

    public AddressBookAdapter(Context context, ArrayList<AddressItem> addressItems, IAddressClickListener listener) {
        mContext = context;
        // The list is kept by reference, not copied. The caller must therefore send the matching
        // notify call after changing it, or the positions here drift from the list.
        mAddressItems = addressItems;
        mListener = listener;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(mContext).inflate(R.layout.l_item_address_book, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        AddressItem item = mAddressItems.get(position);
        holder.mTextAddress.setText(item.getFormAddress(item.getStreet(), item.getHouse(), item.getFlat()));
    }

    @Override
    public int getItemCount() {
        return mAddressItems.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView mTextAddress;

        AddressHolder(View itemView) {
            super(itemView);
            mTextAddress = itemView.findViewById(R.id.textViewAddress);
            itemView.setOnClickListener(this);
            // The same handler serves both views, so the listener has to check the view's id to
            // tell a delete from a row tap.
            itemView.findViewById(R.id.addressButtonDelete).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Holders that are being removed or not yet bound report NO_POSITION, and their clicks
            // are dropped.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onViewClicked(view, mAddressItems.get(position), position);
            }
        }
    }
}
