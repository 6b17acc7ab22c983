/*
 * Turns the dialog_active_orders_exist layout into typed references. inflate builds the view tree
 * from the layout and hands its root to bind. bind looks up the button and the two text views by
 * id and wraps them, with the ConstraintLayout root, in one object whose fields are all final.
 * Callers can inflate a fresh tree or bind one that already exists; both routes end in bind, so a
 * layout lacking any of the three ids fails the same way.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Instances come only from bind, since the constructor is private, and each field is set once.
 */
public final class DialogActiveOrdersExistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenActiveOrders;

  @NonNull
  public final TextView tvDescriptionAccountDeletionUnable;

  @NonNull
  public final TextView tvLabelAccountDeletionUnable;

  private DialogActiveOrdersExistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenActiveOrders,
      @NonNull TextView tvDescriptionAccountDeletionUnable,
      @NonNull TextView tvLabelAccountDeletionUnable) {
    this.rootView = rootView;
    this.btnOpenActiveOrders = btnOpenActiveOrders;
    this.tvDescriptionAccountDeletionUnable = tvDescriptionAccountDeletionUnable;
    this.tvLabelAccountDeletionUnable = tvLabelAccountDeletionUnable;
  }

  /**
   * Returns the same root view that bind received; bind already cast it to ConstraintLayout, so a
   * root of another type fails there with a ClassCastException rather than here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveOrdersExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveOrdersExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for it, and attaches later by
    // addView; with attachToParent false the root is left detached.
    View root = inflater.inflate(R.layout.dialog_active_orders_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveOrdersExistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnOpenActiveOrders;
      Button btnOpenActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenActiveOrders == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAccountDeletionUnable;
      TextView tvDescriptionAccountDeletionUnable = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountDeletionUnable == null) {
        break missingId;
      }

      id = R.id.tvLabelAccountDeletionUnable;
      TextView tvLabelAccountDeletionUnable = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccountDeletionUnable == null) {
        break missingId;
      }

      return new DialogActiveOrdersExistBinding((ConstraintLayout) rootView, btnOpenActiveOrders,
          tvDescriptionAccountDeletionUnable, tvLabelAccountDeletionUnable);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
