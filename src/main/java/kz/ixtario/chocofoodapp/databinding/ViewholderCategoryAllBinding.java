/*
 * Inflates the viewholder_category_all layout and holds typed references to its CardView root, an
 * image view and a title text view. The inflate overloads inflate without attaching, attach only
 * on request and pass the root to bind. bind searches for the two descendants by id and throws a
 * NullPointerException naming the first absent id. The field linearlayoutViewholderCategory is not
 * searched for: it is the root view itself.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCategoryAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageviewViewholderCategoryImage;

  /**
   * Same instance as rootView and getRoot(), typed as CardView.
   */
  @NonNull
  public final CardView linearlayoutViewholderCategory;

  @NonNull
  public final AppCompatTextView textviewViewholderCategoryTitle;

  private ViewholderCategoryAllBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageviewViewholderCategoryImage,
      @NonNull CardView linearlayoutViewholderCategory,
      @NonNull AppCompatTextView textviewViewholderCategoryTitle) {
    this.rootView = rootView;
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
  public static ViewholderCategoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_category_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCategoryAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the lookup that failed. A missing title makes the message end with
    // id/textview_viewholder_category_title.
    missingId: {
      id = R.id.imageview_viewholder_category_image;
      AppCompatImageView imageviewViewholderCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewViewholderCategoryImage == null) {
        break missingId;
      }

      // Cast rather than searched, so a root that is not a CardView throws ClassCastException
      // here, after the image check has passed.
      CardView linearlayoutViewholderCategory = (CardView) rootView;

      id = R.id.textview_viewholder_category_title;
      AppCompatTextView textviewViewholderCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewholderCategoryTitle == null) {
        break missingId;
      }

      return new ViewholderCategoryAllBinding((CardView) rootView, imageviewViewholderCategoryImage,
          linearlayoutViewholderCategory, textviewViewholderCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
