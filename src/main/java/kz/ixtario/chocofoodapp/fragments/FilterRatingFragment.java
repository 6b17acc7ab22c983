/*
 * Shows a restaurant's rating breakdown and lets the user pick which comments to list, by tone and
 * by age, then hands that choice back to the host activity. newInstance packs the restaurant slug
 * and the current choice into arguments. onCreate starts the review-detail request and reads the
 * choice, and onCreateView binds the views and radio listeners. onCreateOptionsMenu stores the
 * apply item and pre-checks the radios. onServiceCallback fills in the numbers when the matching
 * request succeeds, and onOptionsItemSelected returns the two selected values as the activity
 * result and finishes the activity.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.ReviewDetailInfo;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class FilterRatingFragment extends AdvancedFragment{

    /**
     * Tone values are 1 to 3 and age values are 4 to 5, so no valid value is 0.
     * onCreateOptionsMenu relies on this to treat 0 as "not supplied".
     */
    public static final int CONSTANT_ALL_COMMENTS = 1;
    public static final int CONSTANT_POSITIVE_COMMENTS = 2;
    public static final int CONSTANT_NEGATIVE_COMMENTS = 3;
    public static final int CONSTANT_SHOW_NEW_COMMENTS = 4;
    public static final int CONSTANT_SHOW_ARCHIVE_COMMENTS = 5;
    private static final String ARG_REST_SLUG = "arg_rest_slug";
    private static final String ARG_TYPE_COMMENTS = "arg_type_comments";
    private static final String ARG_TIME_COMMENTS = "arg_time_comments";
    /**
     * Current selection sent back on apply. It is written only by the radio listeners, so the
     * defaults are returned if the user never changes a radio.
     */
    private int mTypeComment = CONSTANT_ALL_COMMENTS;
    private int mTimeComment = CONSTANT_SHOW_NEW_COMMENTS;
    private RadioGroup mRadioGroupShowComment;
    private RadioButton mRadioShowAllComments;
    private RadioButton mRadioShowPositiveComments;
    private RadioButton mRadioShowNegativeComments;
    private RadioGroup mRadioGroupShowByTime;
    private RadioButton mRadioLastComments;
    private RadioButton mRadionArchiveComments;
    /**
     * Id of the pending review-detail request, matched in onServiceCallback. It stays 0 when no
     * request was sent.
     */
    private int mRequestID_reviewDetailInfo;
    private TextViewRobotoMedium mTextViewCommonRatingValue;
    private TextViewRobotoMedium mTextViewAllCommentsValue;
    private ProgressBar mProgressBarGreen;
    private ProgressBar mProgressBarGreenTwo;
    private ProgressBar mProgressBarYellow;
    private ProgressBar mProgressBarRed;
    private ProgressBar mProgressBarRedTwo;
    private TextView mTextViewGreenValue;
    private TextView mTextViewGreenValueTwo;
    private TextView mTextViewYellowValue;
    private TextView mTextViewRedValue;
    private TextView mTextViewRedValueTwo;

    private Menu mMenu;
    private MenuItem action_filter;

    /**
     * Initial selection read from the arguments; 0 when absent. Applied to the radios once the
     * menu exists.
     */
    int typeComments;
    int timeComments;

    public FilterRatingFragment() {
    }

    /**
     * The caller passes the selection currently in effect, so the screen opens with it
     * pre-checked.
     */
    public static FilterRatingFragment newInstance(String restSlug, int typeComments, int timeComments) {
        Bundle args = new Bundle();
        args.putString(ARG_REST_SLUG, restSlug);
        args.putInt(ARG_TYPE_COMMENTS, typeComments);
        args.putInt(ARG_TIME_COMMENTS, timeComments);
        FilterRatingFragment fragment = new FilterRatingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return FilterRatingFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {

        return R.layout.fragment_filters_and_rating;
    }

    @Override
    protected void customizeActionBar() {
        Toolbar toolBar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        toolBar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolBar.setTitleTextColor(getResources().getColor(R.color.choco_color4));
        toolBar.setTitle(getString(R.string.text_filter_rating_header));
        // The navigation icon is a tinted close drawable, and tapping it behaves like the back
        // button, leaving without setting a result.
        toolBar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.close, R.color.choco_color9));
        getMainActivity().setSupportActionBar(toolBar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return true;
    }

    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return true;
    }

    /**
     * Without a network nothing is sent, so the request id stays 0 and the statistics keep their
     * layout defaults.
     */
    private void doRequest(String restSlug) {
        if(AppController.isNetworkAvailable()){
            mRequestID_reviewDetailInfo = AppController.getInstance().getServiceHelper().getReviewDetailInfoAction(restSlug);
        }
    }

    /**
     * Percentage of all reviews: 30 of 120 gives 25.0. When count is 0 the double division gives
     * NaN for 0 (cast to 0) or Infinity otherwise (cast to Integer.MAX_VALUE).
     */
    private double calculateRate(int numberComments, int count) {
        return 100.0 * numberComments / count;
    }

    private void updateUI(ReviewDetailInfo reviewDetailInfo) {
        if (reviewDetailInfo != null){
            int count=0;
            // Rating and count are written only when nonzero, so a zero leaves the layout's text
            // in place.
            if(reviewDetailInfo.getRating() != 0){
                mTextViewCommonRatingValue.setText(String.valueOf(reviewDetailInfo.getRating()));
            }
            if(reviewDetailInfo.getCount() != 0){
                // count stays 0 unless the server reports a total, and it is the denominator for
                // every bar below.
                count = reviewDetailInfo.getCount();
                mTextViewAllCommentsValue.setText(String.valueOf(count));
            }
            if(reviewDetailInfo.getStars()!=null){
                int five = reviewDetailInfo.getStars().getFive();
                int four = reviewDetailInfo.getStars().getFour();
                int three = reviewDetailInfo.getStars().getThree();
                int two = reviewDetailInfo.getStars().getTwo();
                int one = reviewDetailInfo.getStars().getOne();

                // Each bar takes the truncated percentage for one star level, five stars first: 1
                // of 3 reviews gives 33.33, shown as 33.
                mProgressBarGreen.setProgress((int)calculateRate(five, count));
                mProgressBarGreenTwo.setProgress((int)calculateRate(four, count));
                mProgressBarYellow.setProgress((int)calculateRate(three, count));
                mProgressBarRed.setProgress((int)calculateRate(two, count));
                mProgressBarRedTwo.setProgress((int)calculateRate(one, count));

                // Labels show raw counts, not percentages.
                mTextViewGreenValue.setText(String.valueOf(five));
                mTextViewGreenValueTwo.setText(String.valueOf(four));
                mTextViewYellowValue.setText(String.valueOf(three));
                mTextViewRedValue.setText(String.valueOf(two));
                mTextViewRedValueTwo.setText(String.valueOf(one));
            }
        }
    }

    /**
     * Radio listeners can fire before onCreateOptionsMenu has stored the item, hence the null
     * check.
     */
    private void enableMenu() {
        if (action_filter == null) return;
        action_filter.setEnabled(true);
        action_filter.setIcon(R.drawable.accept);
    }
    /**
     * Expects action_filter to be set already by onCreateOptionsMenu; it has no null check.
     */
    private void disableMenu() {
        action_filter.setEnabled(false);
        action_filter.setIcon(R.drawable.accept_grey);
    }

    /**
     * Values outside the known constants leave that group unchanged. Checking a button that was
     * not already checked fires its group listener, which copies the value into mTypeComment or
     * mTimeComment and enables the apply item.
     */
    private void checkRadioBut(int type, int time){
        if (type==CONSTANT_ALL_COMMENTS){
            mRadioShowAllComments.setChecked(true);
        }else if (type==CONSTANT_POSITIVE_COMMENTS){
            mRadioShowPositiveComments.setChecked(true);
        }else if (type==CONSTANT_NEGATIVE_COMMENTS){
            mRadioShowNegativeComments.setChecked(true);
        }

        if (time==CONSTANT_SHOW_NEW_COMMENTS){
            mRadioLastComments.setChecked(true);
        }else if (time==CONSTANT_SHOW_ARCHIVE_COMMENTS){
            mRadionArchiveComments.setChecked(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setHasOptionsMenu is needed for onCreateOptionsMenu and onOptionsItemSelected to be
        // called for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_REST_SLUG)) {
                String mRestSlug = getArguments().getString(ARG_REST_SLUG);
                // The request starts before any view exists; the reply is applied later through
                // onServiceCallback.
                doRequest(mRestSlug);
            }
            if (getArguments().containsKey(ARG_TYPE_COMMENTS)) {
                typeComments = getArguments().getInt(ARG_TYPE_COMMENTS);
                // Only the type key is tested. If the time key is missing, getInt returns 0, and
                // the radios are then not pre-checked.
                timeComments = getArguments().getInt(ARG_TIME_COMMENTS);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below use rootView, which super.onCreateView must have set from onLayoutId.
        super.onCreateView(inflater, container, savedInstanceState);

        mRadioGroupShowComment = (RadioGroup) rootView.findViewById(R.id.radioGroupShowComment);
        mRadioGroupShowByTime = (RadioGroup) rootView.findViewById(R.id.radioGroupShowByTime);
        mRadioShowAllComments = (RadioButton) rootView.findViewById(R.id.radioShowAllComments);
        mRadioShowPositiveComments = (RadioButton) rootView.findViewById(R.id.radioShowPositiveComments);
        mRadioShowNegativeComments = (RadioButton) rootView.findViewById(R.id.radioShowNegativeComments);
        mRadioLastComments = (RadioButton) rootView.findViewById(R.id.radioLastComments);
        mRadionArchiveComments = (RadioButton) rootView.findViewById(R.id.radionArchiveComments);

        mTextViewCommonRatingValue = (TextViewRobotoMedium) rootView.findViewById(R.id.textViewCommonRatingValue);
        mTextViewAllCommentsValue = (TextViewRobotoMedium) rootView.findViewById(R.id.textViewAllCommentsValue);
        mProgressBarGreen = (ProgressBar) rootView.findViewById(R.id.progressBarGreen);
        mProgressBarGreenTwo = (ProgressBar) rootView.findViewById(R.id.progressBarGreenTwo);
        mProgressBarYellow = (ProgressBar) rootView.findViewById(R.id.progressBarYellow);
        mProgressBarRed = (ProgressBar) rootView.findViewById(R.id.progressBarRed);
        mProgressBarRedTwo = (ProgressBar) rootView.findViewById(R.id.progressBarRedTwo);
        mTextViewGreenValue = (TextView) rootView.findViewById(R.id.textViewGreenValue);
        mTextViewGreenValueTwo = (TextView) rootView.findViewById(R.id.textViewGreenValueTwo);
        mTextViewYellowValue = (TextView) rootView.findViewById(R.id.textViewYellowValue);
        mTextViewRedValue = (TextView) rootView.findViewById(R.id.textViewRedValue);
        mTextViewRedValueTwo = (TextView) rootView.findViewById(R.id.textViewRedValueTwo);

        // Any pick in either group updates the pending value and enables the apply item. IDs not
        // listed are ignored.
        mRadioGroupShowComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioShowAllComments:
                        mTypeComment= CONSTANT_ALL_COMMENTS;
                        enableMenu();
                        break;
                    case R.id.radioShowPositiveComments:
                        mTypeComment= CONSTANT_POSITIVE_COMMENTS;
                        enableMenu();
                        break;
                    case R.id.radioShowNegativeComments:
                        mTypeComment= CONSTANT_NEGATIVE_COMMENTS;
                        enableMenu();
                        break;
                }
            }
        });

        mRadioGroupShowByTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioLastComments:
                        mTimeComment= CONSTANT_SHOW_NEW_COMMENTS;
                        enableMenu();
                        break;
                    case R.id.radionArchiveComments:
                        mTimeComment= CONSTANT_SHOW_ARCHIVE_COMMENTS;
                        enableMenu();
                        break;
                }
            }
        });

        return rootView;
    }



    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle resultData) {

        // Failed responses are dropped silently, so the screen keeps whatever values it already
        // shows.
        if (resultCode != MyServiceBaseCommand.RESPONSE_SUCCESS) return;

        // Replies to other requests are ignored by comparing with the stored id.
        if (requestId == mRequestID_reviewDetailInfo) {
            ReviewDetailInfo reviewDetailInfo = resultData.getParcelable("BUNDLE_REVIEW_DETAIL_INFO");
            updateUI(reviewDetailInfo);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_comment, menu);
        // The apply item starts disabled and becomes enabled only through a radio change, either
        // from the user or from the pre-check below.
        menu.findItem(R.id.action_filter).setEnabled(false);
        mMenu = menu;
        action_filter = mMenu.findItem(R.id.action_filter);
        // Pre-checking happens here, not in onCreateView, because the menu item must exist for
        // enableMenu to act. With the initial values applied, the item usually opens enabled.
        if(typeComments != 0 && timeComments !=0){
            checkRadioBut(typeComments, timeComments);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            case R.id.action_filter:
                // Both values go back as extras under fixed keys that the receiving activity must
                // read with the same names.
                Intent intent = new Intent();
                intent.putExtra("kz.ixtario.chocofoodapp.fragments.type_comment", mTypeComment);
                intent.putExtra("kz.ixtario.chocofoodapp.fragments.time_comment", mTimeComment);
                // The result is set on the whole host activity, which is then finished, so this
                // fragment assumes it is the activity's main screen, started for a result.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in from the right and leaving slides out to the right, whatever transit
        // or nextAnim are passed.
        Animation anim = null;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.frag_from_right);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.frag_to_right);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });

        return anim;
    }

}
