/*
 * Gives typed access to the views of the fragment_add_bank_card layout, rooted at a ScrollView:
 * edit texts, text views, image views, a checkbox, linear and relative layouts, and one nested
 * binding for an included layout. inflate builds the tree and calls bind. bind runs twenty lookups
 * by ID in a fixed order. For item_fragment_add_card_date it hands the found view to
 * ItemFragmentAddCardDateBinding.bind, so that field holds a nested binding rather than a bare
 * View. The first absent view stops binding with a NullPointerException naming its resource;
 * otherwise bind returns an object with every field set and no other state.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAddBankCardBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as a ScrollView after bind has cast it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkboxAddBankCardSave;

  @NonNull
  public final EditText edittextAddBankCardCvv;

  @NonNull
  public final TextView edittextAddBankCardCvvHelper;

  @NonNull
  public final EditText edittextAddBankCardDuration;

  @NonNull
  public final ImageView imageviewAddBankCardMaster;

  @NonNull
  public final ImageView imageviewAddBankCardScan;

  @NonNull
  public final ImageView imageviewAddBankCardVisa;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. It is built from the
   * view found under R.id.item_fragment_add_card_date, and views inside the included layout are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ItemFragmentAddCardDateBinding itemFragmentAddCardDate;

  @NonNull
  public final LinearLayout linearlayoutAddBankCardChooser;

  @NonNull
  public final LinearLayout linearlayoutAddBankCardSave;

  @NonNull
  public final AppCompatEditText maskededittextAddBankCardNumber;

  /**
   * A RelativeLayout found among the root's descendants; it is not the root, which is the
   * ScrollView held in rootView.
   */
  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final RelativeLayout relativelayoutAddBankCardNumber;

  @NonNull
  public final RelativeLayout relativelayoutAddBankCardTypeSupported;

  @NonNull
  public final TextView textviewAddBankCardDescription;

  @NonNull
  public final TextView textviewAddBankCardDurationHelper;

  @NonNull
  public final TextView textviewAddBankCardLicense;

  @NonNull
  public final TextView textviewAddBankCardNumberHelper;

  @NonNull
  public final TextView textviewAddBankCardTitle;

  @NonNull
  public final AppCompatTextView textviewFragmentAddBankCardSave;

  /**
   * Private, so instances are created only by bind, after all twenty lookups have succeeded and
   * the included layout has been wrapped in its own binding.
   */
  private FragmentAddBankCardBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkboxAddBankCardSave, @NonNull EditText edittextAddBankCardCvv,
      @NonNull TextView edittextAddBankCardCvvHelper,
      @NonNull EditText edittextAddBankCardDuration, @NonNull ImageView imageviewAddBankCardMaster,
      @NonNull ImageView imageviewAddBankCardScan, @NonNull ImageView imageviewAddBankCardVisa,
      @NonNull ItemFragmentAddCardDateBinding itemFragmentAddCardDate,
      @NonNull LinearLayout linearlayoutAddBankCardChooser,
      @NonNull LinearLayout linearlayoutAddBankCardSave,
      @NonNull AppCompatEditText maskededittextAddBankCardNumber,
      @NonNull RelativeLayout pageLayout, @NonNull RelativeLayout relativelayoutAddBankCardNumber,
      @NonNull RelativeLayout relativelayoutAddBankCardTypeSupported,
      @NonNull TextView textviewAddBankCardDescription,
      @NonNull TextView textviewAddBankCardDurationHelper,
      @NonNull TextView textviewAddBankCardLicense,
      @NonNull TextView textviewAddBankCardNumberHelper,
      @NonNull TextView textviewAddBankCardTitle,
      @NonNull AppCompatTextView textviewFragmentAddBankCardSave) {
    this.rootView = rootView;
    this.checkboxAddBankCardSave = checkboxAddBankCardSave;
    this.edittextAddBankCardCvv = edittextAddBankCardCvv;
    this.edittextAddBankCardCvvHelper = edittextAddBankCardCvvHelper;
    this.edittextAddBankCardDuration = edittextAddBankCardDuration;
    this.imageviewAddBankCardMaster = imageviewAddBankCardMaster;
    this.imageviewAddBankCardScan = imageviewAddBankCardScan;
    this.imageviewAddBankCardVisa = imageviewAddBankCardVisa;
    this.itemFragmentAddCardDate = itemFragmentAddCardDate;
    this.linearlayoutAddBankCardChooser = linearlayoutAddBankCardChooser;
    this.linearlayoutAddBankCardSave = linearlayoutAddBankCardSave;
    this.maskededittextAddBankCardNumber = maskededittextAddBankCardNumber;
    this.pageLayout = pageLayout;
    this.relativelayoutAddBankCardNumber = relativelayoutAddBankCardNumber;
    this.relativelayoutAddBankCardTypeSupported = relativelayoutAddBankCardTypeSupported;
    this.textviewAddBankCardDescription = textviewAddBankCardDescription;
    this.textviewAddBankCardDurationHelper = textviewAddBankCardDurationHelper;
    this.textviewAddBankCardLicense = textviewAddBankCardLicense;
    this.textviewAddBankCardNumberHelper = textviewAddBankCardNumberHelper;
    this.textviewAddBankCardTitle = textviewAddBankCardTitle;
    this.textviewFragmentAddBankCardSave = textviewFragmentAddBankCardSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with a null parent and no attachment, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only supplies layout params here,
    // and attaching is done afterwards by addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break out of this labeled block leaves it on
    // the first view not found. For example, if linearlayout_add_bank_card_save is missing, the
    // eight lookups before it succeed, id ends as that ID, and the lookups after it are skipped.
    missingId: {
      id = R.id.checkbox_add_bank_card_save;
      CheckBox checkboxAddBankCardSave = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAddBankCardSave == null) {
        break missingId;
      }

      id = R.id.edittext_add_bank_card_cvv;
      EditText edittextAddBankCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddBankCardCvv == null) {
        break missingId;
      }

      id = R.id.edittext_add_bank_card_cvv_helper;
      TextView edittextAddBankCardCvvHelper = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddBankCardCvvHelper == null) {
        break missingId;
      }

      id = R.id.edittext_add_bank_card_duration;
      EditText edittextAddBankCardDuration = ViewBindings.findChildViewById(rootView, id);
      if (edittextAddBankCardDuration == null) {
        break missingId;
      }

      id = R.id.imageview_add_bank_card_master;
      ImageView imageviewAddBankCardMaster = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddBankCardMaster == null) {
        break missingId;
      }

      id = R.id.imageview_add_bank_card_scan;
      ImageView imageviewAddBankCardScan = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddBankCardScan == null) {
        break missingId;
      }

      id = R.id.imageview_add_bank_card_visa;
      ImageView imageviewAddBankCardVisa = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddBankCardVisa == null) {
        break missingId;
      }

      id = R.id.item_fragment_add_card_date;
      // Looked up as a plain View. The null check here covers only the presence of the included
      // layout's root, and the views inside it are not checked by this method.
      View itemFragmentAddCardDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFragmentAddCardDate == null) {
        break missingId;
      }
      // This call runs before the remaining lookups and is not inside any handler. An exception it
      // throws propagates directly instead of going through this method's missing-ID message, and
      // it surfaces ahead of any view missing later in the order.
      ItemFragmentAddCardDateBinding binditemFragmentAddCardDate = ItemFragmentAddCardDateBinding.bind(itemFragmentAddCardDate);

      // id is reassigned here, so a later failure reports its own ID, not the included layout's.
      id = R.id.linearlayout_add_bank_card_chooser;
      LinearLayout linearlayoutAddBankCardChooser = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAddBankCardChooser == null) {
        break missingId;
      }

      id = R.id.linearlayout_add_bank_card_save;
      LinearLayout linearlayoutAddBankCardSave = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAddBankCardSave == null) {
        break missingId;
      }

      id = R.id.maskededittext_add_bank_card_number;
      AppCompatEditText maskededittextAddBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskededittextAddBankCardNumber == null) {
        break missingId;
      }

      id = R.id.page_layout;
      RelativeLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_add_bank_card_number;
      RelativeLayout relativelayoutAddBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutAddBankCardNumber == null) {
        break missingId;
      }

      id = R.id.relativelayout_add_bank_card_type_supported;
      RelativeLayout relativelayoutAddBankCardTypeSupported = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutAddBankCardTypeSupported == null) {
        break missingId;
      }

      id = R.id.textview_add_bank_card_description;
      TextView textviewAddBankCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddBankCardDescription == null) {
        break missingId;
      }

      id = R.id.textview_add_bank_card_duration_helper;
      TextView textviewAddBankCardDurationHelper = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddBankCardDurationHelper == null) {
        break missingId;
      }

      id = R.id.textview_add_bank_card_license;
      TextView textviewAddBankCardLicense = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddBankCardLicense == null) {
        break missingId;
      }

      id = R.id.textview_add_bank_card_number_helper;
      TextView textviewAddBankCardNumberHelper = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddBankCardNumberHelper == null) {
        break missingId;
      }

      id = R.id.textview_add_bank_card_title;
      TextView textviewAddBankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddBankCardTitle == null) {
        break missingId;
      }

      // The last lookup; because checks stop at the first absent view, a failure here means every
      // earlier view was found.
      id = R.id.textview_fragment_add_bank_card_save;
      AppCompatTextView textviewFragmentAddBankCardSave = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAddBankCardSave == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is passed as the ninth argument. The cast
      // throws ClassCastException if the root given to bind is not a ScrollView.
      return new FragmentAddBankCardBinding((ScrollView) rootView, checkboxAddBankCardSave,
          edittextAddBankCardCvv, edittextAddBankCardCvvHelper, edittextAddBankCardDuration,
          imageviewAddBankCardMaster, imageviewAddBankCardScan, imageviewAddBankCardVisa,
          binditemFragmentAddCardDate, linearlayoutAddBankCardChooser, linearlayoutAddBankCardSave,
          maskededittextAddBankCardNumber, pageLayout, relativelayoutAddBankCardNumber,
          relativelayoutAddBankCardTypeSupported, textviewAddBankCardDescription,
          textviewAddBankCardDurationHelper, textviewAddBankCardLicense,
          textviewAddBankCardNumberHelper, textviewAddBankCardTitle, textviewFragmentAddBankCardSave);
    }
    // Reached only through a break; getResourceName converts the failing numeric ID into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
