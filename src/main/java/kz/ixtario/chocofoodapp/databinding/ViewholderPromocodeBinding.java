/*
 * Gives typed access to the views of the viewholder_promocode layout: a CardView root, four text
 * views, an image and the frame that holds it. An instance comes from inflate, which inflates the
 * layout and then calls bind, or from bind alone on a view that already exists. bind looks up the
 * seven children in a fixed order and stops at the first one absent, so once an instance exists
 * every public field holds a non-null view.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderPromocodeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose CardView return type narrows the one declared by
   * ViewBinding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView promocodeMinOrderTextView;

  @NonNull
  public final ImageView promocodeTypeLeftSide;

  @NonNull
  public final FrameLayout promocodeTypeLeftSideContainer;

  @NonNull
  public final TextView promocodeTypeTextView;

  @NonNull
  public final TextView textviewPromocodeDiscount;

  @NonNull
  public final TextView textviewPromocodeEndDate;

  @NonNull
  public final TextView textviewPromocodeText;

  /**
   * Private, so bind is the only caller, and it has already rejected any null argument.
   */
  private ViewholderPromocodeBinding(@NonNull CardView rootView,
      @NonNull TextView promocodeMinOrderTextView, @NonNull ImageView promocodeTypeLeftSide,
      @NonNull FrameLayout promocodeTypeLeftSideContainer, @NonNull TextView promocodeTypeTextView,
      @NonNull TextView textviewPromocodeDiscount, @NonNull TextView textviewPromocodeEndDate,
      @NonNull TextView textviewPromocodeText) {
    this.rootView = rootView;
    this.promocodeMinOrderTextView = promocodeMinOrderTextView;
    this.promocodeTypeLeftSide = promocodeTypeLeftSide;
    this.promocodeTypeLeftSideContainer = promocodeTypeLeftSideContainer;
    this.promocodeTypeTextView = promocodeTypeTextView;
    this.textviewPromocodeDiscount = textviewPromocodeDiscount;
    this.textviewPromocodeEndDate = textviewPromocodeEndDate;
    this.textviewPromocodeText = textviewPromocodeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so a given parent only supplies layout
   * parameters. The view is added afterwards only when attachToParent is true, and passing true
   * with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ViewholderPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromocodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.promocode_min_order_text_view;
      // findChildViewById searches below rootView, and its result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException here instead of breaking
      // out.
      TextView promocodeMinOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (promocodeMinOrderTextView == null) {
        break missingId;
      }

      id = R.id.promocode_type_left_side;
      ImageView promocodeTypeLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTypeLeftSide == null) {
        break missingId;
      }

      id = R.id.promocode_type_left_side_container;
      FrameLayout promocodeTypeLeftSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTypeLeftSideContainer == null) {
        break missingId;
      }

      id = R.id.promocode_type_text_view;
      TextView promocodeTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTypeTextView == null) {
        break missingId;
      }

      id = R.id.textview_promocode_discount;
      TextView textviewPromocodeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromocodeDiscount == null) {
        break missingId;
      }

      id = R.id.textview_promocode_end_date;
      TextView textviewPromocodeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromocodeEndDate == null) {
        break missingId;
      }

      id = R.id.textview_promocode_text;
      TextView textviewPromocodeText = ViewBindings.findChildViewById(rootView, id);
      if (textviewPromocodeText == null) {
        break missingId;
      }

      // Assumes the layout's top element is a CardView; binding any other root throws
      // ClassCastException.
      return new ViewholderPromocodeBinding((CardView) rootView, promocodeMinOrderTextView,
          promocodeTypeLeftSide, promocodeTypeLeftSideContainer, promocodeTypeTextView,
          textviewPromocodeDiscount, textviewPromocodeEndDate, textviewPromocodeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so if promocode_type_text_view is absent the message names that
    // entry and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
