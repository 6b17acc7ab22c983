/*
 * Binds the confirm_3ds fragment layout, whose LinearLayout root holds a HeaderView and a WebView.
 * Both inflate overloads create a fresh root, add it to parent only when asked, and pass it to
 * bind. bind resolves the header first and the web view second, and throws with the name of the
 * first id it cannot find.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayConfirm3dsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  @NonNull
  public final WebView yandexpayWebview;

  private YandexpayConfirm3dsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView yandexpayHeaderView, @NonNull WebView yandexpayWebview) {
    this.rootView = rootView;
    this.yandexpayHeaderView = yandexpayHeaderView;
    this.yandexpayWebview = yandexpayWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayConfirm3dsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given a parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayConfirm3dsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; parent, when given, only
    // supplies LayoutParams at this point.
    View root = inflater.inflate(R.layout.yandexpay_confirm_3ds_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayConfirm3dsFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      id = R.id.yandexpay_webview;
      // Reaching this lookup means the header was found, so a missing web view reports its own id.
      WebView yandexpayWebview = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new YandexpayConfirm3dsFragmentBinding((LinearLayout) rootView, yandexpayHeaderView,
          yandexpayWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
