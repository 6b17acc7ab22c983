/*
 * Binds a layout with a single text view, inflating it into a required parent that becomes the
 * root, and fails with the view's resource name when that text view cannot be found among the
 * parent's children.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;

public final class YandexpayViewPlusPointsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView plusText;

  private YandexpayViewPlusPointsBinding(@NonNull View rootView, @NonNull TextView plusText) {
    this.rootView = rootView;
    this.plusText = plusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayViewPlusPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.yandexpay_view_plus_points, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayViewPlusPointsBinding bind(@NonNull View rootView) {
    // With only one view, no labelled block is needed; the id is looked up and, on failure,
    // reported directly in the exception.
    int id = R.id.plus_text;
    TextView plusText = ViewBindings.findChildViewById(rootView, id);
    if (plusText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new YandexpayViewPlusPointsBinding(rootView, plusText);
  }
}
