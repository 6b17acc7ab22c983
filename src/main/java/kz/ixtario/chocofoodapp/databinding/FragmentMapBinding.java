/*
 * Maps the fragment_map layout onto fourteen typed fields: buttons, pin images, toolbar texts, a
 * background view and a MapView, all held under a CoordinatorLayout root. The inflate overloads
 * create the tree and call bind. bind looks up thirteen children by id in a fixed order, takes the
 * root itself as rootLayout, and then builds the binding. A missing id stops the lookups and
 * throws a NullPointerException naming that id. A view of the wrong class, or a root of the wrong
 * class, fails with ClassCastException instead.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import kz.ixtario.chocofoodapp.R;

/**
 * Implements ViewBinding, so getRoot gives the host the CoordinatorLayout to show.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnChooseCity;

  @NonNull
  public final AppCompatButton btnUsePoint;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Both floating buttons must be FloatingActionButton instances in the layout. The typed local
   * they are assigned to in bind casts them and throws if they are anything else.
   */
  @NonNull
  public final FloatingActionButton ibCurrentLocation;

  @NonNull
  public final FloatingActionButton ibSearch;

  @NonNull
  public final ImageView ivMapPin;

  @NonNull
  public final ImageView ivMapPinDot;

  @NonNull
  public final ConstraintLayout mapMainLayout;

  @NonNull
  public final MapView mapView;

  /**
   * Not found by lookup. bind fills it with the root itself, so rootLayout and getRoot() are the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * Typed as plain View, so any widget carrying the viewBg id is accepted.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private. Only bind constructs a binding, passing the root twice, once as rootView and once as
   * rootLayout.
   */
  private FragmentMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnChooseCity, @NonNull AppCompatButton btnUsePoint,
      @NonNull ImageButton ibBack, @NonNull FloatingActionButton ibCurrentLocation,
      @NonNull FloatingActionButton ibSearch, @NonNull ImageView ivMapPin,
      @NonNull ImageView ivMapPinDot, @NonNull ConstraintLayout mapMainLayout,
      @NonNull MapView mapView, @NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout toolbar, @NonNull TextView tvChooseCity,
      @NonNull AppCompatTextView tvCity, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnChooseCity = btnChooseCity;
    this.btnUsePoint = btnUsePoint;
    this.ibBack = ibBack;
    this.ibCurrentLocation = ibCurrentLocation;
    this.ibSearch = ibSearch;
    this.ivMapPin = ivMapPin;
    this.ivMapPinDot = ivMapPinDot;
    this.mapMainLayout = mapMainLayout;
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvChooseCity = tvChooseCity;
    this.tvCity = tvCity;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, using the parent only for layout parameters. When
    // attachToParent is true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. id always holds the last
    // id tried, which is the one reported.
    missingId: {
      id = R.id.btnChooseCity;
      LinearLayout btnChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCity == null) {
        break missingId;
      }

      id = R.id.btnUsePoint;
      AppCompatButton btnUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePoint == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibCurrentLocation;
      // Lookups keep the order of the fields. If both ibCurrentLocation and tvCity were missing,
      // only ibCurrentLocation would be reported.
      FloatingActionButton ibCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      FloatingActionButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ivMapPin;
      ImageView ivMapPin = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPin == null) {
        break missingId;
      }

      id = R.id.ivMapPinDot;
      ImageView ivMapPinDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPinDot == null) {
        break missingId;
      }

      id = R.id.mapMainLayout;
      ConstraintLayout mapMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapMainLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is bound like any other child, with no setup done here. The binding only
      // holds the reference.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a CoordinatorLayout throws
      // here, before toolbar, tvChooseCity, tvCity and viewBg are searched, so it can hide a later
      // missing id.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseCity;
      TextView tvChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is passed again as rootView, cast a second time. By now the cast at rootLayout
      // has already succeeded, so it cannot fail.
      return new FragmentMapBinding((CoordinatorLayout) rootView, btnChooseCity, btnUsePoint, ibBack,
          ibCurrentLocation, ibSearch, ivMapPin, ivMapPinDot, mapMainLayout, mapView, rootLayout,
          toolbar, tvChooseCity, tvCity, viewBg);
    }
    // Builds the message from the resource name of the failed id, for example the entry mapView
    // when the map is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
