/*
 * Binds the viewholder_order_items layout: a LinearLayoutCompat root with a counter frame and four
 * AppCompatTextViews for additions, count, price and title. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves the five children in a fixed order and gives
 * them to the private constructor. A missing child stops bind with a NullPointerException that
 * names it. A root of another class fails with ClassCastException, but only after every child has
 * been found.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderOrderItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and taken from the view passed to bind rather than looked up by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flCounter;

  @NonNull
  public final AppCompatTextView tvAdditions;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, with every argument already checked against null.
   */
  private ViewholderOrderItemsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flCounter, @NonNull AppCompatTextView tvAdditions,
      @NonNull AppCompatTextView tvCounter, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flCounter = flCounter;
    this.tvAdditions = tvAdditions;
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
  public static ViewholderOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup to return null breaks out of this block, leaving id on that view for the
    // error below.
    missingId: {
      id = R.id.flCounter;
      // The generic lookup is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      FrameLayout flCounter = ViewBindings.findChildViewById(rootView, id);
      if (flCounter == null) {
        break missingId;
      }

      id = R.id.tvAdditions;
      AppCompatTextView tvAdditions = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditions == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      AppCompatTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Because tvTitle is looked up last, it is reported only when every earlier view exists. If
      // tvCounter and tvTitle were both absent, the message would name tvCounter.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, after all five lookups have succeeded.
      return new ViewholderOrderItemsBinding((LinearLayoutCompat) rootView, flCounter, tvAdditions,
          tvCounter, tvPrice, tvTitle);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
