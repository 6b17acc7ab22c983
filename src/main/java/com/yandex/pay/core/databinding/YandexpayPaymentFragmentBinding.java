/*
 * Binds the payment screen's layout, whose root must be a ConstraintLayout holding a card item, a
 * checkout button, a header and a license text. Unlike a binding that only attaches to a parent,
 * inflate here creates a new root and lets the caller choose whether to add it to a parent, then
 * passes that root to bind. bind finds the four children by id in order and stops at the first
 * missing one with a NullPointerException that names it. When all four are present, it casts the
 * root to ConstraintLayout.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.CardItemView;
import com.yandex.pay.core.ui.views.CheckoutButton;
import com.yandex.pay.core.ui.views.HeaderView;

public final class YandexpayPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemView yandexpayCardItem;

  @NonNull
  public final CheckoutButton yandexpayCheckoutButton;

  @NonNull
  public final HeaderView yandexpayHeaderView;

  @NonNull
  public final TextView yandexpayLicenseAgreementText;

  private YandexpayPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemView yandexpayCardItem, @NonNull CheckoutButton yandexpayCheckoutButton,
      @NonNull HeaderView yandexpayHeaderView,
      @NonNull TextView yandexpayLicenseAgreementText) {
    this.rootView = rootView;
    this.yandexpayCardItem = yandexpayCardItem;
    this.yandexpayCheckoutButton = yandexpayCheckoutButton;
    this.yandexpayHeaderView = yandexpayHeaderView;
    this.yandexpayLicenseAgreementText = yandexpayLicenseAgreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build the root's
    // layout parameters while leaving the adding to the next step; with a null parent there are no
    // such parameters.
    View root = inflater.inflate(R.layout.yandexpay_payment_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since this call throws a
      // NullPointerException otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.yandexpay_card_item;
      CardItemView yandexpayCardItem = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardItem == null) {
        break missingId;
      }

      id = R.id.yandexpay_checkout_button;
      CheckoutButton yandexpayCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCheckoutButton == null) {
        break missingId;
      }

      id = R.id.yandexpay_header_view;
      HeaderView yandexpayHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayHeaderView == null) {
        break missingId;
      }

      id = R.id.yandexpay_license_agreement_text;
      TextView yandexpayLicenseAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayLicenseAgreementText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout,
      // even if all four children were found.
      return new YandexpayPaymentFragmentBinding((ConstraintLayout) rootView, yandexpayCardItem,
          yandexpayCheckoutButton, yandexpayHeaderView, yandexpayLicenseAgreementText);
    }
    // id still holds the first id whose lookup returned null, for example the header view's id
    // when the card item and checkout button were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
