/*
 * Gives typed field access to the eleven views of the fragment_favorites layout, whose root must
 * be a LinearLayout. The inflate overloads build the tree from that layout and delegate to bind.
 * bind looks up each view under the root, stops at the first missing id with a
 * NullPointerException naming it, and otherwise passes all views to the private constructor. A
 * returned instance therefore holds only non-null, final view references and no other state.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import kz.ixtario.chocofoodapp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root view to that class; getRoot returns it with the
   * same type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clEmptyFavorites, clFavorites and frameLayoutEmptyFavorites are separate containers found by
   * id. Nothing in this class shows or hides them, so switching between them is left to the
   * caller.
   */
  @NonNull
  public final ConstraintLayout clEmptyFavorites;

  @NonNull
  public final ConstraintLayout clFavorites;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView favoriteRestaurantsTitle;

  @NonNull
  public final RecyclerView favoritesRecyclerview;

  @NonNull
  public final FrameLayout frameLayoutEmptyFavorites;

  @NonNull
  public final TextView goToRestaurantsTextView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textFavoritesHelper;

  @NonNull
  public final TextView textNoFavorites;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmptyFavorites, @NonNull ConstraintLayout clFavorites,
      @NonNull MaterialDivider divider, @NonNull TextView favoriteRestaurantsTitle,
      @NonNull RecyclerView favoritesRecyclerview,
      @NonNull FrameLayout frameLayoutEmptyFavorites, @NonNull TextView goToRestaurantsTextView,
      @NonNull Guideline guideline1, @NonNull ProgressBar progressBar,
      @NonNull TextView textFavoritesHelper, @NonNull TextView textNoFavorites) {
    this.rootView = rootView;
    this.clEmptyFavorites = clEmptyFavorites;
    this.clFavorites = clFavorites;
    this.divider = divider;
    this.favoriteRestaurantsTitle = favoriteRestaurantsTitle;
    this.favoritesRecyclerview = favoritesRecyclerview;
    this.frameLayoutEmptyFavorites = frameLayoutEmptyFavorites;
    this.goToRestaurantsTextView = goToRestaurantsTextView;
    this.guideline1 = guideline1;
    this.progressBar = progressBar;
    this.textFavoritesHelper = textFavoritesHelper;
    this.textNoFavorites = textNoFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater never attaches the root;
   * addView is called here instead, so the returned binding's root is the layout root and not
   * parent.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so when a view is missing id still names it. For example, if
   * text_favorites_helper is absent, the nine earlier lookups succeed, the block is left at that
   * check, and the message ends with id/text_favorites_helper.
   */
  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_empty_favorites;
      ConstraintLayout clEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyFavorites == null) {
        break missingId;
      }

      id = R.id.cl_favorites;
      ConstraintLayout clFavorites = ViewBindings.findChildViewById(rootView, id);
      if (clFavorites == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite_restaurants_title;
      TextView favoriteRestaurantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRestaurantsTitle == null) {
        break missingId;
      }

      id = R.id.favorites_recyclerview;
      RecyclerView favoritesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerview == null) {
        break missingId;
      }

      id = R.id.frame_layout_empty_favorites;
      FrameLayout frameLayoutEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEmptyFavorites == null) {
        break missingId;
      }

      id = R.id.go_to_restaurants_text_view;
      TextView goToRestaurantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToRestaurantsTextView == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // Uses the same R.id.progress_bar constant as the edit-address binding. An id constant is
      // shared across layouts, but this lookup searches only under this binding's root.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_favorites_helper;
      TextView textFavoritesHelper = ViewBindings.findChildViewById(rootView, id);
      if (textFavoritesHelper == null) {
        break missingId;
      }

      id = R.id.text_no_favorites;
      TextView textNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (textNoFavorites == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root class throws ClassCastException here,
      // after all lookups have succeeded.
      return new FragmentFavoritesBinding((LinearLayout) rootView, clEmptyFavorites, clFavorites,
          divider, favoriteRestaurantsTitle, favoritesRecyclerview, frameLayoutEmptyFavorites,
          goToRestaurantsTextView, guideline1, progressBar, textFavoritesHelper, textNoFavorites);
    }
    // getResourceName gives the full package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
