/*
 * Wraps fragment_payment_status, whose RelativeLayout root also serves as parentLayout, plus a
 * required Toolbar and WebView. inflate builds the layout and passes its root to bind. bind looks
 * up the two children in order and throws with the name of the first one missing.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final Toolbar toolbarPaymentStatus;

  @NonNull
  public final WebView webViewPayment;

  private FragmentPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull Toolbar toolbarPaymentStatus,
      @NonNull WebView webViewPayment) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.toolbarPaymentStatus = toolbarPaymentStatus;
    this.webViewPayment = webViewPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    // A null parent is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because ViewBindings.findChildViewById searches only below it;
      // this cast fails if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // The toolbar is checked before the WebView, so if both are missing only
      // toolbarPaymentStatus is reported.
      id = R.id.toolbarPaymentStatus;
      Toolbar toolbarPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentStatus == null) {
        break missingId;
      }

      id = R.id.webViewPayment;
      WebView webViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (webViewPayment == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView and parentLayout receive the same view.
      return new FragmentPaymentStatusBinding((RelativeLayout) rootView, parentLayout,
          toolbarPaymentStatus, webViewPayment);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
