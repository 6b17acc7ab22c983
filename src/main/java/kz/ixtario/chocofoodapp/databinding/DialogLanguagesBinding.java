/*
 * Gives typed access to the dialog_languages layout: a RecyclerView and a divider view named line.
 * inflate produces the layout and calls bind, which requires both children and throws with the
 * name of the first missing id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  private DialogLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languagesRecyclerView, @NonNull View line) {
    this.rootView = rootView;
    this.languagesRecyclerView = languagesRecyclerView;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // below and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguagesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A lookup that returns null leaves the block through break, and id then names the failed
    // lookup.
    missingId: {
      id = R.id.languages_recycler_view;
      RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast fails if the root is not a
      // ConstraintLayout.
      return new DialogLanguagesBinding((ConstraintLayout) rootView, languagesRecyclerView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
