/*
 * Holds references to the six child views of the card item layout so callers reach them without
 * their own lookups. inflate adds the layout's views into a caller-supplied parent and hands that
 * parent to bind, so the parent becomes the root. bind can also be called on its own for any view
 * that already contains the children. It checks each required id in a fixed order and throws on
 * the first one absent, so an instance exists only when every field was found.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayCardItemBinding implements ViewBinding {
  /**
   * The view passed to bind; when reached through inflate this is the caller's parent, not a new
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView yandexpayCardItemAccessoryImageCenter;

  @NonNull
  public final ImageView yandexpayCardItemAccessoryImageTop;

  @NonNull
  public final ImageView yandexpayCardItemImage;

  @NonNull
  public final TextView yandexpayCardSubtitle;

  @NonNull
  public final TextView yandexpayCardTitle;

  @NonNull
  public final ShimmerFrameLayout yandexpayShimmer;

  private YandexpayCardItemBinding(@NonNull View rootView,
      @NonNull ImageView yandexpayCardItemAccessoryImageCenter,
      @NonNull ImageView yandexpayCardItemAccessoryImageTop,
      @NonNull ImageView yandexpayCardItemImage, @NonNull TextView yandexpayCardSubtitle,
      @NonNull TextView yandexpayCardTitle, @NonNull ShimmerFrameLayout yandexpayShimmer) {
    this.rootView = rootView;
    this.yandexpayCardItemAccessoryImageCenter = yandexpayCardItemAccessoryImageCenter;
    this.yandexpayCardItemAccessoryImageTop = yandexpayCardItemAccessoryImageTop;
    this.yandexpayCardItemImage = yandexpayCardItemImage;
    this.yandexpayCardSubtitle = yandexpayCardSubtitle;
    this.yandexpayCardTitle = yandexpayCardTitle;
    this.yandexpayShimmer = yandexpayShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with "parent" as the message, because
    // the annotation alone does not block null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent.
    // Calling this twice on one parent therefore adds a second set of children.
    inflater.inflate(R.layout.yandexpay_card_item, parent);
    // Binding the parent works because the inflated children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static YandexpayCardItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // Ids are tried in this order. If both the title and the shimmer are missing, the message
      // names the title's id because it is checked first.
      id = R.id.yandexpay_card_item_accessory_image_center;
      ImageView yandexpayCardItemAccessoryImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardItemAccessoryImageCenter == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_item_accessory_image_top;
      ImageView yandexpayCardItemAccessoryImageTop = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardItemAccessoryImageTop == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_item_image;
      ImageView yandexpayCardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardItemImage == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_subtitle;
      TextView yandexpayCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardSubtitle == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_title;
      TextView yandexpayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardTitle == null) {
        break missingId;
      }

      id = R.id.yandexpay_shimmer;
      ShimmerFrameLayout yandexpayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayShimmer == null) {
        break missingId;
      }

      return new YandexpayCardItemBinding(rootView, yandexpayCardItemAccessoryImageCenter,
          yandexpayCardItemAccessoryImageTop, yandexpayCardItemImage, yandexpayCardSubtitle,
          yandexpayCardTitle, yandexpayShimmer);
    }
    // Reaching here means a lookup returned null; id still holds that lookup's resource id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
