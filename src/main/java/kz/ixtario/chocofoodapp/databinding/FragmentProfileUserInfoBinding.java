/*
 * Wraps the view tree of the fragment_profile_user_info layout. inflate builds that tree, and bind
 * fetches ten required child views by id under its ConstraintLayout root and keeps them in final
 * fields. These are a button, a toolbar, three TextInputEditText views, two guidelines and three
 * TextInputLayout views. Lookup order is fixed, and the first missing id aborts with a
 * NullPointerException that names it. The root is also exposed as linearlayoutProfileUserInfo, so
 * that field and getRoot() return the same view.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar;

public final class FragmentProfileUserInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); linearlayoutProfileUserInfo refers to the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CenteredToolbar centeredtoolbarProfileUserInfo;

  @NonNull
  public final TextInputEditText edittextFragmentUserInfoEmailValue;

  @NonNull
  public final TextInputEditText edittextFragmentUserInfoName;

  @NonNull
  public final TextInputEditText edittextFragmentUserInfoPhone;

  /**
   * Guidelines are required just like visible children: if either id is absent from the layout,
   * bind throws.
   */
  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  /**
   * Assigned from the root rather than found by lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout linearlayoutProfileUserInfo;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Only bind calls this, after each view argument has passed its null check; no checks are
   * repeated here.
   */
  private FragmentProfileUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull CenteredToolbar centeredtoolbarProfileUserInfo,
      @NonNull TextInputEditText edittextFragmentUserInfoEmailValue,
      @NonNull TextInputEditText edittextFragmentUserInfoName,
      @NonNull TextInputEditText edittextFragmentUserInfoPhone, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull ConstraintLayout linearlayoutProfileUserInfo,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.centeredtoolbarProfileUserInfo = centeredtoolbarProfileUserInfo;
    this.edittextFragmentUserInfoEmailValue = edittextFragmentUserInfoEmailValue;
    this.edittextFragmentUserInfoName = edittextFragmentUserInfoName;
    this.edittextFragmentUserInfoPhone = edittextFragmentUserInfoPhone;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.linearlayoutProfileUserInfo = linearlayoutProfileUserInfo;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
  }

  /**
   * Returns the ConstraintLayout type so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of the parent, while
    // the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_user_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw below. For
    // example, with tilEmail and tilPhone both missing, only tilEmail is reported.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.centeredtoolbar_profile_user_info;
      CenteredToolbar centeredtoolbarProfileUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (centeredtoolbarProfileUserInfo == null) {
        break missingId;
      }

      id = R.id.edittext_fragment_user_info_email_value;
      TextInputEditText edittextFragmentUserInfoEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (edittextFragmentUserInfoEmailValue == null) {
        break missingId;
      }

      id = R.id.edittext_fragment_user_info_name;
      TextInputEditText edittextFragmentUserInfoName = ViewBindings.findChildViewById(rootView, id);
      if (edittextFragmentUserInfoName == null) {
        break missingId;
      }

      id = R.id.edittext_fragment_user_info_phone;
      TextInputEditText edittextFragmentUserInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextFragmentUserInfoPhone == null) {
        break missingId;
      }

      id = R.id.guideLineLeft;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guideLineRight;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      // The root is used directly here; if it is not a ConstraintLayout, the cast throws
      // ClassCastException once the seven earlier lookups have passed.
      ConstraintLayout linearlayoutProfileUserInfo = (ConstraintLayout) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      return new FragmentProfileUserInfoBinding((ConstraintLayout) rootView, btnDelete,
          centeredtoolbarProfileUserInfo, edittextFragmentUserInfoEmailValue,
          edittextFragmentUserInfoName, edittextFragmentUserInfoPhone, guideLineLeft,
          guideLineRight, linearlayoutProfileUserInfo, tilEmail, tilName, tilPhone);
    }
    // Reached only by a break, so id still holds the value that failed; getResourceName expands it
    // to a full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
