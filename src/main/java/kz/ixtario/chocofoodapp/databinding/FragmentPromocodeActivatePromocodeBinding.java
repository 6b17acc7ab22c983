/*
 * Wraps the view tree of the fragment_promocode_activate_promocode layout. inflate builds that
 * tree, and bind fetches six required child views by id under a CardView root and keeps them in
 * final fields. The text input field types here are the io.github.ackeecz textfield classes, not
 * the Material ones used in the user info binding. As in the other bindings, the first missing id
 * stops the lookups and surfaces as a NullPointerException naming that resource.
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

import com.google.android.material.divider.MaterialDivider;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentPromocodeActivatePromocodeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot(); unlike the other two bindings, no public field repeats it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddPromocode;

  @NonNull
  public final TextInputEditText etPromcode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialDivider lineIndicator;

  @NonNull
  public final TextInputLayout tilPromocode;

  @NonNull
  public final TextView tvNewPromocode;

  /**
   * Reached only from bind, which has null-checked all six child views first.
   */
  private FragmentPromocodeActivatePromocodeBinding(@NonNull CardView rootView,
      @NonNull Button btnAddPromocode, @NonNull TextInputEditText etPromcode,
      @NonNull ImageView ivClose, @NonNull MaterialDivider lineIndicator,
      @NonNull TextInputLayout tilPromocode, @NonNull TextView tvNewPromocode) {
    this.rootView = rootView;
    this.btnAddPromocode = btnAddPromocode;
    this.etPromcode = etPromcode;
    this.ivClose = ivClose;
    this.lineIndicator = lineIndicator;
    this.tilPromocode = tilPromocode;
    this.tvNewPromocode = tvNewPromocode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocodeActivatePromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the CardView root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocodeActivatePromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the card itself; attaching, when requested,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_promocode_activate_promocode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodeActivatePromocodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each missing child breaks out to the throw. For example, with ivClose and tilPromocode both
    // absent, ivClose is reported because it is looked up earlier.
    missingId: {
      id = R.id.btnAddPromocode;
      Button btnAddPromocode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromocode == null) {
        break missingId;
      }

      id = R.id.etPromcode;
      TextInputEditText etPromcode = ViewBindings.findChildViewById(rootView, id);
      if (etPromcode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      MaterialDivider lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.tilPromocode;
      TextInputLayout tilPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromocode == null) {
        break missingId;
      }

      id = R.id.tvNewPromocode;
      TextView tvNewPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPromocode == null) {
        break missingId;
      }

      // The CardView cast runs only after all six lookups have succeeded, and it throws
      // ClassCastException if the layout root has another type.
      return new FragmentPromocodeActivatePromocodeBinding((CardView) rootView, btnAddPromocode,
          etPromcode, ivClose, lineIndicator, tilPromocode, tvNewPromocode);
    }
    // id holds the failing lookup's value, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
