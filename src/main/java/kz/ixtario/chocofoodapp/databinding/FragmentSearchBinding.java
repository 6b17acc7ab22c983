/*
 * Inflates R.layout.fragment_search and binds typed references to its search field, address row,
 * history and result lists, empty-state texts and shimmer list. inflate always ends in bind. bind
 * checks each required id under the root in a fixed order and throws, naming the first one that is
 * absent. The relativeLayout field is not looked up at all: it is the root itself. So
 * relativeLayout and getRoot refer to the same ConstraintLayout, and it would be a mistake to
 * treat them as separate containers.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import kz.ixtario.chocofoodapp.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerRecyclerView shimmerSearch;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final AppCompatTextView tvSearchHere;

  /**
   * Only bind invokes this constructor, after fifteen successful lookups plus the root cast, so no
   * field is null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClear,
      @NonNull AppCompatImageButton ibBack, @NonNull LinearLayoutCompat llAddress,
      @NonNull LinearLayout llNotFound, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchHistory, @NonNull ConstraintLayout relativeLayout,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvSearchResult,
      @NonNull SearchView searchView, @NonNull ShimmerRecyclerView shimmerSearch,
      @NonNull AppCompatTextView tvAddress, @NonNull TextView tvEmptyDescription,
      @NonNull TextView tvHistoryTitle, @NonNull AppCompatTextView tvSearchHere) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.ibBack = ibBack;
    this.llAddress = llAddress;
    this.llNotFound = llNotFound;
    this.llSearch = llSearch;
    this.llSearchHistory = llSearchHistory;
    this.relativeLayout = relativeLayout;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.searchView = searchView;
    this.shimmerSearch = shimmerSearch;
    this.tvAddress = tvAddress;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSearchHere = tvSearchHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, while still
    // letting parent shape its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. The root must be a ConstraintLayout, and all
   * fifteen ids must be present among its descendants.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id is still available to the throw after a
    // break.
    int id;
    // Leaving this block by break always leads to the throw. Success leaves it only through the
    // return inside.
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayoutCompat llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llNotFound;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llSearchHistory;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      // The root id matches this field's id, so the root itself is used instead of a lookup, and
      // no null check is needed. Because this cast runs midway through the lookups, a
      // non-ConstraintLayout root throws ClassCastException here, even when a later id would also
      // be missing.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerSearch;
      ShimmerRecyclerView shimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearch == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchHere;
      AppCompatTextView tvSearchHere = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHere == null) {
        break missingId;
      }

      // The root is cast a second time here, and the result is the same object already held in
      // relativeLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnClear, ibBack, llAddress,
          llNotFound, llSearch, llSearchHistory, relativeLayout, rvSearchHistory, rvSearchResult,
          searchView, shimmerSearch, tvAddress, tvEmptyDescription, tvHistoryTitle, tvSearchHere);
    }
    // Example: if btnClear, ibBack and llAddress are found but llNotFound is not, id is
    // R.id.llNotFound. The message reads "Missing required view with ID: " followed by
    // package:id/llNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
