/*
 * Binds a layout made of a single TextView root, exposed both through getRoot and as tvCount.
 * inflate creates it unattached and adds it to the parent when asked; bind then casts the root
 * without searching for children.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCartPreviewCountBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCount;

    private ViewholderCartPreviewCountBinding(@NonNull TextView rootView,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderCartPreviewCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderCartPreviewCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_cart_preview_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderCartPreviewCountBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast unchanged and yield a binding whose
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the count view itself; a root that is not a TextView throws
        // ClassCastException.
        TextView tvCount = (TextView) rootView;

        return new ViewholderCartPreviewCountBinding((TextView) rootView, tvCount);
    }
}
