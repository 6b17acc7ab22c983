/*
 * Keeps typed references to every required view of the receipt layout, so callers can reach each
 * one without repeated id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_receipt and hands its root to bind. bind finds each child by id in a fixed
 * order and passes them all to the private constructor. Fields are final and set once, so the
 * references never change after binding. If any required child is absent, bind throws instead of
 * returning a partial binding, and the root must be a CardView.
 */
package kz.ixtario.chocofoodapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import kz.ixtario.chocofoodapp.R;

public final class FragmentReceiptBinding implements ViewBinding {
    /**
     * The top of the inflated tree; bind receives it as a plain View and casts it, and every other
     * field is a descendant found beneath it.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Public, final and non-null once bind returns, as are all the view fields below; callers read
     * them directly instead of calling findViewById.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView ivRest;

    @NonNull
    public final LinearLayoutCompat llClient;

    @NonNull
    public final LinearLayoutCompat llCompanyInfo;

    /**
     * Typed as MaterialToolbar; the assignment in bind checks the found view against this type, so
     * a view with this id of another class fails with ClassCastException.
     */
    @NonNull
    public final MaterialToolbar llHeader;

    @NonNull
    public final LinearLayoutCompat llOrdersHeader;

    @NonNull
    public final LinearLayoutCompat llServiceFee;

    @NonNull
    public final NestedScrollView nestedScroll;

    /**
     * Only the reference is bound; this class attaches no adapter, so rows appear only once the
     * caller supplies one.
     */
    @NonNull
    public final RecyclerView rvOrders;

    @NonNull
    public final AppCompatTextView tvBin;

    @NonNull
    public final AppCompatTextView tvCheckInsideBag;

    @NonNull
    public final AppCompatTextView tvClientDeliveryAddress;

    @NonNull
    public final AppCompatTextView tvClientDeliveryAddressLabel;

    @NonNull
    public final AppCompatTextView tvClientName;

    @NonNull
    public final AppCompatTextView tvClientNameLabel;

    @NonNull
    public final AppCompatTextView tvClientPaymentType;

    @NonNull
    public final AppCompatTextView tvClientPaymentTypeLabel;

    @NonNull
    public final AppCompatTextView tvDeliverySumFooter;

    @NonNull
    public final AppCompatTextView tvDeliverySumFooterLabel;

    @NonNull
    public final AppCompatTextView tvFoodNameLabel;

    @NonNull
    public final AppCompatTextView tvFoodPriceLabel;

    @NonNull
    public final AppCompatTextView tvFoodTotalLabel;

    @NonNull
    public final AppCompatTextView tvOrderDate;

    @NonNull
    public final AppCompatTextView tvOrderNumber;

    @NonNull
    public final AppCompatTextView tvOrderSum;

    @NonNull
    public final AppCompatTextView tvOrderSumFooter;

    @NonNull
    public final AppCompatTextView tvOrderSumFooterLabel;

    @NonNull
    public final AppCompatTextView tvRestAddress;

    @NonNull
    public final AppCompatTextView tvRestCompany;

    @NonNull
    public final AppCompatTextView tvRestName;

    @NonNull
    public final AppCompatTextView tvServiceFeeDescriptionFooterLabel;

    @NonNull
    public final AppCompatTextView tvServiceFeeFooterLabel;

    @NonNull
    public final AppCompatTextView tvServiceFeeSumFooter;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    @NonNull
    public final AppCompatTextView tvTotalAmountLabel;

    /**
     * Last in declaration order and the last id bind looks up, so it is reported missing only when
     * every other required view was found.
     */
    @NonNull
    public final AppCompatTextView tvTotalLabel;

