/*
 * Holds typed references to the eight required children of the review header layout: five progress
 * bars, a tab layout and two text views. The root LinearLayout is kept privately and exposed
 * through getRoot. The inflate overloads create the view from the layout and pass it to bind. bind
 * resolves each child by id and either builds the object or throws, naming the first id it could
 * not find. Construction happens only after every lookup succeeds, so all public fields are
 * non-null for the lifetime of an instance.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarViewholderReviewHeaderFive;

  @NonNull
  public final ProgressBar progressbarViewholderReviewHeaderFour;

  @NonNull
  public final ProgressBar progressbarViewholderReviewHeaderOne;

  @NonNull
  public final ProgressBar progressbarViewholderReviewHeaderThree;

  @NonNull
  public final ProgressBar progressbarViewholderReviewHeaderTwo;

  @NonNull
  public final TabLayout tabReviewStatus;

  @NonNull
  public final AppCompatTextView textviewTotalReviews;

  @NonNull
  public final AppCompatTextView textviewViewholderReviewHeaderMark;

  /**
   * Private, so instances exist only after bind has found every one of the eight children.
   */
  private ViewholderReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbarViewholderReviewHeaderFive,
      @NonNull ProgressBar progressbarViewholderReviewHeaderFour,
      @NonNull ProgressBar progressbarViewholderReviewHeaderOne,
      @NonNull ProgressBar progressbarViewholderReviewHeaderThree,
      @NonNull ProgressBar progressbarViewholderReviewHeaderTwo, @NonNull TabLayout tabReviewStatus,
      @NonNull AppCompatTextView textviewTotalReviews,
      @NonNull AppCompatTextView textviewViewholderReviewHeaderMark) {
    this.rootView = rootView;
    this.progressbarViewholderReviewHeaderFive = progressbarViewholderReviewHeaderFive;
    this.progressbarViewholderReviewHeaderFour = progressbarViewholderReviewHeaderFour;
    this.progressbarViewholderReviewHeaderOne = progressbarViewholderReviewHeaderOne;
    this.progressbarViewholderReviewHeaderThree = progressbarViewholderReviewHeaderThree;
    this.progressbarViewholderReviewHeaderTwo = progressbarViewholderReviewHeaderTwo;
    this.tabReviewStatus = tabReviewStatus;
    this.textviewTotalReviews = textviewTotalReviews;
    this.textviewViewholderReviewHeaderMark = textviewViewholderReviewHeaderMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.viewholder_review_header, parent, false);
    // parent must be non-null when attachToParent is true, and the view is attached before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReviewHeaderBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id that failed survives the break and can be reported.
    int id;
    // Lookups run in the order five, four, one, three, two for the progress bars, so if both the
    // "two" and "four" bars are absent, the "four" id is the one reported.
    missingId: {
      id = R.id.progressbar_viewholder_review_header_five;
      ProgressBar progressbarViewholderReviewHeaderFive = ViewBindings.findChildViewById(rootView, id);
      if (progressbarViewholderReviewHeaderFive == null) {
        break missingId;
      }

      id = R.id.progressbar_viewholder_review_header_four;
      ProgressBar progressbarViewholderReviewHeaderFour = ViewBindings.findChildViewById(rootView, id);
      if (progressbarViewholderReviewHeaderFour == null) {
        break missingId;
      }

      id = R.id.progressbar_viewholder_review_header_one;
      ProgressBar progressbarViewholderReviewHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (progressbarViewholderReviewHeaderOne == null) {
        break missingId;
      }

      id = R.id.progressbar_viewholder_review_header_three;
      ProgressBar progressbarViewholderReviewHeaderThree = ViewBindings.findChildViewById(rootView, id);
      if (progressbarViewholderReviewHeaderThree == null) {
        break missingId;
      }

      id = R.id.progressbar_viewholder_review_header_two;
      ProgressBar progressbarViewholderReviewHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarViewholderReviewHeaderTwo == null) {
        break missingId;
      }

      id = R.id.tabReviewStatus;
      // tabReviewStatus is a Material TabLayout; a view with this id but another class would fail
      // the assignment cast with ClassCastException.
      TabLayout tabReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabReviewStatus == null) {
        break missingId;
      }

      id = R.id.textview_total_reviews;
      AppCompatTextView textviewTotalReviews = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalReviews == null) {
        break missingId;
      }

      id = R.id.textview_viewholder_review_header_mark;
      AppCompatTextView textviewViewholderReviewHeaderMark = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderReviewHeaderMark == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewholderReviewHeaderBinding((LinearLayout) rootView,
          progressbarViewholderReviewHeaderFive, progressbarViewholderReviewHeaderFour,
          progressbarViewholderReviewHeaderOne, progressbarViewholderReviewHeaderThree,
          progressbarViewholderReviewHeaderTwo, tabReviewStatus, textviewTotalReviews,
          textviewViewholderReviewHeaderMark);
    }
    // Example: if every progress bar is found but textview_total_reviews is missing, id holds that
    // id and the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout missing a required child, so the caller gets no partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
