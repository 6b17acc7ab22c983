/*
 * Maps the two buttons of the permission-request layout, which sits in a CardView root, onto final
 * fields. inflate builds the view and passes it to bind, which either returns the binding or
 * throws, naming the first button it could not find.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ivSetLocationManual;

  @NonNull
  public final Button ivShareGeolocation;

  /**
   * Private, so only bind creates instances, after both buttons have been found.
   */
  private FragmentRequestPermissionBinding(@NonNull CardView rootView,
      @NonNull Button ivSetLocationManual, @NonNull Button ivShareGeolocation) {
    this.rootView = rootView;
    this.ivSetLocationManual = ivSetLocationManual;
    this.ivShareGeolocation = ivShareGeolocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own CardView. The manual addView attaches it only
    // when asked, and it needs a parent in that case.
    View root = inflater.inflate(R.layout.fragment_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // ivSetLocationManual is checked first, so when both buttons are missing, the message names
    // that one.
    missingId: {
      id = R.id.ivSetLocationManual;
      Button ivSetLocationManual = ViewBindings.findChildViewById(rootView, id);
      if (ivSetLocationManual == null) {
        break missingId;
      }

      id = R.id.ivShareGeolocation;
      Button ivShareGeolocation = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGeolocation == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a CardView throws ClassCastException instead.
      return new FragmentRequestPermissionBinding((CardView) rootView, ivSetLocationManual,
          ivShareGeolocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
