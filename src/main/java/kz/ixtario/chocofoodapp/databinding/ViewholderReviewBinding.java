/*
 * Wraps an inflated review row and keeps direct references to its twelve required child views, so
 * callers can read them without repeated lookups. Instances come only from bind. Callers reach it
 * either directly with an existing view or through the inflate overloads, which inflate the review
 * row layout and then pass the result to bind. bind looks up each child by id in a fixed order and
 * either returns a fully populated object or throws. Every public field is therefore non-null once
 * an instance exists, and all fields are final and set once in the private constructor.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chipRecyclerView;

  @NonNull
  public final LinearLayout linearlayoutViewholderReviewReply;

  @NonNull
  public final RatingBar ratingbarViewholderReviewMark;

  @NonNull
  public final RelativeLayout replyView;

  @NonNull
  public final TextView textviewViewholderReviewDescription;

  @NonNull
  public final AppCompatTextView textviewViewholderReviewModerated;

  @NonNull
  public final TextView textviewViewholderReviewReplyDescription;

  @NonNull
  public final AppCompatTextView textviewViewholderReviewReplyRespondent;

  @NonNull
  public final TextView textviewViewholderReviewReplyTerm;

  @NonNull
  public final TextView textviewViewholderReviewTerm;

  @NonNull
  public final AppCompatTextView textviewViewholderReviewUsername;

  @NonNull
  public final AppCompatTextView tvComplain;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before passing it here.
   */
  private ViewholderReviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chipRecyclerView, @NonNull LinearLayout linearlayoutViewholderReviewReply,
      @NonNull RatingBar ratingbarViewholderReviewMark, @NonNull RelativeLayout replyView,
      @NonNull TextView textviewViewholderReviewDescription,
      @NonNull AppCompatTextView textviewViewholderReviewModerated,
      @NonNull TextView textviewViewholderReviewReplyDescription,
      @NonNull AppCompatTextView textviewViewholderReviewReplyRespondent,
      @NonNull TextView textviewViewholderReviewReplyTerm,
      @NonNull TextView textviewViewholderReviewTerm,
      @NonNull AppCompatTextView textviewViewholderReviewUsername,
      @NonNull AppCompatTextView tvComplain) {
    this.rootView = rootView;
    this.chipRecyclerView = chipRecyclerView;
    this.linearlayoutViewholderReviewReply = linearlayoutViewholderReviewReply;
    this.ratingbarViewholderReviewMark = ratingbarViewholderReviewMark;
    this.replyView = replyView;
    this.textviewViewholderReviewDescription = textviewViewholderReviewDescription;
    this.textviewViewholderReviewModerated = textviewViewholderReviewModerated;
    this.textviewViewholderReviewReplyDescription = textviewViewholderReviewReplyDescription;
    this.textviewViewholderReviewReplyRespondent = textviewViewholderReviewReplyRespondent;
    this.textviewViewholderReviewReplyTerm = textviewViewholderReviewReplyTerm;
    this.textviewViewholderReviewTerm = textviewViewholderReviewTerm;
    this.textviewViewholderReviewUsername = textviewViewholderReviewUsername;
    this.tvComplain = tvComplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ViewholderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with false lets the inflater build layout params from
    // parent but leaves attachment to the check below.
    View root = inflater.inflate(R.layout.viewholder_review, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // view is added before bind runs, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was
    // being checked, which the error message below reports.
    int id;
    // Each lookup breaks out of this block on its first null result, so when several children are
    // absent only the first one in this order is reported.
    missingId: {
      id = R.id.chip_recycler_view;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type on assignment, so a view with this id but another class fails with
      // ClassCastException.
      RecyclerView chipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearlayout_viewholder_review_reply;
      LinearLayout linearlayoutViewholderReviewReply = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutViewholderReviewReply == null) {
        break missingId;
      }

      id = R.id.ratingbar_viewholder_review_mark;
      RatingBar ratingbarViewholderReviewMark = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarViewholderReviewMark == null) {
        break missingId;
      }

      id = R.id.reply_view;
      RelativeLayout replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_description;
      TextView textviewViewholderReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_moderated;
      AppCompatTextView textviewViewholderReviewModerated = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewModerated == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_reply_description;
      TextView textviewViewholderReviewReplyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewReplyDescription == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_reply_respondent;
      AppCompatTextView textviewViewholderReviewReplyRespondent = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewReplyRespondent == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_reply_term;
      TextView textviewViewholderReviewReplyTerm = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewReplyTerm == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_term;
      TextView textviewViewholderReviewTerm = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewTerm == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_username;
      AppCompatTextView textviewViewholderReviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewUsername == null) {
        break missingId;
      }

      id = R.id.tvComplain;
      AppCompatTextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new ViewholderReviewBinding((LinearLayout) rootView, chipRecyclerView,
          linearlayoutViewholderReviewReply, ratingbarViewholderReviewMark, replyView,
          textviewViewholderReviewDescription, textviewViewholderReviewModerated,
          textviewViewholderReviewReplyDescription, textviewViewholderReviewReplyRespondent,
          textviewViewholderReviewReplyTerm, textviewViewholderReviewTerm,
          textviewViewholderReviewUsername, tvComplain);
    }
    // Example: if chip_recycler_view is found but linearlayout_viewholder_review_reply is not, id
    // holds the reply layout's id here and getResourceName turns it into a package:id/entry style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a required child, not a null argument
    // passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
