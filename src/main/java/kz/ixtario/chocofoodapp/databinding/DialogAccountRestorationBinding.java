/*
 * Binds an account-restoration dialog layout rooted in a ConstraintLayout, with a restore button,
 * a button for a new login, a label and three description TextViews. inflate builds the tree and
 * passes its root to bind. bind looks up the six children by id in a fixed order and builds the
 * binding only if every one is found; otherwise it throws with the first missing id's name.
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

public final class DialogAccountRestorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuthNewLogin;

  @NonNull
  public final Button btnRestoreAccount;

  /**
   * Filled from the id tvDescriptionAccountDeletionTwo found under this binding's own root.
   */
  @NonNull
  public final TextView tvDescriptionAccountDeletionTwo;

  @NonNull
  public final TextView tvDescriptionAccountRestoration;

  @NonNull
  public final TextView tvDescriptionAccountRestorationThree;

  @NonNull
  public final TextView tvLabelAccountRestoration;

  private DialogAccountRestorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAuthNewLogin, @NonNull Button btnRestoreAccount,
      @NonNull TextView tvDescriptionAccountDeletionTwo,
      @NonNull TextView tvDescriptionAccountRestoration,
      @NonNull TextView tvDescriptionAccountRestorationThree,
      @NonNull TextView tvLabelAccountRestoration) {
    this.rootView = rootView;
    this.btnAuthNewLogin = btnAuthNewLogin;
    this.btnRestoreAccount = btnRestoreAccount;
    this.tvDescriptionAccountDeletionTwo = tvDescriptionAccountDeletionTwo;
    this.tvDescriptionAccountRestoration = tvDescriptionAccountRestoration;
    this.tvDescriptionAccountRestorationThree = tvDescriptionAccountRestorationThree;
    this.tvLabelAccountRestoration = tvLabelAccountRestoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountRestorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountRestorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the inflated ConstraintLayout root for bind; when attachToParent
    // is true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_account_restoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds the six ids under a ConstraintLayout root; it only reads the
   * tree.
   */
  @NonNull
  public static DialogAccountRestorationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is btnAuthNewLogin, btnRestoreAccount, tvDescriptionAccountDeletionTwo,
    // tvDescriptionAccountRestoration, the Three variant, then the label; with all six missing,
    // the message names btnAuthNewLogin.
    missingId: {
      id = R.id.btnAuthNewLogin;
      Button btnAuthNewLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthNewLogin == null) {
        break missingId;
      }

      id = R.id.btnRestoreAccount;
      Button btnRestoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreAccount == null) {
        break missingId;
      }

      // This lookup runs before the two restoration descriptions, so its absence is reported ahead
      // of theirs.
      id = R.id.tvDescriptionAccountDeletionTwo;
      TextView tvDescriptionAccountDeletionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountDeletionTwo == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAccountRestoration;
      TextView tvDescriptionAccountRestoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountRestoration == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAccountRestorationThree;
      TextView tvDescriptionAccountRestorationThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAccountRestorationThree == null) {
        break missingId;
      }

      id = R.id.tvLabelAccountRestoration;
      TextView tvLabelAccountRestoration = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAccountRestoration == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new DialogAccountRestorationBinding((ConstraintLayout) rootView, btnAuthNewLogin,
          btnRestoreAccount, tvDescriptionAccountDeletionTwo, tvDescriptionAccountRestoration,
          tvDescriptionAccountRestorationThree, tvLabelAccountRestoration);
    }
    // id still names the lookup that failed; getResourceName converts it to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
