/*
 * Holds typed references to the toolbar and web view of the fragment_secure_page layout, whose
 * root is a RelativeLayout. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up both children by id and either returns a binding or throws a
 * NullPointerException naming the first id it could not find. The private constructor sets every
 * field once, so a binding always matches the tree it was bound to.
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

public final class FragmentSecurePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar3DSecure;

  @NonNull
  public final WebView webview;

  private FragmentSecurePageBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar3DSecure, @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbar3DSecure = toolbar3DSecure;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentSecurePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked to be, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secure_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar3DSecure;
      Toolbar toolbar3DSecure = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3DSecure == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentSecurePageBinding((RelativeLayout) rootView, toolbar3DSecure, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
