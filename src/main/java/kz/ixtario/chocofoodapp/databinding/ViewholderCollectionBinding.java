/*
 * Binds the collection card layout, exposing a CardView root, a FrameLayout image container, a
 * ShapeableImageView and a title text. inflate builds the views from the layout resource and bind
 * resolves imageContainer, ivCollection and tvCollectionTitle in that order. An instance is built
 * only when all three are found. Otherwise the first absent id is reported in a
 * NullPointerException.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCollectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child found by id beneath the root, not the root itself, which is a CardView held in
   * rootView.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ShapeableImageView ivCollection;

  @NonNull
  public final TextView tvCollectionTitle;

  private ViewholderCollectionBinding(@NonNull CardView rootView,
      @NonNull FrameLayout imageContainer, @NonNull ShapeableImageView ivCollection,
      @NonNull TextView tvCollectionTitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivCollection = ivCollection;
    this.tvCollectionTitle = tvCollectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached card with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the card rather than parent. bind therefore
    // receives the card.
    View root = inflater.inflate(R.layout.viewholder_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The id is stored before each lookup, so the failure path can report exactly which lookup
      // came back null.
      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      // The result type comes from the assignment, so a view with this id that is not a
      // ShapeableImageView throws ClassCastException instead of yielding null.
      ShapeableImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      TextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a CardView throws
      // here.
      return new ViewholderCollectionBinding((CardView) rootView, imageContainer, ivCollection,
          tvCollectionTitle);
    }
    // For example, if imageContainer and ivCollection exist but tvCollectionTitle does not, the
    // message names tvCollectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
