/*
 * Holds typed references to the views of the fragment_edit_address layout, so callers reach them
 * as fields instead of looking each one up by id. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds twenty-nine views under the root in a fixed
 * order and hands them, with the root cast to CardView, to the private constructor. Because the
 * constructor is private and bind either returns a fully filled binding or throws, every public
 * field of a returned instance is non-null and is never reassigned.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CustomSwitch;

public final class FragmentEditAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed CardView because bind casts the root
   * view to that class before storing it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below is one view found by id under the root. All are final, set once by the
   * constructor, and never null in an instance that bind returns.
   */
  @NonNull
  public final ConstraintLayout addressBookSwipeLayout;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSaveEdits;

  /**
   * Input fields come in pairs. etAddress, etAddressComment, etAddressTitle, etApartmentEntrance,
   * etApartmentFloor and etApartmentNumber are TextInputLayout containers, and each has a matching
   * ...Value field typed TextInputEditText with its own id, so both halves must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout etAddress;

  @NonNull
  public final TextInputLayout etAddressComment;

  @NonNull
  public final TextInputEditText etAddressCommentValue;

  @NonNull
  public final LinearLayoutCompat etAddressContainer;

  @NonNull
  public final TextInputLayout etAddressTitle;

  @NonNull
  public final TextInputEditText etAddressTitleValue;

  @NonNull
  public final TextInputEditText etAddressValue;

  @NonNull
  public final TextInputLayout etApartmentEntrance;

  @NonNull
  public final TextInputEditText etApartmentEntranceValue;

  @NonNull
  public final TextInputLayout etApartmentFloor;

  @NonNull
  public final TextInputEditText etApartmentFloorValue;

  @NonNull
  public final TextInputLayout etApartmentNumber;

  @NonNull
  public final TextInputEditText etApartmentNumberValue;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group groupAddressDetail;

  /**
   * Guidelines are invisible constraint anchors, so moving one shifts every view constrained to
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineFloor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialDivider lineIndicator;

  @NonNull
  public final MaterialToolbar llFooter;

  @NonNull
  public final MaterialToolbar llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomSwitch switchPrivateProperty;

  @NonNull
  public final FrameLayout switchPrivatePropertyContainer;

  @NonNull
  public final TextView tvPrivateHouse;

  @NonNull
  public final TextView tvViewTitle;

  /**
   * Only stores the references it is given and performs no lookups or checks, so bind, which
   * verifies every view first, is the one place that creates instances.
   */
  private FragmentEditAddressBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout addressBookSwipeLayout, @NonNull Button btnDelete,
      @NonNull Button btnSaveEdits, @NonNull TextInputLayout etAddress,
      @NonNull TextInputLayout etAddressComment, @NonNull TextInputEditText etAddressCommentValue,
      @NonNull LinearLayoutCompat etAddressContainer, @NonNull TextInputLayout etAddressTitle,
      @NonNull TextInputEditText etAddressTitleValue, @NonNull TextInputEditText etAddressValue,
      @NonNull TextInputLayout etApartmentEntrance,
      @NonNull TextInputEditText etApartmentEntranceValue,
      @NonNull TextInputLayout etApartmentFloor,
      @NonNull TextInputEditText etApartmentFloorValue,
      @NonNull TextInputLayout etApartmentNumber,
      @NonNull TextInputEditText etApartmentNumberValue, @NonNull Group groupAddressDetail,
      @NonNull Guideline guideline, @NonNull Guideline guidelineFloor, @NonNull ImageView ivClose,
      @NonNull MaterialDivider lineIndicator, @NonNull MaterialToolbar llFooter,
      @NonNull MaterialToolbar llHeader, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull CustomSwitch switchPrivateProperty,
      @NonNull FrameLayout switchPrivatePropertyContainer, @NonNull TextView tvPrivateHouse,
      @NonNull TextView tvViewTitle) {
    this.rootView = rootView;
    this.addressBookSwipeLayout = addressBookSwipeLayout;
    this.btnDelete = btnDelete;
    this.btnSaveEdits = btnSaveEdits;
    this.etAddress = etAddress;
    this.etAddressComment = etAddressComment;
    this.etAddressCommentValue = etAddressCommentValue;
    this.etAddressContainer = etAddressContainer;
    this.etAddressTitle = etAddressTitle;
    this.etAddressTitleValue = etAddressTitleValue;
    this.etAddressValue = etAddressValue;
    this.etApartmentEntrance = etApartmentEntrance;
    this.etApartmentEntranceValue = etApartmentEntranceValue;
    this.etApartmentFloor = etApartmentFloor;
    this.etApartmentFloorValue = etApartmentFloorValue;
    this.etApartmentNumber = etApartmentNumber;
    this.etApartmentNumberValue = etApartmentNumberValue;
    this.groupAddressDetail = groupAddressDetail;
    this.guideline = guideline;
    this.guidelineFloor = guidelineFloor;
    this.ivClose = ivClose;
    this.lineIndicator = lineIndicator;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.switchPrivateProperty = switchPrivateProperty;
    this.switchPrivatePropertyContainer = switchPrivatePropertyContainer;
    this.tvPrivateHouse = tvPrivateHouse;
    this.tvViewTitle = tvViewTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to CardView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the returned root is attached to nothing.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the root. Giving parent to the inflater with attachToRoot false still lets layout
   * parameters for that parent type be built for the root.
   */
  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    // Attaching with addView rather than through the inflater matters because inflater.inflate
    // with attachToRoot true returns the parent, not the layout root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order the fields are declared. The first id
   * with no matching view stops the search and throws, so a returned binding always has all
   * twenty-nine views. rootView must also be a CardView, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left with break as soon as one lookup returns null. Reaching the
    // return inside the block means every lookup succeeded; falling out of it means id holds the
    // id that failed.
    missingId: {
      // id is assigned before each lookup, so when the block is left it still names the view being
      // searched for, which the error message after the block relies on.
      id = R.id.address_book_swipe_layout;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type on assignment, so a view of a different class carrying this
      // id throws ClassCastException here instead of being reported as missing.
      ConstraintLayout addressBookSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressBookSwipeLayout == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSaveEdits;
      Button btnSaveEdits = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEdits == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputLayout etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressComment;
      TextInputLayout etAddressComment = ViewBindings.findChildViewById(rootView, id);
      if (etAddressComment == null) {
        break missingId;
      }

      id = R.id.etAddressCommentValue;
      TextInputEditText etAddressCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCommentValue == null) {
        break missingId;
      }

      id = R.id.etAddressContainer;
      LinearLayoutCompat etAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (etAddressContainer == null) {
        break missingId;
      }

      id = R.id.etAddressTitle;
      TextInputLayout etAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddressTitle == null) {
        break missingId;
      }

      id = R.id.etAddressTitleValue;
      TextInputEditText etAddressTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddressTitleValue == null) {
        break missingId;
      }

      id = R.id.etAddressValue;
      TextInputEditText etAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddressValue == null) {
        break missingId;
      }

      id = R.id.etApartmentEntrance;
      TextInputLayout etApartmentEntrance = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentEntrance == null) {
        break missingId;
      }

      id = R.id.etApartmentEntranceValue;
      TextInputEditText etApartmentEntranceValue = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentEntranceValue == null) {
        break missingId;
      }

      id = R.id.etApartmentFloor;
      TextInputLayout etApartmentFloor = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentFloor == null) {
        break missingId;
      }

      id = R.id.etApartmentFloorValue;
      TextInputEditText etApartmentFloorValue = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentFloorValue == null) {
        break missingId;
      }

      id = R.id.etApartmentNumber;
      TextInputLayout etApartmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentNumber == null) {
        break missingId;
      }

      id = R.id.etApartmentNumberValue;
      TextInputEditText etApartmentNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (etApartmentNumberValue == null) {
        break missingId;
      }

      // Looked up and required like any other view, even though a Group draws nothing; removing it
      // from the layout fails bind the same way a missing button would.
      id = R.id.groupAddressDetail;
      Group groupAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupAddressDetail == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineFloor;
      Guideline guidelineFloor = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFloor == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      MaterialDivider lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.llFooter;
      MaterialToolbar llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llHeader;
      MaterialToolbar llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchPrivateProperty;
      CustomSwitch switchPrivateProperty = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateProperty == null) {
        break missingId;
      }

      id = R.id.switchPrivatePropertyContainer;
      FrameLayout switchPrivatePropertyContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivatePropertyContainer == null) {
        break missingId;
      }

      id = R.id.tvPrivateHouse;
      TextView tvPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateHouse == null) {
        break missingId;
      }

      id = R.id.tvViewTitle;
      TextView tvViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTitle == null) {
        break missingId;
      }

      // All twenty-nine lookups succeeded. The cast happens only now, so a root of another class
      // throws ClassCastException even when every child view exists.
      return new FragmentEditAddressBinding((CardView) rootView, addressBookSwipeLayout, btnDelete,
          btnSaveEdits, etAddress, etAddressComment, etAddressCommentValue, etAddressContainer,
          etAddressTitle, etAddressTitleValue, etAddressValue, etApartmentEntrance,
          etApartmentEntranceValue, etApartmentFloor, etApartmentFloorValue, etApartmentNumber,
          etApartmentNumberValue, groupAddressDetail, guideline, guidelineFloor, ivClose,
          lineIndicator, llFooter, llHeader, progressBar, scrollView, switchPrivateProperty,
          switchPrivatePropertyContainer, tvPrivateHouse, tvViewTitle);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form; for example, if btnDelete is missing, address_book_swipe_layout is found first, the
    // block is left at the second check, and the message ends with id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
