/*
 * Binds layout viewholder_food_additionals: a RelativeLayout root with a CheckBox and a title
 * TextView. inflate hands the tree to bind. bind finds the checkbox, takes the root itself as
 * relativelayoutViewholderFoodAdditionalsBasic, then finds the title. The binding is built only
 * when both ids resolve; otherwise a NullPointerException names the first id not found.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderFoodAdditionalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxViewholderFoodAdditionals;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout relativelayoutViewholderFoodAdditionalsBasic;

  @NonNull
  public final TextView textviewViewholderFoodAdditionalsTitle;

  private ViewholderFoodAdditionalsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxViewholderFoodAdditionals,
      @NonNull RelativeLayout relativelayoutViewholderFoodAdditionalsBasic,
      @NonNull TextView textviewViewholderFoodAdditionalsTitle) {
    this.rootView = rootView;
    this.checkboxViewholderFoodAdditionals = checkboxViewholderFoodAdditionals;
    this.relativelayoutViewholderFoodAdditionalsBasic = relativelayoutViewholderFoodAdditionalsBasic;
    this.textviewViewholderFoodAdditionalsTitle = textviewViewholderFoodAdditionalsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFoodAdditionalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFoodAdditionalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params. With
    // attachToParent true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.viewholder_food_additionals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFoodAdditionalsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The checkbox is looked up first, so it is the id reported when both views are absent.
      id = R.id.checkbox_viewholder_food_additionals;
      CheckBox checkboxViewholderFoodAdditionals = ViewBindings.findChildViewById(rootView, id);
      if (checkboxViewholderFoodAdditionals == null) {
        break missingId;
      }

      // This cast sits between the two lookups and leaves id at the checkbox id. A root that is
      // not a RelativeLayout throws ClassCastException here, after the checkbox was already found.
      RelativeLayout relativelayoutViewholderFoodAdditionalsBasic = (RelativeLayout) rootView;

      id = R.id.textview_viewholder_food_additionals_title;
      TextView textviewViewholderFoodAdditionalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderFoodAdditionalsTitle == null) {
        break missingId;
      }

      return new ViewholderFoodAdditionalsBinding((RelativeLayout) rootView,
          checkboxViewholderFoodAdditionals, relativelayoutViewholderFoodAdditionalsBasic,
          textviewViewholderFoodAdditionalsTitle);
    }
    // Example: if the checkbox resolves but the title does not, id is
    // textview_viewholder_food_additionals_title and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
