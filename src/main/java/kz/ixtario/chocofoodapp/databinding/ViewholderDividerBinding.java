/*
 * Binds layout viewholder_divider, whose root is a plain View with no children looked up. bind
 * rejects a null root, then stores the same view as both root and dividerHolder. Because the field
 * is typed View, any root class is accepted without a cast.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerHolder;

  private ViewholderDividerBinding(@NonNull View rootView, @NonNull View dividerHolder) {
    this.rootView = rootView;
    this.dividerHolder = dividerHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding afterwards means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the divider is the inflated root itself.
    View dividerHolder = rootView;

    return new ViewholderDividerBinding(rootView, dividerHolder);
  }
}
