/*
 * Binds a cart item row with its logo, text fields and quantity counter controls. inflate builds
 * the tree from R.layout.viewholder_cart, and bind resolves eight children by id in a fixed order,
 * failing on the first one absent. The root is held twice, as rootView and as cartItemRootRl.
 * Fields mix AppCompat widgets, the Material ShapeableImageView and a plain TextView, so each
 * lookup's declared type must match the widget in the layout.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same LinearLayout as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout cartItemRootRl;

    @NonNull
    public final AppCompatImageView imageviewViewholderCartCounterDecrease;

    @NonNull
    public final AppCompatImageView imageviewViewholderCartCounterIncrease;

    @NonNull
    public final ShapeableImageView imageviewViewholderCartLogo;

    /**
     * Found by its own id under the root, so it is a different view from cartItemRootRl.
     */
    @NonNull
    public final LinearLayout llCartItemControl;

    @NonNull
    public final TextView textviewViewholderCartAdditionals;

    @NonNull
    public final AppCompatTextView textviewViewholderCartCounterAmount;

    @NonNull
    public final AppCompatTextView textviewViewholderCartNewPrice;

    @NonNull
    public final AppCompatTextView textviewViewholderCartTitle;

    /**
     * Fields are assigned once here and are final, so a binding always refers to the views it was
     * built with.
     */
    private ViewholderCartBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cartItemRootRl,
            @NonNull AppCompatImageView imageviewViewholderCartCounterDecrease,
            @NonNull AppCompatImageView imageviewViewholderCartCounterIncrease,
            @NonNull ShapeableImageView imageviewViewholderCartLogo,
            @NonNull LinearLayout llCartItemControl,
            @NonNull TextView textviewViewholderCartAdditionals,
            @NonNull AppCompatTextView textviewViewholderCartCounterAmount,
            @NonNull AppCompatTextView textviewViewholderCartNewPrice,
            @NonNull AppCompatTextView textviewViewholderCartTitle) {
        this.rootView = rootView;
        this.cartItemRootRl = cartItemRootRl;
        this.imageviewViewholderCartCounterDecrease = imageviewViewholderCartCounterDecrease;
        this.imageviewViewholderCartCounterIncrease = imageviewViewholderCartCounterIncrease;
        this.imageviewViewholderCartLogo = imageviewViewholderCartLogo;
        this.llCartItemControl = llCartItemControl;
        this.textviewViewholderCartAdditionals = textviewViewholderCartAdditionals;
        this.textviewViewholderCartCounterAmount = textviewViewholderCartCounterAmount;
        this.textviewViewholderCartNewPrice = textviewViewholderCartNewPrice;
        this.textviewViewholderCartTitle = textviewViewholderCartTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root, not the parent, comes back; attaching is
        // done by addView only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderCartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by cast, not by lookup, so a root of another type throws
            // ClassCastException before any child id is checked.
            LinearLayout cartItemRootRl = (LinearLayout) rootView;

            // findChildViewById is generic, so assigning its result to a typed local casts it; a
            // view with this id that is not an AppCompatImageView throws ClassCastException rather
            // than reaching the missing-id path.
            id = R.id.imageview_viewholder_cart_counter_decrease;
            AppCompatImageView imageviewViewholderCartCounterDecrease = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderCartCounterDecrease == null) {
                break missingId;
            }

            id = R.id.imageview_viewholder_cart_counter_increase;
            AppCompatImageView imageviewViewholderCartCounterIncrease = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderCartCounterIncrease == null) {
                break missingId;
            }

            // Lookups go decrease, increase, logo, control, additionals, amount, price, title; for
            // example, if the logo is absent the message names R.id.imageview_viewholder_cart_logo
            // and the five later ids are never searched.
            id = R.id.imageview_viewholder_cart_logo;
            ShapeableImageView imageviewViewholderCartLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderCartLogo == null) {
                break missingId;
            }

            id = R.id.llCartItemControl;
            LinearLayout llCartItemControl = ViewBindings.findChildViewById(rootView, id);
            if (llCartItemControl == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_cart_additionals;
            TextView textviewViewholderCartAdditionals = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderCartAdditionals == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_cart_counter_amount;
            AppCompatTextView textviewViewholderCartCounterAmount = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderCartCounterAmount == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_cart_new_price;
            AppCompatTextView textviewViewholderCartNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderCartNewPrice == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_cart_title;
            AppCompatTextView textviewViewholderCartTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderCartTitle == null) {
                break missingId;
            }

            // This is reached only when all eight lookups succeeded, so every field of the result
            // is non-null.
            return new ViewholderCartBinding((LinearLayout) rootView, cartItemRootRl,
                    imageviewViewholderCartCounterDecrease, imageviewViewholderCartCounterIncrease,
                    imageviewViewholderCartLogo, llCartItemControl, textviewViewholderCartAdditionals,
                    textviewViewholderCartCounterAmount, textviewViewholderCartNewPrice,
                    textviewViewholderCartTitle);
        }
        // id still holds the id of the failed lookup, and getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
