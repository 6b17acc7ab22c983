/*
 * Inflates the viewholder_choose_address layout and holds typed references to its LinearLayout
 * root and four descendants: two ImageViews and two TextViews. Both inflate overloads end in bind,
 * which searches for ivEdit, ivSelection, tvAddress and tvAddressTitle by id in that order. bind
 * throws a NullPointerException naming the first absent one. relativelayoutViewholderAddressBasic
 * is not searched; it is the root cast to LinearLayout, the same object getRoot returns.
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

public final class ViewholderChooseAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelection;

  /**
   * Same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout relativelayoutViewholderAddressBasic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  private ViewholderChooseAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSelection, @NonNull LinearLayout relativelayoutViewholderAddressBasic,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivSelection = ivSelection;
    this.relativelayoutViewholderAddressBasic = relativelayoutViewholderAddressBasic;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is not in any view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderChooseAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if ivEdit and ivSelection are found but tvAddress is not, id holds R.id.tvAddress
    // at the break and the message ends with id/tvAddress. tvAddressTitle is never searched.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // Placed between the searches, this cast runs only after both image views are found. A root
      // that is not a LinearLayout then throws ClassCastException.
      LinearLayout relativelayoutViewholderAddressBasic = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      return new ViewholderChooseAddressBinding((LinearLayout) rootView, ivEdit, ivSelection,
          relativelayoutViewholderAddressBasic, tvAddress, tvAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
