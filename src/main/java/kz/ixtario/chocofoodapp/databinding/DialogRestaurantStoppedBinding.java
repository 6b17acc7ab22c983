/*
 * Holds typed references to the views of the dialog_restaurant_stopped layout: a FrameLayout root,
 * an action button, a close image, a content LinearLayout, and title and body text views. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * tree to bind. Both paths end in bind, which looks up each child by id and builds the instance
 * only when all five are found.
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

public final class DialogRestaurantStoppedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDialogRestaurantStoppedAction;

  @NonNull
  public final ImageView imageviewDialogRestaurantStoppedClose;

  @NonNull
  public final LinearLayout linearlayoutDialogRestaurantStoppedContent;

  @NonNull
  public final TextView textviewDialogRestaurantStoppedBody;

  @NonNull
  public final TextView textviewDialogRestaurantStoppedTitle;

  private DialogRestaurantStoppedBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDialogRestaurantStoppedAction,
      @NonNull ImageView imageviewDialogRestaurantStoppedClose,
      @NonNull LinearLayout linearlayoutDialogRestaurantStoppedContent,
      @NonNull TextView textviewDialogRestaurantStoppedBody,
      @NonNull TextView textviewDialogRestaurantStoppedTitle) {
    this.rootView = rootView;
    this.buttonDialogRestaurantStoppedAction = buttonDialogRestaurantStoppedAction;
    this.imageviewDialogRestaurantStoppedClose = imageviewDialogRestaurantStoppedClose;
    this.linearlayoutDialogRestaurantStoppedContent = linearlayoutDialogRestaurantStoppedContent;
    this.textviewDialogRestaurantStoppedBody = textviewDialogRestaurantStoppedBody;
    this.textviewDialogRestaurantStoppedTitle = textviewDialogRestaurantStoppedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestaurantStoppedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestaurantStoppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This makes
    // the inflater return the layout root itself rather than the parent, which bind needs for its
    // cast. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_restaurant_stopped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestaurantStoppedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a break leaves the block this holds
    // the id of the first view found missing.
    int id;
    missingId: {
      id = R.id.button_dialog_restaurant_stopped_action;
      Button buttonDialogRestaurantStoppedAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogRestaurantStoppedAction == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_restaurant_stopped_close;
      ImageView imageviewDialogRestaurantStoppedClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogRestaurantStoppedClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_dialog_restaurant_stopped_content;
      LinearLayout linearlayoutDialogRestaurantStoppedContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogRestaurantStoppedContent == null) {
        break missingId;
      }

      id = R.id.textview_dialog_restaurant_stopped_body;
      TextView textviewDialogRestaurantStoppedBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogRestaurantStoppedBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_restaurant_stopped_title;
      TextView textviewDialogRestaurantStoppedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogRestaurantStoppedTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new DialogRestaurantStoppedBinding((FrameLayout) rootView,
          buttonDialogRestaurantStoppedAction, imageviewDialogRestaurantStoppedClose,
          linearlayoutDialogRestaurantStoppedContent, textviewDialogRestaurantStoppedBody,
          textviewDialogRestaurantStoppedTitle);
    }
    // Example: if the button is found but the close image is not, id is still
    // R.id.imageview_dialog_restaurant_stopped_close. The message then ends with that full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
