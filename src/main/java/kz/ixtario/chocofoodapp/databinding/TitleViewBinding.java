/*
 * Connects a small title layout to typed fields: a FrameLayout root holding one TextView,
 * titleOrders. inflate builds the tree and bind finds that single child. If the child is absent,
 * bind throws a NullPointerException naming its id.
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

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleOrders;

  private TitleViewBinding(@NonNull FrameLayout rootView, @NonNull TextView titleOrders) {
    this.rootView = rootView;
    this.titleOrders = titleOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Only titleOrders is looked up, so it is the only id the error can ever name.
    missingId: {
      id = R.id.titleOrders;
      TextView titleOrders = ViewBindings.findChildViewById(rootView, id);
      if (titleOrders == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only when the child was found.
      return new TitleViewBinding((FrameLayout) rootView, titleOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
