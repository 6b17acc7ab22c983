/*
 * Binds the promo choice row to typed fields: a selection image plus four texts for title,
 * description, condition and expiry date. inflate produces the view tree and passes its root to
 * bind. bind looks up the five children one after another and constructs the binding only when
 * every one is present. The first absent id stops the search and is reported through a
 * NullPointerException. The root must be a LinearLayout, which bind checks only by casting at the
 * very end.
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

public final class ViewholderChoosePromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, because bind refuses to build an instance while any lookup returns
   * null.
   */
  @NonNull
  public final ImageView ivSelectedPromo;

  @NonNull
  public final TextView tvPromoCondition;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoExpDate;

  @NonNull
  public final TextView tvPromoTitle;

  private ViewholderChoosePromoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedPromo, @NonNull TextView tvPromoCondition,
      @NonNull TextView tvPromoDescription, @NonNull TextView tvPromoExpDate,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.ivSelectedPromo = ivSelectedPromo;
    this.tvPromoCondition = tvPromoCondition;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoExpDate = tvPromoExpDate;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderChoosePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderChoosePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false even when a parent is given. The returned view is then the promo row,
    // not the parent, so bind looks up ids in the right tree.
    View root = inflater.inflate(R.layout.viewholder_choose_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderChoosePromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id gets reported when several are absent. For example, if both
      // tvPromoExpDate and tvPromoTitle are missing, the message names tvPromoExpDate, because it
      // is checked first.
      id = R.id.ivSelectedPromo;
      ImageView ivSelectedPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoCondition;
      TextView tvPromoCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCondition == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoExpDate;
      TextView tvPromoExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoExpDate == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // Unlike the lookups, the root cast is unchecked. A root that is not a LinearLayout throws
      // ClassCastException here, even though all five children were found.
      return new ViewholderChoosePromoBinding((LinearLayout) rootView, ivSelectedPromo,
          tvPromoCondition, tvPromoDescription, tvPromoExpDate, tvPromoTitle);
    }
    // Turns the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
