/*
 * Binds the address book screen to typed views: a list, a progress bar, an empty-state container
 * with its texts, and add and back controls. The inflate overloads create the tree without letting
 * the inflater attach it, optionally add it to the parent, and pass the root to bind. bind
 * resolves each child by ID in declaration order, reuses the root itself as basicPageLayout, and
 * either builds the instance or throws a NullPointerException naming the first missing view.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAddressListBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAddressButton;

  @NonNull
  public final TextView addressListTitle;

  @NonNull
  public final ImageView backButton;

  /**
   * Refers to the same object as the private root, because bind assigns the cast root rather than
   * looking it up.
   */
  @NonNull
  public final RelativeLayout basicPageLayout;

  /**
   * Typed as RelativeLayout despite its name, so FrameLayout-specific API is not available through
   * this field.
   */
  @NonNull
  public final RelativeLayout frameLayoutAddressBookEmptyContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAddressListBook;

  @NonNull
  public final TextView textviewAddressEmptyBody;

  @NonNull
  public final TextView textviewAddressEmptyTitle;

  private FragmentAddressListBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAddressButton, @NonNull TextView addressListTitle,
      @NonNull ImageView backButton, @NonNull RelativeLayout basicPageLayout,
      @NonNull RelativeLayout frameLayoutAddressBookEmptyContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewAddressListBook,
      @NonNull TextView textviewAddressEmptyBody, @NonNull TextView textviewAddressEmptyTitle) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressListTitle = addressListTitle;
    this.backButton = backButton;
    this.basicPageLayout = basicPageLayout;
    this.frameLayoutAddressBookEmptyContainer = frameLayoutAddressBookEmptyContainer;
    this.progressBar = progressBar;
    this.recyclerViewAddressListBook = recyclerViewAddressListBook;
    this.textviewAddressEmptyBody = textviewAddressEmptyBody;
    this.textviewAddressEmptyTitle = textviewAddressEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_list_book, parent, false);
    // attachToParent true with a null parent calls addView on null, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBookBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.add_address_button;
      ImageView addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.address_list_title;
      TextView addressListTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressListTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root serves as basicPageLayout without a search, and the cast throws
      // ClassCastException if the root is not a RelativeLayout. id is not changed here, because no
      // lookup can fail at this step.
      RelativeLayout basicPageLayout = (RelativeLayout) rootView;

      id = R.id.frame_layout_address_book_empty_container;
      RelativeLayout frameLayoutAddressBookEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAddressBookEmptyContainer == null) {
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

      id = R.id.textview_address_empty_body;
      TextView textviewAddressEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressEmptyBody == null) {
        break missingId;
      }

      id = R.id.textview_address_empty_title;
      TextView textviewAddressEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressEmptyTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as basicPageLayout.
      return new FragmentAddressListBookBinding((RelativeLayout) rootView, addAddressButton,
          addressListTitle, backButton, basicPageLayout, frameLayoutAddressBookEmptyContainer,
          progressBar, recyclerViewAddressListBook, textviewAddressEmptyBody,
          textviewAddressEmptyTitle);
    }
    // Reports the failing ID by resource name, for example the progress_bar entry when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
