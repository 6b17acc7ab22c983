/*
 * Binds the viewholder_material_divider layout: a FrameLayout root holding one MaterialDivider.
 * The inflate overloads inflate that layout and call bind. bind finds the divider by id and wraps
 * it with the root, or throws a NullPointerException naming the id if the divider is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderMaterialDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  private ViewholderMaterialDividerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialDivider divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMaterialDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMaterialDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching happens through the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_material_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMaterialDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // The generic lookup casts to MaterialDivider, so a different view class under this id
      // throws ClassCastException.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the divider is found, so a wrong root type
      // fails here.
      return new ViewholderMaterialDividerBinding((FrameLayout) rootView, divider);
    }
    // Resolves the missing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
