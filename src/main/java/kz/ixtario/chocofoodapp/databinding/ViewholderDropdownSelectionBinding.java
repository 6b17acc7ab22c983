/*
 * Binds a dropdown row from layout viewholder_dropdown_selection: a LinearLayout root holding a
 * checker ImageView and a title TextView. inflate passes the inflated root to bind. bind looks up
 * the two child views by id, checker first, and casts the root to LinearLayout only after both are
 * found. A missing id stops the lookup and is thrown as a NullPointerException naming that id.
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

public final class ViewholderDropdownSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewViewholderDropdownSelectionChecker;

  @NonNull
  public final TextView textviewViewholderDropdownSelectionTitle;

  private ViewholderDropdownSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewViewholderDropdownSelectionChecker,
      @NonNull TextView textviewViewholderDropdownSelectionTitle) {
    this.rootView = rootView;
    this.imageviewViewholderDropdownSelectionChecker = imageviewViewholderDropdownSelectionChecker;
    this.textviewViewholderDropdownSelectionTitle = textviewViewholderDropdownSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDropdownSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only contributes layout params. parent.addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_dropdown_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDropdownSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No cast precedes the lookups, so a root that is not a LinearLayout raises
      // ClassCastException only at the return, after both ids have resolved.
      id = R.id.imageview_viewholder_dropdown_selection_checker;
      ImageView imageviewViewholderDropdownSelectionChecker = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderDropdownSelectionChecker == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_dropdown_selection_title;
      // The generic lookup casts the result to TextView, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      TextView textviewViewholderDropdownSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderDropdownSelectionTitle == null) {
        break missingId;
      }

      return new ViewholderDropdownSelectionBinding((LinearLayout) rootView,
          imageviewViewholderDropdownSelectionChecker, textviewViewholderDropdownSelectionTitle);
    }
    // Example: if the checker is present but the title is not, id holds
    // textview_viewholder_dropdown_selection_title here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
