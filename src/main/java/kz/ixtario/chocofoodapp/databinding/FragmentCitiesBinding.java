/*
 * Holds typed references to the views of the fragment_cities layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind,
 * which looks up seven child views by id in a fixed order and stops at the first one that is
 * absent. bind can also wrap a view hierarchy that already exists. The resulting object never
 * changes after construction and returns the CoordinatorLayout root through getRoot.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentCitiesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnChooseCity;

  @NonNull
  public final Toolbar citiesToolbar;

  @NonNull
  public final FrameLayout containerList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final AppCompatEditText searchView;

  /**
   * The constructor is private, so instances come only from bind, after every looked-up view has
   * been checked for null.
   */
  private FragmentCitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnChooseCity,
      @NonNull Toolbar citiesToolbar, @NonNull FrameLayout containerList,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvCities,
      @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnChooseCity = btnChooseCity;
    this.citiesToolbar = citiesToolbar;
    this.containerList = containerList;
    this.ivBack = ivBack;
    this.rvCities = rvCities;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the root's layout_* attributes against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view, while a non-null parent is still
    // used to build the root's layout params; attaching is done by hand below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // only the first missing view in this order is reported. If every view is found, the return
    // inside the block exits first.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnChooseCity;
      Button btnChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCity == null) {
        break missingId;
      }

      id = R.id.citiesToolbar;
      Toolbar citiesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (citiesToolbar == null) {
        break missingId;
      }

      id = R.id.containerList;
      FrameLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCitiesBinding((CoordinatorLayout) rootView, appBar, btnChooseCity,
          citiesToolbar, containerList, ivBack, rvCities, searchView);
    }
    // getResourceName gives a package:type/entry name. For example, if appBar is found but
    // btnChooseCity is not, the message ends in id/btnChooseCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
