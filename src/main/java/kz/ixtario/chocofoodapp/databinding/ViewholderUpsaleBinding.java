/*
 * Exposes the views of the viewholder_upsale layout as typed fields, so callers reach the ten
 * child views without repeated id lookups. Both inflate overloads end in bind. bind finds each
 * child by id once and passes them all to the private constructor, and the binding holds no other
 * state. bind checks the children in a fixed order and throws on the first one that is absent, so
 * any binding it returns has every field set. getRoot returns the layout's root view as a
 * CardView.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderUpsaleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the inflated root to CardView, so
   * the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnUpsaleDecrease;

  @NonNull
  public final AppCompatImageButton btnUpsaleIncrease;

  @NonNull
  public final FrameLayout flContainerAddRemove;

  @NonNull
  public final AppCompatImageButton ivAddButton;

  @NonNull
  public final ShapeableImageView ivUpsaleFood;

  @NonNull
  public final LinearLayout llUpsaleCountController;

  @NonNull
  public final TextView tvUpsaleCount;

  @NonNull
  public final TextView tvUpsaleFoodDiscountedPrice;

  @NonNull
  public final TextView tvUpsaleFoodPrice;

  @NonNull
  public final TextView tvUpsaleFoodTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ViewholderUpsaleBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnUpsaleDecrease,
      @NonNull AppCompatImageButton btnUpsaleIncrease,
      @NonNull FrameLayout flContainerAddRemove, @NonNull AppCompatImageButton ivAddButton,
      @NonNull ShapeableImageView ivUpsaleFood, @NonNull LinearLayout llUpsaleCountController,
      @NonNull TextView tvUpsaleCount, @NonNull TextView tvUpsaleFoodDiscountedPrice,
      @NonNull TextView tvUpsaleFoodPrice, @NonNull TextView tvUpsaleFoodTitle) {
    this.rootView = rootView;
    this.btnUpsaleDecrease = btnUpsaleDecrease;
    this.btnUpsaleIncrease = btnUpsaleIncrease;
    this.flContainerAddRemove = flContainerAddRemove;
    this.ivAddButton = ivAddButton;
    this.ivUpsaleFood = ivUpsaleFood;
    this.llUpsaleCountController = llUpsaleCountController;
    this.tvUpsaleCount = tvUpsaleCount;
    this.tvUpsaleFoodDiscountedPrice = tvUpsaleFoodDiscountedPrice;
    this.tvUpsaleFoodPrice = tvUpsaleFoodPrice;
    this.tvUpsaleFoodTitle = tvUpsaleFoodTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUpsaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the layout_* attributes on the layout's root
    // element. Use the three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUpsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below. Passing true would make
    // inflate return the parent rather than the layout's root, and bind would then look up
    // children under the wrong view. A non-null parent still supplies LayoutParams for the root.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_upsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUpsaleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this block to the error path below, and the return inside it
    // runs only when all ten views are found. Example: if the layout lacks ivAddButton, the first
    // three lookups succeed, id holds R.id.ivAddButton at the break, and the exception names that
    // id.
    missingId: {
      id = R.id.btnUpsaleDecrease;
      AppCompatImageButton btnUpsaleDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnUpsaleDecrease == null) {
        break missingId;
      }

      id = R.id.btnUpsaleIncrease;
      AppCompatImageButton btnUpsaleIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnUpsaleIncrease == null) {
        break missingId;
      }

      id = R.id.flContainerAddRemove;
      FrameLayout flContainerAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAddRemove == null) {
        break missingId;
      }

      id = R.id.ivAddButton;
      AppCompatImageButton ivAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddButton == null) {
        break missingId;
      }

      id = R.id.ivUpsaleFood;
      ShapeableImageView ivUpsaleFood = ViewBindings.findChildViewById(rootView, id);
      if (ivUpsaleFood == null) {
        break missingId;
      }

      id = R.id.llUpsaleCountController;
      LinearLayout llUpsaleCountController = ViewBindings.findChildViewById(rootView, id);
      if (llUpsaleCountController == null) {
        break missingId;
      }

      id = R.id.tvUpsaleCount;
      TextView tvUpsaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsaleCount == null) {
        break missingId;
      }

      id = R.id.tvUpsaleFoodDiscountedPrice;
      TextView tvUpsaleFoodDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsaleFoodDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvUpsaleFoodPrice;
      TextView tvUpsaleFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsaleFoodPrice == null) {
        break missingId;
      }

      id = R.id.tvUpsaleFoodTitle;
      TextView tvUpsaleFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsaleFoodTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView. Any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new ViewholderUpsaleBinding((CardView) rootView, btnUpsaleDecrease, btnUpsaleIncrease,
          flContainerAddRemove, ivAddButton, ivUpsaleFood, llUpsaleCountController, tvUpsaleCount,
          tvUpsaleFoodDiscountedPrice, tvUpsaleFoodPrice, tvUpsaleFoodTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
