/*
 * Connects the add card row layout to typed fields: a LinearLayout root with a single TextView,
 * tvNewCard. inflate builds the tree and bind finds that child. If the child is absent, bind
 * throws a NullPointerException that names its id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewCard;

  private ViewholderAddCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewCard) {
    this.rootView = rootView;
    this.tvNewCard = tvNewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // tvNewCard is the only lookup, so it is the only id this error can name.
    missingId: {
      id = R.id.tvNewCard;
      TextView tvNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCard == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a wrong root type throws ClassCastException
      // only once the child has been found.
      return new ViewholderAddCardBinding((LinearLayout) rootView, tvNewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
