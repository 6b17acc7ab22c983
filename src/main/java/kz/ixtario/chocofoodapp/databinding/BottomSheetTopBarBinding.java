/*
 * Inflates or wraps a layout whose root must be a FrameLayout and exposes only that root; no child
 * views are looked up, so bind fails only on a null root or on a root of another type.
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

public final class BottomSheetTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BottomSheetTopBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the inflated root rather than parent; the addView
    // below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTopBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomSheetTopBarBinding((FrameLayout) rootView);
  }
}
