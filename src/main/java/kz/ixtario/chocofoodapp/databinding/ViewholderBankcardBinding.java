/*
 * Binds the bank card row: a LinearLayout root with a delete icon, a card type icon, the card
 * number text and an expiry text. inflate builds the tree and bind resolves the four children in a
 * fixed order, stopping at the first one absent. The root is exposed twice, as rootView through
 * getRoot and as framelayoutViewholderBankcardBasic.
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

public final class ViewholderBankcardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as the root, and no separate lookup is done for it, so it is never
     * null once bind succeeds.
     */
    @NonNull
    public final LinearLayout framelayoutViewholderBankcardBasic;

    @NonNull
    public final ImageView imageviewViewholderBankcardDelete;

    @NonNull
    public final ImageView imageviewViewholderBankcardType;

    @NonNull
    public final TextView textviewViewholderBankcardNumber;

    @NonNull
    public final TextView tvCardExpire;

    private ViewholderBankcardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout framelayoutViewholderBankcardBasic,
            @NonNull ImageView imageviewViewholderBankcardDelete,
            @NonNull ImageView imageviewViewholderBankcardType,
            @NonNull TextView textviewViewholderBankcardNumber, @NonNull TextView tvCardExpire) {
        this.rootView = rootView;
        this.framelayoutViewholderBankcardBasic = framelayoutViewholderBankcardBasic;
        this.imageviewViewholderBankcardDelete = imageviewViewholderBankcardDelete;
        this.imageviewViewholderBankcardType = imageviewViewholderBankcardType;
        this.textviewViewholderBankcardNumber = textviewViewholderBankcardNumber;
        this.tvCardExpire = tvCardExpire;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderBankcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; when attachToParent is true it must be
        // non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.viewholder_bankcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderBankcardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This field is the root itself, taken by cast rather than by lookup; a root that is
            // not a LinearLayout throws ClassCastException before any child is checked.
            LinearLayout framelayoutViewholderBankcardBasic = (LinearLayout) rootView;

            // Lookups run delete, type, number, expiry; if, say, the type icon and the expiry are
            // both absent, only R.id.imageview_viewholder_bankcard_type is reported, because the
            // block exits at the first miss.
            id = R.id.imageview_viewholder_bankcard_delete;
            ImageView imageviewViewholderBankcardDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderBankcardDelete == null) {
                break missingId;
            }

            id = R.id.imageview_viewholder_bankcard_type;
            ImageView imageviewViewholderBankcardType = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderBankcardType == null) {
                break missingId;
            }

            id = R.id.textview_viewholder_bankcard_number;
            TextView textviewViewholderBankcardNumber = ViewBindings.findChildViewById(rootView, id);
            if (textviewViewholderBankcardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardExpire;
            TextView tvCardExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpire == null) {
                break missingId;
            }

            return new ViewholderBankcardBinding((LinearLayout) rootView,
                    framelayoutViewholderBankcardBasic, imageviewViewholderBankcardDelete,
                    imageviewViewholderBankcardType, textviewViewholderBankcardNumber,
                    tvCardExpire);
        }
        // getResourceName turns the integer id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
