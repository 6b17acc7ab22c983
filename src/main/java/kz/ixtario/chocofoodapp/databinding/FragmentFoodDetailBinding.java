/*
 * Binds the views of the food detail layout to typed final fields, so that a fragment can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by ID in a fixed order, wraps the included cart counter
 * view in its own binding, and passes everything to the private constructor. bind fails fast with
 * a NullPointerException naming the first ID it could not find, so a binding either holds every
 * view or is never created. The root CoordinatorLayout is kept twice, as rootView for getRoot and
 * as relativelayoutFragmentFoodDetailRoot.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.ixtario.chocofoodapp.R;

/**
 * A view binding for layout fragment_food_detail.xml.
 */
public final class FragmentFoodDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the same root view into this field and into
     * relativelayoutFragmentFoodDetailRoot, so both refer to one object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout buttonFragmentFoodDetailAdd;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final AppCompatImageView imageviewViewholderFoodImage;

    /**
     * This holds a nested binding, not a View: bind wraps the included layout's root in it, so the
     * counter's own views are reached through this object's fields.
     */
    @NonNull
    public final ItemFragmentFoodDetailCartCounterBinding includedViewholderCartCounter;

    @NonNull
    public final LinearLayout linearlayoutFragmentFoodDetailBasic;

    @NonNull
    public final NestedScrollView nestedscrollFragmentFoodDetail;

    @NonNull
    public final ProgressBar progressFragmentFoodDetailContent;

    @NonNull
    public final RecyclerView recyclerviewFragmentFoodDetailAdditionals;

    @NonNull
    public final RecyclerView recyclerviewFragmentFoodDetailSupplements;

    @NonNull
    public final LinearLayout relativelayoutFragmentFoodDetailCartButton;

    /**
     * Never looked up by ID; bind fills it with the root view itself, cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout relativelayoutFragmentFoodDetailRoot;

    @NonNull
    public final AppCompatTextView textviewFragmentFoodDetailAddIngredients;

    @NonNull
    public final AppCompatTextView textviewFragmentFoodDetailDescription;

    @NonNull
    public final AppCompatTextView textviewFragmentFoodDetailIngredientsDescription;

    @NonNull
    public final AppCompatTextView textviewFragmentFoodDetailIngredientsHeader;

    @NonNull
    public final TextView textviewFragmentFoodDetailPrice;

    @NonNull
    public final AppCompatTextView textviewFragmentFoodDetailTitle;

    private FragmentFoodDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout buttonFragmentFoodDetailAdd, @NonNull ImageView closeIcon,
            @NonNull AppCompatImageView imageviewViewholderFoodImage,
            @NonNull ItemFragmentFoodDetailCartCounterBinding includedViewholderCartCounter,
            @NonNull LinearLayout linearlayoutFragmentFoodDetailBasic,
            @NonNull NestedScrollView nestedscrollFragmentFoodDetail,
            @NonNull ProgressBar progressFragmentFoodDetailContent,
            @NonNull RecyclerView recyclerviewFragmentFoodDetailAdditionals,
            @NonNull RecyclerView recyclerviewFragmentFoodDetailSupplements,
            @NonNull LinearLayout relativelayoutFragmentFoodDetailCartButton,
            @NonNull CoordinatorLayout relativelayoutFragmentFoodDetailRoot,
            @NonNull AppCompatTextView textviewFragmentFoodDetailAddIngredients,
            @NonNull AppCompatTextView textviewFragmentFoodDetailDescription,
            @NonNull AppCompatTextView textviewFragmentFoodDetailIngredientsDescription,
            @NonNull AppCompatTextView textviewFragmentFoodDetailIngredientsHeader,
            @NonNull TextView textviewFragmentFoodDetailPrice,
            @NonNull AppCompatTextView textviewFragmentFoodDetailTitle) {
        this.rootView = rootView;
        this.buttonFragmentFoodDetailAdd = buttonFragmentFoodDetailAdd;
        this.closeIcon = closeIcon;
        this.imageviewViewholderFoodImage = imageviewViewholderFoodImage;
        this.includedViewholderCartCounter = includedViewholderCartCounter;
        this.linearlayoutFragmentFoodDetailBasic = linearlayoutFragmentFoodDetailBasic;
        this.nestedscrollFragmentFoodDetail = nestedscrollFragmentFoodDetail;
        this.progressFragmentFoodDetailContent = progressFragmentFoodDetailContent;
        this.recyclerviewFragmentFoodDetailAdditionals = recyclerviewFragmentFoodDetailAdditionals;
        this.recyclerviewFragmentFoodDetailSupplements = recyclerviewFragmentFoodDetailSupplements;
        this.relativelayoutFragmentFoodDetailCartButton = relativelayoutFragmentFoodDetailCartButton;
        this.relativelayoutFragmentFoodDetailRoot = relativelayoutFragmentFoodDetailRoot;
        this.textviewFragmentFoodDetailAddIngredients = textviewFragmentFoodDetailAddIngredients;
        this.textviewFragmentFoodDetailDescription = textviewFragmentFoodDetailDescription;
        this.textviewFragmentFoodDetailIngredientsDescription = textviewFragmentFoodDetailIngredientsDescription;
        this.textviewFragmentFoodDetailIngredientsHeader = textviewFragmentFoodDetailIngredientsHeader;
        this.textviewFragmentFoodDetailPrice = textviewFragmentFoodDetailPrice;
        this.textviewFragmentFoodDetailTitle = textviewFragmentFoodDetailTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is not attached anywhere and,
        // having no parent, gets no LayoutParams from one; the caller must add it to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand below. The parent is still
        // passed so that the root's layout attributes can be turned into LayoutParams for it.
        View root = inflater.inflate(R.layout.fragment_food_detail, parent, false);
        // A true attachToParent with a null parent fails here, since addView is called on parent;
        // callers that pass true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after the view is attached means the returned binding wraps the same root that
        // was added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentFoodDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // view that was not found; the error message below reads it.
        int id;
        // Any break out of this labeled block skips to the throw at the end. The normal path
        // returns from inside the block, so reaching the code after it always means a lookup
        // failed.
        missingId: {
            id = R.id.button_fragment_food_detail_add;
            // findChildViewById is generic, so the target type comes from the declared variable. A
            // view that has this ID but a different class fails with a ClassCastException at this
            // assignment, not through the missing-ID path.
            LinearLayout buttonFragmentFoodDetailAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonFragmentFoodDetailAdd == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.imageview_viewholder_food_image;
            AppCompatImageView imageviewViewholderFoodImage = ViewBindings.findChildViewById(rootView, id);
            if (imageviewViewholderFoodImage == null) {
                break missingId;
            }

            id = R.id.included_viewholder_cart_counter;
            // Fetched as a plain View because it only serves as the root handed to the nested
            // binding's bind.
            View includedViewholderCartCounter = ViewBindings.findChildViewById(rootView, id);
            if (includedViewholderCartCounter == null) {
                break missingId;
            }
            // Runs as soon as the included view is found, so the nested binding is built before
            // later lookups; any exception from it propagates as is rather than through missingId.
            ItemFragmentFoodDetailCartCounterBinding binding_includedViewholderCartCounter = ItemFragmentFoodDetailCartCounterBinding.bind(includedViewholderCartCounter);

            id = R.id.linearlayout_fragment_food_detail_basic;
            LinearLayout linearlayoutFragmentFoodDetailBasic = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutFragmentFoodDetailBasic == null) {
                break missingId;
            }

            id = R.id.nestedscroll_fragment_food_detail;
            NestedScrollView nestedscrollFragmentFoodDetail = ViewBindings.findChildViewById(rootView, id);
            if (nestedscrollFragmentFoodDetail == null) {
                break missingId;
            }

            id = R.id.progress_fragment_food_detail_content;
            ProgressBar progressFragmentFoodDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (progressFragmentFoodDetailContent == null) {
                break missingId;
            }

            id = R.id.recyclerview_fragment_food_detail_additionals;
            RecyclerView recyclerviewFragmentFoodDetailAdditionals = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFragmentFoodDetailAdditionals == null) {
                break missingId;
            }

            id = R.id.recyclerview_fragment_food_detail_supplements;
            RecyclerView recyclerviewFragmentFoodDetailSupplements = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFragmentFoodDetailSupplements == null) {
                break missingId;
            }

            id = R.id.relativelayout_fragment_food_detail_cart_button;
            LinearLayout relativelayoutFragmentFoodDetailCartButton = ViewBindings.findChildViewById(rootView, id);
            if (relativelayoutFragmentFoodDetailCartButton == null) {
                break missingId;
            }

            // No lookup here: the root itself is the CoordinatorLayout. A root of another type
            // throws a ClassCastException at this line instead of the missing-ID error. The
            // statement sits at this point in the sequence because that matches the constructor's
            // argument order.
            CoordinatorLayout relativelayoutFragmentFoodDetailRoot = (CoordinatorLayout) rootView;

            id = R.id.textview_fragment_food_detail_add_ingredients;
            AppCompatTextView textviewFragmentFoodDetailAddIngredients = ViewBindings.findChildViewById(rootView, id);
            if (textviewFragmentFoodDetailAddIngredients == null) {
                break missingId;
            }

            id = R.id.textview_fragment_food_detail_description;
            AppCompatTextView textviewFragmentFoodDetailDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewFragmentFoodDetailDescription == null) {
                break missingId;
            }

            id = R.id.textview_fragment_food_detail_ingredients_description;
            AppCompatTextView textviewFragmentFoodDetailIngredientsDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewFragmentFoodDetailIngredientsDescription == null) {
                break missingId;
            }

            id = R.id.textview_fragment_food_detail_ingredients_header;
            AppCompatTextView textviewFragmentFoodDetailIngredientsHeader = ViewBindings.findChildViewById(rootView, id);
            if (textviewFragmentFoodDetailIngredientsHeader == null) {
                break missingId;
            }

            id = R.id.textview_fragment_food_detail_price;
            TextView textviewFragmentFoodDetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (textviewFragmentFoodDetailPrice == null) {
                break missingId;
            }

            id = R.id.textview_fragment_food_detail_title;
            AppCompatTextView textviewFragmentFoodDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFragmentFoodDetailTitle == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and
            // relativelayoutFragmentFoodDetailRoot are the same instance.
            return new FragmentFoodDetailBinding((CoordinatorLayout) rootView,
                    buttonFragmentFoodDetailAdd, closeIcon, imageviewViewholderFoodImage,
                    binding_includedViewholderCartCounter, linearlayoutFragmentFoodDetailBasic,
                    nestedscrollFragmentFoodDetail, progressFragmentFoodDetailContent,
                    recyclerviewFragmentFoodDetailAdditionals,
                    recyclerviewFragmentFoodDetailSupplements,
                    relativelayoutFragmentFoodDetailCartButton, relativelayoutFragmentFoodDetailRoot,
                    textviewFragmentFoodDetailAddIngredients, textviewFragmentFoodDetailDescription,
                    textviewFragmentFoodDetailIngredientsDescription,
                    textviewFragmentFoodDetailIngredientsHeader, textviewFragmentFoodDetailPrice,
                    textviewFragmentFoodDetailTitle);
        }
        // getResourceName turns the numeric ID into its full name in the form package:type/entry.
        // If close_icon were absent, id would still hold R.id.close_icon and this would give
        // kz.ixtario.chocofoodapp:id/close_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partial binding. For the
        // example above, the message reads "Missing required view with ID:
        // kz.ixtario.chocofoodapp:id/close_icon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
