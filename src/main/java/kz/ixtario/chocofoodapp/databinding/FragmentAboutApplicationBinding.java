/*
 * Binds the fragment_about_application screen, whose root is a ScrollView. It holds a logo, social
 * subscribe buttons, a rate button, version, rights, user agreement and privacy policy texts, and
 * the layouts that group them. Callers inflate through either overload or pass an existing tree to
 * bind. bind looks up twelve children by id in field order and reuses the root itself as the
 * scroll view field. The binding is built only when every lookup succeeds; otherwise bind throws,
 * naming the first absent id.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

public final class FragmentAboutApplicationBinding implements ViewBinding {
  /**
   * Same object as scrollviewFragmentAboutApplication, because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Both social buttons are ImageButtons, while the rate button is a plain Button. The declared
   * types must match the layout's view classes or bind fails on the cast.
   */
  @NonNull
  public final ImageButton buttonFragmentAboutApplicationFacebookSubscribe;

  @NonNull
  public final ImageButton buttonFragmentAboutApplicationInstagramSubscribe;

  @NonNull
  public final Button buttonFragmentAboutApplicationRate;

  @NonNull
  public final FrameLayout framelayoutFragmentAboutApplicationLogo;

  @NonNull
  public final LinearLayout linearlayoutFragmentAboutApplicationSocialViews;

  @NonNull
  public final RelativeLayout relativelayoutFragmentAboutApplicationBasic;

  @NonNull
  public final RelativeLayout relativelayoutFragmentAboutApplicationSubscribe;

  /**
   * Not a child of the layout: bind sets it to the root view, so this field and getRoot() return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollviewFragmentAboutApplication;

  @NonNull
  public final TextView textviewFragmentAboutApplicationRightsReserved;

  @NonNull
  public final TextView textviewFragmentAboutApplicationUserAgreement;

  @NonNull
  public final TextView textviewFragmentAboutApplicationVersion;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat userAgreementGroup;

  /**
   * Private; instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private FragmentAboutApplicationBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton buttonFragmentAboutApplicationFacebookSubscribe,
      @NonNull ImageButton buttonFragmentAboutApplicationInstagramSubscribe,
      @NonNull Button buttonFragmentAboutApplicationRate,
      @NonNull FrameLayout framelayoutFragmentAboutApplicationLogo,
      @NonNull LinearLayout linearlayoutFragmentAboutApplicationSocialViews,
      @NonNull RelativeLayout relativelayoutFragmentAboutApplicationBasic,
      @NonNull RelativeLayout relativelayoutFragmentAboutApplicationSubscribe,
      @NonNull ScrollView scrollviewFragmentAboutApplication,
      @NonNull TextView textviewFragmentAboutApplicationRightsReserved,
      @NonNull TextView textviewFragmentAboutApplicationUserAgreement,
      @NonNull TextView textviewFragmentAboutApplicationVersion, @NonNull TextView tvPrivacyPolicy,
      @NonNull LinearLayoutCompat userAgreementGroup) {
    this.rootView = rootView;
    this.buttonFragmentAboutApplicationFacebookSubscribe = buttonFragmentAboutApplicationFacebookSubscribe;
    this.buttonFragmentAboutApplicationInstagramSubscribe = buttonFragmentAboutApplicationInstagramSubscribe;
    this.buttonFragmentAboutApplicationRate = buttonFragmentAboutApplicationRate;
    this.framelayoutFragmentAboutApplicationLogo = framelayoutFragmentAboutApplicationLogo;
    this.linearlayoutFragmentAboutApplicationSocialViews = linearlayoutFragmentAboutApplicationSocialViews;
    this.relativelayoutFragmentAboutApplicationBasic = relativelayoutFragmentAboutApplicationBasic;
    this.relativelayoutFragmentAboutApplicationSubscribe = relativelayoutFragmentAboutApplicationSubscribe;
    this.scrollviewFragmentAboutApplication = scrollviewFragmentAboutApplication;
    this.textviewFragmentAboutApplicationRightsReserved = textviewFragmentAboutApplicationRightsReserved;
    this.textviewFragmentAboutApplicationUserAgreement = textviewFragmentAboutApplicationUserAgreement;
    this.textviewFragmentAboutApplicationVersion = textviewFragmentAboutApplicationVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.userAgreementGroup = userAgreementGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no container to resolve against and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so the inflater returns the ScrollView root,
    // not the parent. With attachToParent true, parent has to be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_about_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutApplicationBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that failed, which feeds the
    // message at the end.
    int id;
    missingId: {
      id = R.id.button_fragment_about_application_facebook_subscribe;
      // findChildViewById searches the root's descendants, so a view with this id anywhere under
      // the ScrollView satisfies it, not only a direct child.
      ImageButton buttonFragmentAboutApplicationFacebookSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentAboutApplicationFacebookSubscribe == null) {
        break missingId;
      }

      id = R.id.button_fragment_about_application_instagram_subscribe;
      ImageButton buttonFragmentAboutApplicationInstagramSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentAboutApplicationInstagramSubscribe == null) {
        break missingId;
      }

      id = R.id.button_fragment_about_application_rate;
      Button buttonFragmentAboutApplicationRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentAboutApplicationRate == null) {
        break missingId;
      }

      id = R.id.framelayout_fragment_about_application_logo;
      FrameLayout framelayoutFragmentAboutApplicationLogo = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutFragmentAboutApplicationLogo == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_about_application_social_views;
      LinearLayout linearlayoutFragmentAboutApplicationSocialViews = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentAboutApplicationSocialViews == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_about_application_basic;
      RelativeLayout relativelayoutFragmentAboutApplicationBasic = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentAboutApplicationBasic == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_about_application_subscribe;
      RelativeLayout relativelayoutFragmentAboutApplicationSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentAboutApplicationSubscribe == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is taken by cast rather than by lookup, which
      // searches only below the root and would not find it. A root that is not a ScrollView throws
      // ClassCastException here, before the remaining lookups.
      ScrollView scrollviewFragmentAboutApplication = (ScrollView) rootView;

      id = R.id.textview_fragment_about_application_rights_reserved;
      TextView textviewFragmentAboutApplicationRightsReserved = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAboutApplicationRightsReserved == null) {
        break missingId;
      }

      id = R.id.textview_fragment_about_application_user_agreement;
      TextView textviewFragmentAboutApplicationUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAboutApplicationUserAgreement == null) {
        break missingId;
      }

      id = R.id.textview_fragment_about_application_version;
      TextView textviewFragmentAboutApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentAboutApplicationVersion == null) {
        break missingId;
      }

      // The last two lookups cover the privacy policy text and the LinearLayoutCompat group. A
      // view with the right id but a different class fails at the assignment with
      // ClassCastException rather than breaking out.
      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_agreement_group;
      LinearLayoutCompat userAgreementGroup = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementGroup == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the scroll view field. The argument
      // order must match the constructor's parameter order.
      return new FragmentAboutApplicationBinding((ScrollView) rootView,
          buttonFragmentAboutApplicationFacebookSubscribe,
          buttonFragmentAboutApplicationInstagramSubscribe, buttonFragmentAboutApplicationRate,
          framelayoutFragmentAboutApplicationLogo, linearlayoutFragmentAboutApplicationSocialViews,
          relativelayoutFragmentAboutApplicationBasic,
          relativelayoutFragmentAboutApplicationSubscribe, scrollviewFragmentAboutApplication,
          textviewFragmentAboutApplicationRightsReserved,
          textviewFragmentAboutApplicationUserAgreement, textviewFragmentAboutApplicationVersion,
          tvPrivacyPolicy, userAgreementGroup);
    }
    // Example: if every view up to the logo frame is present but
    // linearlayout_fragment_about_application_social_views is absent, the fifth lookup breaks and
    // the message names that id. Later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
