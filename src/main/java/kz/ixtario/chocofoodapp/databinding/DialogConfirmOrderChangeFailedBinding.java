/*
 * Gives typed access to the dialog_confirm_order_change_failed layout, a LinearLayout root with a
 * close area and a user-support area, both FrameLayouts. inflate builds the tree, adds it to the
 * parent only when asked, and hands the root to bind, which resolves flClose, then flUserSupport,
 * and builds the binding.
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

public final class DialogConfirmOrderChangeFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flUserSupport;

  /**
   * Private, so the only route to an instance is bind, after both views have been found.
   */
  private DialogConfirmOrderChangeFailedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClose, @NonNull FrameLayout flUserSupport) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flUserSupport = flUserSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static DialogConfirmOrderChangeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrderChangeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_order_change_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrderChangeFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.flUserSupport;
      // Reached only after flClose was found, so a failure here always names flUserSupport.
      FrameLayout flUserSupport = ViewBindings.findChildViewById(rootView, id);
      if (flUserSupport == null) {
        break missingId;
      }

      return new DialogConfirmOrderChangeFailedBinding((LinearLayout) rootView, flClose,
          flUserSupport);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
