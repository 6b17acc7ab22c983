/*
 * Holds typed, non-null references to the views of the profile layout, so callers read fields
 * instead of looking each view up by id. An instance comes from inflate, which builds the tree
 * from R.layout.fragment_profile and passes its root to bind, or from bind called directly on a
 * tree that already exists. bind looks up the required views one by one beneath the root. It stops
 * at the first one that is absent and throws a NullPointerException naming its resource id. Only
 * when every lookup succeeds does it call the private constructor, which just stores the views.
 * The root must be a SwipeRefreshLayout, and that one object is kept twice, as rootView behind
 * getRoot and as swiperefreshFragmentProfile.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * Implements ViewBinding so that code written against that interface can ask any binding for its
 * top view through getRoot. The constructor is private and its only caller is bind, so every
 * instance passes through bind's checks. All view fields are final and public; nothing here
 * changes after construction.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view bind received, cast to SwipeRefreshLayout; it is the top of the tree and is returned
   * by getRoot. It is the same object as swiperefreshFragmentProfile, so work done through either
   * name affects one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each image view from here down to the promocode icon is filled by bind from the id of the same
   * words in snake case, in this declaration order. None can be null in a built binding, because
   * bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final ImageView imageviewFragmentProfileAboutApplicationArrowIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileAboutApplicationIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileAboutApplicationState;

  @NonNull
  public final ImageView imageviewFragmentProfileAddressBookIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileBankCardsIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileBonusIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileCallbackCentreArrow;

  @NonNull
  public final ImageView imageviewFragmentProfileCallbackCentreIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileCallbackCentreState;

  @NonNull
  public final ImageView imageviewFragmentProfileHistoryOrdersIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileInfoIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileLanguagesArrow;

  @NonNull
  public final ImageView imageviewFragmentProfileLanguagesIcon;

  @NonNull
  public final ImageView imageviewFragmentProfileNotificationsSettingsIcon;

  @NonNull
  public final ImageView imageviewFragmentProfilePromocodeIcon;

  /**
   * The only LinearLayout in the binding, read from R.id.linearlayout_fragment_profile_base; it
   * may sit at any depth under the root, since the lookup in bind searches the whole subtree below
   * it.
   */
  @NonNull
  public final LinearLayout linearlayoutFragmentProfileBase;

  /**
   * Read from R.id.realtivelayout_fragment_profile_callback_centre, and the field name follows
   * that id letter for letter. If the id is renamed in the layout, this lookup must change with
   * it, or bind throws for the old name at run time.
   */
  @NonNull
  public final RelativeLayout realtivelayoutFragmentProfileCallbackCentre;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileAboutApplication;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileAddressBook;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileBankCards;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileBonuses;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileHistoryOrders;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileInfo;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileLanguages;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileLogout;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfileNotificationsSettings;

  @NonNull
  public final RelativeLayout relativelayoutFragmentProfilePromocode;

  /**
   * Found by id like the others, so it is a descendant of the root rather than the root itself;
   * the root is the swipe-refresh container checked below.
   */
  @NonNull
  public final ScrollView scrollviewFragmentProfile;

  /**
   * Not looked up by id at all: bind fills it by casting the root, so it is always identical to
   * rootView and to what getRoot returns, and it has no missing-id check of its own.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshFragmentProfile;

  /**
   * Declared as the appcompat SwitchCompat, so the element in the layout must be that class or a
   * subclass. Another view type under this id makes the typed assignment in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchCompat switchFragmentProfileNotificationsSettings;

  /**
   * Text views run from here to the end of the field list. This first one has the prefix text
   * rather than textview because its id, text_fragment_profile_languages_hint, is named that way.
   */
  @NonNull
  public final TextView textFragmentProfileLanguagesHint;

  @NonNull
  public final TextView textviewFragmentProfileAboutApplicationText;

  @NonNull
  public final TextView textviewFragmentProfileAddressBookText;

  @NonNull
  public final TextView textviewFragmentProfileBankCards;

  @NonNull
  public final TextView textviewFragmentProfileBonusAmount;

  @NonNull
  public final TextView textviewFragmentProfileBonuses;

  @NonNull
  public final TextView textviewFragmentProfileCallbackCentreText;

  @NonNull
  public final TextView textviewFragmentProfileHistoryOrdersText;

  @NonNull
  public final TextView textviewFragmentProfileInfo;

  @NonNull
  public final TextView textviewFragmentProfileLanguagesText;

  @NonNull
  public final TextView textviewFragmentProfileLogoutText;

  @NonNull
  public final TextView textviewFragmentProfileName;

  @NonNull
  public final TextView textviewFragmentProfileNotificationsSettingsText;

  @NonNull
  public final TextView textviewFragmentProfilePromocode;

  /**
   * Takes the root plus 44 views in field order and stores each one, without checking anything
   * itself; it relies on bind having rejected every null first. Many parameters share a type, so
   * arguments swapped in the call from bind would still compile. When a view is added, the field,
   * this parameter, its assignment, the lookup and the argument in bind must all stay in the same
   * position.
   */
  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imageviewFragmentProfileAboutApplicationArrowIcon,
      @NonNull ImageView imageviewFragmentProfileAboutApplicationIcon,
      @NonNull ImageView imageviewFragmentProfileAboutApplicationState,
      @NonNull ImageView imageviewFragmentProfileAddressBookIcon,
      @NonNull ImageView imageviewFragmentProfileBankCardsIcon,
      @NonNull ImageView imageviewFragmentProfileBonusIcon,
      @NonNull ImageView imageviewFragmentProfileCallbackCentreArrow,
      @NonNull ImageView imageviewFragmentProfileCallbackCentreIcon,
      @NonNull ImageView imageviewFragmentProfileCallbackCentreState,
      @NonNull ImageView imageviewFragmentProfileHistoryOrdersIcon,
      @NonNull ImageView imageviewFragmentProfileInfoIcon,
      @NonNull ImageView imageviewFragmentProfileLanguagesArrow,
      @NonNull ImageView imageviewFragmentProfileLanguagesIcon,
      @NonNull ImageView imageviewFragmentProfileNotificationsSettingsIcon,
      @NonNull ImageView imageviewFragmentProfilePromocodeIcon,
      @NonNull LinearLayout linearlayoutFragmentProfileBase,
      @NonNull RelativeLayout realtivelayoutFragmentProfileCallbackCentre,
      @NonNull RelativeLayout relativelayoutFragmentProfileAboutApplication,
      @NonNull RelativeLayout relativelayoutFragmentProfileAddressBook,
      @NonNull RelativeLayout relativelayoutFragmentProfileBankCards,
      @NonNull RelativeLayout relativelayoutFragmentProfileBonuses,
      @NonNull RelativeLayout relativelayoutFragmentProfileHistoryOrders,
      @NonNull RelativeLayout relativelayoutFragmentProfileInfo,
      @NonNull RelativeLayout relativelayoutFragmentProfileLanguages,
      @NonNull RelativeLayout relativelayoutFragmentProfileLogout,
      @NonNull RelativeLayout relativelayoutFragmentProfileNotificationsSettings,
      @NonNull RelativeLayout relativelayoutFragmentProfilePromocode,
      @NonNull ScrollView scrollviewFragmentProfile,
      @NonNull SwipeRefreshLayout swiperefreshFragmentProfile,
      @NonNull SwitchCompat switchFragmentProfileNotificationsSettings,
      @NonNull TextView textFragmentProfileLanguagesHint,
      @NonNull TextView textviewFragmentProfileAboutApplicationText,
      @NonNull TextView textviewFragmentProfileAddressBookText,
      @NonNull TextView textviewFragmentProfileBankCards,
      @NonNull TextView textviewFragmentProfileBonusAmount,
      @NonNull TextView textviewFragmentProfileBonuses,
      @NonNull TextView textviewFragmentProfileCallbackCentreText,
      @NonNull TextView textviewFragmentProfileHistoryOrdersText,
      @NonNull TextView textviewFragmentProfileInfo,
      @NonNull TextView textviewFragmentProfileLanguagesText,
      @NonNull TextView textviewFragmentProfileLogoutText,
      @NonNull TextView textviewFragmentProfileName,
      @NonNull TextView textviewFragmentProfileNotificationsSettingsText,
      @NonNull TextView textviewFragmentProfilePromocode) {
    // These are plain reference assignments, so each field points at the live view inside the
    // tree, and anything set through a field shows on that view directly.
    this.rootView = rootView;
    this.imageviewFragmentProfileAboutApplicationArrowIcon = imageviewFragmentProfileAboutApplicationArrowIcon;
    this.imageviewFragmentProfileAboutApplicationIcon = imageviewFragmentProfileAboutApplicationIcon;
    this.imageviewFragmentProfileAboutApplicationState = imageviewFragmentProfileAboutApplicationState;
    this.imageviewFragmentProfileAddressBookIcon = imageviewFragmentProfileAddressBookIcon;
    this.imageviewFragmentProfileBankCardsIcon = imageviewFragmentProfileBankCardsIcon;
    this.imageviewFragmentProfileBonusIcon = imageviewFragmentProfileBonusIcon;
    this.imageviewFragmentProfileCallbackCentreArrow = imageviewFragmentProfileCallbackCentreArrow;
    this.imageviewFragmentProfileCallbackCentreIcon = imageviewFragmentProfileCallbackCentreIcon;
    this.imageviewFragmentProfileCallbackCentreState = imageviewFragmentProfileCallbackCentreState;
    this.imageviewFragmentProfileHistoryOrdersIcon = imageviewFragmentProfileHistoryOrdersIcon;
    this.imageviewFragmentProfileInfoIcon = imageviewFragmentProfileInfoIcon;
    this.imageviewFragmentProfileLanguagesArrow = imageviewFragmentProfileLanguagesArrow;
    this.imageviewFragmentProfileLanguagesIcon = imageviewFragmentProfileLanguagesIcon;
    this.imageviewFragmentProfileNotificationsSettingsIcon = imageviewFragmentProfileNotificationsSettingsIcon;
    this.imageviewFragmentProfilePromocodeIcon = imageviewFragmentProfilePromocodeIcon;
    this.linearlayoutFragmentProfileBase = linearlayoutFragmentProfileBase;
    this.realtivelayoutFragmentProfileCallbackCentre = realtivelayoutFragmentProfileCallbackCentre;
    this.relativelayoutFragmentProfileAboutApplication = relativelayoutFragmentProfileAboutApplication;
    this.relativelayoutFragmentProfileAddressBook = relativelayoutFragmentProfileAddressBook;
    this.relativelayoutFragmentProfileBankCards = relativelayoutFragmentProfileBankCards;
    this.relativelayoutFragmentProfileBonuses = relativelayoutFragmentProfileBonuses;
    this.relativelayoutFragmentProfileHistoryOrders = relativelayoutFragmentProfileHistoryOrders;
    this.relativelayoutFragmentProfileInfo = relativelayoutFragmentProfileInfo;
    this.relativelayoutFragmentProfileLanguages = relativelayoutFragmentProfileLanguages;
    this.relativelayoutFragmentProfileLogout = relativelayoutFragmentProfileLogout;
    this.relativelayoutFragmentProfileNotificationsSettings = relativelayoutFragmentProfileNotificationsSettings;
    this.relativelayoutFragmentProfilePromocode = relativelayoutFragmentProfilePromocode;
    this.scrollviewFragmentProfile = scrollviewFragmentProfile;
    this.swiperefreshFragmentProfile = swiperefreshFragmentProfile;
    this.switchFragmentProfileNotificationsSettings = switchFragmentProfileNotificationsSettings;
    this.textFragmentProfileLanguagesHint = textFragmentProfileLanguagesHint;
    this.textviewFragmentProfileAboutApplicationText = textviewFragmentProfileAboutApplicationText;
    this.textviewFragmentProfileAddressBookText = textviewFragmentProfileAddressBookText;
    this.textviewFragmentProfileBankCards = textviewFragmentProfileBankCards;
    this.textviewFragmentProfileBonusAmount = textviewFragmentProfileBonusAmount;
    this.textviewFragmentProfileBonuses = textviewFragmentProfileBonuses;
    this.textviewFragmentProfileCallbackCentreText = textviewFragmentProfileCallbackCentreText;
    this.textviewFragmentProfileHistoryOrdersText = textviewFragmentProfileHistoryOrdersText;
    this.textviewFragmentProfileInfo = textviewFragmentProfileInfo;
    this.textviewFragmentProfileLanguagesText = textviewFragmentProfileLanguagesText;
    this.textviewFragmentProfileLogoutText = textviewFragmentProfileLogoutText;
    this.textviewFragmentProfileName = textviewFragmentProfileName;
    this.textviewFragmentProfileNotificationsSettingsText = textviewFragmentProfileNotificationsSettingsText;
    this.textviewFragmentProfilePromocode = textviewFragmentProfilePromocode;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower SwipeRefreshLayout return type, so callers
   * need no cast to reach refresh features on the root.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the stored root and does no lookup, so it costs nothing and gives the same object on
    // every call.
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching. Without a container, the
   * inflater has nothing to build layout parameters from for the root, so the caller must attach
   * or size the returned tree itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two purposes: the inflater uses it to create layout parameters for the root,
   * and when attachToParent is true the root is added to it. A true flag therefore needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for. LayoutInflater
    // returns the parent rather than the inflated view when it attaches, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching happens by hand after inflation, so the returned root is always the view from the
    // layout file and the parent only gains one child.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout missing a required view fails here, right after
    // inflation, before the caller gets a binding.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a SwipeRefreshLayout holding all 43 id-bearing views
   * somewhere beneath it. It performs one lookup per view, in field order, and returns a fully
   * filled binding or throws. A root of another class fails with ClassCastException at the cast
   * below rather than with the missing-view message.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code after it
    // with break, and the successful path leaves through the return at the end. As a result, the
    // error code runs only when some view was not found.
    missingId: {
      // id is set before each lookup and not after, so that when a break happens it still holds
      // the id that failed, which the error code turns into a name.
      id = R.id.imageview_fragment_profile_about_application_arrow_icon;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when nothing below carries the id. Its generic result is cast at this assignment, so a
      // view of the wrong class here throws ClassCastException.
      ImageView imageviewFragmentProfileAboutApplicationArrowIcon = ViewBindings.findChildViewById(rootView, id);
      // The first null ends all binding work; later ids are never looked up, so when several views
      // are missing only the earliest in this order is reported.
      if (imageviewFragmentProfileAboutApplicationArrowIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_about_application_icon;
      ImageView imageviewFragmentProfileAboutApplicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileAboutApplicationIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_about_application_state;
      ImageView imageviewFragmentProfileAboutApplicationState = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileAboutApplicationState == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_address_book_icon;
      ImageView imageviewFragmentProfileAddressBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileAddressBookIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_bank_cards_icon;
      ImageView imageviewFragmentProfileBankCardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileBankCardsIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_bonus_icon;
      ImageView imageviewFragmentProfileBonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileBonusIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_callback_centre_arrow;
      ImageView imageviewFragmentProfileCallbackCentreArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileCallbackCentreArrow == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_callback_centre_icon;
      ImageView imageviewFragmentProfileCallbackCentreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileCallbackCentreIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_callback_centre_state;
      ImageView imageviewFragmentProfileCallbackCentreState = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileCallbackCentreState == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_history_orders_icon;
      ImageView imageviewFragmentProfileHistoryOrdersIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileHistoryOrdersIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_info_icon;
      ImageView imageviewFragmentProfileInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileInfoIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_languages_arrow;
      ImageView imageviewFragmentProfileLanguagesArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileLanguagesArrow == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_languages_icon;
      ImageView imageviewFragmentProfileLanguagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileLanguagesIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_notifications_settings_icon;
      ImageView imageviewFragmentProfileNotificationsSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfileNotificationsSettingsIcon == null) {
        break missingId;
      }

      id = R.id.imageview_fragment_profile_promocode_icon;
      ImageView imageviewFragmentProfilePromocodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFragmentProfilePromocodeIcon == null) {
        break missingId;
      }

      // From here the lookups move from image views to the layout containers, still in field
      // order. The order only affects which id is reported first when more than one is missing.
      id = R.id.linearlayout_fragment_profile_base;
      LinearLayout linearlayoutFragmentProfileBase = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentProfileBase == null) {
        break missingId;
      }

      // This lookup uses the id spelled realtivelayout, matching the field, so the layout file
      // must declare that exact id for bind to succeed.
      id = R.id.realtivelayout_fragment_profile_callback_centre;
      RelativeLayout realtivelayoutFragmentProfileCallbackCentre = ViewBindings.findChildViewById(rootView, id);
      if (realtivelayoutFragmentProfileCallbackCentre == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_about_application;
      RelativeLayout relativelayoutFragmentProfileAboutApplication = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileAboutApplication == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_address_book;
      RelativeLayout relativelayoutFragmentProfileAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileAddressBook == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_bank_cards;
      RelativeLayout relativelayoutFragmentProfileBankCards = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileBankCards == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_bonuses;
      RelativeLayout relativelayoutFragmentProfileBonuses = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileBonuses == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_history_orders;
      RelativeLayout relativelayoutFragmentProfileHistoryOrders = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileHistoryOrders == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_info;
      RelativeLayout relativelayoutFragmentProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileInfo == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_languages;
      RelativeLayout relativelayoutFragmentProfileLanguages = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileLanguages == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_logout;
      RelativeLayout relativelayoutFragmentProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileLogout == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_notifications_settings;
      RelativeLayout relativelayoutFragmentProfileNotificationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfileNotificationsSettings == null) {
        break missingId;
      }

      id = R.id.relativelayout_fragment_profile_promocode;
      RelativeLayout relativelayoutFragmentProfilePromocode = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentProfilePromocode == null) {
        break missingId;
      }

      // The scroll view is the last container found by id; the swipe-refresh container that
      // follows it in field order cannot be found this way, because it is the root.
      id = R.id.scrollview_fragment_profile;
      ScrollView scrollviewFragmentProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewFragmentProfile == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search skips the view it
      // starts from. This cast cannot fail once the earlier lookups ran: a root of another class
      // would already have failed at the cast in the constructor call, and it is checked here
      // first only in the sense that a ClassCastException ends bind at this line.
      SwipeRefreshLayout swiperefreshFragmentProfile = (SwipeRefreshLayout) rootView;

      // The switch lookup comes straight after the root cast, so a missing switch is the first
      // failure reported once every container has been found.
      id = R.id.switch_fragment_profile_notifications_settings;
      SwitchCompat switchFragmentProfileNotificationsSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchFragmentProfileNotificationsSettings == null) {
        break missingId;
      }

      // First of 14 text-view lookups. Example: in a layout with everything except
      // textview_fragment_profile_name, 40 lookups succeed and the one for that name is the 41st.
      id = R.id.text_fragment_profile_languages_hint;
      TextView textFragmentProfileLanguagesHint = ViewBindings.findChildViewById(rootView, id);
      if (textFragmentProfileLanguagesHint == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_about_application_text;
      TextView textviewFragmentProfileAboutApplicationText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileAboutApplicationText == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_address_book_text;
      TextView textviewFragmentProfileAddressBookText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileAddressBookText == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_bank_cards;
      TextView textviewFragmentProfileBankCards = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileBankCards == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_bonus_amount;
      TextView textviewFragmentProfileBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileBonusAmount == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_bonuses;
      TextView textviewFragmentProfileBonuses = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileBonuses == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_callback_centre_text;
      TextView textviewFragmentProfileCallbackCentreText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileCallbackCentreText == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_history_orders_text;
      TextView textviewFragmentProfileHistoryOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileHistoryOrdersText == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_info;
      TextView textviewFragmentProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileInfo == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_languages_text;
      TextView textviewFragmentProfileLanguagesText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileLanguagesText == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_logout_text;
      TextView textviewFragmentProfileLogoutText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileLogoutText == null) {
        break missingId;
      }

      // In that example this check fails and id still holds R.id.textview_fragment_profile_name,
      // so the thrown message ends with that resource's full name.
      id = R.id.textview_fragment_profile_name;
      TextView textviewFragmentProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileName == null) {
        break missingId;
      }

      id = R.id.textview_fragment_profile_notifications_settings_text;
      TextView textviewFragmentProfileNotificationsSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfileNotificationsSettingsText == null) {
        break missingId;
      }

      // Last lookup; passing it means all 43 ids were found, so the constructor below receives no
      // null argument.
      id = R.id.textview_fragment_profile_promocode;
      TextView textviewFragmentProfilePromocode = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentProfilePromocode == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing the earlier local, but both casts yield the
      // same object, which fills both the rootView and swiperefreshFragmentProfile slots.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView,
          imageviewFragmentProfileAboutApplicationArrowIcon,
          imageviewFragmentProfileAboutApplicationIcon,
          imageviewFragmentProfileAboutApplicationState, imageviewFragmentProfileAddressBookIcon,
          imageviewFragmentProfileBankCardsIcon, imageviewFragmentProfileBonusIcon,
          imageviewFragmentProfileCallbackCentreArrow, imageviewFragmentProfileCallbackCentreIcon,
          imageviewFragmentProfileCallbackCentreState, imageviewFragmentProfileHistoryOrdersIcon,
          imageviewFragmentProfileInfoIcon, imageviewFragmentProfileLanguagesArrow,
          imageviewFragmentProfileLanguagesIcon, imageviewFragmentProfileNotificationsSettingsIcon,
          imageviewFragmentProfilePromocodeIcon, linearlayoutFragmentProfileBase,
          realtivelayoutFragmentProfileCallbackCentre, relativelayoutFragmentProfileAboutApplication,
          relativelayoutFragmentProfileAddressBook, relativelayoutFragmentProfileBankCards,
          relativelayoutFragmentProfileBonuses, relativelayoutFragmentProfileHistoryOrders,
          relativelayoutFragmentProfileInfo, relativelayoutFragmentProfileLanguages,
          relativelayoutFragmentProfileLogout, relativelayoutFragmentProfileNotificationsSettings,
          relativelayoutFragmentProfilePromocode, scrollviewFragmentProfile,
          swiperefreshFragmentProfile, switchFragmentProfileNotificationsSettings,
          textFragmentProfileLanguagesHint, textviewFragmentProfileAboutApplicationText,
          textviewFragmentProfileAddressBookText, textviewFragmentProfileBankCards,
          textviewFragmentProfileBonusAmount, textviewFragmentProfileBonuses,
          textviewFragmentProfileCallbackCentreText, textviewFragmentProfileHistoryOrdersText,
          textviewFragmentProfileInfo, textviewFragmentProfileLanguagesText,
          textviewFragmentProfileLogoutText, textviewFragmentProfileName,
          textviewFragmentProfileNotificationsSettingsText, textviewFragmentProfilePromocode);
    }
    // Reached only through a break. getResourceName gives the full name of the failing id in
    // package:type/entry form, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used as the failure type, so callers cannot tell a missing view from
    // other null errors by class alone, only by this message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
