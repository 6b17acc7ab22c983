/*
 * Binds the item_fragment_add_card_date layout to public final fields: a LinearLayout root with a
 * ready button, three LinearLayout groups, twelve month TextViews and a year NumberPicker. inflate
 * builds the tree and passes the root to bind, which finds each view by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Nothing here reads or writes
 * the picker's range or the month labels; callers do that through the fields.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class ItemFragmentAddCardDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReadyAction;

  /**
   * Refers to the root itself, because bind fills it by casting rather than by id lookup.
   */
  @NonNull
  public final LinearLayout cardDateLayout;

  @NonNull
  public final LinearLayout firstGroup;

  @NonNull
  public final LinearLayout secondGroup;

  @NonNull
  public final TextView textviewApril;

  @NonNull
  public final TextView textviewAugust;

  @NonNull
  public final TextView textviewDecember;

  @NonNull
  public final TextView textviewFebruary;

  @NonNull
  public final TextView textviewJanuary;

  @NonNull
  public final TextView textviewJuly;

  @NonNull
  public final TextView textviewJune;

  @NonNull
  public final TextView textviewMarch;

  @NonNull
  public final TextView textviewMay;

  @NonNull
  public final TextView textviewNovember;

  @NonNull
  public final TextView textviewOctober;

  @NonNull
  public final TextView textviewSeptember;

  @NonNull
  public final LinearLayout thirdGroup;

  /**
   * The picker is exposed as it is; this class sets no min, max or current value on it.
   */
  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemFragmentAddCardDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReadyAction, @NonNull LinearLayout cardDateLayout,
      @NonNull LinearLayout firstGroup, @NonNull LinearLayout secondGroup,
      @NonNull TextView textviewApril, @NonNull TextView textviewAugust,
      @NonNull TextView textviewDecember, @NonNull TextView textviewFebruary,
      @NonNull TextView textviewJanuary, @NonNull TextView textviewJuly, @NonNull TextView textviewJune,
      @NonNull TextView textviewMarch, @NonNull TextView textviewMay,
      @NonNull TextView textviewNovember, @NonNull TextView textviewOctober,
      @NonNull TextView textviewSeptember, @NonNull LinearLayout thirdGroup,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.buttonReadyAction = buttonReadyAction;
    this.cardDateLayout = cardDateLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.textviewApril = textviewApril;
    this.textviewAugust = textviewAugust;
    this.textviewDecember = textviewDecember;
    this.textviewFebruary = textviewFebruary;
    this.textviewJanuary = textviewJanuary;
    this.textviewJuly = textviewJuly;
    this.textviewJune = textviewJune;
    this.textviewMarch = textviewMarch;
    this.textviewMay = textviewMay;
    this.textviewNovember = textviewNovember;
    this.textviewOctober = textviewOctober;
    this.textviewSeptember = textviewSeptember;
    this.thirdGroup = thirdGroup;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as cardDateLayout, typed as the root LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemFragmentAddCardDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped, and the caller supplies params
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAddCardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // Attaching follows only on request, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_add_card_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAddCardDateBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that could not be found.
    missingId: {
      // Lookups go in the order the constructor's parameters are listed, not in calendar order of
      // the months; with both January and April missing, the message names April because
      // textview_april is checked first.
      id = R.id.button_ready_action;
      Button buttonReadyAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadyAction == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this can never be the reported missing view; a
      // root of another type throws ClassCastException instead.
      LinearLayout cardDateLayout = (LinearLayout) rootView;

      id = R.id.first_group;
      LinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      LinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.textview_april;
      TextView textviewApril = ViewBindings.findChildViewById(rootView, id);
      if (textviewApril == null) {
        break missingId;
      }

      id = R.id.textview_august;
      TextView textviewAugust = ViewBindings.findChildViewById(rootView, id);
      if (textviewAugust == null) {
        break missingId;
      }

      id = R.id.textview_december;
      TextView textviewDecember = ViewBindings.findChildViewById(rootView, id);
      if (textviewDecember == null) {
        break missingId;
      }

      id = R.id.textview_february;
      TextView textviewFebruary = ViewBindings.findChildViewById(rootView, id);
      if (textviewFebruary == null) {
        break missingId;
      }

      id = R.id.textview_january;
      TextView textviewJanuary = ViewBindings.findChildViewById(rootView, id);
      if (textviewJanuary == null) {
        break missingId;
      }

      id = R.id.textview_july;
      TextView textviewJuly = ViewBindings.findChildViewById(rootView, id);
      if (textviewJuly == null) {
        break missingId;
      }

      id = R.id.textview_june;
      TextView textviewJune = ViewBindings.findChildViewById(rootView, id);
      if (textviewJune == null) {
        break missingId;
      }

      id = R.id.textview_march;
      TextView textviewMarch = ViewBindings.findChildViewById(rootView, id);
      if (textviewMarch == null) {
        break missingId;
      }

      id = R.id.textview_may;
      TextView textviewMay = ViewBindings.findChildViewById(rootView, id);
      if (textviewMay == null) {
        break missingId;
      }

      id = R.id.textview_november;
      TextView textviewNovember = ViewBindings.findChildViewById(rootView, id);
      if (textviewNovember == null) {
        break missingId;
      }

      id = R.id.textview_october;
      TextView textviewOctober = ViewBindings.findChildViewById(rootView, id);
      if (textviewOctober == null) {
        break missingId;
      }

      id = R.id.textview_september;
      TextView textviewSeptember = ViewBindings.findChildViewById(rootView, id);
      if (textviewSeptember == null) {
        break missingId;
      }

      id = R.id.third_group;
      LinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // The year picker is checked last, so it is reported only if every earlier view was found.
      id = R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every field set here is non-null.
      return new ItemFragmentAddCardDateBinding((LinearLayout) rootView, buttonReadyAction,
          cardDateLayout, firstGroup, secondGroup, textviewApril, textviewAugust, textviewDecember,
          textviewFebruary, textviewJanuary, textviewJuly, textviewJune, textviewMarch, textviewMay,
          textviewNovember, textviewOctober, textviewSeptember, thirdGroup, yearPicker);
    }
    // Reached only through a break; id then holds the failing lookup's id, which is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
