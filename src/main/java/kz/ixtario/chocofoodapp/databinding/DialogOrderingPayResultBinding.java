/*
 * Binds the dialog_ordering_pay_result layout, whose root is a CoordinatorLayout, to seven
 * required views: an action button, an icon, a LinearLayout container and four text views. Both
 * inflate methods lead into bind, which resolves each view by ID in turn and passes them all to
 * the private constructor, so a returned binding has every field set. A layout lacking any of the
 * seven IDs makes bind throw instead of returning a partial binding.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogOrderingPayResultBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot can return that type instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonDialogOrderingErrorAction;

  @NonNull
  public final ImageView imageviewDialogOrderingErrorIcon;

  @NonNull
  public final LinearLayout linearlayoutDialogOrderingErrorGeneral;

  @NonNull
  public final TextView textviewDialogOrderingErrorBody;

  @NonNull
  public final TextView textviewDialogOrderingPayErrorResponse;

  @NonNull
  public final TextView textviewDialogOrderingPayErrorSolution;

  @NonNull
  public final TextView textviewDialogOrderingPayErrorTitle;

  /**
   * Parameter order matches the return statement in bind; the constructor only assigns fields and
   * is reachable only from bind.
   */
  private DialogOrderingPayResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonDialogOrderingErrorAction,
      @NonNull ImageView imageviewDialogOrderingErrorIcon,
      @NonNull LinearLayout linearlayoutDialogOrderingErrorGeneral,
      @NonNull TextView textviewDialogOrderingErrorBody,
      @NonNull TextView textviewDialogOrderingPayErrorResponse,
      @NonNull TextView textviewDialogOrderingPayErrorSolution,
      @NonNull TextView textviewDialogOrderingPayErrorTitle) {
    this.rootView = rootView;
    this.buttonDialogOrderingErrorAction = buttonDialogOrderingErrorAction;
    this.imageviewDialogOrderingErrorIcon = imageviewDialogOrderingErrorIcon;
    this.linearlayoutDialogOrderingErrorGeneral = linearlayoutDialogOrderingErrorGeneral;
    this.textviewDialogOrderingErrorBody = textviewDialogOrderingErrorBody;
    this.textviewDialogOrderingPayErrorResponse = textviewDialogOrderingPayErrorResponse;
    this.textviewDialogOrderingPayErrorSolution = textviewDialogOrderingPayErrorSolution;
    this.textviewDialogOrderingPayErrorTitle = textviewDialogOrderingPayErrorTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderingPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so on this path the second overload never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderingPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done separately by addView, so root is
    // always the inflated CoordinatorLayout, while a non-null parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_ordering_pay_result, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderingPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in a fixed order; the first one that returns null breaks out with id still set
    // to that view's ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.button_dialog_ordering_error_action;
      Button buttonDialogOrderingErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogOrderingErrorAction == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_ordering_error_icon;
      ImageView imageviewDialogOrderingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogOrderingErrorIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_dialog_ordering_error_general;
      LinearLayout linearlayoutDialogOrderingErrorGeneral = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogOrderingErrorGeneral == null) {
        break missingId;
      }

      id = R.id.textview_dialog_ordering_error_body;
      TextView textviewDialogOrderingErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderingErrorBody == null) {
        break missingId;
      }

      id = R.id.textview_dialog_ordering_pay_error_response;
      TextView textviewDialogOrderingPayErrorResponse = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderingPayErrorResponse == null) {
        break missingId;
      }

      id = R.id.textview_dialog_ordering_pay_error_solution;
      TextView textviewDialogOrderingPayErrorSolution = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderingPayErrorSolution == null) {
        break missingId;
      }

      id = R.id.textview_dialog_ordering_pay_error_title;
      TextView textviewDialogOrderingPayErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogOrderingPayErrorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a view of another type is passed to bind directly.
      return new DialogOrderingPayResultBinding((CoordinatorLayout) rootView,
          buttonDialogOrderingErrorAction, imageviewDialogOrderingErrorIcon,
          linearlayoutDialogOrderingErrorGeneral, textviewDialogOrderingErrorBody,
          textviewDialogOrderingPayErrorResponse, textviewDialogOrderingPayErrorSolution,
          textviewDialogOrderingPayErrorTitle);
    }
    // Example: a layout with the button and icon but without
    // linearlayout_dialog_ordering_error_general breaks at the third lookup, and the message names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
