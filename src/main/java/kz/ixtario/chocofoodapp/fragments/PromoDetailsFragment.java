/*
 * Shows one promotion read from the local content provider by the id passed in its arguments:
 * logo, title, description, time remaining, and an attend button. Tapping the button sends an
 * attendance request through the service helper and keeps its request id. onServiceCallback
 * matches that id and, on success, switches the button to its attended state. onCreateView sets
 * the toolbar title through the toolbar field that customizeActionBar fills in, so that method
 * must already have run.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.Date;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.PromoItem;
import kz.ixtario.chocofoodapp.database.MyContentProviderHelper;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class PromoDetailsFragment extends AdvancedFragment implements View.OnClickListener {
    /**
     * Holds -1 until the attend button is tapped; each tap replaces it with the newest request id.
     */
    int mRequestId_attendCommand = -1;

    ImageView mPromoLogo;
    TextViewRobotoMedium mPromoTitle;
    TextViewRobotoMedium mPromoDetails;
    TextViewRobotoMedium mPromoTime;
    PromoItem promo;
    Button mPromoButton;
    Toolbar toolbar;

    Bundle bundle;

    /**
     * Packs the promo id and title into the fragment's arguments, so they survive fragment
     * re-creation.
     */
    public static PromoDetailsFragment newInstance(int id, String title) {
        PromoDetailsFragment myFragment = new PromoDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("title", title);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was created without arguments; onCreateView then fills in no
        // promo data.
        bundle = getArguments();
    }

    @Override
    public String getFragmentTag() {
        return PromoDetailsFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_promo_details;
    }

    @Override
    protected void customizeActionBar() {
        toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar_view);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color3));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.icon_back, R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //finish the activity or back to the fragment
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(true);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mPromoLogo = (ImageView) rootView.findViewById(R.id.promo_item_details_logo);
        mPromoTitle = (TextViewRobotoMedium) rootView.findViewById(R.id.promo_item_details_title);
        mPromoDetails = (TextViewRobotoMedium) rootView.findViewById(R.id.promo_item_details_description);
        mPromoTime = (TextViewRobotoMedium) rootView.findViewById(R.id.promo_item_details_time_value);
        mPromoButton = (Button) rootView.findViewById(R.id.promo_item_attend_button);
        // The lookup by id must return a promo; a promo already attended starts with the button
        // disabled, green, and showing the attended text.
        if (bundle != null) {
            promo = MyContentProviderHelper.getPromoByID(getActivity().getContentResolver(), getArguments().getInt("id"));
            if (promo.getAttended()) {
                mPromoButton.setEnabled(false);
                mPromoButton.setText(R.string.fragment_promo_details_button_attended);
                mPromoButton.setBackgroundResource(R.drawable.rounded_green_button);
            }
            mPromoTitle.setText(promo.getTitle());
            mPromoDetails.setText(promo.getDescription());
            Picasso.with(getContext()).load(promo.getLogo()).placeholder(R.drawable.image_camera).error(R.drawable.image_camera).into(mPromoLogo);
            toolbar.setTitle(promo.getTitle());
            // Time left is the end date minus now, both in milliseconds. Example: a promo ending
            // two hours from now passes 7,200,000; one that has already ended passes a negative
            // value.
            mPromoTime.setText(PromoItem.getFormatedDateLeft(getContext(), promo.getDateTo().getTime() - new Date().getTime()));
        }
        mPromoButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * Changes the button only while it is enabled, so repeated successful callbacks leave it
     * unchanged.
     */
    public void changeButtonState() {
        if (mPromoButton.isEnabled()) {
            mPromoButton.setEnabled(false);
            mPromoButton.setText(R.string.fragment_promo_details_button_attended);
            mPromoButton.setBackgroundResource(R.drawable.rounded_green_button);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promo_item_attend_button:
                mRequestId_attendCommand = getServiceHelper().createAttendanceAction(promo.getId());
                break;
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {
        // The base handling runs first; then only the response to the latest attend request is
        // acted on.
        super.onServiceCallback(requestId, requestIntent, resultCode, resultData);

        if (requestId == mRequestId_attendCommand) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    changeButtonState();
                    break;
            }

        }

    }
}
