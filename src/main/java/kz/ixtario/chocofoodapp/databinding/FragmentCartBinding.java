/*
 * Gives the cart screen's code typed, non-null handles to the views of R.layout.fragment_cart, so
 * each view is found once instead of on every use. A caller gets an instance from either inflate
 * overload, which inflates the layout and hands its root to bind, or by calling bind on a root it
 * already holds. bind looks up each required child by ID in a fixed order. Only when every lookup
 * succeeds does it pass all of them to the private constructor, which stores them in public final
 * fields. The first ID that yields no view stops the process with a NullPointerException naming
 * that ID, so a half-filled instance is never returned.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import io.github.ackeecz.ui.textfield.TextInputEditText;
import io.github.ackeecz.ui.textfield.TextInputLayout;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomClientView;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomNonClientView;
import kz.ixtario.chocofoodapp.presentation.views.CustomSwitch;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The root that bind received and getRoot returns. It is the same object as
   * relativelayoutFragmentCartBasic, because bind fills both from the one root cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activatePromocodeLayout;

  @NonNull
  public final RelativeLayout activatedPromocodeLayout;

  @NonNull
  public final TextView activePromocodeTitle;

  @NonNull
  public final ImageView addressArrowDownLogo;

  @NonNull
  public final ImageView addressLogo;

  @NonNull
  public final TextView addressOfUser;

  @NonNull
  public final AppCompatTextView addressTitle;

  /**
   * The field name follows the ID R.id.adress_layout letter for letter. Code that reaches this
   * view must use this spelling, both here and in the layout.
   */
  @NonNull
  public final LinearLayout adressLayout;

  /**
   * Typed as the project's CustomSwitch, so the view with R.id.apply_bonus_switch in the layout
   * must be that class or a subclass. Any other class makes the assignment in bind throw
   * ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final CustomSwitch applyBonusSwitch;

  @NonNull
  public final ImageView bonusLogo;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final LinearLayout bonusTypeLayout;

  @NonNull
  public final TextView bonusTypeSubtitle;

  @NonNull
  public final TextView bonusTypeTitle;

  /**
   * Declared as MaterialButton, while btnGoToRestaurants below is a plain android.widget.Button.
   * Each field exposes only the API of its declared type, whatever subclass the layout actually
   * creates.
   */
  @NonNull
  public final MaterialButton btnAddFood;

  @NonNull
  public final Button btnGoToRestaurants;

  /**
   * Typed as a LinearLayout, not a Button, so only LinearLayout's API is reachable through this
   * field. Listeners set on it apply to the container as a whole.
   */
  @NonNull
  public final LinearLayout buttonFragmentCartOrderProceed;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final TextView cartMinSumTextview;

  /**
   * An AppCompatImageView, not a text view, so nothing here gives it text to show. The declared
   * class must match the layout element, or bind fails at the assignment.
   */
  @NonNull
  public final AppCompatImageView clearCartLabel;

  /**
   * A FrameLayout, unlike most containers in this class, which are android.widget.LinearLayout.
   * bind casts to whatever type is declared here.
   */
  @NonNull
  public final FrameLayout containerCTA;

  @NonNull
  public final LinearLayout containerForCartList;

  @NonNull
  public final LinearLayout containerToast;

  @NonNull
  public final ImageView emptyCartImage;

  /**
   * A ConstraintLayout Group draws nothing itself. When its visibility is set, ConstraintLayout
   * applies it to the views whose IDs the group references, so this one field can show or hide
   * several views together. bind still finds it by ID like any other child.
   */
  @NonNull
  public final Group emptyCartLayout;

  @NonNull
  public final TextView emptyCartText;

  /**
   * TextInputEditText comes from io.github.ackeecz.ui.textfield, not from the Material library,
   * because the import at the top picks the class. Switching the import changes which class the
   * layout element must be.
   */
  @NonNull
  public final TextInputEditText etComment;

  /**
   * Same class as etComment and nameEditText. Each of these fields is bound to its own ID, so the
   * three never alias one another.
   */
  @NonNull
  public final TextInputEditText etPromo;

  @NonNull
  public final TextView freeDeliveryTextview;

  /**
   * Typed as the project's FreedomClientView. The field name keeps the spelling of its ID,
   * R.id.freedomClientCheckouView.
   */
  @NonNull
  public final FreedomClientView freedomClientCheckouView;

  /**
   * A second project view type, FreedomNonClientView. It is required like every other field, so
   * the layout must contain it even when the screen does not show it.
   */
  @NonNull
  public final FreedomNonClientView freedomNonClientCheckoutBonusView;

  @NonNull
  public final AppCompatImageView ivCharityLogo;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final LinearLayout linearlayoutFragmentCartBonuses;

  @NonNull
  public final LinearLayout linearlayoutFragmentCartDeliveryCost;

  @NonNull
  public final LinearLayout linearlayoutFragmentCartMinCost;

  @NonNull
  public final LinearLayout linearlayoutFragmentCartPromocodes;

  @NonNull
  public final LinearLayout llAddressToolbar;

  /**
   * LinearLayoutCompat from AppCompat, as is llCharityPercent, whereas other linear containers
   * here are android.widget.LinearLayout. The two classes are not interchangeable for the cast in
   * bind.
   */
  @NonNull
  public final LinearLayoutCompat llCharity;

  @NonNull
  public final LinearLayoutCompat llCharityPercent;

  @NonNull
  public final LinearLayout llEmptyContainer;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final LinearLayout llOrderBtnContainer;

  /**
   * Declared as a FrameLayout despite the ll prefix used by LinearLayout fields nearby. The
   * declared type, not the name, decides what bind casts to.
   */
  @NonNull
  public final FrameLayout llOrderErrorContainer;

  @NonNull
  public final LinearLayout llServiceFee;

  @NonNull
  public final LinearLayout llTotalSumOrder;

  /**
   * Found by its own ID, R.id.name_edit_text, independently of nameTextInput below. Where it sits
   * in the hierarchy plays no part in the lookup.
   */
  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextInputLayout nameTextInput;

  /**
   * The NestedScrollView is found by ID like any descendant. The binding sets no scroll position
   * or listener on it.
   */
  @NonNull
  public final NestedScrollView nestedScrollCart;

  @NonNull
  public final ImageView paymentArrowDownLogo;

  @NonNull
  public final TextView paymentTypeChoosed;

  @NonNull
  public final LinearLayout paymentTypeLayout;

  @NonNull
  public final TextView paymentTypeTitle;

  @NonNull
  public final TextView personDataHeader;

  /**
   * Held only as a reference. Nothing in this class shows, hides or updates it, so its initial
   * state is whatever the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView promocodeArrowDownLogo;

  @NonNull
  public final TextView promocodeChoosed;

  @NonNull
  public final ImageView promocodeLogo;

  @NonNull
  public final TextView promocodeValueTitle;

  /**
   * The first of three RecyclerViews, along with rvCartEvent and rvUpsale. The binding attaches no
   * adapter or layout manager to any of them, so that setup rests with the code holding the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerviewFragmentCartOrderItems;

  /**
   * Not looked up by ID. bind takes the root itself and casts it to ConstraintLayout, so this
   * field and rootView always refer to the same view. Despite its name, the code types it as
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativelayoutFragmentCartBasic;

  /**
   * A CoordinatorLayout found by ID. Unlike relativelayoutFragmentCartBasic, it is a descendant of
   * the root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout relativelayoutFragmentCartContent;

  @NonNull
  public final LinearLayout rlContainerPromo;

  /**
   * Separate from recyclerviewFragmentCartOrderItems and rvUpsale. Each needs its own adapter, and
   * one adapter instance should not be shared across them.
   */
  @NonNull
  public final RecyclerView rvCartEvent;

  @NonNull
  public final RecyclerView rvUpsale;

  /**
   * The second CustomSwitch. The same class rule as applyBonusSwitch holds for the view with
   * R.id.switchCharity.
   */
  @NonNull
  public final CustomSwitch switchCharity;

  @NonNull
  public final TextView textViewFragmentCartProceed;

  @NonNull
  public final TextView textviewFragmentCartBonusesUsed;

  @NonNull
  public final AppCompatTextView textviewFragmentCartDeliverySum;

  @NonNull
  public final TextView textviewFragmentCartMinSum;

  @NonNull
  public final AppCompatTextView textviewFragmentCartOrderItemsSum;

  @NonNull
  public final TextView textviewFragmentCartPromocodesUsed;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextInputLayout tilPromo;

  /**
   * A MaterialToolbar held as a plain view reference. This class does not install it as an action
   * bar or set a navigation listener.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout totalSumView;

  @NonNull
  public final TextView tvAddFoodToOrder;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCharityDescription;

  @NonNull
  public final AppCompatTextView tvCharityDonation;

  @NonNull
  public final AppCompatTextView tvCharityDonationPercent;

  @NonNull
  public final AppCompatTextView tvCharityOpenMore;

  @NonNull
  public final AppCompatTextView tvCharityTitle;

  @NonNull
  public final TextView tvDeliverHere;

  @NonNull
  public final TextView tvDeliverySumTitle;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvPromoAdd;

  @NonNull
  public final AppCompatTextView tvRestName;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final AppCompatTextView tvServiceFeeDescription;

  /**
   * The spelling follows its ID, R.id.tvServiceFeeLable. Code referring to it has to use the same
   * letters.
   */
  @NonNull
  public final AppCompatTextView tvServiceFeeLable;

  @NonNull
  public final AppCompatTextView tvServiceFeeSum;

  @NonNull
  public final TextView tvSomethingElse;

  @NonNull
  public final TextView tvSumOrderTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * The last field. It matches the last lookup in bind and the last constructor argument, and all
   * three lists keep the same order.
   */
  @NonNull
  public final AppCompatTextView tvUpsaleLabel;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activatePromocodeLayout,
      @NonNull RelativeLayout activatedPromocodeLayout, @NonNull TextView activePromocodeTitle,
      @NonNull ImageView addressArrowDownLogo, @NonNull ImageView addressLogo,
      @NonNull TextView addressOfUser, @NonNull AppCompatTextView addressTitle,
      @NonNull LinearLayout adressLayout, @NonNull CustomSwitch applyBonusSwitch,
      @NonNull ImageView bonusLogo, @NonNull TextView bonusTitle,
      @NonNull LinearLayout bonusTypeLayout, @NonNull TextView bonusTypeSubtitle,
      @NonNull TextView bonusTypeTitle, @NonNull MaterialButton btnAddFood,
      @NonNull Button btnGoToRestaurants, @NonNull LinearLayout buttonFragmentCartOrderProceed,
      @NonNull ImageView cardLogo, @NonNull TextView cartMinSumTextview,
      @NonNull AppCompatImageView clearCartLabel, @NonNull FrameLayout containerCTA,
      @NonNull LinearLayout containerForCartList, @NonNull LinearLayout containerToast,
      @NonNull ImageView emptyCartImage, @NonNull Group emptyCartLayout,
      @NonNull TextView emptyCartText, @NonNull TextInputEditText etComment,
      @NonNull TextInputEditText etPromo, @NonNull TextView freeDeliveryTextview,
      @NonNull FreedomClientView freedomClientCheckouView,
      @NonNull FreedomNonClientView freedomNonClientCheckoutBonusView,
      @NonNull AppCompatImageView ivCharityLogo, @NonNull ImageView ivMessageIcon,
      @NonNull LinearLayout linearlayoutFragmentCartBonuses,
      @NonNull LinearLayout linearlayoutFragmentCartDeliveryCost,
      @NonNull LinearLayout linearlayoutFragmentCartMinCost,
      @NonNull LinearLayout linearlayoutFragmentCartPromocodes, @NonNull LinearLayout llAddressToolbar,
      @NonNull LinearLayoutCompat llCharity, @NonNull LinearLayoutCompat llCharityPercent,
      @NonNull LinearLayout llEmptyContainer, @NonNull LinearLayout llNameContainer,
      @NonNull LinearLayout llOrderBtnContainer, @NonNull FrameLayout llOrderErrorContainer,
      @NonNull LinearLayout llServiceFee, @NonNull LinearLayout llTotalSumOrder,
      @NonNull TextInputEditText nameEditText, @NonNull LinearLayout nameLayout,
      @NonNull TextInputLayout nameTextInput, @NonNull NestedScrollView nestedScrollCart,
      @NonNull ImageView paymentArrowDownLogo, @NonNull TextView paymentTypeChoosed,
      @NonNull LinearLayout paymentTypeLayout, @NonNull TextView paymentTypeTitle,
      @NonNull TextView personDataHeader, @NonNull ProgressBar progressBar,
      @NonNull ImageView promocodeArrowDownLogo, @NonNull TextView promocodeChoosed,
      @NonNull ImageView promocodeLogo, @NonNull TextView promocodeValueTitle,
      @NonNull RecyclerView recyclerviewFragmentCartOrderItems,
      @NonNull ConstraintLayout relativelayoutFragmentCartBasic,
      @NonNull CoordinatorLayout relativelayoutFragmentCartContent,
      @NonNull LinearLayout rlContainerPromo, @NonNull RecyclerView rvCartEvent,
      @NonNull RecyclerView rvUpsale, @NonNull CustomSwitch switchCharity,
      @NonNull TextView textViewFragmentCartProceed,
      @NonNull TextView textviewFragmentCartBonusesUsed,
      @NonNull AppCompatTextView textviewFragmentCartDeliverySum,
      @NonNull TextView textviewFragmentCartMinSum,
      @NonNull AppCompatTextView textviewFragmentCartOrderItemsSum,
      @NonNull TextView textviewFragmentCartPromocodesUsed, @NonNull TextInputLayout tilComment,
      @NonNull TextInputLayout tilPromo, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout totalSumView, @NonNull TextView tvAddFoodToOrder,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCharityDescription,
      @NonNull AppCompatTextView tvCharityDonation, @NonNull AppCompatTextView tvCharityDonationPercent,
      @NonNull AppCompatTextView tvCharityOpenMore, @NonNull AppCompatTextView tvCharityTitle,
      @NonNull TextView tvDeliverHere, @NonNull TextView tvDeliverySumTitle,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvPromoAdd,
      @NonNull AppCompatTextView tvRestName, @NonNull TextView tvSaveName,
      @NonNull AppCompatTextView tvServiceFeeDescription, @NonNull AppCompatTextView tvServiceFeeLable,
      @NonNull AppCompatTextView tvServiceFeeSum, @NonNull TextView tvSomethingElse,
      @NonNull TextView tvSumOrderTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalValue,
      @NonNull AppCompatTextView tvUpsaleLabel) {
    // Fields store references to the live views of the inflated hierarchy. Anything set through a
    // field therefore acts on the view on screen.
    this.rootView = rootView;
    this.activatePromocodeLayout = activatePromocodeLayout;
    this.activatedPromocodeLayout = activatedPromocodeLayout;
    this.activePromocodeTitle = activePromocodeTitle;
    this.addressArrowDownLogo = addressArrowDownLogo;
    this.addressLogo = addressLogo;
    this.addressOfUser = addressOfUser;
    this.addressTitle = addressTitle;
    this.adressLayout = adressLayout;
    this.applyBonusSwitch = applyBonusSwitch;
    this.bonusLogo = bonusLogo;
    this.bonusTitle = bonusTitle;
    this.bonusTypeLayout = bonusTypeLayout;
    this.bonusTypeSubtitle = bonusTypeSubtitle;
    this.bonusTypeTitle = bonusTypeTitle;
    this.btnAddFood = btnAddFood;
    this.btnGoToRestaurants = btnGoToRestaurants;
    this.buttonFragmentCartOrderProceed = buttonFragmentCartOrderProceed;
    this.cardLogo = cardLogo;
    this.cartMinSumTextview = cartMinSumTextview;
    this.clearCartLabel = clearCartLabel;
    this.containerCTA = containerCTA;
    this.containerForCartList = containerForCartList;
    this.containerToast = containerToast;
    this.emptyCartImage = emptyCartImage;
    this.emptyCartLayout = emptyCartLayout;
    this.emptyCartText = emptyCartText;
    this.etComment = etComment;
    this.etPromo = etPromo;
    this.freeDeliveryTextview = freeDeliveryTextview;
    this.freedomClientCheckouView = freedomClientCheckouView;
    this.freedomNonClientCheckoutBonusView = freedomNonClientCheckoutBonusView;
    this.ivCharityLogo = ivCharityLogo;
    this.ivMessageIcon = ivMessageIcon;
    this.linearlayoutFragmentCartBonuses = linearlayoutFragmentCartBonuses;
    this.linearlayoutFragmentCartDeliveryCost = linearlayoutFragmentCartDeliveryCost;
    this.linearlayoutFragmentCartMinCost = linearlayoutFragmentCartMinCost;
    this.linearlayoutFragmentCartPromocodes = linearlayoutFragmentCartPromocodes;
    this.llAddressToolbar = llAddressToolbar;
    this.llCharity = llCharity;
    this.llCharityPercent = llCharityPercent;
    this.llEmptyContainer = llEmptyContainer;
    this.llNameContainer = llNameContainer;
    this.llOrderBtnContainer = llOrderBtnContainer;
    this.llOrderErrorContainer = llOrderErrorContainer;
    this.llServiceFee = llServiceFee;
    this.llTotalSumOrder = llTotalSumOrder;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.nameTextInput = nameTextInput;
    this.nestedScrollCart = nestedScrollCart;
    this.paymentArrowDownLogo = paymentArrowDownLogo;
    this.paymentTypeChoosed = paymentTypeChoosed;
    this.paymentTypeLayout = paymentTypeLayout;
    this.paymentTypeTitle = paymentTypeTitle;
    this.personDataHeader = personDataHeader;
    this.progressBar = progressBar;
    this.promocodeArrowDownLogo = promocodeArrowDownLogo;
    this.promocodeChoosed = promocodeChoosed;
    this.promocodeLogo = promocodeLogo;
    this.promocodeValueTitle = promocodeValueTitle;
    this.recyclerviewFragmentCartOrderItems = recyclerviewFragmentCartOrderItems;
    this.relativelayoutFragmentCartBasic = relativelayoutFragmentCartBasic;
    this.relativelayoutFragmentCartContent = relativelayoutFragmentCartContent;
    this.rlContainerPromo = rlContainerPromo;
    this.rvCartEvent = rvCartEvent;
    this.rvUpsale = rvUpsale;
    this.switchCharity = switchCharity;
    this.textViewFragmentCartProceed = textViewFragmentCartProceed;
    this.textviewFragmentCartBonusesUsed = textviewFragmentCartBonusesUsed;
    this.textviewFragmentCartDeliverySum = textviewFragmentCartDeliverySum;
    this.textviewFragmentCartMinSum = textviewFragmentCartMinSum;
    this.textviewFragmentCartOrderItemsSum = textviewFragmentCartOrderItemsSum;
    this.textviewFragmentCartPromocodesUsed = textviewFragmentCartPromocodesUsed;
    this.tilComment = tilComment;
    this.tilPromo = tilPromo;
    this.toolbar = toolbar;
    this.totalSumView = totalSumView;
    this.tvAddFoodToOrder = tvAddFoodToOrder;
    this.tvAddress = tvAddress;
    this.tvCharityDescription = tvCharityDescription;
    this.tvCharityDonation = tvCharityDonation;
    this.tvCharityDonationPercent = tvCharityDonationPercent;
    this.tvCharityOpenMore = tvCharityOpenMore;
    this.tvCharityTitle = tvCharityTitle;
    this.tvDeliverHere = tvDeliverHere;
    this.tvDeliverySumTitle = tvDeliverySumTitle;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPromoAdd = tvPromoAdd;
    this.tvRestName = tvRestName;
    this.tvSaveName = tvSaveName;
    this.tvServiceFeeDescription = tvServiceFeeDescription;
    this.tvServiceFeeLable = tvServiceFeeLable;
    this.tvServiceFeeSum = tvServiceFeeSum;
    this.tvSomethingElse = tvSomethingElse;
    this.tvSumOrderTitle = tvSumOrderTitle;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.tvUpsaleLabel = tvUpsaleLabel;
  }

  /**
   * Fulfils ViewBinding.getRoot, which declares View, with the narrower ConstraintLayout return
   * type. Callers get the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The short form for a root with no parent and no attaching. It delegates to the three-argument
   * overload with null and false.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create LayoutParams for the root element, so its
    // layout_ attributes are not applied. The root gets parameters only when some parent later
    // adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the cart layout and binds it, optionally adding the root to parent. The result is the
   * same as calling bind on a root inflated by hand.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. LayoutInflater.inflate
    // returns the parent instead of the new root when it attaches. That would hand bind the
    // parent, so the root cast and the lookups would act on the wrong view. The parent is still
    // passed so that the root's LayoutParams are built from it.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException.
    // A parent is therefore required whenever attaching is asked for. With false, parent may be
    // null, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching. Lookups search only below root, so adding root to parent
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere from R.layout.fragment_cart. rootView must
   * be a ConstraintLayout, or the cast taken for relativelayoutFragmentCartBasic throws
   * ClassCastException. If a child ID is missing before that point, the NullPointerException for
   * that ID comes first, because the lookups run in the written order.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID still in `id` for the error message.
    int id;
    // missingId labels a plain block, not a loop. Each break missingId jumps to the first
    // statement after the block and skips the return, so the method ends either with a complete
    // binding or with a throw. Java keeps labels and variables apart, so the String missingId
    // declared after the block does not clash with this label.
    missingId: {
      id = R.id.activate_promocode_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null when none has the ID. Its generic return type means no cast is written, yet a
      // cast is still done at the assignment. A view of another class with this ID therefore
      // throws ClassCastException here, before the null check.
      LinearLayout activatePromocodeLayout = ViewBindings.findChildViewById(rootView, id);
      // This null check turns an absent view into the error at the end. Without it, a null could
      // reach a @NonNull field.
      if (activatePromocodeLayout == null) {
        break missingId;
      }

      id = R.id.activated_promocode_layout;
      RelativeLayout activatedPromocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activatedPromocodeLayout == null) {
        break missingId;
      }

      id = R.id.active_promocode_title;
      TextView activePromocodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activePromocodeTitle == null) {
        break missingId;
      }

      id = R.id.address_arrow_down_logo;
      ImageView addressArrowDownLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressArrowDownLogo == null) {
        break missingId;
      }

      id = R.id.address_logo;
      ImageView addressLogo = ViewBindings.findChildViewById(rootView, id);
      if (addressLogo == null) {
        break missingId;
      }

      id = R.id.address_of_user;
      TextView addressOfUser = ViewBindings.findChildViewById(rootView, id);
      if (addressOfUser == null) {
        break missingId;
      }

      id = R.id.address_title;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.adress_layout;
      LinearLayout adressLayout = ViewBindings.findChildViewById(rootView, id);
      if (adressLayout == null) {
        break missingId;
      }

      id = R.id.apply_bonus_switch;
      // The first project-defined view class in the sequence. A wrong class under this ID fails at
      // this assignment, not at the constructor.
      CustomSwitch applyBonusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyBonusSwitch == null) {
        break missingId;
      }

      id = R.id.bonus_logo;
      ImageView bonusLogo = ViewBindings.findChildViewById(rootView, id);
      if (bonusLogo == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.bonus_type_layout;
      LinearLayout bonusTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeLayout == null) {
        break missingId;
      }

      id = R.id.bonus_type_subtitle;
      TextView bonusTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.bonus_type_title;
      TextView bonusTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTypeTitle == null) {
        break missingId;
      }

      // This ID is written in camelCase, R.id.btnAddFood, while the earlier ones are snake_case.
      // Each field name matches its ID directly in camelCase, so both styles sit side by side in
      // this class.
      id = R.id.btnAddFood;
      MaterialButton btnAddFood = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFood == null) {
        break missingId;
      }

      id = R.id.btnGoToRestaurants;
      Button btnGoToRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRestaurants == null) {
        break missingId;
      }

      id = R.id.button_fragment_cart_order_proceed;
      LinearLayout buttonFragmentCartOrderProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentCartOrderProceed == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.cart_min_sum_textview;
      TextView cartMinSumTextview = ViewBindings.findChildViewById(rootView, id);
      if (cartMinSumTextview == null) {
        break missingId;
      }

      id = R.id.clear_cart_label;
      AppCompatImageView clearCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (clearCartLabel == null) {
        break missingId;
      }

      id = R.id.containerCTA;
      FrameLayout containerCTA = ViewBindings.findChildViewById(rootView, id);
      if (containerCTA == null) {
        break missingId;
      }

      id = R.id.container_for_cart_list;
      LinearLayout containerForCartList = ViewBindings.findChildViewById(rootView, id);
      if (containerForCartList == null) {
        break missingId;
      }

      id = R.id.containerToast;
      LinearLayout containerToast = ViewBindings.findChildViewById(rootView, id);
      if (containerToast == null) {
        break missingId;
      }

      id = R.id.empty_cart_image;
      ImageView emptyCartImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartImage == null) {
        break missingId;
      }

      id = R.id.empty_cart_layout;
      // A Group is found the same way as a drawable view, so it must exist under the root with
      // this ID even though it only references other views.
      Group emptyCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLayout == null) {
        break missingId;
      }

      id = R.id.empty_cart_text;
      TextView emptyCartText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartText == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etPromo;
      TextInputEditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.free_delivery_textview;
      TextView freeDeliveryTextview = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryTextview == null) {
        break missingId;
      }

      id = R.id.freedomClientCheckouView;
      // Another project view class. Its lookup, null check and error path work exactly like those
      // of the platform views around it.
      FreedomClientView freedomClientCheckouView = ViewBindings.findChildViewById(rootView, id);
      if (freedomClientCheckouView == null) {
        break missingId;
      }

      id = R.id.freedomNonClientCheckoutBonusView;
      FreedomNonClientView freedomNonClientCheckoutBonusView = ViewBindings.findChildViewById(rootView, id);
      if (freedomNonClientCheckoutBonusView == null) {
        break missingId;
      }

      id = R.id.ivCharityLogo;
      AppCompatImageView ivCharityLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCharityLogo == null) {
        break missingId;
      }

      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_cart_bonuses;
      LinearLayout linearlayoutFragmentCartBonuses = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentCartBonuses == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_cart_delivery_cost;
      LinearLayout linearlayoutFragmentCartDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentCartDeliveryCost == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_cart_min_cost;
      LinearLayout linearlayoutFragmentCartMinCost = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentCartMinCost == null) {
        break missingId;
      }

      id = R.id.linearlayout_fragment_cart_promocodes;
      LinearLayout linearlayoutFragmentCartPromocodes = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutFragmentCartPromocodes == null) {
        break missingId;
      }

      id = R.id.llAddressToolbar;
      LinearLayout llAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llAddressToolbar == null) {
        break missingId;
      }

      id = R.id.llCharity;
      // Must be a LinearLayoutCompat in the layout. An android.widget.LinearLayout with this ID
      // would fail the assignment's cast.
      LinearLayoutCompat llCharity = ViewBindings.findChildViewById(rootView, id);
      if (llCharity == null) {
        break missingId;
      }

      id = R.id.llCharityPercent;
      LinearLayoutCompat llCharityPercent = ViewBindings.findChildViewById(rootView, id);
      if (llCharityPercent == null) {
        break missingId;
      }

      id = R.id.llEmptyContainer;
      LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContainer == null) {
        break missingId;
      }

      id = R.id.llNameContainer;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.llOrderBtnContainer;
      LinearLayout llOrderBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtnContainer == null) {
        break missingId;
      }

      id = R.id.llOrderErrorContainer;
      // The cast is to FrameLayout. A LinearLayout under R.id.llOrderErrorContainer would throw
      // ClassCastException here despite the ll prefix.
      FrameLayout llOrderErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderErrorContainer == null) {
        break missingId;
      }

      id = R.id.llServiceFee;
      LinearLayout llServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.llTotalSumOrder;
      LinearLayout llTotalSumOrder = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSumOrder == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.nested_scroll_cart;
      NestedScrollView nestedScrollCart = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollCart == null) {
        break missingId;
      }

      id = R.id.payment_arrow_down_logo;
      ImageView paymentArrowDownLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentArrowDownLogo == null) {
        break missingId;
      }

      id = R.id.payment_type_choosed;
      TextView paymentTypeChoosed = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeChoosed == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.person_data_header;
      TextView personDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (personDataHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found by R.id.progress_bar under the root. It is required like the rest, so a layout
      // variant without it cannot be bound.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promocode_arrow_down_logo;
      ImageView promocodeArrowDownLogo = ViewBindings.findChildViewById(rootView, id);
      if (promocodeArrowDownLogo == null) {
        break missingId;
      }

      id = R.id.promocode_choosed;
      TextView promocodeChoosed = ViewBindings.findChildViewById(rootView, id);
      if (promocodeChoosed == null) {
        break missingId;
      }

      id = R.id.promocode_logo;
      ImageView promocodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (promocodeLogo == null) {
        break missingId;
      }

      id = R.id.promocode_value_title;
      TextView promocodeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValueTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_fragment_cart_order_items;
      RecyclerView recyclerviewFragmentCartOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFragmentCartOrderItems == null) {
        break missingId;
      }

      // Not a lookup: the root itself supplies this field, because findChildViewById searches only
      // below rootView. id still holds R.id.recyclerview_fragment_cart_order_items here, but no
      // break follows. A root of the wrong type therefore surfaces as ClassCastException, never as
      // a missing-view message.
      ConstraintLayout relativelayoutFragmentCartBasic = (ConstraintLayout) rootView;

      id = R.id.relativelayout_fragment_cart_content;
      // Lookups resume after the root step. This CoordinatorLayout is searched for among the
      // descendants like every other ID.
      CoordinatorLayout relativelayoutFragmentCartContent = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutFragmentCartContent == null) {
        break missingId;
      }

      id = R.id.rlContainerPromo;
      LinearLayout rlContainerPromo = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerPromo == null) {
        break missingId;
      }

      id = R.id.rvCartEvent;
      RecyclerView rvCartEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvCartEvent == null) {
        break missingId;
      }

      id = R.id.rvUpsale;
      RecyclerView rvUpsale = ViewBindings.findChildViewById(rootView, id);
      if (rvUpsale == null) {
        break missingId;
      }

      id = R.id.switchCharity;
      CustomSwitch switchCharity = ViewBindings.findChildViewById(rootView, id);
      if (switchCharity == null) {
        break missingId;
      }

      id = R.id.text_view_fragment_cart_proceed;
      TextView textViewFragmentCartProceed = ViewBindings.findChildViewById(rootView, id);
      if (textViewFragmentCartProceed == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_bonuses_used;
      TextView textviewFragmentCartBonusesUsed = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartBonusesUsed == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_delivery_sum;
      AppCompatTextView textviewFragmentCartDeliverySum = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartDeliverySum == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_min_sum;
      TextView textviewFragmentCartMinSum = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartMinSum == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_order_items_sum;
      AppCompatTextView textviewFragmentCartOrderItemsSum = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartOrderItemsSum == null) {
        break missingId;
      }

      id = R.id.textview_fragment_cart_promocodes_used;
      TextView textviewFragmentCartPromocodesUsed = ViewBindings.findChildViewById(rootView, id);
      if (textviewFragmentCartPromocodesUsed == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.tilPromo;
      TextInputLayout tilPromo = ViewBindings.findChildViewById(rootView, id);
      if (tilPromo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The order of checks decides which ID is reported. For example, if both R.id.toolbar and
      // R.id.tvTotal were absent, toolbar is checked first, so the message names only toolbar.
      // Restoring it and binding again would then report tvTotal.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_sum_view;
      LinearLayout totalSumView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumView == null) {
        break missingId;
      }

      id = R.id.tvAddFoodToOrder;
      TextView tvAddFoodToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFoodToOrder == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCharityDescription;
      AppCompatTextView tvCharityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityDescription == null) {
        break missingId;
      }

      id = R.id.tvCharityDonation;
      AppCompatTextView tvCharityDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityDonation == null) {
        break missingId;
      }

      id = R.id.tvCharityDonationPercent;
      AppCompatTextView tvCharityDonationPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityDonationPercent == null) {
        break missingId;
      }

      id = R.id.tvCharityOpenMore;
      AppCompatTextView tvCharityOpenMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityOpenMore == null) {
        break missingId;
      }

      id = R.id.tvCharityTitle;
      AppCompatTextView tvCharityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharityTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverHere;
      TextView tvDeliverHere = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverHere == null) {
        break missingId;
      }

      id = R.id.tvDeliverySumTitle;
      TextView tvDeliverySumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySumTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoAdd;
      TextView tvPromoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoAdd == null) {
        break missingId;
      }

      id = R.id.tv_rest_name;
      AppCompatTextView tvRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestName == null) {
        break missingId;
      }

      id = R.id.tvSaveName;
      TextView tvSaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveName == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeDescription;
      AppCompatTextView tvServiceFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeDescription == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeLable;
      AppCompatTextView tvServiceFeeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeLable == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeSum;
      AppCompatTextView tvServiceFeeSum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeSum == null) {
        break missingId;
      }

      id = R.id.tvSomethingElse;
      TextView tvSomethingElse = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingElse == null) {
        break missingId;
      }

      id = R.id.tvSumOrderTitle;
      TextView tvSumOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvUpsaleLabel;
      // The final check. Getting past it means every one of the required lookups returned a view
      // of the declared type.
      AppCompatTextView tvUpsaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsaleLabel == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and relativelayoutFragmentCartBasic receive the
      // same object. The arguments follow the constructor's parameter order one for one.
      return new FragmentCartBinding((ConstraintLayout) rootView, activatePromocodeLayout,
          activatedPromocodeLayout, activePromocodeTitle, addressArrowDownLogo, addressLogo,
          addressOfUser, addressTitle, adressLayout, applyBonusSwitch, bonusLogo, bonusTitle,
          bonusTypeLayout, bonusTypeSubtitle, bonusTypeTitle, btnAddFood, btnGoToRestaurants,
          buttonFragmentCartOrderProceed, cardLogo, cartMinSumTextview, clearCartLabel,
          containerCTA, containerForCartList, containerToast, emptyCartImage, emptyCartLayout,
          emptyCartText, etComment, etPromo, freeDeliveryTextview, freedomClientCheckouView,
          freedomNonClientCheckoutBonusView, ivCharityLogo, ivMessageIcon,
          linearlayoutFragmentCartBonuses, linearlayoutFragmentCartDeliveryCost,
          linearlayoutFragmentCartMinCost, linearlayoutFragmentCartPromocodes, llAddressToolbar,
          llCharity, llCharityPercent, llEmptyContainer, llNameContainer, llOrderBtnContainer,
          llOrderErrorContainer, llServiceFee, llTotalSumOrder, nameEditText, nameLayout,
          nameTextInput, nestedScrollCart, paymentArrowDownLogo, paymentTypeChoosed,
          paymentTypeLayout, paymentTypeTitle, personDataHeader, progressBar,
          promocodeArrowDownLogo, promocodeChoosed, promocodeLogo, promocodeValueTitle,
          recyclerviewFragmentCartOrderItems, relativelayoutFragmentCartBasic,
          relativelayoutFragmentCartContent, rlContainerPromo, rvCartEvent, rvUpsale, switchCharity,
          textViewFragmentCartProceed, textviewFragmentCartBonusesUsed,
          textviewFragmentCartDeliverySum, textviewFragmentCartMinSum,
          textviewFragmentCartOrderItemsSum, textviewFragmentCartPromocodesUsed, tilComment,
          tilPromo, toolbar, totalSumView, tvAddFoodToOrder, tvAddress, tvCharityDescription,
          tvCharityDonation, tvCharityDonationPercent, tvCharityOpenMore, tvCharityTitle,
          tvDeliverHere, tvDeliverySumTitle, tvMessageTitle, tvPromoAdd, tvRestName, tvSaveName,
          tvServiceFeeDescription, tvServiceFeeLable, tvServiceFeeSum, tvSomethingElse,
          tvSumOrderTitle, tvTotal, tvTotalValue, tvUpsaleLabel);
    }
    // Reached only through a break. getResources().getResourceName turns the integer in id into a
    // name of the form package:type/entry. For R.id.toolbar, that name ends in ":id/toolbar", so
    // the message shows a readable ID instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown directly instead of returning null. Callers therefore
    // never receive a binding with null fields, and bind's return can stay @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
