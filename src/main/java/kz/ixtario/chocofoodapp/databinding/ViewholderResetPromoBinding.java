/*
 * Binds the viewholder_reset_promo layout: a LinearLayout root holding one ImageView and two
 * TextViews. inflate creates the layout and passes it to bind, and bind can also be called on an
 * existing view. bind checks the three children in declaration order and throws on the first
 * missing one, so an instance exists only when all three are present.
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

public final class ViewholderResetPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedPromo;

  @NonNull
  public final TextView tvResetPromoDescription;

  @NonNull
  public final TextView tvResetPromoTitle;

  /**
   * Private, so bind, having checked every argument, is the only caller.
   */
  private ViewholderResetPromoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedPromo, @NonNull TextView tvResetPromoDescription,
      @NonNull TextView tvResetPromoTitle) {
    this.rootView = rootView;
    this.ivSelectedPromo = ivSelectedPromo;
    this.tvResetPromoDescription = tvResetPromoDescription;
    this.tvResetPromoTitle = tvResetPromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderResetPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching; a supplied parent only supplies layout parameters.
   * The view is added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewholderResetPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_reset_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderResetPromoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.ivSelectedPromo;
      ImageView ivSelectedPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPromo == null) {
        break missingId;
      }

      id = R.id.tvResetPromoDescription;
      // A view with this id that is not a TextView throws ClassCastException on this assignment
      // rather than taking the missing-view path.
      TextView tvResetPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvResetPromoTitle;
      TextView tvResetPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPromoTitle == null) {
        break missingId;
      }

      return new ViewholderResetPromoBinding((LinearLayout) rootView, ivSelectedPromo,
          tvResetPromoDescription, tvResetPromoTitle);
    }
    // Reached only through a break; for example, if tvResetPromoDescription is absent,
    // tvResetPromoTitle is never looked up and the message gives the description's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
