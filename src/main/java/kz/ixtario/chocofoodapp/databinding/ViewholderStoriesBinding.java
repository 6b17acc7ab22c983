/*
 * Binds the viewholder_stories layout, a FrameLayout root with one ShapeableImageView, to typed
 * fields. inflate produces the tree, and bind checks that the image child exists before building
 * the instance, otherwise throwing with the missing id's name.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivStory;

  private ViewholderStoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivStory) {
    this.rootView = rootView;
    this.ivStory = ivStory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root instead of the parent. The parent is
    // passed only so its layout params apply.
    View root = inflater.inflate(R.layout.viewholder_stories, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStory;
      ShapeableImageView ivStory = ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewholderStoriesBinding((FrameLayout) rootView, ivStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
