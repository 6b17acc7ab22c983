/*
 * Connects the search food row layout to typed fields. inflate builds the view tree from its
 * resource and hands the root to bind. bind needs a LinearLayout root holding costTv and foodTitle
 * children. The root is exposed both by getRoot and as container, and a missing child stops bind
 * with a NullPointerException that names its id.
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

public final class SearchFoodViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView foodTitle;

  private SearchFoodViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView costTv, @NonNull TextView foodTitle) {
    this.rootView = rootView;
    this.container = container;
    this.costTv = costTv;
    this.foodTitle = foodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFoodViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFoodViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent set to true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.search_food_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFoodViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // container is the root itself and not a child lookup, so no id is recorded for it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.costTv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.foodTitle;
      TextView foodTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodTitle == null) {
        break missingId;
      }

      return new SearchFoodViewholderBinding((LinearLayout) rootView, container, costTv, foodTitle);
    }
    // id holds the lookup that came back null. If both children are absent, costTv is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
