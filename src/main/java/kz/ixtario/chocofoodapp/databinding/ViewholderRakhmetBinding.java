/*
 * Binds the viewholder_rakhmet layout: a LinearLayout root holding two ImageViews. inflate passes
 * the new layout to bind, which looks up both images in order and throws on the first one missing,
 * so both fields are non-null once an instance exists.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderRakhmetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCheck;

  private ViewholderRakhmetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardType,
      @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRakhmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; a supplied parent only gives layout parameters, and
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewholderRakhmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_rakhmet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRakhmetBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; for example, if ivCheck is absent, it still holds
    // ivCheck's id when the break reaches the error path.
    int id;
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException.
      return new ViewholderRakhmetBinding((LinearLayout) rootView, ivCardType, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
