/*
 * Holds typed references to the views of the activity_base layout, so activity code can use them
 * without lookups by id. inflate builds the layout and passes its root to bind. bind finds each
 * required child by id, binds the nested navigation layout, and builds the object only when all
 * four are found. getRoot then gives the LinearLayout to set as the activity content.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar;

/**
 * Binding for the shell every BaseActivity shows: the shared toolbar in its frame, the fragment
 * container and the included bottom navigation.
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included navigation layout, built from the view found under
   * activity_base_navigation.
   */
  @NonNull
  public final ItemActivityBaseNavigationBinding activityBaseNavigation;

  @NonNull
  public final CenteredToolbar centeredtoolbarActivityBase;

  @NonNull
  public final FrameLayout framelayoutActivityBaseToolbar;

  @NonNull
  public final RelativeLayout relativelayoutActivityBaseFragmentContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ItemActivityBaseNavigationBinding activityBaseNavigation,
      @NonNull CenteredToolbar centeredtoolbarActivityBase,
      @NonNull FrameLayout framelayoutActivityBaseToolbar,
      @NonNull RelativeLayout relativelayoutActivityBaseFragmentContainer) {
    this.rootView = rootView;
    this.activityBaseNavigation = activityBaseNavigation;
    this.centeredtoolbarActivityBase = centeredtoolbarActivityBase;
    this.framelayoutActivityBaseToolbar = framelayoutActivityBaseToolbar;
    this.relativelayoutActivityBaseFragmentContainer = relativelayoutActivityBaseFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the root, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards. This way bind always
    // receives the layout root, rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the one that
    // failed. Only a complete match reaches the return inside the block.
    missingId: {
      id = R.id.activity_base_navigation;
      View activityBaseNavigation = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseNavigation == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so a navigation layout missing
      // its own children fails here even when later views are also absent.
      ItemActivityBaseNavigationBinding binding_activityBaseNavigation = ItemActivityBaseNavigationBinding.bind(activityBaseNavigation);

      id = R.id.centeredtoolbar_activity_base;
      CenteredToolbar centeredtoolbarActivityBase = ViewBindings.findChildViewById(rootView, id);
      if (centeredtoolbarActivityBase == null) {
        break missingId;
      }

      id = R.id.framelayout_activity_base_toolbar;
      FrameLayout framelayoutActivityBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutActivityBaseToolbar == null) {
        break missingId;
      }

      id = R.id.relativelayout_activity_base_fragment_container;
      RelativeLayout relativelayoutActivityBaseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutActivityBaseFragmentContainer == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, binding_activityBaseNavigation,
          centeredtoolbarActivityBase, framelayoutActivityBaseToolbar,
          relativelayoutActivityBaseFragmentContainer);
    }
    // Turns the failed id into its resource name for the message, for example
    // kz.ixtario.chocofoodapp:id/centeredtoolbar_activity_base.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
