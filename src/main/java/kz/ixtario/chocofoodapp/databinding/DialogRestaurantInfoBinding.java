/*
 * Binds the restaurant-info dialog layout to a dismiss button and fourteen TextViews, a time view
 * and a title view for each day named in the fields. Callers get an instance from inflate or bind.
 * bind looks up all fifteen children under the root, in alphabetical order of their ids rather
 * than weekday order, and constructs the binding only if all are present. The root is a
 * LinearLayout, cast in bind and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class DialogRestaurantInfoBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissBtn;

  /**
   * Each day has a Time field and a Title field, found from ids ending in _time and _title. Fields
   * and constructor parameters are in alphabetical order, so Friday comes first and Wednesday
   * last.
   */
  @NonNull
  public final TextView fridayTime;

  @NonNull
  public final TextView fridayTitle;

  @NonNull
  public final TextView mondayTime;

  @NonNull
  public final TextView mondayTitle;

  @NonNull
  public final TextView saturdayTime;

  @NonNull
  public final TextView saturdayTitle;

  @NonNull
  public final TextView sundayTime;

  @NonNull
  public final TextView sundayTitle;

  @NonNull
  public final TextView thursdayTime;

  @NonNull
  public final TextView thursdayTitle;

  @NonNull
  public final TextView tuesdayTime;

  @NonNull
  public final TextView tuesdayTitle;

  @NonNull
  public final TextView wednesdayTime;

  @NonNull
  public final TextView wednesdayTitle;

  /**
   * The parameter order must match the argument order in bind exactly. Fourteen of the parameters
   * share the type TextView, so swapping two would still compile and silently bind the wrong
   * views.
   */
  private DialogRestaurantInfoBinding(@NonNull LinearLayout rootView, @NonNull Button dismissBtn,
      @NonNull TextView fridayTime, @NonNull TextView fridayTitle, @NonNull TextView mondayTime,
      @NonNull TextView mondayTitle, @NonNull TextView saturdayTime,
      @NonNull TextView saturdayTitle, @NonNull TextView sundayTime,
      @NonNull TextView sundayTitle, @NonNull TextView thursdayTime,
      @NonNull TextView thursdayTitle, @NonNull TextView tuesdayTime,
      @NonNull TextView tuesdayTitle, @NonNull TextView wednesdayTime,
      @NonNull TextView wednesdayTitle) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.fridayTime = fridayTime;
    this.fridayTitle = fridayTitle;
    this.mondayTime = mondayTime;
    this.mondayTitle = mondayTitle;
    this.saturdayTime = saturdayTime;
    this.saturdayTitle = saturdayTitle;
    this.sundayTime = sundayTime;
    this.sundayTitle = sundayTitle;
    this.thursdayTime = thursdayTime;
    this.thursdayTitle = thursdayTitle;
    this.tuesdayTime = tuesdayTime;
    this.tuesdayTitle = tuesdayTitle;
    this.wednesdayTime = wednesdayTime;
    this.wednesdayTitle = wednesdayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but the inflater never attaches, so root is the
    // dialog's LinearLayout and not the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_restaurant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestaurantInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If monday_time is absent, dismiss_btn, friday_time and
    // friday_title have already been found, the remaining eleven are never checked, and id is left
    // as R.id.monday_time.
    missingId: {
      // The delivery-time binding uses the same id name, but the lookup is confined to this
      // rootView.
      id = R.id.dismiss_btn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.friday_time;
      TextView fridayTime = ViewBindings.findChildViewById(rootView, id);
      if (fridayTime == null) {
        break missingId;
      }

      id = R.id.friday_title;
      TextView fridayTitle = ViewBindings.findChildViewById(rootView, id);
      if (fridayTitle == null) {
        break missingId;
      }

      id = R.id.monday_time;
      TextView mondayTime = ViewBindings.findChildViewById(rootView, id);
      if (mondayTime == null) {
        break missingId;
      }

      id = R.id.monday_title;
      TextView mondayTitle = ViewBindings.findChildViewById(rootView, id);
      if (mondayTitle == null) {
        break missingId;
      }

      id = R.id.saturday_time;
      TextView saturdayTime = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTime == null) {
        break missingId;
      }

      id = R.id.saturday_title;
      TextView saturdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTitle == null) {
        break missingId;
      }

      id = R.id.sunday_time;
      TextView sundayTime = ViewBindings.findChildViewById(rootView, id);
      if (sundayTime == null) {
        break missingId;
      }

      id = R.id.sunday_title;
      TextView sundayTitle = ViewBindings.findChildViewById(rootView, id);
      if (sundayTitle == null) {
        break missingId;
      }

      id = R.id.thursday_time;
      TextView thursdayTime = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTime == null) {
        break missingId;
      }

      id = R.id.thursday_title;
      TextView thursdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTitle == null) {
        break missingId;
      }

      id = R.id.tuesday_time;
      TextView tuesdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTime == null) {
        break missingId;
      }

      id = R.id.tuesday_title;
      TextView tuesdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTitle == null) {
        break missingId;
      }

      id = R.id.wednesday_time;
      TextView wednesdayTime = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTime == null) {
        break missingId;
      }

      id = R.id.wednesday_title;
      TextView wednesdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. A root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new DialogRestaurantInfoBinding((LinearLayout) rootView, dismissBtn, fridayTime,
          fridayTitle, mondayTime, mondayTitle, saturdayTime, saturdayTitle, sundayTime,
          sundayTitle, thursdayTime, thursdayTitle, tuesdayTime, tuesdayTitle, wednesdayTime,
          wednesdayTitle);
    }
    // Continuing the example, the message would end with id/monday_time, naming the layout entry
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
