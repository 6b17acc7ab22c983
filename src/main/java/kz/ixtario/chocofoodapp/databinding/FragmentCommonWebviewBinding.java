/*
 * Binds the fragment_common_webview layout, a FrameLayout root holding a WebView and a close
 * button. inflate builds the layout and passes its root to bind, which requires both children,
 * checked in that order, before returning an object that never changes.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kz.ixtario.chocofoodapp.R;

public final class FragmentCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private FragmentCommonWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fabClose = fabClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, and a non-null parent still supplies
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If fabClose is missing, the error names it even when webView is missing too, because the
    // lookup order decides which id is reported.
    missingId: {
      id = R.id.fabClose;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCommonWebviewBinding((FrameLayout) rootView, fabClose, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
