/*
 * Binds the add-bank-card screen layout to typed references so callers do not repeat ID lookups. A
 * caller either uses one of the two inflate methods, which build the view tree and pass its root
 * to bind, or calls bind directly on a tree that already exists. bind finds each required
 * descendant by ID, wraps the included date item in its own binding, and hands every reference to
 * the private constructor. The constructor is only reached after every lookup succeeds, so a
 * returned instance holds all of its views. If any view is absent, bind throws a
 * NullPointerException that names the missing resource.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAddBankCardNewBinding implements ViewBinding {
  /**
   * The tree root returned by getRoot. The same object is also exposed publicly as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addBankCardCvvLayout;

  @NonNull
  public final TextInputLayout addBankCardExpiryDateLayout;

  @NonNull
  public final TextInputLayout addBankCardNumberLayout;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final TextInputEditText edittextAddBankCardCvv;

  @NonNull
  public final TextInputEditText edittextAddBankCardDuration;

  /**
   * The number field is a plain AppCompatEditText, while the CVV and expiry fields are
   * TextInputEditText, so code that treats the three alike must use the common EditText API.
   */
  @NonNull
  public final AppCompatEditText edittextAddBankCardNumber;

  @NonNull
  public final AppCompatButton fragmentAddBankCardSaveBtn;

  /**
   * This field holds a nested binding rather than a raw view, so the included item's children are
   * reached through this object instead of by further lookups.
   */
  @NonNull
  public final ItemFragmentAddCardDateBinding itemFragmentAddCardDate;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView screenTitle;

  @NonNull
  public final FrameLayout toolbar;

  private FragmentAddBankCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addBankCardCvvLayout,
      @NonNull TextInputLayout addBankCardExpiryDateLayout,
      @NonNull TextInputLayout addBankCardNumberLayout,
      @NonNull AppCompatImageButton backBtn,
      @NonNull TextInputEditText edittextAddBankCardCvv,
      @NonNull TextInputEditText edittextAddBankCardDuration,
      @NonNull AppCompatEditText edittextAddBankCardNumber,
      @NonNull AppCompatButton fragmentAddBankCardSaveBtn,
      @NonNull ItemFragmentAddCardDateBinding itemFragmentAddCardDate,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView screenTitle,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.addBankCardCvvLayout = addBankCardCvvLayout;
    this.addBankCardExpiryDateLayout = addBankCardExpiryDateLayout;
    this.addBankCardNumberLayout = addBankCardNumberLayout;
    this.backBtn = backBtn;
    this.edittextAddBankCardCvv = edittextAddBankCardCvv;
    this.edittextAddBankCardDuration = edittextAddBankCardDuration;
    this.edittextAddBankCardNumber = edittextAddBankCardNumber;
    this.fragmentAddBankCardSaveBtn = fragmentAddBankCardSaveBtn;
    this.itemFragmentAddCardDate = itemFragmentAddCardDate;
    this.rootLayout = rootLayout;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentAddBankCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When it attaches, inflate returns the parent
    // rather than the layout root, and bind would then receive the wrong view, so attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_add_bank_card_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankCardNewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. For example, a missing save button leaves it at R.id.fragment_add_bank_card_save_btn.
    int id;
    // Any failed lookup breaks out of this block to the shared error path below. Only a full pass
    // reaches the return.
    missingId: {
      id = R.id.add_bank_card_cvv_layout;
      TextInputLayout addBankCardCvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardCvvLayout == null) {
        break missingId;
      }

      id = R.id.add_bank_card_expiry_date_layout;
      TextInputLayout addBankCardExpiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardExpiryDateLayout == null) {
        break missingId;
      }

      id = R.id.add_bank_card_number_layout;
      TextInputLayout addBankCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardNumberLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edittext_add_bank_card_cvv;
      TextInputEditText edittextAddBankCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddBankCardCvv == null) {
        break missingId;
      }

      id = R.id.edittext_add_bank_card_duration;
      TextInputEditText edittextAddBankCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddBankCardDuration == null) {
        break missingId;
      }

      id = R.id.edittext_add_bank_card_number;
      AppCompatEditText edittextAddBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddBankCardNumber == null) {
        break missingId;
      }

      id = R.id.fragment_add_bank_card_save_btn;
      AppCompatButton fragmentAddBankCardSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBankCardSaveBtn == null) {
        break missingId;
      }

      id = R.id.item_fragment_add_card_date;
      View itemFragmentAddCardDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentAddCardDate == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which resolves that item's children.
      // This runs after the null check, so that class never receives null.
      ItemFragmentAddCardDateBinding binditemFragmentAddCardDate = ItemFragmentAddCardDateBinding.bind(itemFragmentAddCardDate);

      // The root is used as the rootLayout view directly, with no lookup. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.screenTitle;
      AppCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddBankCardNewBinding((ConstraintLayout) rootView, addBankCardCvvLayout,
          addBankCardExpiryDateLayout, addBankCardNumberLayout, backBtn, edittextAddBankCardCvv,
          edittextAddBankCardDuration, edittextAddBankCardNumber, fragmentAddBankCardSaveBtn,
          binditemFragmentAddCardDate, rootLayout, screenTitle, toolbar);
    }
    // Converts the numeric ID from the failed step into its resource name, in the
    // package:type/entry form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