    /**
     * Private, so a binding can only come from inflate or bind, which pass a view found under the
     * root for every argument. The parameter order must match the argument order of the call at
     * the end of bind exactly; most parameters share the type AppCompatTextView, so a swap there
     * still compiles but wires a field to the wrong view.
     */
    private FragmentReceiptBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivClose,
            @NonNull ShapeableImageView ivRest, @NonNull LinearLayoutCompat llClient,
            @NonNull LinearLayoutCompat llCompanyInfo, @NonNull MaterialToolbar llHeader,
            @NonNull LinearLayoutCompat llOrdersHeader, @NonNull LinearLayoutCompat llServiceFee,
            @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvOrders,
            @NonNull AppCompatTextView tvBin, @NonNull AppCompatTextView tvCheckInsideBag,
            @NonNull AppCompatTextView tvClientDeliveryAddress,
            @NonNull AppCompatTextView tvClientDeliveryAddressLabel,
            @NonNull AppCompatTextView tvClientName, @NonNull AppCompatTextView tvClientNameLabel,
            @NonNull AppCompatTextView tvClientPaymentType,
            @NonNull AppCompatTextView tvClientPaymentTypeLabel,
            @NonNull AppCompatTextView tvDeliverySumFooter,
            @NonNull AppCompatTextView tvDeliverySumFooterLabel,
            @NonNull AppCompatTextView tvFoodNameLabel, @NonNull AppCompatTextView tvFoodPriceLabel,
            @NonNull AppCompatTextView tvFoodTotalLabel, @NonNull AppCompatTextView tvOrderDate,
            @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvOrderSum,
            @NonNull AppCompatTextView tvOrderSumFooter,
            @NonNull AppCompatTextView tvOrderSumFooterLabel,
            @NonNull AppCompatTextView tvRestAddress, @NonNull AppCompatTextView tvRestCompany,
            @NonNull AppCompatTextView tvRestName,
            @NonNull AppCompatTextView tvServiceFeeDescriptionFooterLabel,
            @NonNull AppCompatTextView tvServiceFeeFooterLabel,
            @NonNull AppCompatTextView tvServiceFeeSumFooter, @NonNull AppCompatTextView tvTotal,
            @NonNull AppCompatTextView tvTotalAmount,
            @NonNull AppCompatTextView tvTotalAmountLabel,
            @NonNull AppCompatTextView tvTotalLabel) {
        // Plain assignments with no checks; non-null values rest on bind having tested each lookup
        // before calling.
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRest = ivRest;
        this.llClient = llClient;
        this.llCompanyInfo = llCompanyInfo;
        this.llHeader = llHeader;
        this.llOrdersHeader = llOrdersHeader;
        this.llServiceFee = llServiceFee;
        this.nestedScroll = nestedScroll;
        this.rvOrders = rvOrders;
        this.tvBin = tvBin;
        this.tvCheckInsideBag = tvCheckInsideBag;
        this.tvClientDeliveryAddress = tvClientDeliveryAddress;
        this.tvClientDeliveryAddressLabel = tvClientDeliveryAddressLabel;
        this.tvClientName = tvClientName;
        this.tvClientNameLabel = tvClientNameLabel;
        this.tvClientPaymentType = tvClientPaymentType;
        this.tvClientPaymentTypeLabel = tvClientPaymentTypeLabel;
        this.tvDeliverySumFooter = tvDeliverySumFooter;
        this.tvDeliverySumFooterLabel = tvDeliverySumFooterLabel;
        this.tvFoodNameLabel = tvFoodNameLabel;
        this.tvFoodPriceLabel = tvFoodPriceLabel;
        this.tvFoodTotalLabel = tvFoodTotalLabel;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderSum = tvOrderSum;
        this.tvOrderSumFooter = tvOrderSumFooter;
        this.tvOrderSumFooterLabel = tvOrderSumFooterLabel;
        this.tvRestAddress = tvRestAddress;
        this.tvRestCompany = tvRestCompany;
        this.tvRestName = tvRestName;
        this.tvServiceFeeDescriptionFooterLabel = tvServiceFeeDescriptionFooterLabel;
        this.tvServiceFeeFooterLabel = tvServiceFeeFooterLabel;
        this.tvServiceFeeSumFooter = tvServiceFeeSumFooter;
        this.tvTotal = tvTotal;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalAmountLabel = tvTotalAmountLabel;
        this.tvTotalLabel = tvTotalLabel;
    }

    /**
     * Narrows the ViewBinding return type from View to CardView, so callers get card methods
     * without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so the
        // root's layout_* attributes from the XML take effect only once some container gives it
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below. A non-null parent is still used to build
        // the root's layout params, and the returned View is the inflated root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere, as long as it carries these ids with these view types.
     * The cast to CardView happens only in the final return, after all lookups succeed. A root of
     * another type therefore passes every search and then fails with ClassCastException.
     */
    @NonNull
    public static FragmentReceiptBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error.
        int id;
        // A labeled block: each break skips the return and jumps to the error path, carrying
        // whichever id was assigned last. Lookups run top to bottom, so only the first absent view
        // in this order is reported. For example, if ivRest and tvBin are both missing, the break
        // after ivRest fires and the message names ivRest.
        missingId: {
            id = R.id.ivClose;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. Its generic result is cast to the declared type on assignment, so a view of the
            // wrong type throws ClassCastException here rather than reaching the null check.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivRest;
            ShapeableImageView ivRest = ViewBindings.findChildViewById(rootView, id);
            if (ivRest == null) {
                break missingId;
            }

            id = R.id.llClient;
            LinearLayoutCompat llClient = ViewBindings.findChildViewById(rootView, id);
            if (llClient == null) {
                break missingId;
            }

            id = R.id.llCompanyInfo;
            LinearLayoutCompat llCompanyInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyInfo == null) {
                break missingId;
            }

            id = R.id.llHeader;
            MaterialToolbar llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.llOrdersHeader;
            LinearLayoutCompat llOrdersHeader = ViewBindings.findChildViewById(rootView, id);
            if (llOrdersHeader == null) {
                break missingId;
            }

            id = R.id.llServiceFee;
            LinearLayoutCompat llServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (llServiceFee == null) {
                break missingId;
            }

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rvOrders;
            // A missing list view is treated the same as a missing label; no view in this binding
            // is optional.
            RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvOrders == null) {
                break missingId;
            }

            id = R.id.tvBin;
            AppCompatTextView tvBin = ViewBindings.findChildViewById(rootView, id);
            if (tvBin == null) {
                break missingId;
            }

            id = R.id.tvCheckInsideBag;
            AppCompatTextView tvCheckInsideBag = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInsideBag == null) {
                break missingId;
            }

            id = R.id.tvClientDeliveryAddress;
            AppCompatTextView tvClientDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvClientDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tvClientDeliveryAddressLabel;
            AppCompatTextView tvClientDeliveryAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClientDeliveryAddressLabel == null) {
                break missingId;
            }

            id = R.id.tvClientName;
            AppCompatTextView tvClientName = ViewBindings.findChildViewById(rootView, id);
            if (tvClientName == null) {
                break missingId;
            }

            id = R.id.tvClientNameLabel;
            AppCompatTextView tvClientNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClientNameLabel == null) {
                break missingId;
            }

            id = R.id.tvClientPaymentType;
            AppCompatTextView tvClientPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (tvClientPaymentType == null) {
                break missingId;
            }

            id = R.id.tvClientPaymentTypeLabel;
            AppCompatTextView tvClientPaymentTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClientPaymentTypeLabel == null) {
                break missingId;
            }

            id = R.id.tvDeliverySumFooter;
            AppCompatTextView tvDeliverySumFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverySumFooter == null) {
                break missingId;
            }

            id = R.id.tvDeliverySumFooterLabel;
            AppCompatTextView tvDeliverySumFooterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverySumFooterLabel == null) {
                break missingId;
            }

            id = R.id.tvFoodNameLabel;
            AppCompatTextView tvFoodNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodNameLabel == null) {
                break missingId;
            }

            id = R.id.tvFoodPriceLabel;
            AppCompatTextView tvFoodPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodPriceLabel == null) {
                break missingId;
            }

            id = R.id.tvFoodTotalLabel;
            AppCompatTextView tvFoodTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodTotalLabel == null) {
                break missingId;
            }

            id = R.id.tvOrderDate;
            AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvOrderSum;
            AppCompatTextView tvOrderSum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSum == null) {
                break missingId;
            }

            id = R.id.tvOrderSumFooter;
            AppCompatTextView tvOrderSumFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSumFooter == null) {
                break missingId;
            }

            id = R.id.tvOrderSumFooterLabel;
            AppCompatTextView tvOrderSumFooterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSumFooterLabel == null) {
                break missingId;
            }

            id = R.id.tvRestAddress;
            AppCompatTextView tvRestAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvRestAddress == null) {
                break missingId;
            }

            id = R.id.tvRestCompany;
            AppCompatTextView tvRestCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvRestCompany == null) {
                break missingId;
            }

            id = R.id.tvRestName;
            AppCompatTextView tvRestName = ViewBindings.findChildViewById(rootView, id);
            if (tvRestName == null) {
                break missingId;
            }

            // Each null check must test the variable just assigned; testing a different one would
            // let a null through to the constructor's @NonNull parameter.
            id = R.id.tvServiceFeeDescriptionFooterLabel;
            AppCompatTextView tvServiceFeeDescriptionFooterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceFeeDescriptionFooterLabel == null) {
                break missingId;
            }

            id = R.id.tvServiceFeeFooterLabel;
            AppCompatTextView tvServiceFeeFooterLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceFeeFooterLabel == null) {
                break missingId;
            }

            id = R.id.tvServiceFeeSumFooter;
            AppCompatTextView tvServiceFeeSumFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceFeeSumFooter == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalAmountLabel;
            AppCompatTextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountLabel == null) {
                break missingId;
            }

            // Final lookup. These locals are declared inside the labeled block, so only the return
            // inside it can see them; the error path below has nothing but id.
            id = R.id.tvTotalLabel;
            AppCompatTextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLabel == null) {
                break missingId;
            }

            // Reached only when no break fired; the arguments follow the constructor's parameter
            // list one to one.
            return new FragmentReceiptBinding((CardView) rootView, ivClose, ivRest, llClient,
                    llCompanyInfo, llHeader, llOrdersHeader, llServiceFee, nestedScroll, rvOrders,
                    tvBin, tvCheckInsideBag, tvClientDeliveryAddress, tvClientDeliveryAddressLabel,
                    tvClientName, tvClientNameLabel, tvClientPaymentType, tvClientPaymentTypeLabel,
                    tvDeliverySumFooter, tvDeliverySumFooterLabel, tvFoodNameLabel,
                    tvFoodPriceLabel, tvFoodTotalLabel, tvOrderDate, tvOrderNumber, tvOrderSum,
                    tvOrderSumFooter, tvOrderSumFooterLabel, tvRestAddress, tvRestCompany,
                    tvRestName, tvServiceFeeDescriptionFooterLabel, tvServiceFeeFooterLabel,
                    tvServiceFeeSumFooter, tvTotal, tvTotalAmount, tvTotalAmountLabel,
                    tvTotalLabel);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the integer into the resource's full name, such as one ending in id/tvBin, so the
        // message names the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it; it surfaces at whichever
        // inflate or bind call was made.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
