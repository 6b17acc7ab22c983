/*
 * Provides typed views for the dialog_confirm_delete layout, a RelativeLayout with yes and no
 * buttons, a header and a message. inflate builds the tree, optionally adds it to a parent, and
 * calls bind. bind finds the four views by id, in the order no, yes, header, message, and returns
 * them in one object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Only bind calls the private constructor, so every instance holds all four views, none of them
 * null.
 */
public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView dialogHeader;

  /**
   * The lookup casts to this type, so the message element in the layout must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView dialogMessage;

  private DialogConfirmDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView dialogHeader,
      @NonNull AppCompatTextView dialogMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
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
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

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
      AppCompatTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs a RelativeLayout at the top of the tree, otherwise
      // a ClassCastException is thrown here.
      return new DialogConfirmDeleteBinding((RelativeLayout) rootView, btnNo, btnYes, dialogHeader,
          dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every view shares this error route: the message ends with the missing id's full resource
    // name, such as the one for btn_yes if only that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
