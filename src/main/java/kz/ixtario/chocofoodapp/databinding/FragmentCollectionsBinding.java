/*
 * Holds typed references to the views of the fragment_collections layout, a collapsing-toolbar
 * screen with a refreshable list, a progress bar and an empty-state block. Either inflate overload
 * builds the layout and sends its root to bind, which checks fourteen child views by id in a fixed
 * order and fails on the first one missing. bind also fills coordinator by casting the root itself
 * instead of looking it up. Once built, the object never changes, and getRoot returns the same
 * CoordinatorLayout that coordinator holds.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentCollectionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This is the same object as rootView, because bind fills it from the root itself and not from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final LinearLayoutCompat llToolbarContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlCollections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollectionDescription;

  @NonNull
  public final TextView tvCollectionTitle;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private FragmentCollectionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout emptyView,
      @NonNull AppCompatImageView ivCollection, @NonNull AppCompatImageView ivEmptyState,
      @NonNull LinearLayoutCompat llToolbarContent, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srlCollections,
      @NonNull Toolbar toolbar, @NonNull TextView tvCollectionDescription,
      @NonNull TextView tvCollectionTitle, @NonNull TextView tvEmptyDescription,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.ivCollection = ivCollection;
    this.ivEmptyState = ivEmptyState;
    this.llToolbarContent = llToolbarContent;
    this.progress = progress;
    this.rvContent = rvContent;
    this.srlCollections = srlCollections;
    this.toolbar = toolbar;
    this.tvCollectionDescription = tvCollectionDescription;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_* attributes against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still supplies
    // layout params; attaching happens by hand below. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the view just tried, so the
    // error names only the first absent view in this order. A complete set leaves through the
    // return inside.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // There is no lookup and no null check here, and id is not changed. If the root is not a
      // CoordinatorLayout, this cast throws ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.llToolbarContent;
      LinearLayoutCompat llToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rvContent and srlCollections are looked up separately. Nothing here requires the list to
      // sit inside the refresh layout.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srlCollections;
      SwipeRefreshLayout srlCollections = ViewBindings.findChildViewById(rootView, id);
      if (srlCollections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCollectionDescription;
      TextView tvCollectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDescription == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      TextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the root and once, through the coordinator
      // variable, as a public field.
      return new FragmentCollectionsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, coordinator, emptyView, ivCollection, ivEmptyState,
          llToolbarContent, progress, rvContent, srlCollections, toolbar, tvCollectionDescription,
          tvCollectionTitle, tvEmptyDescription, tvEmptyTitle);
    }
    // For example, if every view up to rvContent is found but srlCollections is not, id holds
    // R.id.srlCollections and the message ends in id/srlCollections.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
