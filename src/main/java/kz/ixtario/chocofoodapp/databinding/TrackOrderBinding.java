/*
 * Connects the order tracking layout to typed fields. inflate builds the tree from its resource
 * and passes the root to bind. bind finds eight children beneath a FrameLayout root: containers, a
 * coordinator layout, three floating action buttons and a map view. Lookups run in a fixed order,
 * and the first one that returns null ends bind with a NullPointerException naming that id. The
 * holder keeps references only and does not drive any of these views.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import kz.ixtario.chocofoodapp.R;

public final class TrackOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike some other layouts here, the root is never reused as a field; each public field is a
   * separate child found by id.
   */
  @NonNull
  public final FrameLayout backView;

  @NonNull
  public final CoordinatorLayout clSingleOrder;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ExtendedFloatingActionButton fabOpenMap;

  @NonNull
  public final ExtendedFloatingActionButton fabSupport;

  @NonNull
  public final FrameLayout flOrderDetail;

  /**
   * Held like any other child; the binding keeps only the reference and calls nothing on the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout singleOrderFragment;

  private TrackOrderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backView,
      @NonNull CoordinatorLayout clSingleOrder, @NonNull FloatingActionButton fabClose,
      @NonNull ExtendedFloatingActionButton fabOpenMap,
      @NonNull ExtendedFloatingActionButton fabSupport, @NonNull FrameLayout flOrderDetail,
      @NonNull MapView mapView, @NonNull FrameLayout singleOrderFragment) {
    this.rootView = rootView;
    this.backView = backView;
    this.clSingleOrder = clSingleOrder;
    this.fabClose = fabClose;
    this.fabOpenMap = fabOpenMap;
    this.fabSupport = fabSupport;
    this.flOrderDetail = flOrderDetail;
    this.mapView = mapView;
    this.singleOrderFragment = singleOrderFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.backView;
      FrameLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.clSingleOrder;
      CoordinatorLayout clSingleOrder = ViewBindings.findChildViewById(rootView, id);
      if (clSingleOrder == null) {
        break missingId;
      }

      id = R.id.fabClose;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.fabOpenMap;
      // fabOpenMap and fabSupport share a type but have separate ids, so each is checked and
      // reported on its own.
      ExtendedFloatingActionButton fabOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (fabOpenMap == null) {
        break missingId;
      }

      id = R.id.fabSupport;
      ExtendedFloatingActionButton fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.flOrderDetail;
      FrameLayout flOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (flOrderDetail == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.single_order_fragment;
      FrameLayout singleOrderFragment = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderFragment == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new TrackOrderBinding((FrameLayout) rootView, backView, clSingleOrder, fabClose,
          fabOpenMap, fabSupport, flOrderDetail, mapView, singleOrderFragment);
    }
    // Resolves the failing id to its full resource name, for example
    // kz.ixtario.chocofoodapp:id/fabClose, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
