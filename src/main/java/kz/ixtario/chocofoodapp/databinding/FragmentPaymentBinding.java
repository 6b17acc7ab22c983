/*
 * Wraps the fragment_payment layout, a LinearLayout root holding one required WebView. inflate
 * builds the layout and passes it to bind, which fetches the WebView by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewFragmentPayment;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webviewFragmentPayment) {
    this.rootView = rootView;
    this.webviewFragmentPayment = webviewFragmentPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // attachToParent true needs a non-null parent, since the view is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview_fragment_payment;
      WebView webviewFragmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragmentPayment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPaymentBinding((LinearLayout) rootView, webviewFragmentPayment);
    }
    // Only reached when the WebView was not found; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
