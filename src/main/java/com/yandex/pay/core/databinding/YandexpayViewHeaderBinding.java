/*
 * Binds the header layout's avatar, back button and logo, attaching the layout's contents to a
 * required parent that then serves as the binding's root. inflate checks the parent, inflates into
 * it and calls bind on it. bind looks the three children up by id in order and gives up at the
 * first one not found, reporting its resource name in a NullPointerException.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.AvatarView;

public final class YandexpayViewHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView yandexpayAvatar;

  @NonNull
  public final TextView yandexpayBackButton;

  @NonNull
  public final ImageView yandexpayMainLogoTitle;

  private YandexpayViewHeaderBinding(@NonNull View rootView,
      @NonNull AvatarView yandexpayAvatar, @NonNull TextView yandexpayBackButton,
      @NonNull ImageView yandexpayMainLogoTitle) {
    this.rootView = rootView;
    this.yandexpayAvatar = yandexpayAvatar;
    this.yandexpayBackButton = yandexpayBackButton;
    this.yandexpayMainLogoTitle = yandexpayMainLogoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is caught explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated children directly to parent; no separate root view is created, which is
    // why bind is given parent.
    inflater.inflate(R.layout.yandexpay_view_header, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayViewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the view that was not found; falling through to the
    // return means all three were found.
    missingId: {
      id = R.id.yandexpay_avatar;
      AvatarView yandexpayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayAvatar == null) {
        break missingId;
      }

      id = R.id.yandexpay_back_button;
      TextView yandexpayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayBackButton == null) {
        break missingId;
      }

      id = R.id.yandexpay_main_logo_title;
      ImageView yandexpayMainLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayMainLogoTitle == null) {
        break missingId;
      }

      return new YandexpayViewHeaderBinding((View) rootView, yandexpayAvatar, yandexpayBackButton,
          yandexpayMainLogoTitle);
    }
    // For example, if the avatar and back button resolve but the logo does not, id is the logo's
    // id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
