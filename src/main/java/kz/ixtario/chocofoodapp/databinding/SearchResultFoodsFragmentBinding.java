/*
 * Connects the food search result layout to typed fields. inflate builds the tree from its
 * resource and passes the root to bind. bind finds the foodRv list and the progressbar beneath a
 * LinearLayout root. If either child is missing, bind throws a NullPointerException naming the
 * first id that failed.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class SearchResultFoodsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodRv;

  @NonNull
  public final ProgressBar progressbar;

  private SearchResultFoodsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView foodRv, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.foodRv = foodRv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFoodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_foods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFoodsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // foodRv is checked before progressbar, so if both are missing only foodRv is named.
    missingId: {
      id = R.id.foodRv;
      RecyclerView foodRv = ViewBindings.findChildViewById(rootView, id);
      if (foodRv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child is reported first, and a
      // root that is not a LinearLayout then throws ClassCastException here.
      return new SearchResultFoodsFragmentBinding((LinearLayout) rootView, foodRv, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
