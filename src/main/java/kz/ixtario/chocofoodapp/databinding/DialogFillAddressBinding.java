/*
 * Gives typed access to the three required views of the dialog_fill_address layout. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks the children up in a fixed order
 * and throws with the resource name of the first one that is absent.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogFillAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFillAddressApprove;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final TextView dialogMessage;

  private DialogFillAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFillAddressApprove, @NonNull TextView dialogHeader,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.btnFillAddressApprove = btnFillAddressApprove;
    this.dialogHeader = dialogHeader;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens through
    // addView when attachToParent is set, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fill_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the constructor call, leaving id set to the lookup
    // that failed.
    missingId: {
      id = R.id.btnFillAddressApprove;
      Button btnFillAddressApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnFillAddressApprove == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root of another type makes the cast throw
      // ClassCastException.
      return new DialogFillAddressBinding((RelativeLayout) rootView, btnFillAddressApprove,
          dialogHeader, dialogMessage);
    }
    // Converts the failing numeric id to its resource name, so a missing approve button is
    // reported by the name of btnFillAddressApprove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
