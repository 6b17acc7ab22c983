/*
 * Binds a holder layout whose FrameLayout root wraps a single RecyclerView for collection lists.
 * inflate creates the views, and bind checks that the rvCollectionCollections child exists before
 * constructing the binding. Callers use the RecyclerView field to set its adapter and layout
 * manager.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ViewholderCollectionCollectionsListHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id beneath the root. Only the reference is held here: the adapter, layout manager and
   * items are left to the caller.
   */
  @NonNull
  public final RecyclerView rvCollectionCollections;

  private ViewholderCollectionCollectionsListHolderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCollectionCollections) {
    this.rootView = rootView;
    this.rvCollectionCollections = rvCollectionCollections;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCollectionCollectionsListHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the FrameLayout root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCollectionCollectionsListHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply layout params from parent while
    // returning the holder root. Attaching, if asked for, follows by hand.
    View root = inflater.inflate(R.layout.viewholder_collection_collections_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCollectionCollectionsListHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rvCollectionCollections;
      // The single required child. If it is absent, id keeps R.id.rvCollectionCollections for the
      // message below.
      RecyclerView rvCollectionCollections = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionCollections == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast throws ClassCastException once the
      // lookup has passed.
      return new ViewholderCollectionCollectionsListHolderBinding((FrameLayout) rootView,
          rvCollectionCollections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
