/*
 * Binds the payment chooser layout, a CardView root with an add card button, a close ImageView, a
 * MaterialDivider, a RecyclerView and a title TextView. Both inflate overloads call bind, which
 * resolves the five children in a fixed order. bind either returns a binding holding all of them
 * or throws an exception naming the first ID absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import kz.ixtario.chocofoodapp.R;

public final class PaymentChooserFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAddCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialDivider lineIndicator;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final TextView paymentTypeTitle;

  private PaymentChooserFragmentBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAddCard, @NonNull ImageView ivClose,
      @NonNull MaterialDivider lineIndicator, @NonNull RecyclerView mainRecyclerView,
      @NonNull TextView paymentTypeTitle) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.ivClose = ivClose;
    this.lineIndicator = lineIndicator;
    this.mainRecyclerView = mainRecyclerView;
    this.paymentTypeTitle = paymentTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentChooserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the card root rather than parent, and parent
    // only lends layout params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.payment_chooser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentChooserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnAddCard, ivClose, lineIndicator, main_recycler_view,
    // payment_type_title. id is reassigned before each lookup, so a break leaves it on the one
    // that came back null and the rest go unchecked.
    missingId: {
      id = R.id.btnAddCard;
      AppCompatButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      // The result is cast to MaterialDivider on assignment, so a view of another class under
      // lineIndicator throws ClassCastException instead of the missing-view error.
      MaterialDivider lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      // The CardView cast is the last check, so a root of another type fails only after all five
      // children were found.
      return new PaymentChooserFragmentBinding((CardView) rootView, btnAddCard, ivClose,
          lineIndicator, mainRecyclerView, paymentTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
