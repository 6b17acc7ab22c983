/*
 * Binds the viewholder_searched_food layout, a LinearLayout root holding two TextViews, to typed
 * fields so callers avoid repeated id lookups. inflate creates the tree without letting the
 * inflater attach it, optionally adds it to the parent, and passes it to bind. bind resolves each
 * required child and throws if any is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSearchedFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTv;

  /**
   * This is the same object as the root, because bind assigns the cast root view to it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView foodTitle;

  private ViewholderSearchedFoodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTv, @NonNull LinearLayout container, @NonNull TextView foodTitle) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.container = container;
    this.foodTitle = foodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchedFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchedFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_searched_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchedFoodBinding bind(@NonNull View rootView) {
    // id holds the last resource looked up, so after a break it names the first missing view. For
    // example, with categoryTv present and foodTitle absent, the message names foodTitle.
    int id;
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.foodTitle;
      TextView foodTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodTitle == null) {
        break missingId;
      }

      return new ViewholderSearchedFoodBinding((LinearLayout) rootView, categoryTv, container,
          foodTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
