/*
 * Binds the cities spinner layout, a LinearLayout root holding one AppCompatSpinner, so callers
 * reach the spinner through a field instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also take a view inflated elsewhere. The binding keeps only these final view
 * references.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ItemFragmentMapCitiesSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner citiesSpinner;

  private ItemFragmentMapCitiesSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner citiesSpinner) {
    this.rootView = rootView;
    this.citiesSpinner = citiesSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMapCitiesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMapCitiesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's own LinearLayout
    // and parent only supplies layout params. Attaching is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_map_cities_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMapCitiesSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the labeled block breaks to the error path, where id still names
    // the absent view in the package:id/cities_spinner form given by getResourceName.
    missingId: {
      id = R.id.cities_spinner;
      AppCompatSpinner citiesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (citiesSpinner == null) {
        break missingId;
      }

      return new ItemFragmentMapCitiesSpinnerBinding((LinearLayout) rootView, citiesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
