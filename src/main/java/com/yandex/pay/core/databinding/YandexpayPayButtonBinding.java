/*
 * Binds the five views of the pay-button layout, which is inflated straight into a caller-supplied
 * parent so that the parent becomes the binding's root. inflate adds the layout's children to the
 * parent and passes the parent to bind. bind looks each required child up by id in a fixed order
 * and builds the binding only when all five are found. A missing child stops the lookups at once
 * and raises a NullPointerException naming that id's resource.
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
import com.yandex.pay.core.ui.views.YandexPlusPointsView;

public final class YandexpayPayButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView yandexpayAvatar;

  @NonNull
  public final TextView yandexpayCardNumber;

  @NonNull
  public final ImageView yandexpayLogo;

  @NonNull
  public final TextView yandexpayPayNonePersonalizedText;

  @NonNull
  public final YandexPlusPointsView ypayPlusText;

  private YandexpayPayButtonBinding(@NonNull View rootView, @NonNull ImageView yandexpayAvatar,
      @NonNull TextView yandexpayCardNumber, @NonNull ImageView yandexpayLogo,
      @NonNull TextView yandexpayPayNonePersonalizedText, @NonNull YandexPlusPointsView ypayPlusText
      ) {
    this.rootView = rootView;
    this.yandexpayAvatar = yandexpayAvatar;
    this.yandexpayCardNumber = yandexpayCardNumber;
    this.yandexpayLogo = yandexpayLogo;
    this.yandexpayPayNonePersonalizedText = yandexpayPayNonePersonalizedText;
    this.ypayPlusText = ypayPlusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here by name rather than
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the layout's children to parent, so
    // the parent, not a new view, is what bind receives.
    inflater.inflate(R.layout.yandexpay_pay_button, parent);
    return bind(parent);
  }

  @NonNull
  public static YandexpayPayButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failed id;
    // reaching the return means every view was found.
    missingId: {
      id = R.id.yandexpay_avatar;
      ImageView yandexpayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayAvatar == null) {
        break missingId;
      }

      id = R.id.yandexpay_card_number;
      TextView yandexpayCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardNumber == null) {
        break missingId;
      }

      id = R.id.yandexpay_logo;
      ImageView yandexpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayLogo == null) {
        break missingId;
      }

      id = R.id.yandexpay_pay_none_personalized_text;
      TextView yandexpayPayNonePersonalizedText = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayPayNonePersonalizedText == null) {
        break missingId;
      }

      id = R.id.ypay_plus_text;
      YandexPlusPointsView ypayPlusText = ViewBindings.findChildViewById(rootView, id);
      if (ypayPlusText == null) {
        break missingId;
      }

      return new YandexpayPayButtonBinding((View) rootView, yandexpayAvatar, yandexpayCardNumber,
          yandexpayLogo, yandexpayPayNonePersonalizedText, ypayPlusText
          );
    }
    // Reached only through a break, so id names the first missing view; for example, if the logo
    // lookup fails, the avatar and card number were found and the message names the logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
