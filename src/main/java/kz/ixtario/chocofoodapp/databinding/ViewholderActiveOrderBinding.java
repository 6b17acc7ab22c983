/*
 * Connects the active order card layout to typed fields. inflate builds the tree from its resource
 * and passes the root to bind. bind needs the eta, rest_image, rest_status and rest_title children
 * beneath a CardView root. ETAView and RoundedImageView are project view classes, and here they
 * are only found and stored. The first child not found stops bind with a NullPointerException that
 * names its id.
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
import kz.ixtario.chocofoodapp.presentation.views.ETAView;
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView;

public final class ViewholderActiveOrderBinding implements ViewBinding {
  /**
   * The CardView root is reached only through getRoot; it is not a public field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ETAView eta;

  @NonNull
  public final RoundedImageView restImage;

  @NonNull
  public final TextView restStatus;

  @NonNull
  public final TextView restTitle;

  private ViewholderActiveOrderBinding(@NonNull CardView rootView, @NonNull ETAView eta,
      @NonNull RoundedImageView restImage, @NonNull TextView restStatus,
      @NonNull TextView restTitle) {
    this.rootView = rootView;
    this.eta = eta;
    this.restImage = restImage;
    this.restStatus = restStatus;
    this.restTitle = restTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_active_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderActiveOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.eta;
      // The layout's view at this id must be an ETAView for the typed lookup to hold.
      ETAView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.rest_image;
      RoundedImageView restImage = ViewBindings.findChildViewById(rootView, id);
      if (restImage == null) {
        break missingId;
      }

      id = R.id.rest_status;
      TextView restStatus = ViewBindings.findChildViewById(rootView, id);
      if (restStatus == null) {
        break missingId;
      }

      id = R.id.rest_title;
      TextView restTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTitle == null) {
        break missingId;
      }

      // The CardView cast comes only after all four lookups succeed, so missing children are
      // reported before a wrong root type would raise ClassCastException.
      return new ViewholderActiveOrderBinding((CardView) rootView, eta, restImage, restStatus,
          restTitle);
    }
    // Resolves the failing id to its full resource name, for example
    // kz.ixtario.chocofoodapp:id/rest_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
