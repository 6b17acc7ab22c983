/*
 * Gives typed access to one button and four text views in fragment_order_delivery_state, whose
 * root must be a ScrollView. inflate creates the layout, optionally adds it to a parent, and
 * passes its root to bind. bind checks the five ids in a fixed order and either builds the
 * instance or throws with the resource name of the first missing one.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Only bind can create instances, through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class FragmentOrderDeliveryStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonFragmentOrderDeliveryStateAction;

  @NonNull
  public final TextView textviewFragmentOrderDeliveryStateFirstBlock;

  @NonNull
  public final TextView textviewFragmentOrderDeliveryStateId;

  @NonNull
  public final TextView textviewFragmentOrderDeliveryStateSecondBlock;

  @NonNull
  public final TextView textviewFragmentOrderDeliveryStateTitle;

  /**
   * Assigns the five views and the root; null checks have already happened in bind.
   */
  private FragmentOrderDeliveryStateBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonFragmentOrderDeliveryStateAction,
      @NonNull TextView textviewFragmentOrderDeliveryStateFirstBlock,
      @NonNull TextView textviewFragmentOrderDeliveryStateId,
      @NonNull TextView textviewFragmentOrderDeliveryStateSecondBlock,
      @NonNull TextView textviewFragmentOrderDeliveryStateTitle) {
    this.rootView = rootView;
    this.buttonFragmentOrderDeliveryStateAction = buttonFragmentOrderDeliveryStateAction;
    this.textviewFragmentOrderDeliveryStateFirstBlock = textviewFragmentOrderDeliveryStateFirstBlock;
    this.textviewFragmentOrderDeliveryStateId = textviewFragmentOrderDeliveryStateId;
    this.textviewFragmentOrderDeliveryStateSecondBlock = textviewFragmentOrderDeliveryStateSecondBlock;
    this.textviewFragmentOrderDeliveryStateTitle = textviewFragmentOrderDeliveryStateTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDeliveryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_order_delivery_state, parent, false);
    // Added by hand so root stays the layout's own view, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeliveryStateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, and is read only after a failed lookup.
    int id;
    // Any break jumps past the return to the throw, so reaching the code after this block always
    // means a view was missing.
    missingId: {
      id = R.id.button_fragment_order_delivery_state_action;
      // Checked first, so if this button is missing it is reported even when later views are
      // missing too.
      Button buttonFragmentOrderDeliveryStateAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentOrderDeliveryStateAction == null) {
        break missingId;
      }

      id = R.id.textview_fragment_order_delivery_state_first_block;
      TextView textviewFragmentOrderDeliveryStateFirstBlock = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentOrderDeliveryStateFirstBlock == null) {
        break missingId;
      }

      id = R.id.textview_fragment_order_delivery_state_id;
      TextView textviewFragmentOrderDeliveryStateId = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentOrderDeliveryStateId == null) {
        break missingId;
      }

      id = R.id.textview_fragment_order_delivery_state_second_block;
      TextView textviewFragmentOrderDeliveryStateSecondBlock = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentOrderDeliveryStateSecondBlock == null) {
        break missingId;
      }

      id = R.id.textview_fragment_order_delivery_state_title;
      TextView textviewFragmentOrderDeliveryStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentOrderDeliveryStateTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast here and must be a
      // ScrollView.
      return new FragmentOrderDeliveryStateBinding((ScrollView) rootView,
          buttonFragmentOrderDeliveryStateAction, textviewFragmentOrderDeliveryStateFirstBlock,
          textviewFragmentOrderDeliveryStateId, textviewFragmentOrderDeliveryStateSecondBlock,
          textviewFragmentOrderDeliveryStateTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
