/*
 * Wraps the inflated dialog_new_year layout, a FrameLayout root with thirteen views beneath it, in
 * one object whose public final fields give typed access to each view. Callers can inflate the
 * layout through either inflate method or pass an already inflated view to bind. Both paths end in
 * bind, which looks up every view by resource ID and only then calls the private constructor. A
 * call therefore either returns a binding with every field non-null or throws, so code using the
 * fields needs no null checks.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogNewYearBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the matching lookup in bind
   * and never reassigned, so it stays tied to the view tree it was bound from.
   */
  @NonNull
  public final Button dialogNewYearAccept;

  @NonNull
  public final TextView dialogNewYearCongrads;

  @NonNull
  public final LinearLayout dialogNewYearContent;

  @NonNull
  public final Button dialogNewYearDeny;

  @NonNull
  public final TextView dialogNewYearDescr;

  @NonNull
  public final TextView dialogNewYearEndDate;

  @NonNull
  public final ImageView dialogNewYearEndDots;

  @NonNull
  public final ImageView dialogNewYearHeader;

  @NonNull
  public final TextView dialogNewYearStartDate;

  @NonNull
  public final ImageView dialogNewYearStartDots;

  @NonNull
  public final TextView dialogNewYearTitle;

  @NonNull
  public final ImageView dialogNewYearTree;

  @NonNull
  public final RelativeLayout restaurantDialogInfoCuisinesLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores the references without further checks.
   */
  private DialogNewYearBinding(@NonNull FrameLayout rootView, @NonNull Button dialogNewYearAccept,
      @NonNull TextView dialogNewYearCongrads, @NonNull LinearLayout dialogNewYearContent,
      @NonNull Button dialogNewYearDeny, @NonNull TextView dialogNewYearDescr,
      @NonNull TextView dialogNewYearEndDate, @NonNull ImageView dialogNewYearEndDots,
      @NonNull ImageView dialogNewYearHeader, @NonNull TextView dialogNewYearStartDate,
      @NonNull ImageView dialogNewYearStartDots, @NonNull TextView dialogNewYearTitle,
      @NonNull ImageView dialogNewYearTree, @NonNull RelativeLayout restaurantDialogInfoCuisinesLayout) {
    this.rootView = rootView;
    this.dialogNewYearAccept = dialogNewYearAccept;
    this.dialogNewYearCongrads = dialogNewYearCongrads;
    this.dialogNewYearContent = dialogNewYearContent;
    this.dialogNewYearDeny = dialogNewYearDeny;
    this.dialogNewYearDescr = dialogNewYearDescr;
    this.dialogNewYearEndDate = dialogNewYearEndDate;
    this.dialogNewYearEndDots = dialogNewYearEndDots;
    this.dialogNewYearHeader = dialogNewYearHeader;
    this.dialogNewYearStartDate = dialogNewYearStartDate;
    this.dialogNewYearStartDots = dialogNewYearStartDots;
    this.dialogNewYearTitle = dialogNewYearTitle;
    this.dialogNewYearTree = dialogNewYearTree;
    this.restaurantDialogInfoCuisinesLayout = restaurantDialogInfoCuisinesLayout;
  }

  /**
   * Returns the stored root field itself, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into layout params,
   * and nothing is attached.
   */
  @NonNull
  public static DialogNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when a parent is given. The parent still supplies layout params
    // for the root, and the call returns the root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_new_year, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // attaching happens before bind, so a missing view still leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first view
    // that was not found; lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.dialog_new_year_accept;
      Button dialogNewYearAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearAccept == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_congrads;
      TextView dialogNewYearCongrads = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearCongrads == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_content;
      LinearLayout dialogNewYearContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearContent == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_deny;
      Button dialogNewYearDeny = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearDeny == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_descr;
      TextView dialogNewYearDescr = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearDescr == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_end_date;
      TextView dialogNewYearEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearEndDate == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_end_dots;
      ImageView dialogNewYearEndDots = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearEndDots == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_header;
      ImageView dialogNewYearHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearHeader == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_start_date;
      TextView dialogNewYearStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearStartDate == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_start_dots;
      ImageView dialogNewYearStartDots = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearStartDots == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_title;
      TextView dialogNewYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearTitle == null) {
        break missingId;
      }

      id = R.id.dialog_new_year_tree;
      ImageView dialogNewYearTree = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewYearTree == null) {
        break missingId;
      }

      id = R.id.restaurant_dialog_info_cuisines_layout;
      RelativeLayout restaurantDialogInfoCuisinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDialogInfoCuisinesLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout, and that is checked only here, after the lookups.
      return new DialogNewYearBinding((FrameLayout) rootView, dialogNewYearAccept,
          dialogNewYearCongrads, dialogNewYearContent, dialogNewYearDeny, dialogNewYearDescr,
          dialogNewYearEndDate, dialogNewYearEndDots, dialogNewYearHeader, dialogNewYearStartDate,
          dialogNewYearStartDots, dialogNewYearTitle, dialogNewYearTree,
          restaurantDialogInfoCuisinesLayout);
    }
    // Example: if the first three lookups succeed and dialog_new_year_deny is absent, id holds
    // R.id.dialog_new_year_deny, and getResourceName yields a package:id/dialog_new_year_deny
    // style name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
