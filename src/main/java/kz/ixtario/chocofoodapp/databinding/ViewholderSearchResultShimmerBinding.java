/*
 * Wraps the inflated viewholder_search_result_shimmer layout, whose LinearLayout root has no typed
 * children, so callers reach the tree only through getRoot. inflate builds the tree and hands it
 * to bind, which checks the root and casts it.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSearchResultShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderSearchResultShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchResultShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchResultShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the inflated root rather than
    // the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_search_result_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchResultShimmerBinding bind(@NonNull View rootView) {
    // bind fails fast on null. A root that is not a LinearLayout throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderSearchResultShimmerBinding((LinearLayout) rootView);
  }
}
