/*
 * Binds the chip shimmer layout, which has no child views to look up. Its FrameLayout root serves
 * both as the root and as chipBackground. Since nothing can be missing, bind has no error path for
 * absent IDs.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ItemNewReviewChipShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chipBackground;

  private ItemNewReviewChipShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chipBackground) {
    this.rootView = rootView;
    this.chipBackground = chipBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewReviewChipShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewReviewChipShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own view. A true attachToParent relies
    // on a non-null parent.
    View root = inflater.inflate(R.layout.item_new_review_chip_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewReviewChipShimmerBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard against a null
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout chipBackground = (FrameLayout) rootView;

    return new ItemNewReviewChipShimmerBinding((FrameLayout) rootView, chipBackground);
  }
}
