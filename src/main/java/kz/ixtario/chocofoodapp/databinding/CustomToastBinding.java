/*
 * Binds a toast-style layout: a FrameLayout root containing a LinearLayout container, an icon
 * ImageView and a title TextView. inflate hands the new root to bind, which looks up the three
 * children by id and throws with the resource name of the first one missing.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerToast;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageTitle;

  private CustomToastBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerToast,
      @NonNull ImageView ivMessageIcon, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.containerToast = containerToast;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the toast root itself, so bind receives the
    // FrameLayout; attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is containerToast, ivMessageIcon, tvMessageTitle; for example, if only
    // tvMessageTitle is absent, the first two lookups succeed and the error names tvMessageTitle.
    missingId: {
      id = R.id.containerToast;
      LinearLayout containerToast = ViewBindings.findChildViewById(rootView, id);
      if (containerToast == null) {
        break missingId;
      }

      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a FrameLayout.
      return new CustomToastBinding((FrameLayout) rootView, containerToast, ivMessageIcon,
          tvMessageTitle);
    }
    // Only a break reaches this line, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
