/*
 * Gives typed access to the dialog_warning layout: its RelativeLayout root, a confirm button, and
 * header and message text views. Whichever inflate overload is used, the tree ends up in bind,
 * which requires all three children.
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

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final TextView dialogMessage;

  private DialogWarningBinding(@NonNull RelativeLayout rootView, @NonNull Button btnYes,
      @NonNull TextView dialogHeader, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.dialogHeader = dialogHeader;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root that bind casts.
    // The optional parent only shapes the layout params until the addView call below.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block reports the first
    // missing view. Lookups run in this order: btn_yes, dialog_header, dialog_message.
    int id;
    missingId: {
      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      return new DialogWarningBinding((RelativeLayout) rootView, btnYes, dialogHeader,
          dialogMessage);
    }
    // Example: a layout that has btn_yes but lacks dialog_header stops at the second lookup, and
    // the message reports dialog_header, not dialog_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
