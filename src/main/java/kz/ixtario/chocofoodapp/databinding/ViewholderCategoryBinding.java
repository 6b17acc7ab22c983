/*
 * Inflates the viewholder_category layout and holds typed references to its CardView root and
 * three descendants: a SquareFrameLayout, a SquareImageView and an AppCompatTextView. The inflate
 * overloads inflate without attaching, add the root to the parent only when asked, and finish in
 * bind. bind searches by id in the order container, image, title and stops at the first one
 * absent, throwing a NullPointerException that names it. linearlayoutViewholderCategory is the
 * root itself, cast rather than searched.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.SquareFrameLayout;
import kz.ixtario.chocofoodapp.presentation.views.SquareImageView;

public final class ViewholderCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SquareFrameLayout categoryContainer;

  @NonNull
  public final SquareImageView imageviewViewholderCategoryImage;

  /**
   * Refers to the same CardView object as rootView.
   */
  @NonNull
  public final CardView linearlayoutViewholderCategory;

  @NonNull
  public final AppCompatTextView textviewViewholderCategoryTitle;

  private ViewholderCategoryBinding(@NonNull CardView rootView,
      @NonNull SquareFrameLayout categoryContainer,
      @NonNull SquareImageView imageviewViewholderCategoryImage,
      @NonNull CardView linearlayoutViewholderCategory,
      @NonNull AppCompatTextView textviewViewholderCategoryTitle) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.imageviewViewholderCategoryImage = imageviewViewholderCategoryImage;
    this.linearlayoutViewholderCategory = linearlayoutViewholderCategory;
    this.textviewViewholderCategoryTitle = textviewViewholderCategoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while false defers
    // attaching to the branch below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of searches decides which id is reported. If both the container and the image are
    // absent, only categoryContainer appears in the message.
    missingId: {
      id = R.id.categoryContainer;
      SquareFrameLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.imageview_viewholder_category_image;
      // The search result is assigned to the declared type, so a view under this id that is not a
      // SquareImageView throws ClassCastException at this line instead of taking the missing-id
      // path.
      SquareImageView imageviewViewholderCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderCategoryImage == null) {
        break missingId;
      }

      CardView linearlayoutViewholderCategory = (CardView) rootView;

      id = R.id.textview_viewholder_category_title;
      AppCompatTextView textviewViewholderCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCategoryTitle == null) {
        break missingId;
      }

      return new ViewholderCategoryBinding((CardView) rootView, categoryContainer,
          imageviewViewholderCategoryImage, linearlayoutViewholderCategory,
          textviewViewholderCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
