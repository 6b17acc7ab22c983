/*
 * Binds the views of the repay-order dialog layout to typed fields, so callers can reach them
 * without looking them up. Callers either use one of the two inflate methods to build the layout,
 * or call bind on a view they already inflated. Both paths end in bind, which finds all thirteen
 * child views by id and passes them to the private constructor. The object holds only final
 * references and does not change after construction. If any required child is absent, bind throws
 * rather than returning a partly filled binding.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogRepayOrderBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out only through getRoot. It is a FrameLayout
   * because bind casts the root view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonDialogOrderRepayPay;

  @NonNull
  public final ImageView imageviewDialogRepayOrderClose;

  @NonNull
  public final LinearLayout linearlayoutDialogRepayOrderContent;

  @NonNull
  public final ProgressBar progressbarDialogRepayOrderLoader;

  @NonNull
  public final TextView textviewDialogCancelOrderBody;

  @NonNull
  public final TextView textviewDialogOrderRepayHoursOne;

  @NonNull
  public final TextView textviewDialogOrderRepayHoursTwo;

  @NonNull
  public final TextView textviewDialogOrderRepayMinuteOne;

  @NonNull
  public final TextView textviewDialogOrderRepayMinuteTwo;

  @NonNull
  public final TextView textviewDialogOrderRepaySecondOne;

  @NonNull
  public final TextView textviewDialogOrderRepaySecondTwo;

  @NonNull
  public final TextView textviewDialogRepayOrderTimerDescr;

  @NonNull
  public final TextView textviewDialogRepayOrderTitle;

  private DialogRepayOrderBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonDialogOrderRepayPay, @NonNull ImageView imageviewDialogRepayOrderClose,
      @NonNull LinearLayout linearlayoutDialogRepayOrderContent,
      @NonNull ProgressBar progressbarDialogRepayOrderLoader,
      @NonNull TextView textviewDialogCancelOrderBody,
      @NonNull TextView textviewDialogOrderRepayHoursOne,
      @NonNull TextView textviewDialogOrderRepayHoursTwo,
      @NonNull TextView textviewDialogOrderRepayMinuteOne,
      @NonNull TextView textviewDialogOrderRepayMinuteTwo,
      @NonNull TextView textviewDialogOrderRepaySecondOne,
      @NonNull TextView textviewDialogOrderRepaySecondTwo,
      @NonNull TextView textviewDialogRepayOrderTimerDescr,
      @NonNull TextView textviewDialogRepayOrderTitle) {
    this.rootView = rootView;
    this.buttonDialogOrderRepayPay = buttonDialogOrderRepayPay;
    this.imageviewDialogRepayOrderClose = imageviewDialogRepayOrderClose;
    this.linearlayoutDialogRepayOrderContent = linearlayoutDialogRepayOrderContent;
    this.progressbarDialogRepayOrderLoader = progressbarDialogRepayOrderLoader;
    this.textviewDialogCancelOrderBody = textviewDialogCancelOrderBody;
    this.textviewDialogOrderRepayHoursOne = textviewDialogOrderRepayHoursOne;
    this.textviewDialogOrderRepayHoursTwo = textviewDialogOrderRepayHoursTwo;
    this.textviewDialogOrderRepayMinuteOne = textviewDialogOrderRepayMinuteOne;
    this.textviewDialogOrderRepayMinuteTwo = textviewDialogOrderRepayMinuteTwo;
    this.textviewDialogOrderRepaySecondOne = textviewDialogOrderRepaySecondOne;
    this.textviewDialogOrderRepaySecondTwo = textviewDialogOrderRepaySecondTwo;
    this.textviewDialogRepayOrderTimerDescr = textviewDialogRepayOrderTimerDescr;
    this.textviewDialogRepayOrderTitle = textviewDialogRepayOrderTitle;
  }

  /**
   * Returns the same root instance on every call, typed as FrameLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogRepayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static DialogRepayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // rather than the parent. The parent is still passed so that the root's layout parameters are
    // built for it. The addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_repay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // For example, a caller passing a container and true gets the dialog root added as the
    // container's last child. getRoot on the returned binding is that dialog root, not the
    // container.
    return bind(root);
  }

  @NonNull
  public static DialogRepayOrderBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // not found.
    int id;
    // The labelled block is the single exit for failures. Any lookup that returns null breaks out,
    // which skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.button_dialog_order_repay_pay;
      // A null result means no view with this id was found under rootView.
      Button buttonDialogOrderRepayPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogOrderRepayPay == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_repay_order_close;
      ImageView imageviewDialogRepayOrderClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogRepayOrderClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_dialog_repay_order_content;
      LinearLayout linearlayoutDialogRepayOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogRepayOrderContent == null) {
        break missingId;
      }

      id = R.id.progressbar_dialog_repay_order_loader;
      ProgressBar progressbarDialogRepayOrderLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDialogRepayOrderLoader == null) {
        break missingId;
      }

      id = R.id.textview_dialog_cancel_order_body;
      TextView textviewDialogCancelOrderBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogCancelOrderBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_order_repay_hours_one;
      TextView textviewDialogOrderRepayHoursOne = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderRepayHoursOne == null) {
        break missingId;
      }

      id = R.id.textview_dialog_order_repay_hours_two;
      TextView textviewDialogOrderRepayHoursTwo = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderRepayHoursTwo == null) {
        break missingId;
      }

      id = R.id.textview_dialog_order_repay_minute_one;
      TextView textviewDialogOrderRepayMinuteOne = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderRepayMinuteOne == null) {
        break missingId;
      }

      id = R.id.textview_dialog_order_repay_minute_two;
      TextView textviewDialogOrderRepayMinuteTwo = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderRepayMinuteTwo == null) {
        break missingId;
      }

      id = R.id.textview_dialog_order_repay_second_one;
      TextView textviewDialogOrderRepaySecondOne = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderRepaySecondOne == null) {
        break missingId;
      }

      id = R.id.textview_dialog_order_repay_second_two;
      TextView textviewDialogOrderRepaySecondTwo = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderRepaySecondTwo == null) {
        break missingId;
      }

      id = R.id.textview_dialog_repay_order_timer_descr;
      TextView textviewDialogRepayOrderTimerDescr = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogRepayOrderTimerDescr == null) {
        break missingId;
      }

      id = R.id.textview_dialog_repay_order_title;
      TextView textviewDialogRepayOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogRepayOrderTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the inflated root to
      // be a FrameLayout; any other root type fails here with a ClassCastException instead of the
      // missing-view error.
      return new DialogRepayOrderBinding((FrameLayout) rootView, buttonDialogOrderRepayPay,
          imageviewDialogRepayOrderClose, linearlayoutDialogRepayOrderContent,
          progressbarDialogRepayOrderLoader, textviewDialogCancelOrderBody,
          textviewDialogOrderRepayHoursOne, textviewDialogOrderRepayHoursTwo,
          textviewDialogOrderRepayMinuteOne, textviewDialogOrderRepayMinuteTwo,
          textviewDialogOrderRepaySecondOne, textviewDialogOrderRepaySecondTwo,
          textviewDialogRepayOrderTimerDescr, textviewDialogRepayOrderTitle);
    }
    // Turns the numeric id into its resource name; a missing progress bar, for example, yields a
    // name ending in id/progressbar_dialog_repay_order_loader. Only the first missing id in lookup
    // order is reported, because later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
