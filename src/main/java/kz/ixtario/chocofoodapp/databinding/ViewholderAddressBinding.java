/*
 * Holds the address row layout, whose root is a LinearLayout, together with its one required text
 * view, tvAddress. inflate creates the tree and bind resolves that child by id, failing with a
 * NullPointerException that names the id when the view is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddress;

    private ViewholderAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so parent only provides layout params;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.viewholder_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new ViewholderAddressBinding((LinearLayout) rootView, tvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
