/*
 * Holds typed references to the payment choice row: a card logo image, a card name text, a payment
 * icon image and the root layout. inflate builds the views from the layout resource, and bind
 * resolves card_logo, card_name and ivPaymentIcon in that order. It stops at the first absent one
 * and throws a NullPointerException carrying its resource name. All view fields are final, so an
 * instance stays tied to the single view tree it was bound to.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderChoosePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final ImageView ivPaymentIcon;

  /**
   * Same object as the root, not a separate child: bind assigns it from the cast rootView.
   */
  @NonNull
  public final LinearLayout relativelayoutViewholderAddressBasic;

  private ViewholderChoosePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardLogo, @NonNull TextView cardName, @NonNull ImageView ivPaymentIcon,
      @NonNull LinearLayout relativelayoutViewholderAddressBasic) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.cardName = cardName;
    this.ivPaymentIcon = ivPaymentIcon;
    this.relativelayoutViewholderAddressBasic = relativelayoutViewholderAddressBasic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_choose_payment, parent, false);
    // Attaching goes through parent.addView, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and the three ids must resolve beneath it. Any other root
   * type fails at the casts after the lookups.
   */
  @NonNull
  public static ViewholderChoosePaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.ivPaymentIcon;
      ImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A wrong root type therefore surfaces
      // as ClassCastException, not as a missing view error.
      LinearLayout relativelayoutViewholderAddressBasic = (LinearLayout) rootView;

      return new ViewholderChoosePaymentBinding((LinearLayout) rootView, cardLogo, cardName,
          ivPaymentIcon, relativelayoutViewholderAddressBasic);
    }
    // Reports the id held at the break. If card_logo and card_name exist but ivPaymentIcon does
    // not, the message names ivPaymentIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
