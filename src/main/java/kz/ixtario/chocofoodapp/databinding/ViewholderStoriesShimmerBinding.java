/*
 * Holds the root of the viewholder_stories_shimmer layout as a plain View with no typed children,
 * so any root type is accepted without a cast. inflate creates the tree and passes it to bind,
 * which rejects only null.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderStoriesShimmerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewholderStoriesShimmerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderStoriesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderStoriesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so the returned view is the layout
    // root.
    View root = inflater.inflate(R.layout.viewholder_stories_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderStoriesShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderStoriesShimmerBinding(rootView);
  }
}
