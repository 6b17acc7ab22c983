/*
 * Gives typed access to the views of the dialog_map_address layout: an action button, a close
 * icon, a content container, a rounded image, and a title and body text. Both inflate overloads
 * inflate the layout and hand its root to bind. bind requires all six children and throws with the
 * name of the first one it cannot find. Once built, the binding returns the same root from getRoot
 * that bind received.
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

public final class DialogMapAddressBinding implements ViewBinding {
  /**
   * bind casts the incoming view to FrameLayout, so the layout's top element must be a FrameLayout
   * or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDialogAddressMapAction;

  @NonNull
  public final ImageView imageviewDialogAddressMapClose;

  @NonNull
  public final LinearLayout linearlayoutDialogAddressMapContent;

  @NonNull
  public final RoundedImageView roundedimageviewDialogAddressMapContent;

  @NonNull
  public final TextView textviewDialogAddressMapBody;

  @NonNull
  public final TextView textviewDialogAddressMapTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * child lookup has succeeded.
   */
  private DialogMapAddressBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDialogAddressMapAction,
      @NonNull ImageView imageviewDialogAddressMapClose,
      @NonNull LinearLayout linearlayoutDialogAddressMapContent,
      @NonNull RoundedImageView roundedimageviewDialogAddressMapContent,
      @NonNull TextView textviewDialogAddressMapBody,
      @NonNull TextView textviewDialogAddressMapTitle) {
    this.rootView = rootView;
    this.buttonDialogAddressMapAction = buttonDialogAddressMapAction;
    this.imageviewDialogAddressMapClose = imageviewDialogAddressMapClose;
    this.linearlayoutDialogAddressMapContent = linearlayoutDialogAddressMapContent;
    this.roundedimageviewDialogAddressMapContent = roundedimageviewDialogAddressMapContent;
    this.textviewDialogAddressMapBody = textviewDialogAddressMapBody;
    this.textviewDialogAddressMapTitle = textviewDialogAddressMapTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build layout params for
    // the root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_map_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call. id keeps
    // the value of the lookup that failed, for the message after the block.
    missingId: {
      id = R.id.button_dialog_address_map_action;
      Button buttonDialogAddressMapAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogAddressMapAction == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_address_map_close;
      ImageView imageviewDialogAddressMapClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogAddressMapClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_dialog_address_map_content;
      LinearLayout linearlayoutDialogAddressMapContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogAddressMapContent == null) {
        break missingId;
      }

      id = R.id.roundedimageview_dialog_address_map_content;
      // The view found under this id must be a RoundedImageView or a subclass of it. Assigning the
      // generic result performs that cast.
      RoundedImageView roundedimageviewDialogAddressMapContent = ViewBindings.findChildViewById(rootView, id);
      if (roundedimageviewDialogAddressMapContent == null) {
        break missingId;
      }

      id = R.id.textview_dialog_address_map_body;
      TextView textviewDialogAddressMapBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAddressMapBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_address_map_title;
      TextView textviewDialogAddressMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAddressMapTitle == null) {
        break missingId;
      }

      // Runs only when all six children were found. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new DialogMapAddressBinding((FrameLayout) rootView, buttonDialogAddressMapAction,
          imageviewDialogAddressMapClose, linearlayoutDialogAddressMapContent,
          roundedimageviewDialogAddressMapContent, textviewDialogAddressMapBody,
          textviewDialogAddressMapTitle);
    }
    // getResourceName gives the full name of the failing id. For example, if only the title text
    // is absent, the first five lookups pass, and the message names
    // textview_dialog_address_map_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
