/*
 * Holds typed references to the views of the item_activity_base_navigation_badge layout: a
 * FrameLayout root and the count TextView inside it. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a view that is
 * already inflated, as the navigation binding does for its nested badge.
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

public final class ItemActivityBaseNavigationBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to fill both fields.
   */
  @NonNull
  public final FrameLayout framelayoutBottomNavigationBadgeBasic;

  @NonNull
  public final TextView textviewBottomNavigationBadgeCount;

  private ItemActivityBaseNavigationBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutBottomNavigationBadgeBasic,
      @NonNull TextView textviewBottomNavigationBadgeCount) {
    this.rootView = rootView;
    this.framelayoutBottomNavigationBadgeBasic = framelayoutBottomNavigationBadgeBasic;
    this.textviewBottomNavigationBadgeCount = textviewBottomNavigationBadgeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBaseNavigationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBaseNavigationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps the inflater
    // from attaching the view; attaching happens below only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_activity_base_navigation_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBaseNavigationBadgeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout framelayoutBottomNavigationBadgeBasic = (FrameLayout) rootView;

    int id = R.id.textview_bottom_navigation_badge_count;
    TextView textviewBottomNavigationBadgeCount = ViewBindings.findChildViewById(rootView, id);
    // A layout without the count view fails here with an exception naming the missing id, instead
    // of leaving a null field.
    if (textviewBottomNavigationBadgeCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemActivityBaseNavigationBadgeBinding((FrameLayout) rootView,
        framelayoutBottomNavigationBadgeBasic, textviewBottomNavigationBadgeCount);
  }
}
