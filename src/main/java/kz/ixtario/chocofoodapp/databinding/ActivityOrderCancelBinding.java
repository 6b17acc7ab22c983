/*
 * Holds the view reference for the activity_order_cancel layout. inflate builds the layout and
 * bind wraps it, with no child lookup, because the only bound view is the root itself. Both fields
 * therefore point at one object.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar;

/**
 * Binds activity_order_cancel: the delivery-state toolbar, which is also the root.
 */
public final class ActivityOrderCancelBinding implements ViewBinding {
  @NonNull
  private final CenteredToolbar rootView;

  @NonNull
  public final CenteredToolbar toolbarActivityOrderDeliveryState;

  private ActivityOrderCancelBinding(@NonNull CenteredToolbar rootView,
      @NonNull CenteredToolbar toolbarActivityOrderDeliveryState) {
    this.rootView = rootView;
    this.toolbarActivityOrderDeliveryState = toolbarActivityOrderDeliveryState;
  }

  @Override
  @NonNull
  public CenteredToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the toolbar itself. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancelBinding bind(@NonNull View rootView) {
    // Makes a null view fail with a named exception before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout root to be a CenteredToolbar. Any other root type throws
    // ClassCastException.
    CenteredToolbar toolbarActivityOrderDeliveryState = (CenteredToolbar) rootView;
    return new ActivityOrderCancelBinding(toolbarActivityOrderDeliveryState,
        toolbarActivityOrderDeliveryState);
  }
}
