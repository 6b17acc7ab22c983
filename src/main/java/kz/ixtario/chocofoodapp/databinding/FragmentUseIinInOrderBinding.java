/*
 * Binds the fragment_use_iin_in_order layout, a ConstraintLayout with an IIN entry field, its
 * Material input wrapper, three text views, a receipt button and an indicator view. inflate builds
 * the tree and passes the root to bind. bind looks up six children by id in order and reuses the
 * root itself as container. It returns a binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentUseIinInOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetReceipt;

  /**
   * Declared as a plain View, so bind accepts any kind of view under centerViewIndicator; only its
   * absence is an error.
   */
  @NonNull
  public final View centerViewIndicator;

  /**
   * Not a separate child: bind fills it with the root itself, so container and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etEnterIin;

  /**
   * The Material library's TextInputLayout; the suggest-address binding uses the ackeecz class of
   * the same name, so the two are not interchangeable.
   */
  @NonNull
  public final TextInputLayout tilEnterIin;

  @NonNull
  public final TextView tvEnterIin;

  @NonNull
  public final TextView tvEnterIinDescription;

  /**
   * Must exist as its own view with id tvEnterIinDescription2, separate from
   * tvEnterIinDescription; bind checks the two independently.
   */
  @NonNull
  public final TextView tvEnterIinDescription2;

  private FragmentUseIinInOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetReceipt, @NonNull View centerViewIndicator,
      @NonNull ConstraintLayout container, @NonNull EditText etEnterIin,
      @NonNull TextInputLayout tilEnterIin, @NonNull TextView tvEnterIin,
      @NonNull TextView tvEnterIinDescription, @NonNull TextView tvEnterIinDescription2) {
    this.rootView = rootView;
    this.btnGetReceipt = btnGetReceipt;
    this.centerViewIndicator = centerViewIndicator;
    this.container = container;
    this.etEnterIin = etEnterIin;
    this.tilEnterIin = tilEnterIin;
    this.tvEnterIin = tvEnterIin;
    this.tvEnterIinDescription = tvEnterIinDescription;
    this.tvEnterIinDescription2 = tvEnterIinDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseIinInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseIinInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but left unattached; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_use_iin_in_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseIinInOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the first view not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnGetReceipt;
      Button btnGetReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnGetReceipt == null) {
        break missingId;
      }

      id = R.id.centerViewIndicator;
      View centerViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (centerViewIndicator == null) {
        break missingId;
      }

      // No lookup and no id update here, because the container is the root itself; it can never be
      // reported missing, and id still holds centerViewIndicator's id until the next step
      // overwrites it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etEnterIin;
      EditText etEnterIin = ViewBindings.findChildViewById(rootView, id);
      if (etEnterIin == null) {
        break missingId;
      }

      id = R.id.tilEnterIin;
      TextInputLayout tilEnterIin = ViewBindings.findChildViewById(rootView, id);
      if (tilEnterIin == null) {
        break missingId;
      }

      id = R.id.tvEnterIin;
      TextView tvEnterIin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterIin == null) {
        break missingId;
      }

      id = R.id.tvEnterIinDescription;
      TextView tvEnterIinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterIinDescription == null) {
        break missingId;
      }

      id = R.id.tvEnterIinDescription2;
      TextView tvEnterIinDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterIinDescription2 == null) {
        break missingId;
      }

      // The root is cast again here; a root that is not a ConstraintLayout already failed at the
      // container cast above with a ClassCastException.
      return new FragmentUseIinInOrderBinding((ConstraintLayout) rootView, btnGetReceipt,
          centerViewIndicator, container, etEnterIin, tilEnterIin, tvEnterIin,
          tvEnterIinDescription, tvEnterIinDescription2);
    }
    // getResourceName maps the id to its package:type/entry name; for example, a layout lacking
    // tilEnterIin but holding the views before it produces a message ending in id/tilEnterIin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
