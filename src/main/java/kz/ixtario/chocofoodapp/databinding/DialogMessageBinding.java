/*
 * Gives typed access to the views of the dialog_message layout: a close button, a body container,
 * and title and body texts, all inside a CardView root. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the four children by id in a fixed order and throws with the
 * resource name of the first one missing.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogMessageBinding implements ViewBinding {
  /**
   * bind casts the incoming root to CardView, so the layout's top element must be a CardView or a
   * subclass of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton buttonDialogMessageClose;

  /**
   * Declared as ConstraintLayout, so the view carrying this id in the layout must be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout coordinatorlayoutDialogMessageBody;

  @NonNull
  public final AppCompatTextView textviewDialogMessageBody;

  @NonNull
  public final AppCompatTextView textviewDialogMessageTitle;

  /**
   * The constructor is private, so every instance comes from bind with all four children already
   * found.
   */
  private DialogMessageBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonDialogMessageClose,
      @NonNull ConstraintLayout coordinatorlayoutDialogMessageBody,
      @NonNull AppCompatTextView textviewDialogMessageBody,
      @NonNull AppCompatTextView textviewDialogMessageTitle) {
    this.rootView = rootView;
    this.buttonDialogMessageClose = buttonDialogMessageClose;
    this.coordinatorlayoutDialogMessageBody = coordinatorlayoutDialogMessageBody;
    this.textviewDialogMessageBody = textviewDialogMessageBody;
    this.textviewDialogMessageTitle = textviewDialogMessageTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching happens below
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this block, skipping the return and leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.button_dialog_message_close;
      AppCompatButton buttonDialogMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogMessageClose == null) {
        break missingId;
      }

      id = R.id.coordinatorlayout_dialog_message_body;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another type
      // under this id throws ClassCastException here rather than being treated as missing.
      ConstraintLayout coordinatorlayoutDialogMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayoutDialogMessageBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_message_body;
      AppCompatTextView textviewDialogMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogMessageBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_message_title;
      AppCompatTextView textviewDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogMessageTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found. A root that is not a CardView makes this
      // cast throw ClassCastException.
      return new DialogMessageBinding((CardView) rootView, buttonDialogMessageClose,
          coordinatorlayoutDialogMessageBody, textviewDialogMessageBody,
          textviewDialogMessageTitle);
    }
    // Turns the failing id into its resource name. For example, a layout without the close button
    // is reported by the name of button_dialog_message_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
