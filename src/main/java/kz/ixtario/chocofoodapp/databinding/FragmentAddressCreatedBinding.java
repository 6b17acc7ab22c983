/*
 * Binds the address-created card, which has a show-restaurants button and a description text, to
 * typed fields. inflate builds the tree and forwards its root to bind, which looks up both views
 * and throws a NullPointerException naming the first one that is missing.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAddressCreatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnShowRestaurants;

  @NonNull
  public final TextView tvNewAddressDescription;

  private FragmentAddressCreatedBinding(@NonNull CardView rootView,
      @NonNull Button btnShowRestaurants, @NonNull TextView tvNewAddressDescription) {
    this.rootView = rootView;
    this.btnShowRestaurants = btnShowRestaurants;
    this.tvNewAddressDescription = tvNewAddressDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_address_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressCreatedBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried. If the description lookup fails, id is
    // R.id.tvNewAddressDescription when control reaches the throw.
    missingId: {
      id = R.id.btnShowRestaurants;
      Button btnShowRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRestaurants == null) {
        break missingId;
      }

      id = R.id.tvNewAddressDescription;
      TextView tvNewAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddressDescription == null) {
        break missingId;
      }

      // Reached only if both lookups succeed. The root must be a CardView, or the cast throws.
      return new FragmentAddressCreatedBinding((CardView) rootView, btnShowRestaurants,
          tvNewAddressDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
