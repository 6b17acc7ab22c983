/*
 * Gives typed access to the eighteen required child views of the fragment_new_review_order layout,
 * whose root must be a LinearLayout. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind. bind can also be called on a root inflated elsewhere. bind finds
 * each child by id in a fixed order and either returns an instance with every field filled or
 * throws naming the first id it could not find. None of the fields is the root itself: mainLayout
 * is a separate LinearLayout found below it.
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
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

/**
 * Built only through bind, which calls the private constructor, so callers never receive an
 * instance with a missing view.
 */
public final class FragmentNewReviewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Found by id below the root, so this is a different object from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button orderDetailButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Both this and shimmerRecyclerView are required, so bind fails if the layout drops either one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView restaurantImage;

  @NonNull
  public final TextView restaurantTitle;

  /**
   * Looked up by its own id, separately from reviewCommentTextInputLayout; bind does not check
   * that one view contains the other.
   */
  @NonNull
  public final TextInputEditText reviewCommentTextInputEdit;

  @NonNull
  public final TextInputLayout reviewCommentTextInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendReviewButton;

  /**
   * Required in addition to sendReviewButton; each is matched only by its own id.
   */
  @NonNull
  public final FrameLayout sendReviewButtonFrameLayout;

  /**
   * Class from the shimmer library, so the layout must declare that type at this id; otherwise
   * storing it in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView textViewImprove;

  @NonNull
  public final Button undeliveredOrderButton;

  @NonNull
  public final ImageView userSupportButton;

  /**
   * Only copies the references; bind has already ensured none of them is null.
   */
  private FragmentNewReviewOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout mainLayout,
      @NonNull Button orderDetailButton, @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView restaurantImage, @NonNull TextView restaurantTitle,
      @NonNull TextInputEditText reviewCommentTextInputEdit,
      @NonNull TextInputLayout reviewCommentTextInputLayout, @NonNull ScrollView scrollView,
      @NonNull Button sendReviewButton, @NonNull FrameLayout sendReviewButtonFrameLayout,
      @NonNull ShimmerRecyclerView shimmerRecyclerView, @NonNull Button skipButton,
      @NonNull TextView textViewImprove, @NonNull Button undeliveredOrderButton,
      @NonNull ImageView userSupportButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.mainLayout = mainLayout;
    this.orderDetailButton = orderDetailButton;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.restaurantImage = restaurantImage;
    this.restaurantTitle = restaurantTitle;
    this.reviewCommentTextInputEdit = reviewCommentTextInputEdit;
    this.reviewCommentTextInputLayout = reviewCommentTextInputLayout;
    this.scrollView = scrollView;
    this.sendReviewButton = sendReviewButton;
    this.sendReviewButtonFrameLayout = sendReviewButtonFrameLayout;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.skipButton = skipButton;
    this.textViewImprove = textViewImprove;
    this.undeliveredOrderButton = undeliveredOrderButton;
    this.userSupportButton = userSupportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned view is the layout root. Passing the
    // parent still gives that root layout params that match the parent.
    View root = inflater.inflate(R.layout.fragment_new_review_order, parent, false);
    // Attaching after inflating keeps root as the layout's own view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewReviewOrderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id was not found.
    int id;
    // Every failed check breaks to the shared throw below; the block ends only through the return
    // or a break.
    missingId: {
      id = R.id.back_button;
      // The order of these checks decides which id is reported; for example, if back_button and
      // skip_button are both missing, only back_button appears in the message.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.order_detail_button;
      Button orderDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailButton == null) {
        break missingId;
      }

      // The search covers only this root's children, so the same progress_bar id used in other
      // layouts does not clash with this one.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restaurant_image;
      ImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantImage == null) {
        break missingId;
      }

      id = R.id.restaurant_title;
      TextView restaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTitle == null) {
        break missingId;
      }

      id = R.id.review_comment_text_input_edit;
      TextInputEditText reviewCommentTextInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentTextInputEdit == null) {
        break missingId;
      }

      id = R.id.review_comment_text_input_layout;
      TextInputLayout reviewCommentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_review_button;
      Button sendReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewButton == null) {
        break missingId;
      }

      id = R.id.send_review_button_frame_layout;
      FrameLayout sendReviewButtonFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewButtonFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_view;
      ShimmerRecyclerView shimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.text_view_improve;
      TextView textViewImprove = ViewBindings.findChildViewById(rootView, id);
      if (textViewImprove == null) {
        break missingId;
      }

      id = R.id.undelivered_order_button;
      Button undeliveredOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (undeliveredOrderButton == null) {
        break missingId;
      }

      id = R.id.user_support_button;
      ImageView userSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (userSupportButton == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast fails here if the layout's
      // top view is not a LinearLayout.
      return new FragmentNewReviewOrderBinding((LinearLayout) rootView, backButton, mainLayout,
          orderDetailButton, progressBar, ratingBar, recyclerView, restaurantImage, restaurantTitle,
          reviewCommentTextInputEdit, reviewCommentTextInputLayout, scrollView, sendReviewButton,
          sendReviewButtonFrameLayout, shimmerRecyclerView, skipButton, textViewImprove,
          undeliveredOrderButton, userSupportButton);
    }
    // Maps the id to its package:type/entry resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
