/*
 * Binds a card row: a LinearLayout root with a card type icon, a check icon and the card number
 * text. inflate produces the tree and bind resolves the three children by id, failing on the first
 * one missing.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it returns one only
 * after every field has been found.
 */
public final class ViewholderCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvCardNum;

    private ViewholderCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardType,
            @NonNull ImageView ivCheck, @NonNull TextView tvCardNum) {
        this.rootView = rootView;
        this.ivCardType = ivCardType;
        this.ivCheck = ivCheck;
        this.tvCardNum = tvCardNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not the parent, which is what
        // bind expects; addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderCardBinding bind(@NonNull View rootView) {
        int id;
        // Checks run ivCardType, ivCheck, tvCardNum; with ivCheck absent, the message names
        // R.id.ivCheck and tvCardNum is not looked up.
        missingId: {
            id = R.id.ivCardType;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvCardNum;
            TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNum == null) {
                break missingId;
            }

            return new ViewholderCardBinding((LinearLayout) rootView, ivCardType, ivCheck, tvCardNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
