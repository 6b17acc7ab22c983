/*
 * Binds the fragment_suggest_address layout: a CardView holding an add-address button, a search
 * field inside a text-input layout, and a RecyclerView of addresses. inflate creates the tree and
 * passes its root to bind. bind resolves the four children by id. It returns a binding only when
 * all are present, and otherwise throws a NullPointerException naming the first missing id. The
 * text field types come from the io.github.ackeecz textfield library, not from Material
 * components.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentSuggestAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAddAddress;

  /**
   * Typed as the ackeecz TextInputEditText, so the view under etSearchQuery must be that class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TextInputEditText etSearchQuery;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextInputLayout tilAddress;

  private FragmentSuggestAddressBinding(@NonNull CardView rootView, @NonNull Button btnAddAddress,
      @NonNull TextInputEditText etSearchQuery, @NonNull RecyclerView rvAddress,
      @NonNull TextInputLayout tilAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.etSearchQuery = etSearchQuery;
    this.rvAddress = rvAddress;
    this.tilAddress = tilAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but unattached; it is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_suggest_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so a break to the throw below reports exactly the first
    // child missing; for example, with btnAddAddress and etSearchQuery found but no rvAddress,
    // tilAddress is never checked and the message names rvAddress.
    missingId: {
      id = R.id.btnAddAddress;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.etSearchQuery;
      TextInputEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      // The root must be a CardView; a different root type fails here with a ClassCastException
      // once every child has been found.
      return new FragmentSuggestAddressBinding((CardView) rootView, btnAddAddress, etSearchQuery,
          rvAddress, tilAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
