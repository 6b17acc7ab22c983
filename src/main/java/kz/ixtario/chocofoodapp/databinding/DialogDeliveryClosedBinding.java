/*
 * Gives typed access to the views of the dialog_delivery_closed layout, so callers can use them
 * without looking each one up. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds six required children by id and builds an instance only when all of them are
 * present; otherwise it throws and names the first id it could not find. The instance holds only
 * final fields, and getRoot returns the same view that bind received.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView;

public final class DialogDeliveryClosedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDialogDeliveryClosedMapAction;

  @NonNull
  public final ImageView imageviewDialogDeliveryClosedMapClose;

  @NonNull
  public final LinearLayout linearlayoutDialogDeliveryClosedMapContent;

  @NonNull
  public final RoundedImageView roundedimageviewDialogDeliveryClosedMapContent;

  @NonNull
  public final TextView textviewDialogDeliveryClosedMapBody;

  @NonNull
  public final TextView textviewDialogDeliveryClosedMapTitle;

  /**
   * The constructor is private, so instances come only from bind, and every argument is then a
   * view that bind found under the root.
   */
  private DialogDeliveryClosedBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDialogDeliveryClosedMapAction,
      @NonNull ImageView imageviewDialogDeliveryClosedMapClose,
      @NonNull LinearLayout linearlayoutDialogDeliveryClosedMapContent,
      @NonNull RoundedImageView roundedimageviewDialogDeliveryClosedMapContent,
      @NonNull TextView textviewDialogDeliveryClosedMapBody,
      @NonNull TextView textviewDialogDeliveryClosedMapTitle) {
    this.rootView = rootView;
    this.buttonDialogDeliveryClosedMapAction = buttonDialogDeliveryClosedMapAction;
    this.imageviewDialogDeliveryClosedMapClose = imageviewDialogDeliveryClosedMapClose;
    this.linearlayoutDialogDeliveryClosedMapContent = linearlayoutDialogDeliveryClosedMapContent;
    this.roundedimageviewDialogDeliveryClosedMapContent = roundedimageviewDialogDeliveryClosedMapContent;
    this.textviewDialogDeliveryClosedMapBody = textviewDialogDeliveryClosedMapBody;
    this.textviewDialogDeliveryClosedMapTitle = textviewDialogDeliveryClosedMapTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryClosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false here. The parent only lets the
    // inflater build layout params for the root, and attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.dialog_delivery_closed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryClosedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // id that was searched last, and the code after the block reports it.
    missingId: {
      id = R.id.button_dialog_delivery_closed_map_action;
      Button buttonDialogDeliveryClosedMapAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogDeliveryClosedMapAction == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_delivery_closed_map_close;
      ImageView imageviewDialogDeliveryClosedMapClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogDeliveryClosedMapClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_dialog_delivery_closed_map_content;
      LinearLayout linearlayoutDialogDeliveryClosedMapContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogDeliveryClosedMapContent == null) {
        break missingId;
      }

      id = R.id.roundedimageview_dialog_delivery_closed_map_content;
      RoundedImageView roundedimageviewDialogDeliveryClosedMapContent = ViewBindings.findChildViewById(rootView, id);
      if (roundedimageviewDialogDeliveryClosedMapContent == null) {
        break missingId;
      }

      id = R.id.textview_dialog_delivery_closed_map_body;
      TextView textviewDialogDeliveryClosedMapBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogDeliveryClosedMapBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_delivery_closed_map_title;
      TextView textviewDialogDeliveryClosedMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogDeliveryClosedMapTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new DialogDeliveryClosedBinding((FrameLayout) rootView,
          buttonDialogDeliveryClosedMapAction, imageviewDialogDeliveryClosedMapClose,
          linearlayoutDialogDeliveryClosedMapContent,
          roundedimageviewDialogDeliveryClosedMapContent, textviewDialogDeliveryClosedMapBody,
          textviewDialogDeliveryClosedMapTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only the
    // close icon is absent, the lookups stop at imageview_dialog_delivery_closed_map_close, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
