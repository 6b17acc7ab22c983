/*
 * Gives typed access to the four splash images of the fragment_loading layout, whose root is a
 * RelativeLayout. Either inflate overload creates the tree, optionally adds it to a parent, and
 * calls bind. bind resolves the ids in the order of the fields, choco, food, white choco, white
 * food. It either returns a binding with all four non-null or throws a NullPointerException naming
 * the first id it missed. No field can be reassigned afterwards.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashChocoImage;

  @NonNull
  public final ImageView splashFoodImage;

  @NonNull
  public final ImageView splashWhiteChocoImage;

  @NonNull
  public final ImageView splashWhiteFoodImage;

  /**
   * Private constructor. bind supplies the cast root and the four images it found.
   */
  private FragmentLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashChocoImage, @NonNull ImageView splashFoodImage,
      @NonNull ImageView splashWhiteChocoImage, @NonNull ImageView splashWhiteFoodImage) {
    this.rootView = rootView;
    this.splashChocoImage = splashChocoImage;
    this.splashFoodImage = splashFoodImage;
    this.splashWhiteChocoImage = splashWhiteChocoImage;
    this.splashWhiteFoodImage = splashWhiteFoodImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Adding the view after inflation gives the
    // same result, but it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If splash_white_choco_image is missing, for example,
    // the block breaks with id set to it, and the white food image is never looked up.
    missingId: {
      id = R.id.splash_choco_image;
      ImageView splashChocoImage = ViewBindings.findChildViewById(rootView, id);
      if (splashChocoImage == null) {
        break missingId;
      }

      id = R.id.splash_food_image;
      ImageView splashFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (splashFoodImage == null) {
        break missingId;
      }

      id = R.id.splash_white_choco_image;
      ImageView splashWhiteChocoImage = ViewBindings.findChildViewById(rootView, id);
      if (splashWhiteChocoImage == null) {
        break missingId;
      }

      id = R.id.splash_white_food_image;
      ImageView splashWhiteFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (splashWhiteFoodImage == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check. A root of another type throws
      // ClassCastException here, after all four images were found.
      return new FragmentLoadingBinding((RelativeLayout) rootView, splashChocoImage, splashFoodImage,
          splashWhiteChocoImage, splashWhiteFoodImage);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
