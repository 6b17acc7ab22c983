/*
 * Binds a layout whose only view is a ShapeableImageView root. Because the root is the bound view,
 * bind needs no child lookup, and ivCartPreviewFood and rootView are the same object.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCartPreviewBinding implements ViewBinding {
    @NonNull
    private final ShapeableImageView rootView;

    @NonNull
    public final ShapeableImageView ivCartPreviewFood;

    private ViewholderCartPreviewBinding(@NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView ivCartPreviewFood) {
        this.rootView = rootView;
        this.ivCartPreviewFood = ivCartPreviewFood;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderCartPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderCartPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the image itself; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_cart_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderCartPreviewBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so a null root is rejected
        // explicitly, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        ShapeableImageView ivCartPreviewFood = (ShapeableImageView) rootView;

        return new ViewholderCartPreviewBinding((ShapeableImageView) rootView, ivCartPreviewFood);
    }
}
