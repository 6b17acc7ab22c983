/*
 * Binds the viewholder_order_item layout: a ConstraintLayout root with three TextViews for an
 * item's name, price and additions. The inflate overloads inflate that layout and hand the root to
 * bind. bind looks up the three text views by id and builds the binding through the private
 * constructor. A missing view makes bind throw, with the exception naming the first id that was
 * not found.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionsTv;

  @NonNull
  public final TextView itemNaveTv;

  @NonNull
  public final TextView itemPriceTv;

  private ViewholderOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionsTv, @NonNull TextView itemNaveTv, @NonNull TextView itemPriceTv) {
    this.rootView = rootView;
    this.additionsTv = additionsTv;
    this.itemNaveTv = itemNaveTv;
    this.itemPriceTv = itemPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true, the addView
    // below attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id holding the view that could not be found.
    missingId: {
      id = R.id.additionsTv;
      // The result is cast to TextView, so a view of another class under this id throws
      // ClassCastException. Lookups run additionsTv, itemNaveTv, itemPriceTv, and only the first
      // missing one is reported.
      TextView additionsTv = ViewBindings.findChildViewById(rootView, id);
      if (additionsTv == null) {
        break missingId;
      }

      id = R.id.itemNaveTv;
      TextView itemNaveTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNaveTv == null) {
        break missingId;
      }

      id = R.id.itemPriceTv;
      TextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all three lookups, so a wrong root class
      // fails only once every child has been found.
      return new ViewholderOrderItemBinding((ConstraintLayout) rootView, additionsTv, itemNaveTv,
          itemPriceTv);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
