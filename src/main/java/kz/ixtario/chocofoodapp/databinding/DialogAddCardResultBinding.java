/*
 * Gives the add-card result dialog typed access to its views. inflate builds
 * dialog_add_card_result and passes the root to bind. bind resolves, by id, the action button, the
 * close image, the RoundedImageView content, and the body and title text views, and keeps them
 * with the FrameLayout root in final fields. Lookups run in a fixed order, and the first id that
 * cannot be found stops the binding and raises a NullPointerException naming it.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.RoundedImageView;

public final class DialogAddCardResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDialogOrderingCardAction;

  @NonNull
  public final ImageView imageviewDialogAddCardResultClose;

  @NonNull
  public final RoundedImageView roundedimageviewDialogAddCardResultContent;

  @NonNull
  public final TextView textviewDialogAddCardResultBody;

  @NonNull
  public final TextView textviewDialogAddCardResultTitle;

  private DialogAddCardResultBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDialogOrderingCardAction,
      @NonNull ImageView imageviewDialogAddCardResultClose,
      @NonNull RoundedImageView roundedimageviewDialogAddCardResultContent,
      @NonNull TextView textviewDialogAddCardResultBody,
      @NonNull TextView textviewDialogAddCardResultTitle) {
    this.rootView = rootView;
    this.buttonDialogOrderingCardAction = buttonDialogOrderingCardAction;
    this.imageviewDialogAddCardResultClose = imageviewDialogAddCardResultClose;
    this.roundedimageviewDialogAddCardResultContent = roundedimageviewDialogAddCardResultContent;
    this.textviewDialogAddCardResultBody = textviewDialogAddCardResultBody;
    this.textviewDialogAddCardResultTitle = textviewDialogAddCardResultTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent is supplied, so no parent layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it contains all five ids; views are
   * searched for beneath rootView, not matched against rootView itself.
   */
  @NonNull
  public static DialogAddCardResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_dialog_ordering_card_action;
      Button buttonDialogOrderingCardAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogOrderingCardAction == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_add_card_result_close;
      ImageView imageviewDialogAddCardResultClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogAddCardResultClose == null) {
        break missingId;
      }

      id = R.id.roundedimageview_dialog_add_card_result_content;
      // The lookup is generic, so the type comes from the variable; a view with this id of another
      // class fails here with a ClassCastException.
      RoundedImageView roundedimageviewDialogAddCardResultContent = ViewBindings.findChildViewById(rootView, id);
      if (roundedimageviewDialogAddCardResultContent == null) {
        break missingId;
      }

      id = R.id.textview_dialog_add_card_result_body;
      TextView textviewDialogAddCardResultBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAddCardResultBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_add_card_result_title;
      TextView textviewDialogAddCardResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAddCardResultTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root cast requires the layout's top
      // element to be a FrameLayout.
      return new DialogAddCardResultBinding((FrameLayout) rootView, buttonDialogOrderingCardAction,
          imageviewDialogAddCardResultClose, roundedimageviewDialogAddCardResultContent,
          textviewDialogAddCardResultBody, textviewDialogAddCardResultTitle);
    }
    // For example, if the close image is missing, id still holds
    // R.id.imageview_dialog_add_card_result_close, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
