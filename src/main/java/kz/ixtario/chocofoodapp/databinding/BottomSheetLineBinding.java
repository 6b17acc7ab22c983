/*
 * Wraps an inflated or supplied view in a binding whose root and indicator view are the same
 * object; bind does no child lookup, so it fails only on a null root.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class BottomSheetLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewIndicator;

  private BottomSheetLineBinding(@NonNull View rootView, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params but still
    // returns the layout root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as viewIndicator.
    return new BottomSheetLineBinding(rootView, rootView);
  }
}
