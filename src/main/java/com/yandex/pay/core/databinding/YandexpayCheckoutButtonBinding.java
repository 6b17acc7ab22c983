/*
 * Binds seven child views of the checkout button layout: a title and a price, two ConstraintLayout
 * Groups, a progress bar with its own title, and a shimmer layout. inflate attaches the layout's
 * views into the given parent and binds that parent, so the parent becomes getRoot. bind fetches
 * the seven ids in a fixed order and stops at the first one not found. A caller therefore either
 * gets every field non-null or an exception naming the missing id.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.R;

public final class YandexpayCheckoutButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Group; setting its visibility applies to each view it references, so those views can be
   * shown or hidden as one unit through this field.
   */
  @NonNull
  public final Group yandexpayButtonContainer;

  @NonNull
  public final TextView yandexpayCheckoutButtonPrice;

  @NonNull
  public final TextView yandexpayCheckoutButtonTitle;

  /**
   * Also a Group, so the views it references can be toggled together through this one field.
   */
  @NonNull
  public final Group yandexpayCheckoutProgressIndicationGroup;

  @NonNull
  public final ProgressBar yandexpayProgressBar;

  @NonNull
  public final TextView yandexpayProgressIndicationTitle;

  @NonNull
  public final ShimmerFrameLayout yandexpayShimmer;

  private YandexpayCheckoutButtonBinding(@NonNull View rootView,
      @NonNull Group yandexpayButtonContainer, @NonNull TextView yandexpayCheckoutButtonPrice,
      @NonNull TextView yandexpayCheckoutButtonTitle,
      @NonNull Group yandexpayCheckoutProgressIndicationGroup,
      @NonNull ProgressBar yandexpayProgressBar,
      @NonNull TextView yandexpayProgressIndicationTitle,
      @NonNull ShimmerFrameLayout yandexpayShimmer) {
    this.rootView = rootView;
    this.yandexpayButtonContainer = yandexpayButtonContainer;
    this.yandexpayCheckoutButtonPrice = yandexpayCheckoutButtonPrice;
    this.yandexpayCheckoutButtonTitle = yandexpayCheckoutButtonTitle;
    this.yandexpayCheckoutProgressIndicationGroup = yandexpayCheckoutProgressIndicationGroup;
    this.yandexpayProgressBar = yandexpayProgressBar;
    this.yandexpayProgressIndicationTitle = yandexpayProgressIndicationTitle;
    this.yandexpayShimmer = yandexpayShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCheckoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with "parent" as the message, because the views need a parent
    // to attach to and bind needs that parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's children directly to
    // parent, so parent now holds the ids bind looks for.
    inflater.inflate(R.layout.yandexpay_checkout_button, parent);
    // Returns a binding whose root is parent itself, not a separate inflated view.
    return bind(parent);
  }

  @NonNull
  public static YandexpayCheckoutButtonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      // The seven lookups run in this order. If both the price and the progress bar are missing,
      // the message names the price because it is checked earlier.
      id = R.id.yandexpay_button_container;
      Group yandexpayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayButtonContainer == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_button_price;
      TextView yandexpayCheckoutButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutButtonPrice == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_button_title;
      TextView yandexpayCheckoutButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutButtonTitle == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_progress_indication_group;
      Group yandexpayCheckoutProgressIndicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutProgressIndicationGroup == null) {
        break missingId;
      }

      id = R.id.yandexpay_progress_bar;
      ProgressBar yandexpayProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayProgressBar == null) {
        break missingId;
      }

      id = R.id.yandexpay_progress_indication_title;
      TextView yandexpayProgressIndicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayProgressIndicationTitle == null) {
        break missingId;
      }

      id = R.id.yandexpay_shimmer;
      ShimmerFrameLayout yandexpayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayShimmer == null) {
        break missingId;
      }

      return new YandexpayCheckoutButtonBinding(rootView, yandexpayButtonContainer,
          yandexpayCheckoutButtonPrice, yandexpayCheckoutButtonTitle,
          yandexpayCheckoutProgressIndicationGroup, yandexpayProgressBar,
          yandexpayProgressIndicationTitle, yandexpayShimmer);
    }
    // When the labeled block is left by break, id still holds the failed lookup's value;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
