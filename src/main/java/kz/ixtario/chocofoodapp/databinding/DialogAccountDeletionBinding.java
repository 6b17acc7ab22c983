/*
 * Binds an account-deletion dialog layout rooted in a ConstraintLayout: two buttons, a label and
 * three description TextViews. inflate creates the tree with the inflater's attach flag off and
 * passes the root to bind, which finds all six children by id in a fixed order. The binding is
 * built only when all six are present; otherwise a NullPointerException names the first one
 * missing.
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

public final class DialogAccountDeletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final TextView tvDescriptionAccountDeletion;

  @NonNull
  public final TextView tvDescriptionAccountDeletionThree;

  @NonNull
  public final TextView tvDescriptionAccountDeletionTwo;

  @NonNull
  public final TextView tvLabelAccountDeletion;

  private DialogAccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnDeleteAccount,
      @NonNull TextView tvDescriptionAccountDeletion,
      @NonNull TextView tvDescriptionAccountDeletionThree,
      @NonNull TextView tvDescriptionAccountDeletionTwo,
      @NonNull TextView tvLabelAccountDeletion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeleteAccount = btnDeleteAccount;
    this.tvDescriptionAccountDeletion = tvDescriptionAccountDeletion;
    this.tvDescriptionAccountDeletionThree = tvDescriptionAccountDeletionThree;
    this.tvDescriptionAccountDeletionTwo = tvDescriptionAccountDeletionTwo;
    this.tvLabelAccountDeletion = tvLabelAccountDeletion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the layout root, not parent, so bind gets the ConstraintLayout;
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads the tree under rootView without changing it, so it can bind a view inflated elsewhere as
   * long as the view holds the six ids.
   */
  @NonNull
  public static DialogAccountDeletionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go btnClose, btnDeleteAccount, then the three descriptions (Three before Two), then
    // the label; with btnDeleteAccount and tvLabelAccountDeletion both missing, the message names
    // btnDeleteAccount.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      // Every lookup reuses the single id variable, so after any break it holds exactly the id
      // that returned null.
      id = R.id.tvDescriptionAccountDeletion;
      TextView tvDescriptionAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountDeletion == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAccountDeletionThree;
      TextView tvDescriptionAccountDeletionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountDeletionThree == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAccountDeletionTwo;
      TextView tvDescriptionAccountDeletionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountDeletionTwo == null) {
        break missingId;
      }

      id = R.id.tvLabelAccountDeletion;
      TextView tvLabelAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccountDeletion == null) {
        break missingId;
      }

      // Six successful lookups lead here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new DialogAccountDeletionBinding((ConstraintLayout) rootView, btnClose,
          btnDeleteAccount, tvDescriptionAccountDeletion, tvDescriptionAccountDeletionThree,
          tvDescriptionAccountDeletionTwo, tvLabelAccountDeletion);
    }
    // getResourceName maps the numeric id to its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
