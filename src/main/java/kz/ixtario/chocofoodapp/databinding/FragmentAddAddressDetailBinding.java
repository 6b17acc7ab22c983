/*
 * Binds the views of the fragment_add_address_detail layout, rooted at a ScrollView, into one
 * object with a final field per view: text inputs of TextInputEditText and EditText type,
 * TextInputLayout containers, a checkbox, buttons, text views and two layouts. inflate creates the
 * tree and calls bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * checks twenty required views one after another by ID and stops at the first one that is absent,
 * throwing a NullPointerException that names it, so a partly filled binding is never returned.
 * Apart from these references the object holds no state.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAddAddressDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ScrollView to match the cast bind applies before
   * construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressDetailTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button btnSaveAddress;

  @NonNull
  public final AppCompatCheckBox cbPrivateHouse;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etAddressTitle;

  @NonNull
  public final TextInputEditText etApartment;

  @NonNull
  public final TextInputEditText etBuilding;

  /**
   * Typed as a plain EditText, unlike the TextInputEditText fields around it, so members specific
   * to TextInputEditText are not available on it without a cast.
   */
  @NonNull
  public final EditText etCommentToAddress;

  @NonNull
  public final TextInputEditText etEntrance;

  @NonNull
  public final TextInputEditText etFloor;

  @NonNull
  public final LinearLayout linearLayoutAddressDetail;

  /**
   * A ConstraintLayout found by lookup among the root's descendants; it is not the root itself,
   * which is the ScrollView held in rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintAddAddress;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilAddressName;

  @NonNull
  public final TextInputLayout tilApartment;

  @NonNull
  public final TextInputLayout tilBuilding;

  @NonNull
  public final TextInputLayout tilEntrance;

  @NonNull
  public final TextInputLayout tilFloor;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * twenty-one fields is ever null.
   */
  private FragmentAddAddressDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressDetailTitle, @NonNull ImageView backButton,
      @NonNull Button btnSaveAddress, @NonNull AppCompatCheckBox cbPrivateHouse,
      @NonNull TextView deleteBtn, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etAddressTitle, @NonNull TextInputEditText etApartment,
      @NonNull TextInputEditText etBuilding, @NonNull EditText etCommentToAddress,
      @NonNull TextInputEditText etEntrance, @NonNull TextInputEditText etFloor,
      @NonNull LinearLayout linearLayoutAddressDetail,
      @NonNull ConstraintLayout rootConstraintAddAddress, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilAddressName, @NonNull TextInputLayout tilApartment,
      @NonNull TextInputLayout tilBuilding, @NonNull TextInputLayout tilEntrance,
      @NonNull TextInputLayout tilFloor) {
    this.rootView = rootView;
    this.addressDetailTitle = addressDetailTitle;
    this.backButton = backButton;
    this.btnSaveAddress = btnSaveAddress;
    this.cbPrivateHouse = cbPrivateHouse;
    this.deleteBtn = deleteBtn;
    this.etAddress = etAddress;
    this.etAddressTitle = etAddressTitle;
    this.etApartment = etApartment;
    this.etBuilding = etBuilding;
    this.etCommentToAddress = etCommentToAddress;
    this.etEntrance = etEntrance;
    this.etFloor = etFloor;
    this.linearLayoutAddressDetail = linearLayoutAddressDetail;
    this.rootConstraintAddAddress = rootConstraintAddAddress;
    this.tilAddress = tilAddress;
    this.tilAddressName = tilAddressName;
    this.tilApartment = tilApartment;
    this.tilBuilding = tilBuilding;
    this.tilEntrance = tilEntrance;
    this.tilFloor = tilFloor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false, so the returned root has no layout
    // params from a parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; it only uses parent, when given, to create fitting
    // layout params. Attaching happens in the addView call that follows, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so when a null result breaks out of
    // the labeled block, id still holds the ID of the view that was not found. For example, if
    // only tilFloor were missing, all nineteen earlier lookups would succeed, id would end as
    // R.id.tilFloor, and the exception message would name that resource.
    missingId: {
      id = R.id.address_detail_title;
      TextView addressDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSaveAddress;
      Button btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.cbPrivateHouse;
      AppCompatCheckBox cbPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivateHouse == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressTitle;
      TextInputEditText etAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddressTitle == null) {
        break missingId;
      }

      id = R.id.etApartment;
      TextInputEditText etApartment = ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.etBuilding;
      TextInputEditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.etCommentToAddress;
      EditText etCommentToAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCommentToAddress == null) {
        break missingId;
      }

      id = R.id.etEntrance;
      TextInputEditText etEntrance = ViewBindings.findChildViewById(rootView, id);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.etFloor;
      TextInputEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddressDetail;
      LinearLayout linearLayoutAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressDetail == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the earliest in this
      // order is reported; the rest are not checked.
      id = R.id.rootConstraintAddAddress;
      ConstraintLayout rootConstraintAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintAddAddress == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilAddressName;
      TextInputLayout tilAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressName == null) {
        break missingId;
      }

      id = R.id.tilApartment;
      TextInputLayout tilApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilApartment == null) {
        break missingId;
      }

      id = R.id.tilBuilding;
      TextInputLayout tilBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tilBuilding == null) {
        break missingId;
      }

      id = R.id.tilEntrance;
      TextInputLayout tilEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tilEntrance == null) {
        break missingId;
      }

      id = R.id.tilFloor;
      TextInputLayout tilFloor = ViewBindings.findChildViewById(rootView, id);
      if (tilFloor == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast to ScrollView throws
      // ClassCastException if the root view is of another type.
      return new FragmentAddAddressDetailBinding((ScrollView) rootView, addressDetailTitle,
          backButton, btnSaveAddress, cbPrivateHouse, deleteBtn, etAddress, etAddressTitle,
          etApartment, etBuilding, etCommentToAddress, etEntrance, etFloor,
          linearLayoutAddressDetail, rootConstraintAddAddress, tilAddress, tilAddressName,
          tilApartment, tilBuilding, tilEntrance, tilFloor);
    }
    // Runs only after a break, and converts the failing numeric ID into its full resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
