/*
 * Binds the complex-card shimmer layout, whose LinearLayoutCompat root has no child views bound by
 * id. inflate loads the layout and passes the root to bind, which only checks for null and casts;
 * cardviewViewholderRestaurantBasic and the private root are the same object.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderRestaurantComplexShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat cardviewViewholderRestaurantBasic;

  private ViewholderRestaurantComplexShimmerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cardviewViewholderRestaurantBasic) {
    this.rootView = rootView;
    this.cardviewViewholderRestaurantBasic = cardviewViewholderRestaurantBasic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRestaurantComplexShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRestaurantComplexShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately gives the root layout params from parent
    // while keeping the inflated root as the value bind receives.
    View root = inflater.inflate(R.layout.viewholder_restaurant_complex_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRestaurantComplexShimmerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    LinearLayoutCompat cardviewViewholderRestaurantBasic = (LinearLayoutCompat) rootView;

    return new ViewholderRestaurantComplexShimmerBinding((LinearLayoutCompat) rootView,
        cardviewViewholderRestaurantBasic);
  }
}
