/*
 * Binds the collection "all" card layout, exposing its CardView root and one price text. inflate
 * creates the views and bind resolves the tvFoodPrice child, building the binding only when that
 * child exists. A missing child ends in a NullPointerException with its resource name.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCollectionAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFoodPrice;

  private ViewholderCollectionAllBinding(@NonNull CardView rootView,
      @NonNull TextView tvFoodPrice) {
    this.rootView = rootView;
    this.tvFoodPrice = tvFoodPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the card gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ViewholderCollectionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the card as the returned view. The card is
    // then added by hand only when requested.
    View root = inflater.inflate(R.layout.viewholder_collection_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The only required child. When it is absent, id still holds R.id.tvFoodPrice, and that name
      // appears in the message.
      id = R.id.tvFoodPrice;
      TextView tvFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPrice == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after the lookup
      // succeeded.
      return new ViewholderCollectionAllBinding((CardView) rootView, tvFoodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
