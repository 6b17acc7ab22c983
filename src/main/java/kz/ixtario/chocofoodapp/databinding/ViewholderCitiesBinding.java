/*
 * Binds the city list row to typed fields holding its rbSelection image and tv_city text. inflate
 * creates the view tree from the layout resource and passes it to bind. bind checks that both
 * children exist and casts the root to LinearLayout before constructing the binding. A missing
 * child ends in a NullPointerException naming its resource.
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

public final class ViewholderCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView. bind requires the view with id rbSelection to have that type.
   */
  @NonNull
  public final ImageView rbSelection;

  @NonNull
  public final TextView tvCity;

  private ViewholderCitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView rbSelection,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.rbSelection = rbSelection;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is always the row root. addView is
    // called by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // rbSelection is checked before tv_city, so when both are absent, rbSelection is the one
      // reported.
      id = R.id.rbSelection;
      ImageView rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast to LinearLayout follows both lookups. A different root type throws
      // ClassCastException here.
      return new ViewholderCitiesBinding((LinearLayout) rootView, rbSelection, tvCity);
    }
    // If rbSelection is found but tv_city is not, id equals R.id.tv_city at this point, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
