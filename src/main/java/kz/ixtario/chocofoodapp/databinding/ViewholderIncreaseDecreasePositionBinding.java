/*
 * Binds the views of the viewholder_increase_decrease_position layout: a row with a counter,
 * increase and decrease buttons, a price, a title and images. The inflate overloads inflate that
 * layout and call bind. bind looks up ten children by id in a fixed order and passes them to the
 * private constructor. The root is cast to LinearLayoutCompat only after every lookup succeeds. A
 * missing child throws a NullPointerException that names it.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderIncreaseDecreasePositionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is taken from the view passed to bind rather
   * than found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat clDescription;

  @NonNull
  public final AppCompatImageView ivDecreaseBtn;

  @NonNull
  public final AppCompatImageView ivIncreaseBtn;

  @NonNull
  public final AppCompatImageView ivInfoLabel;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as a plain LinearLayout while the other containers are LinearLayoutCompat. Each field
   * type must match the class that the layout uses for that id, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCartItemControl;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed a null
   * check.
   */
  private ViewholderIncreaseDecreasePositionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clDescription, @NonNull AppCompatImageView ivDecreaseBtn,
      @NonNull AppCompatImageView ivIncreaseBtn, @NonNull AppCompatImageView ivInfoLabel,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llCartItemControl,
      @NonNull LinearLayoutCompat llTitle, @NonNull AppCompatTextView tvCounter,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clDescription = clDescription;
    this.ivDecreaseBtn = ivDecreaseBtn;
    this.ivIncreaseBtn = ivIncreaseBtn;
    this.ivInfoLabel = ivInfoLabel;
    this.ivLogo = ivLogo;
    this.llCartItemControl = llCartItemControl;
    this.llTitle = llTitle;
    this.tvCounter = tvCounter;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderIncreaseDecreasePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderIncreaseDecreasePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; false keeps the inflater from attaching.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_increase_decrease_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderIncreaseDecreasePositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, leaving id on the first view that was not
    // found.
    missingId: {
      id = R.id.cl_description;
      // The lookup's generic return type is cast to the declared type, so a view with this id but
      // of another class throws ClassCastException, not the missing-view error.
      LinearLayoutCompat clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      // Order matters only for reporting: if both buttons were absent, id would hold
      // iv_decrease_btn when the block exits, because that lookup runs first.
      id = R.id.iv_decrease_btn;
      AppCompatImageView ivDecreaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseBtn == null) {
        break missingId;
      }

      id = R.id.iv_increase_btn;
      AppCompatImageView ivIncreaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseBtn == null) {
        break missingId;
      }

      id = R.id.iv_info_label;
      AppCompatImageView ivInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLabel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llCartItemControl;
      LinearLayout llCartItemControl = ViewBindings.findChildViewById(rootView, id);
      if (llCartItemControl == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      AppCompatTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens here, after all ten lookups. A root that is not a LinearLayoutCompat
      // therefore fails only once every child has been found.
      return new ViewholderIncreaseDecreasePositionBinding((LinearLayoutCompat) rootView,
          clDescription, ivDecreaseBtn, ivIncreaseBtn, ivInfoLabel, ivLogo, llCartItemControl,
          llTitle, tvCounter, tvPrice, tvTitle);
    }
    // Converts the failing id into its resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and the caller gets no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
