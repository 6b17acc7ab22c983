/*
 * Binds the search result row, a FrameLayout root with ten required children, including a
 * RecyclerView, two LinearLayouts, an image and several text views. The inflate overloads create
 * the view and pass it to bind. bind looks up each child by id in a fixed order and stops at the
 * first missing one, then throws with that id's resource name. An instance is built only when all
 * ten are found, so every public field is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivRestaurantLogo;

  @NonNull
  public final LinearLayout llChildSearch;

  @NonNull
  public final LinearLayout llRestBriefInfo;

  @NonNull
  public final RecyclerView rvFoods;

  @NonNull
  public final AppCompatTextView tvDeliveryMaxCost;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryUnavailable;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final TextView tvRestaurantTitle;

  @NonNull
  public final AppCompatTextView tvShortRestName;

  /**
   * Private, so every instance passes through the checks in bind first.
   */
  private ViewholderSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivRestaurantLogo, @NonNull LinearLayout llChildSearch,
      @NonNull LinearLayout llRestBriefInfo, @NonNull RecyclerView rvFoods,
      @NonNull AppCompatTextView tvDeliveryMaxCost, @NonNull AppCompatTextView tvDeliveryTime,
      @NonNull TextView tvDeliveryUnavailable, @NonNull AppCompatTextView tvRating,
      @NonNull TextView tvRestaurantTitle, @NonNull AppCompatTextView tvShortRestName) {
    this.rootView = rootView;
    this.ivRestaurantLogo = ivRestaurantLogo;
    this.llChildSearch = llChildSearch;
    this.llRestBriefInfo = llRestBriefInfo;
    this.rvFoods = rvFoods;
    this.tvDeliveryMaxCost = tvDeliveryMaxCost;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryUnavailable = tvDeliveryUnavailable;
    this.tvRating = tvRating;
    this.tvRestaurantTitle = tvRestaurantTitle;
    this.tvShortRestName = tvShortRestName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment is handled by the flag below.
    View root = inflater.inflate(R.layout.viewholder_search_result, parent, false);
    // parent must be non-null when attachToParent is true, and the view is attached before bind
    // runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id remains available after a break.
    int id;
    // Checks run from ivRestaurantLogo to tvShortRestName; if both llChildSearch and tvRating are
    // absent, llChildSearch is reported because it is checked first.
    missingId: {
      id = R.id.ivRestaurantLogo;
      ShapeableImageView ivRestaurantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.llChildSearch;
      LinearLayout llChildSearch = ViewBindings.findChildViewById(rootView, id);
      if (llChildSearch == null) {
        break missingId;
      }

      id = R.id.llRestBriefInfo;
      LinearLayout llRestBriefInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRestBriefInfo == null) {
        break missingId;
      }

      id = R.id.rvFoods;
      // A view found with this id but not a RecyclerView fails the assignment cast with
      // ClassCastException.
      RecyclerView rvFoods = ViewBindings.findChildViewById(rootView, id);
      if (rvFoods == null) {
        break missingId;
      }

      id = R.id.tvDeliveryMaxCost;
      AppCompatTextView tvDeliveryMaxCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMaxCost == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      AppCompatTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryUnavailable;
      TextView tvDeliveryUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryUnavailable == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRestaurantTitle;
      TextView tvRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantTitle == null) {
        break missingId;
      }

      id = R.id.tvShortRestName;
      AppCompatTextView tvShortRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortRestName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ViewholderSearchResultBinding((FrameLayout) rootView, ivRestaurantLogo,
          llChildSearch, llRestBriefInfo, rvFoods, tvDeliveryMaxCost, tvDeliveryTime,
          tvDeliveryUnavailable, tvRating, tvRestaurantTitle, tvShortRestName);
    }
    // Example: if the lookups succeed through tvDeliveryTime and tvDeliveryUnavailable is missing,
    // id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
