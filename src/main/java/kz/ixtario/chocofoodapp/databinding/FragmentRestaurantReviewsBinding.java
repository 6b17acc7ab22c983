/*
 * Binds the fragment_restaurant_reviews layout. inflate builds the layout and passes its root to
 * bind, which looks up three required children by id and then either stores them with the root in
 * final fields or throws. The flow is the same as the restaurant binding, with fewer views.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentRestaurantReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewFragmentPromo;

  private FragmentRestaurantReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView emptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerviewFragmentPromo) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerviewFragmentPromo = recyclerviewFragmentPromo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; the inflater
   * itself never attaches, so it returns the new root.
   */
  @NonNull
  public static FragmentRestaurantReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurant_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantReviewsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run empty_view, then progress_bar, then recyclerview_fragment_promo; the first one
    // missing leaves its id in id and breaks to the throw below.
    missingId: {
      id = R.id.empty_view;
      ScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_promo;
      RecyclerView recyclerviewFragmentPromo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentPromo == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, and only after
      // all three lookups have succeeded.
      return new FragmentRestaurantReviewsBinding((FrameLayout) rootView, emptyView, progressBar,
          recyclerviewFragmentPromo);
    }
    // Example: if empty_view is absent, id still holds R.id.empty_view, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
