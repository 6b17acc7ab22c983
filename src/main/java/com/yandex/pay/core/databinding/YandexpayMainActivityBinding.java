/*
 * Binds the main activity layout, whose CoordinatorLayout root contains a FragmentContainerView
 * and a LinearLayout. inflate creates the root, attaches it to parent only on request, and passes
 * it to bind. bind looks up the container, takes the coordinator from the root itself, and then
 * looks up the LinearLayout. A missing child throws with its id's resource name, and a root of
 * another type throws ClassCastException.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView yandexpayContainer;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final CoordinatorLayout yandexpayCoordinator;

  @NonNull
  public final LinearLayout yandexpayWindowWithHandle;

  private YandexpayMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView yandexpayContainer,
      @NonNull CoordinatorLayout yandexpayCoordinator,
      @NonNull LinearLayout yandexpayWindowWithHandle) {
    this.rootView = rootView;
    this.yandexpayContainer = yandexpayContainer;
    this.yandexpayCoordinator = yandexpayCoordinator;
    this.yandexpayWindowWithHandle = yandexpayWindowWithHandle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the root is neither attached nor given a parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned and bound. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.yandexpay_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayMainActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // The container is looked up before the window, so if both are missing the container's id is
      // reported.
      id = R.id.yandexpay_container;
      FragmentContainerView yandexpayContainer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayContainer == null) {
        break missingId;
      }

      // The root view itself is the coordinator.
      CoordinatorLayout yandexpayCoordinator = (CoordinatorLayout) rootView;

      // The coordinator is not looked up by id because findChildViewById searches only beneath
      // rootView, so the root's own id would never match.
      id = R.id.yandexpay_window_with_handle;
      LinearLayout yandexpayWindowWithHandle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayWindowWithHandle == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so both fields refer to the same
      // CoordinatorLayout instance.
      return new YandexpayMainActivityBinding((CoordinatorLayout) rootView, yandexpayContainer,
          yandexpayCoordinator, yandexpayWindowWithHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
