/*
 * Binds the address row layout: inflate builds the view tree from R.layout.viewholder_addres and
 * passes its root to bind. bind looks up the three required children by id and wraps them, with
 * the root, in an immutable holder. Callers then reach the address text, the arrow image and the
 * label text through public final fields instead of repeated lookups. A missing child stops
 * binding with a NullPointerException that names its id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderAddresBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addressName;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvAddressLabel;

    private ViewholderAddresBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressName,
            @NonNull ImageView ivArrow, @NonNull TextView tvAddressLabel) {
        this.rootView = rootView;
        this.addressName = addressName;
        this.ivArrow = ivArrow;
        this.tvAddressLabel = tvAddressLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderAddresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderAddresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params, and
        // attaching is done explicitly below; with attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.viewholder_addres, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderAddresBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on break it holds the first child not found; for
        // example, if ivArrow is absent the message names R.id.ivArrow and tvAddressLabel is never
        // searched.
        missingId: {
            id = R.id.address_name;
            TextView addressName = ViewBindings.findChildViewById(rootView, id);
            if (addressName == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvAddressLabel;
            TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressLabel == null) {
                break missingId;
            }

            return new ViewholderAddresBinding((RelativeLayout) rootView, addressName, ivArrow,
                    tvAddressLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
