/*
 * Binds the address bottom card layout, which holds a map, address title texts and yes/no/select
 * controls, to typed fields. The inflate overloads create the tree and forward its root to bind,
 * and bind can also be called on a tree that already exists. bind checks the ten required
 * descendants in a fixed order inside a labeled block. The first one that is missing stops the
 * search, and its resource name goes into a NullPointerException. Only when all ten are found does
 * bind build the instance around the CardView root.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.yandex.mapkit.mapview.MapView;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAddressBottomBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot. It is distinct from mapContainer, which bind finds by
   * its own ID.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView despite its name, so only the TextView API is available here without a cast.
   */
  @NonNull
  public final TextView buttonFragmentFoodcategoryAddressNo;

  @NonNull
  public final Button buttonFragmentFoodcategoryAddressYes;

  @NonNull
  public final Button buttonFragmentFoodcategorySelectAddress;

  @NonNull
  public final MaterialDivider line;

  @NonNull
  public final LinearLayout linearlayoutFragmentFoodcategoryAddressTitle;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final CardView mapContainer;

  /**
   * The binding only stores this map reference and makes no calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textviewFragmentFoodcategoryAddressTitle;

  @NonNull
  public final TextView tvAddressQuestion;

  private FragmentAddressBottomBinding(@NonNull CardView rootView,
      @NonNull TextView buttonFragmentFoodcategoryAddressNo,
      @NonNull Button buttonFragmentFoodcategoryAddressYes,
      @NonNull Button buttonFragmentFoodcategorySelectAddress,
      @NonNull MaterialDivider line,
      @NonNull LinearLayout linearlayoutFragmentFoodcategoryAddressTitle,
      @NonNull LinearLayout llControl, @NonNull CardView mapContainer, @NonNull MapView mapView,
      @NonNull TextView textviewFragmentFoodcategoryAddressTitle,
      @NonNull TextView tvAddressQuestion) {
    this.rootView = rootView;
    this.buttonFragmentFoodcategoryAddressNo = buttonFragmentFoodcategoryAddressNo;
    this.buttonFragmentFoodcategoryAddressYes = buttonFragmentFoodcategoryAddressYes;
    this.buttonFragmentFoodcategorySelectAddress = buttonFragmentFoodcategorySelectAddress;
    this.line = line;
    this.linearlayoutFragmentFoodcategoryAddressTitle = linearlayoutFragmentFoodcategoryAddressTitle;
    this.llControl = llControl;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.textviewFragmentFoodcategoryAddressTitle = textviewFragmentFoodcategoryAddressTitle;
    this.tvAddressQuestion = tvAddressQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so that the layout root, not the parent, reaches bind. Passing
    // the parent still lets the root's layout parameters be resolved.
    View root = inflater.inflate(R.layout.fragment_address_bottom, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBottomBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id first, so the error path reports exactly the view whose
    // lookup returned null.
    int id;
    // A break from any check skips the constructor and jumps to the throw below, so no partly
    // filled binding is ever built.
    missingId: {
      id = R.id.button_fragment_foodcategory_address_no;
      TextView buttonFragmentFoodcategoryAddressNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentFoodcategoryAddressNo == null) {
        break missingId;
      }

      id = R.id.button_fragment_foodcategory_address_yes;
      Button buttonFragmentFoodcategoryAddressYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentFoodcategoryAddressYes == null) {
        break missingId;
      }

      id = R.id.button_fragment_foodcategory_select_address;
      Button buttonFragmentFoodcategorySelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentFoodcategorySelectAddress == null) {
        break missingId;
      }

      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_foodcategory_address_title;
      LinearLayout linearlayoutFragmentFoodcategoryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentFoodcategoryAddressTitle == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      CardView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textview_fragment_foodcategory_address_title;
      TextView textviewFragmentFoodcategoryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentFoodcategoryAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAddressQuestion;
      TextView tvAddressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressQuestion == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView. Any other root type fails here with
      // ClassCastException.
      return new FragmentAddressBottomBinding((CardView) rootView,
          buttonFragmentFoodcategoryAddressNo, buttonFragmentFoodcategoryAddressYes,
          buttonFragmentFoodcategorySelectAddress, line, linearlayoutFragmentFoodcategoryAddressTitle,
          llControl, mapContainer, mapView, textviewFragmentFoodcategoryAddressTitle,
          tvAddressQuestion);
    }
    // getResourceName turns the ID still held from the failed step into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
