/*
 * Holds typed references to the views of the fragment_huawei_authorization layout so a caller can
 * reach them without searching by id again. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the web view, close button, progress bar and top frame in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find. The root
 * must be a LinearLayout, because bind casts it. Once built, the binding always refers to the same
 * views.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentHuaweiAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView authorizationWebView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout topView;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentHuaweiAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull WebView authorizationWebView, @NonNull ImageView closeButton,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.authorizationWebView = authorizationWebView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaweiAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout parameters. The
    // view is then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_huawei_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiAuthorizationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, id still holds the id whose
    // lookup failed. Lookups run top to bottom, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.authorization_web_view;
      WebView authorizationWebView = ViewBindings.findChildViewById(rootView, id);
      if (authorizationWebView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentHuaweiAuthorizationBinding((LinearLayout) rootView, authorizationWebView,
          closeButton, progressBar, topView);
    }
    // Turns the numeric id into its full resource name for the message. For example, a layout
    // without the close button reports the close_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
