/*
 * Wraps the root RelativeLayout of the googlepay_button layout for view binding.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import ru.quasavia.sdk.R;

public final class GooglepayButtonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private GooglepayButtonBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GooglepayButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GooglepayButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added only when asked. With attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GooglepayButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails unless the root view is a RelativeLayout.
    return new GooglepayButtonBinding((RelativeLayout) rootView);
  }
}
