/*
 * Exposes the views of the dialog_update layout: a RelativeLayout root holding cancel and update
 * buttons plus title and body text views. Both inflate methods lead into bind. bind resolves each
 * child by id in a fixed order and throws on the first one that is absent.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogUpdateAction;

  @NonNull
  public final TextView dialogUpdateBody;

  @NonNull
  public final TextView dialogUpdateTitle;

  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogUpdateAction, @NonNull TextView dialogUpdateBody,
      @NonNull TextView dialogUpdateTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogUpdateAction = dialogUpdateAction;
    this.dialogUpdateBody = dialogUpdateBody;
    this.dialogUpdateTitle = dialogUpdateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the RelativeLayout root; when attachToParent
    // is set, the root is added afterwards.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_update_action;
      Button dialogUpdateAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateAction == null) {
        break missingId;
      }

      id = R.id.dialog_update_body;
      TextView dialogUpdateBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateBody == null) {
        break missingId;
      }

      id = R.id.dialog_update_title;
      TextView dialogUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new DialogUpdateBinding((RelativeLayout) rootView, dialogCancel, dialogUpdateAction,
          dialogUpdateBody, dialogUpdateTitle);
    }
    // For instance, if dialog_cancel and dialog_update_action exist but dialog_update_body does
    // not, the exception message gives dialog_update_body's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
