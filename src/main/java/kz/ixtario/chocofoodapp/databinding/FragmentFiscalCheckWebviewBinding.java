/*
 * Binds the fragment_fiscal_check_webview layout, whose RelativeLayout root holds one required
 * WebView. inflate builds the tree and bind checks for that single view, so no labelled block is
 * needed, and a missing WebView raises a NullPointerException naming its id.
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

public final class FragmentFiscalCheckWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webviewFragmentFiscalCheck;

  private FragmentFiscalCheckWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webviewFragmentFiscalCheck) {
    this.rootView = rootView;
    this.webviewFragmentFiscalCheck = webviewFragmentFiscalCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiscalCheckWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Attaching is done with addView, so the
   * view returned by the inflater stays the layout root.
   */
  @NonNull
  public static FragmentFiscalCheckWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fiscal_check_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiscalCheckWebviewBinding bind(@NonNull View rootView) {
    int id = R.id.webview_fragment_fiscal_check;
    WebView webviewFragmentFiscalCheck = ViewBindings.findChildViewById(rootView, id);
    if (webviewFragmentFiscalCheck == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FragmentFiscalCheckWebviewBinding((RelativeLayout) rootView,
        webviewFragmentFiscalCheck);
  }
}
