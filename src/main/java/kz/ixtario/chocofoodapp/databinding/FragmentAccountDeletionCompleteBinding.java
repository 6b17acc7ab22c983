/*
 * Binds the fragment_account_deletion_complete screen: a ConstraintLayout root with a close
 * button, a label and three description text views. Either inflate overload produces the view tree
 * and hands it to bind. bind finds each of the five children by id and constructs the binding only
 * if none is missing.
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

public final class FragmentAccountDeletionCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a public final field like the text views, so callers attach listeners or set text
   * on it directly; only the root goes through getRoot.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvDescriptionAccountDeletionTwo;

  @NonNull
  public final TextView tvDescriptionAccountRestoration;

  @NonNull
  public final TextView tvDescriptionAccountRestorationThree;

  @NonNull
  public final TextView tvLabelAccountRestoration;

  private FragmentAccountDeletionCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull TextView tvDescriptionAccountDeletionTwo,
      @NonNull TextView tvDescriptionAccountRestoration,
      @NonNull TextView tvDescriptionAccountRestorationThree,
      @NonNull TextView tvLabelAccountRestoration) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static FragmentAccountDeletionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ConstraintLayout root for bind;
    // attaching, if requested, happens with the addView call next.
    View root = inflater.inflate(R.layout.fragment_account_deletion_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletionCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code, skipping the
    // constructor call; id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five children were found.
      return new FragmentAccountDeletionCompleteBinding((ConstraintLayout) rootView, btnClose,
          tvDescriptionAccountDeletionTwo, tvDescriptionAccountRestoration,
          tvDescriptionAccountRestorationThree, tvLabelAccountRestoration);
    }
    // Example: a layout missing only tvLabelAccountRestoration passes the first four lookups, and
    // the thrown NullPointerException message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
