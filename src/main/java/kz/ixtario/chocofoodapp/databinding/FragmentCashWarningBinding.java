/*
 * Inflates or wraps the cash-warning layout, whose root is a CardView, and exposes its single
 * AppCompatButton btnCTA. Inflate hands the view to bind, which returns a binding only when that
 * button is found and otherwise throws with the button's resource name.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentCashWarningBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCTA;

  private FragmentCashWarningBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCTA) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cash_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCTA;
      AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a CardView, otherwise
      // ClassCastException is thrown.
      return new FragmentCashWarningBinding((CardView) rootView, btnCTA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
