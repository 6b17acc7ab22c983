/*
 * Binds the advertisement layout, a RelativeLayout root holding one WebView, to a typed field.
 * inflate creates the tree and forwards its root to bind, which finds the WebView and throws a
 * NullPointerException with its resource name if it is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAdvertisementWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webviewFragmentAdvertisement;

  private FragmentAdvertisementWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webviewFragmentAdvertisement) {
    this.rootView = rootView;
    this.webviewFragmentAdvertisement = webviewFragmentAdvertisement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. Adding the root to a non-null
    // parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_advertisement_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementWebviewBinding bind(@NonNull View rootView) {
    // With a single required view, the check is inline and no labeled block is used. id is needed
    // only to name the view in the error message.
    int id = R.id.webview_fragment_advertisement;
    WebView webviewFragmentAdvertisement = ViewBindings.findChildViewById(rootView, id);
    if (webviewFragmentAdvertisement == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new FragmentAdvertisementWebviewBinding((RelativeLayout) rootView,
        webviewFragmentAdvertisement);
  }
}
