/*
 * Holds typed references to the views of the fragment_freedom_agreement layout, whose root is a
 * CardView. inflate creates the layout and passes its root to bind. bind looks up six children by
 * id in declaration order and either builds the object or throws a NullPointerException naming the
 * first one it could not find. The parent handling and the failure rules follow the same pattern
 * as the other bindings in this package.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentFreedomAgreementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewIndicator;

  private FragmentFreedomAgreementBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull ImageView ivBanner, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.ivBanner = ivBanner;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreedomAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreedomAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the CardView root rather
    // than parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_freedom_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, starting with btnAccept, so if both buttons are missing the
   * error names btnAccept rather than btnDecline.
   */
  @NonNull
  public static FragmentFreedomAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      // viewIndicator is typed as plain View, so any view carrying this id passes the assignment;
      // only its absence can fail this step.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The CardView cast comes after all six lookups, so a root of another class throws
      // ClassCastException only when every child is present.
      return new FragmentFreedomAgreementBinding((CardView) rootView, btnAccept, btnDecline,
          ivBanner, tvDescription, tvTitle, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
