/*
 * Binds a bonus row whose RelativeLayout root holds three required text views for amount, date and
 * title. inflate inflates R.layout.viewholder_bonus unattached, adds it to the parent on request,
 * and defers to bind, which checks amount, then date, then title. A missing view ends binding with
 * a NullPointerException naming the first absent id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Instances are created only by bind, so every field is set to a non-null view.
 */
public final class ViewholderBonusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textviewViewholderBonusAmount;

    @NonNull
    public final TextView textviewViewholderBonusDate;

    @NonNull
    public final TextView textviewViewholderBonusTitle;

    private ViewholderBonusBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textviewViewholderBonusAmount,
            @NonNull TextView textviewViewholderBonusDate,
            @NonNull TextView textviewViewholderBonusTitle) {
        this.rootView = rootView;
        this.textviewViewholderBonusAmount = textviewViewholderBonusAmount;
        this.textviewViewholderBonusDate = textviewViewholderBonusDate;
        this.textviewViewholderBonusTitle = textviewViewholderBonusTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflated root is what gets bound; with attachToParent
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.viewholder_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderBonusBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before testing, so the code after the block reports the exact
        // view that failed; when all three are found, the return exits and that code never runs.
        missingId: {
            id = R.id.textview_viewholder_bonus_amount;
            TextView textviewViewholderBonusAmount = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderBonusAmount == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_bonus_date;
            TextView textviewViewholderBonusDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderBonusDate == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_bonus_title;
            TextView textviewViewholderBonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderBonusTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException, even after
            // all three children were found.
            return new ViewholderBonusBinding((RelativeLayout) rootView,
                    textviewViewholderBonusAmount, textviewViewholderBonusDate,
                    textviewViewholderBonusTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
