/*
 * Wraps the card list item layout, whose ConstraintLayout root holds a single CardItemView. Either
 * inflate overload builds a fresh root and passes it to bind. bind looks up the card view and
 * throws with the missing id's resource name if it is absent.
 */
package com.yandex.pay.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.R;
import com.yandex.pay.core.ui.views.CardItemView;

public final class YandexpayCardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardItemView yandexpayCardItem;

  private YandexpayCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemView yandexpayCardItem) {
    this.rootView = rootView;
    this.yandexpayCardItem = yandexpayCardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexpayCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexpayCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the new root rather than parent, and
    // bind receives that root. Attaching is done below with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yandexpay_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexpayCardListItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    missingId: {
      id = R.id.yandexpay_card_item;
      CardItemView yandexpayCardItem = ViewBindings.findChildViewById(rootView, id);
      if (yandexpayCardItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new YandexpayCardListItemBinding((ConstraintLayout) rootView, yandexpayCardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
