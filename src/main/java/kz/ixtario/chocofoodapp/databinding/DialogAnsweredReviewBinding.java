/*
 * Binds the dialog_answered_review layout, which embeds a review item through an included layout,
 * to typed fields. bind finds the OK button, the close image, the include root, the content
 * LinearLayout and the title by id under the CoordinatorLayout root. The include root is not
 * stored as a plain view; it is handed to ViewholderReviewBinding.bind, and the nested binding
 * that call returns is kept instead. inflate only creates the view tree and leaves every lookup to
 * bind, so both entry points share the same checks and the same NullPointerException for an absent
 * id.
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

public final class DialogAnsweredReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonDialogAnsweredReviewOk;

  @NonNull
  public final ImageView imageviewDialogAnsweredReviewClose;

  /**
   * Holds the nested binding for the included review layout, which gives access to that layout's
   * own views.
   */
  @NonNull
  public final ViewholderReviewBinding incluededViewholderReview;

  @NonNull
  public final LinearLayout linearlayoutDialogAnsweredReviewContent;

  @NonNull
  public final TextView textviewDialogAnsweredReviewTitle;

  private DialogAnsweredReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonDialogAnsweredReviewOk,
      @NonNull ImageView imageviewDialogAnsweredReviewClose,
      @NonNull ViewholderReviewBinding incluededViewholderReview,
      @NonNull LinearLayout linearlayoutDialogAnsweredReviewContent,
      @NonNull TextView textviewDialogAnsweredReviewTitle) {
    this.rootView = rootView;
    this.buttonDialogAnsweredReviewOk = buttonDialogAnsweredReviewOk;
    this.imageviewDialogAnsweredReviewClose = imageviewDialogAnsweredReviewClose;
    this.incluededViewholderReview = incluededViewholderReview;
    this.linearlayoutDialogAnsweredReviewContent = linearlayoutDialogAnsweredReviewContent;
    this.textviewDialogAnsweredReviewTitle = textviewDialogAnsweredReviewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and the caller adds it wherever it
   * is needed.
   */
  @NonNull
  public static DialogAnsweredReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnsweredReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answered_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnsweredReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_dialog_answered_review_ok;
      Button buttonDialogAnsweredReviewOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogAnsweredReviewOk == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_answered_review_close;
      ImageView imageviewDialogAnsweredReviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogAnsweredReviewClose == null) {
        break missingId;
      }

      id = R.id.inclueded_viewholder_review;
      // Looked up as a plain View because only its id is known here; its children are reached
      // through the nested binding created below.
      View incluededViewholderReview = ViewBindings.findChildViewById(rootView, id);
      if (incluededViewholderReview == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the content layout and
      // the title are looked up; what it checks inside the included layout is up to
      // ViewholderReviewBinding.bind.
      ViewholderReviewBinding binding_incluededViewholderReview = ViewholderReviewBinding.bind(incluededViewholderReview);

      id = R.id.linearlayout_dialog_answered_review_content;
      LinearLayout linearlayoutDialogAnsweredReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDialogAnsweredReviewContent == null) {
        break missingId;
      }

      id = R.id.textview_dialog_answered_review_title;
      TextView textviewDialogAnsweredReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogAnsweredReviewTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast, and the constructor gets the nested
      // binding, not the include's View.
      return new DialogAnsweredReviewBinding((CoordinatorLayout) rootView,
          buttonDialogAnsweredReviewOk, imageviewDialogAnsweredReviewClose,
          binding_incluededViewholderReview, linearlayoutDialogAnsweredReviewContent,
          textviewDialogAnsweredReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
