/*
 * Inflates or wraps the address-chooser layout: a CardView root with a ConstraintLayout container,
 * a title, an add-address button, a close icon, a MaterialDivider, a ProgressBar and a
 * RecyclerView. Both inflate overloads finish in bind, which resolves the seven children by id in
 * a fixed order. It returns a fully populated binding, or throws with the resource name of the
 * first id it could not find. Callers reach the views only through the public final fields and
 * getRoot.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import kz.ixtario.chocofoodapp.R;

public final class FragmentChooseAddressListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it receives to CardView, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout addressBookSwipeLayout;

  @NonNull
  public final TextView addressListTitle;

  @NonNull
  public final Button btnAddNewAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialDivider lineIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAddressListBook;

  /**
   * Private; every instance comes from bind with all seven references already checked for null.
   */
  private FragmentChooseAddressListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout addressBookSwipeLayout, @NonNull TextView addressListTitle,
      @NonNull Button btnAddNewAddress, @NonNull ImageView ivClose,
      @NonNull MaterialDivider lineIndicator, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAddressListBook) {
    this.rootView = rootView;
    this.addressBookSwipeLayout = addressBookSwipeLayout;
    this.addressListTitle = addressListTitle;
    this.btnAddNewAddress = btnAddNewAddress;
    this.ivClose = ivClose;
    this.lineIndicator = lineIndicator;
    this.progressBar = progressBar;
    this.recyclerViewAddressListBook = recyclerViewAddressListBook;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentChooseAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the explicit addView below is used instead, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAddressListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its id can be reported.
    int id;
    // Example: with a layout lacking both ivClose and progress_bar, the search stops at ivClose,
    // so the message names ivClose and progress_bar is never checked.
    missingId: {
      id = R.id.address_book_swipe_layout;
      ConstraintLayout addressBookSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressBookSwipeLayout == null) {
        break missingId;
      }

      id = R.id.address_list_title;
      TextView addressListTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressListTitle == null) {
        break missingId;
      }

      id = R.id.btnAddNewAddress;
      Button btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_address_list_book;
      RecyclerView recyclerViewAddressListBook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddressListBook == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new FragmentChooseAddressListBinding((CardView) rootView, addressBookSwipeLayout,
          addressListTitle, btnAddNewAddress, ivClose, lineIndicator, progressBar,
          recyclerViewAddressListBook);
    }
    // getResourceName gives the full package:type/entry form of the stored id and throws if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
