/*
 * Wraps the dialog_authorization_loader layout, a ConstraintLayout holding a ProgressBar and two
 * AppCompatTextView labels, in a typed binding. inflate creates the tree and passes its root to
 * bind. bind finds the progress bar, then the description, then the title by id, and the
 * constructor stores them with the root. Each lookup sets id before searching, so when one fails
 * the shared error path can report exactly which view the layout lacks.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogAuthorizationLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the title suffix in its name, this field holds a ProgressBar; the type follows the
   * layout, not the id.
   */
  @NonNull
  public final ProgressBar progressbarDialogAuthorizationLoaderTitle;

  @NonNull
  public final AppCompatTextView textviewDialogAuthorizationLoaderDescription;

  @NonNull
  public final AppCompatTextView textviewDialogAuthorizationLoaderTitle;

  private DialogAuthorizationLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbarDialogAuthorizationLoaderTitle,
      @NonNull AppCompatTextView textviewDialogAuthorizationLoaderDescription,
      @NonNull AppCompatTextView textviewDialogAuthorizationLoaderTitle) {
    this.rootView = rootView;
    this.progressbarDialogAuthorizationLoaderTitle = progressbarDialogAuthorizationLoaderTitle;
    this.textviewDialogAuthorizationLoaderDescription = textviewDialogAuthorizationLoaderDescription;
    this.textviewDialogAuthorizationLoaderTitle = textviewDialogAuthorizationLoaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the addView call after inflation; the inflater itself is always
   * told not to attach, so the root is never added twice.
   */
  @NonNull
  public static DialogAuthorizationLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_authorization_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order, and the first one missing decides the exception; if a
   * later view is also missing, it is not reported.
   */
  @NonNull
  public static DialogAuthorizationLoaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.progressbar_dialog_authorization_loader_title;
      ProgressBar progressbarDialogAuthorizationLoaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDialogAuthorizationLoaderTitle == null) {
        break missingId;
      }

      id = R.id.textview_dialog_authorization_loader_description;
      AppCompatTextView textviewDialogAuthorizationLoaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAuthorizationLoaderDescription == null) {
        break missingId;
      }

      id = R.id.textview_dialog_authorization_loader_title;
      AppCompatTextView textviewDialogAuthorizationLoaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAuthorizationLoaderTitle == null) {
        break missingId;
      }

      return new DialogAuthorizationLoaderBinding((ConstraintLayout) rootView,
          progressbarDialogAuthorizationLoaderTitle, textviewDialogAuthorizationLoaderDescription,
          textviewDialogAuthorizationLoaderTitle);
    }
    // Reached only through a break, so id holds the resource id of the view that was not found;
    // getResourceName expands it to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
