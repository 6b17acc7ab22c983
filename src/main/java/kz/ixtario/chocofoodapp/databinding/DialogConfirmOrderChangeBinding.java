/*
 * Binds the dialog_confirm_order_change layout, a LinearLayout containing two FrameLayout areas
 * for cancelling and for changing the order. inflate creates the tree and defers to bind, which
 * looks up flCancel, then flChangeOrder, and returns them with the root.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogConfirmOrderChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flChangeOrder;

  private DialogConfirmOrderChangeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCancel, @NonNull FrameLayout flChangeOrder) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flChangeOrder = flChangeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrderChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be the view group that receives the root; bind runs
   * after addView, so the binding refers to the attached view.
   */
  @NonNull
  public static DialogConfirmOrderChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_order_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.flCancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.flChangeOrder;
      // Checked only after flCancel was found; if both are missing, the error names flCancel.
      FrameLayout flChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (flChangeOrder == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is another class fails here.
      return new DialogConfirmOrderChangeBinding((LinearLayout) rootView, flCancel, flChangeOrder);
    }
    // id holds whichever lookup broke out, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
