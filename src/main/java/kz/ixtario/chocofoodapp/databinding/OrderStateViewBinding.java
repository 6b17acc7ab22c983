/*
 * Binds a status row, a LinearLayout root with two ImageViews and one TextView. bind resolves
 * createdStatusCrIv, createdStatusIv and createdStatusTv in that order. It builds the binding only
 * when all three exist; otherwise it throws an exception naming the first one absent.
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

public final class OrderStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createdStatusCrIv;

  @NonNull
  public final ImageView createdStatusIv;

  @NonNull
  public final TextView createdStatusTv;

  private OrderStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createdStatusCrIv, @NonNull ImageView createdStatusIv,
      @NonNull TextView createdStatusTv) {
    this.rootView = rootView;
    this.createdStatusCrIv = createdStatusCrIv;
    this.createdStatusIv = createdStatusIv;
    this.createdStatusTv = createdStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself. A true attachToParent then
    // calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.order_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStateViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, and id keeps the ID last tried.
    // For example, if createdStatusIv is absent, the message names it and createdStatusTv is never
    // looked up.
    missingId: {
      id = R.id.createdStatusCrIv;
      ImageView createdStatusCrIv = ViewBindings.findChildViewById(rootView, id);
      if (createdStatusCrIv == null) {
        break missingId;
      }

      id = R.id.createdStatusIv;
      ImageView createdStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (createdStatusIv == null) {
        break missingId;
      }

      id = R.id.createdStatusTv;
      TextView createdStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (createdStatusTv == null) {
        break missingId;
      }

      return new OrderStateViewBinding((LinearLayout) rootView, createdStatusCrIv, createdStatusIv,
          createdStatusTv);
    }
    // getResourceName turns the int ID into a name of the form package:id/createdStatusIv. It
    // throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
