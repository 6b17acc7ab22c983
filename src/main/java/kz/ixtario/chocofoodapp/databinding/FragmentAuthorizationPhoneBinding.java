/*
 * Binds the views of the fragment_authorization_phone layout to typed final fields, so callers
 * reach the button, the edit text, the group, the text views and the two plain views without their
 * own lookups. Both inflate overloads inflate the layout and end in bind, and bind can also be
 * called directly on a root that is already inflated. bind resolves the nine children by ID, in
 * the order the fields are declared. It builds the instance only when every child is found, and
 * otherwise throws, naming the first absent ID.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAuthorizationPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFragmentAuthorizationPhoneAction;

  @NonNull
  public final AppCompatEditText edittextFragmentAuthorizationPhoneNumber;

  @NonNull
  public final Group phoneNumberGroup;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView textviewFragmentAuthorizationLicense;

  @NonNull
  public final AppCompatTextView textviewFragmentAuthorizationPhoneSubtitle;

  @NonNull
  public final AppCompatTextView textviewPhoneNumberPrefix;

  @NonNull
  public final AppCompatTextView textviewPhoneNumberTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private FragmentAuthorizationPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFragmentAuthorizationPhoneAction,
      @NonNull AppCompatEditText edittextFragmentAuthorizationPhoneNumber,
      @NonNull Group phoneNumberGroup, @NonNull View space,
      @NonNull AppCompatTextView textviewFragmentAuthorizationLicense,
      @NonNull AppCompatTextView textviewFragmentAuthorizationPhoneSubtitle,
      @NonNull AppCompatTextView textviewPhoneNumberPrefix,
      @NonNull AppCompatTextView textviewPhoneNumberTitle, @NonNull View view) {
    this.rootView = rootView;
    this.buttonFragmentAuthorizationPhoneAction = buttonFragmentAuthorizationPhoneAction;
    this.edittextFragmentAuthorizationPhoneNumber = edittextFragmentAuthorizationPhoneNumber;
    this.phoneNumberGroup = phoneNumberGroup;
    this.space = space;
    this.textviewFragmentAuthorizationLicense = textviewFragmentAuthorizationLicense;
    this.textviewFragmentAuthorizationPhoneSubtitle = textviewFragmentAuthorizationPhoneSubtitle;
    this.textviewPhoneNumberPrefix = textviewPhoneNumberPrefix;
    this.textviewPhoneNumberTitle = textviewPhoneNumberTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout
    // attributes on the XML root tag are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit that container, but
    // attachToRoot is false so that inflate returns the layout's own root and not the parent; that
    // root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_authorization_phone, parent, false);
    if (attachToParent) {
      // Attaching is done by hand. With attachToParent true and a null parent, this call throws a
      // NullPointerException, so callers that ask to attach must also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved at each step, so after a break it still names the view that was
    // missing and feeds the error message below.
    int id;
    // The labelled block is the single failure exit: any failed lookup breaks out, skips the
    // return, and falls through to the throw.
    missingId: {
      id = R.id.button_fragment_authorization_phone_action;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when none has the ID; the target type comes from this assignment, so a view of
      // another class under this ID would throw ClassCastException.
      AppCompatButton buttonFragmentAuthorizationPhoneAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentAuthorizationPhoneAction == null) {
        break missingId;
      }

      id = R.id.edittext_fragment_authorization_phone_number;
      AppCompatEditText edittextFragmentAuthorizationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextFragmentAuthorizationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberGroup;
      Group phoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberGroup == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textview_fragment_authorization_license;
      AppCompatTextView textviewFragmentAuthorizationLicense = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAuthorizationLicense == null) {
        break missingId;
      }

      id = R.id.textview_fragment_authorization_phone_subtitle;
      AppCompatTextView textviewFragmentAuthorizationPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAuthorizationPhoneSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_phone_number_prefix;
      AppCompatTextView textviewPhoneNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhoneNumberPrefix == null) {
        break missingId;
      }

      id = R.id.textview_phone_number_title;
      AppCompatTextView textviewPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast here, after them, so a root
      // that is not a ConstraintLayout passes every lookup and then fails with a
      // ClassCastException.
      return new FragmentAuthorizationPhoneBinding((ConstraintLayout) rootView,
          buttonFragmentAuthorizationPhoneAction, edittextFragmentAuthorizationPhoneNumber,
          phoneNumberGroup, space, textviewFragmentAuthorizationLicense,
          textviewFragmentAuthorizationPhoneSubtitle, textviewPhoneNumberPrefix,
          textviewPhoneNumberTitle, view);
    }
    // Converts the numeric ID into its full resource name so the message is readable. For example,
    // if the prefix and title text views were both absent, the checks stop at the prefix, so the
    // message names only textview_phone_number_prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
