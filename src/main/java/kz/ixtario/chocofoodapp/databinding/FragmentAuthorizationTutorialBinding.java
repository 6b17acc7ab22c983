/*
 * Binds the views of the fragment_authorization_tutorial layout to typed final fields: an action
 * button, a FrameLayout, three guidelines, a TabLayout, a description text and a ViewPager2. The
 * inflate overloads inflate the layout and hand its root to bind, which may also be called on an
 * existing root. bind looks up the eight children by ID in field order and throws a
 * NullPointerException naming the first one missing. Only after every lookup passes does it cast
 * the root to ConstraintLayout and construct the binding.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAuthorizationTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFragmentAuthorizationTutorialAction;

  @NonNull
  public final FrameLayout flImages;

  /**
   * Guidelines are ConstraintLayout helper views used only for positioning, yet bind still
   * requires all three, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineFrame;

  @NonNull
  public final Guideline guidelineTabs;

  @NonNull
  public final Guideline guidelineText;

  /**
   * A Material TabLayout; bind only finds and stores it, and does not link it to the ViewPager2.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final ViewPager2 viewpagerFragmentAuthorizationTutorial;

  /**
   * Only bind calls this, and only after confirming every view exists; each argument is stored as
   * is.
   */
  private FragmentAuthorizationTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFragmentAuthorizationTutorialAction,
      @NonNull FrameLayout flImages, @NonNull Guideline guidelineFrame,
      @NonNull Guideline guidelineTabs, @NonNull Guideline guidelineText,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textDescription,
      @NonNull ViewPager2 viewpagerFragmentAuthorizationTutorial) {
    this.rootView = rootView;
    this.buttonFragmentAuthorizationTutorialAction = buttonFragmentAuthorizationTutorialAction;
    this.flImages = flImages;
    this.guidelineFrame = guidelineFrame;
    this.guidelineTabs = guidelineTabs;
    this.guidelineText = guidelineText;
    this.tabLayout = tabLayout;
    this.textDescription = textDescription;
    this.viewpagerFragmentAuthorizationTutorial = viewpagerFragmentAuthorizationTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned view is detached and has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, with attachToRoot false, so the returned
    // view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_authorization_tutorial, parent, false);
    if (attachToParent) {
      // A true flag with no parent throws here; attach happens only when the caller asks for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationTutorialBinding bind(@NonNull View rootView) {
    // Records the ID being checked, so after a failed lookup it identifies the missing view for
    // the message.
    int id;
    missingId: {
      id = R.id.button_fragment_authorization_tutorial_action;
      // The lookup covers every view beneath the root but not the root itself; a missing ID gives
      // null, and a view of another type gives ClassCastException here.
      AppCompatButton buttonFragmentAuthorizationTutorialAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentAuthorizationTutorialAction == null) {
        break missingId;
      }

      id = R.id.flImages;
      FrameLayout flImages = ViewBindings.findChildViewById(rootView, id);
      if (flImages == null) {
        break missingId;
      }

      id = R.id.guideline_frame;
      Guideline guidelineFrame = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFrame == null) {
        break missingId;
      }

      id = R.id.guideline_tabs;
      Guideline guidelineTabs = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabs == null) {
        break missingId;
      }

      id = R.id.guideline_text;
      Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.viewpager_fragment_authorization_tutorial;
      ViewPager2 viewpagerFragmentAuthorizationTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerFragmentAuthorizationTutorial == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of a different type
      // still passes all eight lookups before it fails.
      return new FragmentAuthorizationTutorialBinding((ConstraintLayout) rootView,
          buttonFragmentAuthorizationTutorialAction, flImages, guidelineFrame, guidelineTabs,
          guidelineText, tabLayout, textDescription, viewpagerFragmentAuthorizationTutorial);
    }
    // Only the first missing ID is reported, for example guideline_frame, even if later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
