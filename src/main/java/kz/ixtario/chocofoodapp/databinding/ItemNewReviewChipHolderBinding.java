/*
 * Binds the review chip layout. Its FrameLayout root is exposed both as the root and as
 * chipBackground, and a single TextView is looked up for the title. The inflate overloads end in
 * bind, which either returns a full binding or throws an exception naming the chip_title ID.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ItemNewReviewChipHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chipBackground;

  @NonNull
  public final TextView chipTitle;

  private ItemNewReviewChipHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chipBackground, @NonNull TextView chipTitle) {
    this.rootView = rootView;
    this.chipBackground = chipBackground;
    this.chipTitle = chipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewReviewChipHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewReviewChipHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the inflated view itself. Only a true attachToParent adds it,
    // and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_review_chip_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewReviewChipHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root is also chipBackground, callers who style the background change the same
      // view that getRoot returns. The cast fails for any root that is not a FrameLayout.
      FrameLayout chipBackground = (FrameLayout) rootView;

      id = R.id.chip_title;
      TextView chipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipTitle == null) {
        break missingId;
      }

      return new ItemNewReviewChipHolderBinding((FrameLayout) rootView, chipBackground, chipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
