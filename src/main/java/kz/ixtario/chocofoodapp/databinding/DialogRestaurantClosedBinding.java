/*
 * Binds the five child views of the restaurant-closed dialog layout to final fields. inflate
 * builds the layout and hands its root to bind. bind finds each child by id in a fixed order, then
 * either constructs the binding or throws, naming the first id it could not find. The root must be
 * a FrameLayout, which is also the type getRoot returns.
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

public final class DialogRestaurantClosedBinding implements ViewBinding {
  /**
   * Private root reference, read only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDialogRestaurantClosedMenu;

  @NonNull
  public final ImageView imageviewDialogRestaurantClosedClose;

  @NonNull
  public final LinearLayout linearlayoutDialogRestaurantClosedContent;

  @NonNull
  public final TextView textviewDialogRestaurantClosedBody;

  @NonNull
  public final TextView textviewDialogRestaurantClosedTitle;

  /**
   * Only bind calls this constructor, and only after every view it passes has been found.
   */
  private DialogRestaurantClosedBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDialogRestaurantClosedMenu,
      @NonNull ImageView imageviewDialogRestaurantClosedClose,
      @NonNull LinearLayout linearlayoutDialogRestaurantClosedContent,
      @NonNull TextView textviewDialogRestaurantClosedBody,
      @NonNull TextView textviewDialogRestaurantClosedTitle) {
    this.rootView = rootView;
    this.buttonDialogRestaurantClosedMenu = buttonDialogRestaurantClosedMenu;
    this.imageviewDialogRestaurantClosedClose = imageviewDialogRestaurantClosedClose;
    this.linearlayoutDialogRestaurantClosedContent = linearlayoutDialogRestaurantClosedContent;
    this.textviewDialogRestaurantClosedBody = textviewDialogRestaurantClosedBody;
    this.textviewDialogRestaurantClosedTitle = textviewDialogRestaurantClosedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestaurantClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static DialogRestaurantClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root itself; the attaching
    // happens separately on the next lines.
    View root = inflater.inflate(R.layout.dialog_restaurant_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestaurantClosedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: button, close image, content layout, body text, title text. If
    // the close image and the title are both missing, only the close image is reported, because
    // the block is left at the first failure.
    missingId: {
      id = R.id.button_dialog_restaurant_closed_menu;
      Button buttonDialogRestaurantClosedMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogRestaurantClosedMenu == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_restaurant_closed_close;
      ImageView imageviewDialogRestaurantClosedClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogRestaurantClosedClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_dialog_restaurant_closed_content;
      LinearLayout linearlayoutDialogRestaurantClosedContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogRestaurantClosedContent == null) {
        break missingId;
      }

      id = R.id.textview_dialog_restaurant_closed_body;
      TextView textviewDialogRestaurantClosedBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogRestaurantClosedBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_restaurant_closed_title;
      TextView textviewDialogRestaurantClosedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogRestaurantClosedTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new DialogRestaurantClosedBinding((FrameLayout) rootView,
          buttonDialogRestaurantClosedMenu, imageviewDialogRestaurantClosedClose,
          linearlayoutDialogRestaurantClosedContent, textviewDialogRestaurantClosedBody,
          textviewDialogRestaurantClosedTitle);
    }
    // Turns the numeric id left in id into a readable name, such as one ending in
    // id/textview_dialog_restaurant_closed_title. The NullPointerException message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
