/*
 * Inflates or wraps a layout with a LinearLayout root and one WebView, choco_web_pay_web_view.
 * Bind returns a binding only when that WebView is found and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class FragmentChocoWebPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView chocoWebPayWebView;

  private FragmentChocoWebPayBinding(@NonNull LinearLayout rootView,
      @NonNull WebView chocoWebPayWebView) {
    this.rootView = rootView;
    this.chocoWebPayWebView = chocoWebPayWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChocoWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChocoWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. The view is attached separately below
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_choco_web_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChocoWebPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choco_web_pay_web_view;
      WebView chocoWebPayWebView = ViewBindings.findChildViewById(rootView, id);
      if (chocoWebPayWebView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentChocoWebPayBinding((LinearLayout) rootView, chocoWebPayWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
