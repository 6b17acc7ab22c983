/*
 * Connects the search restaurant row layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind needs a RelativeLayout root and finds ratingTv, restTitle and
 * starIV beneath it in that order. The root is exposed both by getRoot and as container. The first
 * child not found ends bind with a NullPointerException naming its id, so views that were renamed
 * or removed are caught when the row is created.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class SearchRestaurantViewholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final TextView restTitle;

  @NonNull
  public final ImageView starIV;

  private SearchRestaurantViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView ratingTv, @NonNull TextView restTitle,
      @NonNull ImageView starIV) {
    this.rootView = rootView;
    this.container = container;
    this.ratingTv = ratingTv;
    this.restTitle = restTitle;
    this.starIV = starIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRestaurantViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRestaurantViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_restaurant_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRestaurantViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // container is the root itself, so no id is recorded for it.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.restTitle;
      TextView restTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTitle == null) {
        break missingId;
      }

      // starIV is checked last, so it is reported only when ratingTv and restTitle were both
      // found.
      id = R.id.starIV;
      ImageView starIV = ViewBindings.findChildViewById(rootView, id);
      if (starIV == null) {
        break missingId;
      }

      return new SearchRestaurantViewholderBinding((RelativeLayout) rootView, container, ratingTv,
          restTitle, starIV);
    }
    // Resolves the failing id to its full resource name for the message, for example
    // kz.ixtario.chocofoodapp:id/ratingTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
