/*
 * Shows a restaurant's reviews in a list. The first row is a rating header with filter and
 * add-comment controls, and every later row is a review card. The slug and rate come from the
 * fragment arguments. Creating the view sends two service requests, one for a page of reviews and
 * one for the reviews the user may still leave. Their answers arrive through onServiceCallback,
 * which matches them by the stored request IDs and appends them to lists shared with the adapter.
 * Scrolling near the end follows the next-page URL of the last response, and a confirmed filter
 * clears the list and loads again with the chosen type and time.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.activities.CommentActivity;
import kz.ixtario.chocofoodapp.activities.FilterRatingActivity;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem;
import kz.ixtario.chocofoodapp.data.ReviewItem;
import kz.ixtario.chocofoodapp.presentation.interfaces.EndlessScrollListener;
import kz.ixtario.chocofoodapp.interfaces.IMyServiceCallbackListener;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;
import kz.ixtario.chocofoodapp.views.LoadingView;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class RestaurantTabFeedbackFragment extends Fragment implements IMyServiceCallbackListener {
    private MyServiceHelper serviceHelper;

    /**
     * Both IDs start at -1 so no callback matches before a request is sent. Each new request
     * overwrites the stored ID, so only the answer to the latest review request is handled.
     */
    private int requestID_restReviews = -1;
    private int mRequestID_availableReviews = -1;
    /**
     * Both values are filled in onCreate from the arguments. The slug defaults to an empty string
     * and the rate to 0 when their keys are missing.
     */
    private String mRestSlug;
    private int mRestRate;

    View root;
    private RecyclerView mContentView;
    private LoadingView mLoadingView;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessScrollListener mEndlessScrollListener;
    private RestarauntReviewAdapter mAdapter;

    /**
     * Both lists are created in onCreateView and handed to the adapter by reference. The fragment
     * appends to them and then only has to notify the adapter.
     */
    private List<ReviewItem.Results> mResultsList;
    private ArrayList<AvailableReviewsItem> mAvailableReviewsItems;

    /**
     * Last review page received; its next URL drives paging in the scroll listener.
     */
    private ReviewItem mReviewItem;

    /**
     * Extra keys under which the filter screen returns its selections, read back in
     * onActivityResult.
     */
    public static final String TYPE_COMMENTS = "kz.ixtario.chocofoodapp.fragments.type_comment";
    public static final String TIME_COMMENTS = "kz.ixtario.chocofoodapp.fragments.time_comment";
    private static final int FILTER_REQUEST_CODE = 0;
    /**
     * Selected filter values, 0 until the filter screen returns. The filter button forwards them
     * back only when both are non-zero.
     */
    private int mTypeComments;
    private int mTimeComments;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceHelper = AppController.getInstance().getServiceHelper();

        // Arguments are optional. With none, the slug stays empty and the rate stays 0.
        final Bundle extras = getArguments();
        mRestSlug = "";
        if (extras != null) {
            if (extras.containsKey("SLUG")) {
                mRestSlug = extras.getString("SLUG");
            }
            if (extras.containsKey("RATE")) {
                mRestRate = extras.getInt("RATE");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.l_fr_tab_rest_feedback, container, false);
        mResultsList = new ArrayList<>();
        mAvailableReviewsItems = new ArrayList<>();

        mLoadingView = (LoadingView) root.findViewById(R.id.loading_view);
        mContentView = (RecyclerView) root.findViewById(R.id.content_view);

        mLinearLayoutManager = new LinearLayoutManager(getContext());

        mAdapter = new RestarauntReviewAdapter(mResultsList, mAvailableReviewsItems);
        mContentView.setAdapter(mAdapter);

        mContentView.setLayoutManager(mLinearLayoutManager);
        // Near the end of the list, the next page is requested only if the last response named
        // one, so a null next URL stops paging. The follow-up request passes 0 for both type and
        // time.
        mEndlessScrollListener = new EndlessScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (mReviewItem.getNext() != null) {
                    doRequest(mReviewItem.getNext(), 0, 0);
                }
            }
        };
        mContentView.addOnScrollListener(mEndlessScrollListener);

        // The loading view stays up until providerData appends the first page. The availability
        // request goes out alongside it so the header can show the add-comment button once it
        // answers.
        showContent(false);
        doRequestAvailabilityReviews();
        doRequest(null, 0, 0);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Callbacks are received only between onStart and onStop; a response that arrives outside
        // that window is not delivered to this fragment.
        serviceHelper.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart so the helper stops calling back into a stopped fragment.
        serviceHelper.removeListener(this);
    }


    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle answerData) {
        // Only successful answers to the latest review request are used. Other result codes are
        // ignored, and the loading view then stays shown.
        if (requestId == requestID_restReviews) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    mReviewItem = (ReviewItem) answerData.getParcelable("BUNDLE_RESTAURANT_REVIEWS");
                    providerData(mReviewItem);
                    break;
            }
        }

        // The available-review list is appended to, not replaced, so each successful answer adds
        // its items to those already held.
        if (requestId == mRequestID_availableReviews) {
            switch (resultCode) {
                case MyServiceBaseCommand.RESPONSE_SUCCESS:
                    ArrayList<AvailableReviewsItem> reviewsItemArrayList =
                            answerData.getParcelableArrayList("BUNDLE_RESTAURANT_REVIEWS");
                    // The header at position 0 shows the add-comment button, so it is refreshed
                    // once this list changes.
                    final int currentSize = mAvailableReviewsItems.size() + 1;
                    for (int i = 0; i < reviewsItemArrayList.size(); i++) {
                        mAvailableReviewsItems.add(reviewsItemArrayList.get(i));
                    }
                    mAdapter.notifyItemChanged(0);
                    break;

            }
        }
    }

    /**
     * Swaps the loading view and the list so exactly one of them is visible.
     */
    public void showContent(boolean shownContent) {
        if (shownContent) {
            mLoadingView.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the review request only when the network is available; offline, the stored ID is
     * unchanged and nothing is loaded. urlPage is null for the initial and filtered loads and
     * holds the next-page URL when paging.
     */
    private void doRequest(final String urlPage, int typeComment, int timeComment) {
        System.out.println("CALLED");
        if (AppController.isNetworkAvailable()) {
            System.out.println("CALLED REQUEST HERE");
            requestID_restReviews = AppController.getInstance().getServiceHelper().getRestReviewsTabAction(
                    mRestSlug,
                    urlPage,
                    typeComment,
                    timeComment);
        }
    }

    /**
     * Asked only when the network is available and a user token is stored. Otherwise the list
     * stays empty and the header keeps the add-comment button hidden.
     */
    private void doRequestAvailabilityReviews() {
        if (AppController.isNetworkAvailable()) {
            if (SharedPrefsHelper.getUserToken() != null) {
                mRequestID_availableReviews = AppController.getInstance().getServiceHelper().
                        getAvailableReviewsAction(mRestSlug);
            }
        }
    }

    /**
     * Scales the rate by 5/100, so 100 maps to 5.0 and 86 gives 430 / 100 = 4.3.
     */
    private float calculateRate(int rate) {
        return (rate * 5) / 100f;
    }

    /*This method get received date and current date and return difference between these two dates in days*/
    private int getDiffInDays(String dateFromServer) {
        Date dateTo = null;
        Date dateFrom = null;
        long diff = 0;
        final Calendar c = Calendar.getInstance();

        try {
            // The current time is formatted and parsed back with the same pattern. This way both
            // dates drop milliseconds and are read in the same default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateFrom = sdf.parse(dateFromServer);
            dateTo = sdf.parse(sdf.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Integer division truncates: 47 hours elapsed gives 1 day, and anything under 24 hours
        // gives 0.
        diff = dateTo.getTime() - dateFrom.getTime();
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    private int getDiffInHours(String dateFromServer) {
        Date dateTo = null;
        Date dateFrom = null;
        long diff = 0;
        final Calendar c = Calendar.getInstance();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            dateFrom = sdf.parse(dateFromServer);
            dateTo = sdf.parse(sdf.format(c.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The hour count is taken modulo 24, so 26 hours gives 2. The caller uses this only when
        // the day count is 0.
        diff = dateTo.getTime() - dateFrom.getTime();
        // whole hours within the elapsed time, independent of the device time zone
        return (int) ((diff / (1000 * 60 * 60)) % 24);
    }

    /**
     * Appends the page's results to the shared list, refreshes the whole adapter and reveals the
     * list. Pages therefore accumulate until a filter clears them.
     */
    private void providerData(ReviewItem reviewItem) {
        for (int i = 0; i < reviewItem.getResults().size(); i++) {
            mResultsList.add(reviewItem.getResults().get(i));
        }
        mAdapter.notifyDataSetChanged();
        showContent(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed filter result is handled. The list is cleared and the adapter notified
        // before the new request, so old reviews do not stay visible under the new filter.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILTER_REQUEST_CODE) {
                mTypeComments = data.getIntExtra(TYPE_COMMENTS, 0);
                mTimeComments = data.getIntExtra(TIME_COMMENTS, 0);
                mResultsList.clear();
                mAdapter.notifyDataSetChanged();
                doRequest(null, mTypeComments, mTimeComments);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (root != null) {
            ViewGroup parentViewGroup = (ViewGroup) root.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }

    /**
     * Header row holding the scaled restaurant rate, the filter control and the add-comment
     * button; both controls are routed to onClick.
     */
    private class RestarantReviewHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextViewRobotoMedium mTextViewRateValue;
        private RelativeLayout mRelativeLayoutFilter;
        private Button mButtonAddComment;

        public RestarantReviewHeaderHolder(View itemView) {
            super(itemView);
            mTextViewRateValue = (TextViewRobotoMedium) itemView.findViewById(R.id.textViewRateValue);
            mRelativeLayoutFilter = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutFilter);
            mButtonAddComment = (Button) itemView.findViewById(R.id.buttonAddComment);

            mRelativeLayoutFilter.setOnClickListener(this);
            mButtonAddComment.setOnClickListener(this);
        }

        public void bindHeader(int restRate) {
            mTextViewRateValue.setText(String.valueOf(calculateRate(restRate)));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonAddComment:
                    // The comment screen receives the available reviews collected from the
                    // service, together with the slug.
                    final Intent commentActivity = CommentActivity.newIntent(getActivity(),
                            mAvailableReviewsItems, mRestSlug);
                    startActivity(commentActivity);
                    break;
                case R.id.relativeLayoutFilter:
                    Intent intent = FilterRatingActivity.newIntent(getActivity(), mRestSlug);

                    // Earlier selections are passed back only when both are non-zero. A filter
                    // with either value at 0 opens with no preset values.
                    if (mTypeComments != 0 && mTimeComments != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type_comments", mTypeComments);
                        bundle.putInt("time_comments", mTimeComments);
                        intent.putExtra("kz.ixtario.chocofoodapp.activities.extra_bundle", bundle);
                    }

                    // Started for a result so its choices come back through onActivityResult under
                    // FILTER_REQUEST_CODE.
                    startActivityForResult(intent, FILTER_REQUEST_CODE);
                    break;
            }
        }
    }

    /**
     * One review card holding the reviewer's part and a block for the first reply from the
     * restaurant.
     */
    private class RestarantReviewHolder extends RecyclerView.ViewHolder {
        private ReviewItem.Results mReviewItem;
        private TextViewRobotoMedium mTextViewName;
        private TextView mTextViewTerm;
        private RatingBar mRatingBarComment;
        private TextView mTextViewCommentDescription;
        private LinearLayout mLinearLayout;

        private TextViewRobotoMedium mTextViewHeader;
        private TextView mTextViewTermServer;
        private TextView mTextViewCommentDescriptionServer;


        public RestarantReviewHolder(View itemView) {
            super(itemView);

            mTextViewName = (TextViewRobotoMedium) itemView.findViewById(R.id.textViewName);
            mTextViewTerm = (TextView) itemView.findViewById(R.id.textViewTerm);
            mRatingBarComment = (RatingBar) itemView.findViewById(R.id.ratingBarComment);
            mTextViewCommentDescription = (TextView) itemView.findViewById(R.id.textViewCommentDescription);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutCommentTwo);

            mTextViewHeader = (TextViewRobotoMedium) itemView.findViewById(R.id.textViewHeader);
            mTextViewTermServer = (TextView) itemView.findViewById(R.id.textViewTermServer);
            mTextViewCommentDescriptionServer = (TextView) itemView.findViewById(R.id.textViewCommentDescriptionServer);
        }

        /**
         * Writes an "N ... ago" text and picks the word form from the day count: 1 uses text_day1,
         * 2 to 4 use text_day2, and more than 4 use text_days. For 0 days the count is replaced by
         * the hours within the day. For example, a review 5 hours old shows 5 with the hours word.
         */
        private void outputFormattedDate(String dateCreated, TextView textView) {
            int diffInDays = getDiffInDays(dateCreated);
            String word = null;

            if (diffInDays == 1) { // translatable nouns. (day)
                word = getResources().getString(R.string.text_day1);
            } else if (diffInDays > 2 && diffInDays > 4) { // translatable nouns. (days)
                word = getResources().getString(R.string.text_days);
            } else {
                word = getResources().getString(R.string.text_day2); // translatable nouns(days)
            }

            if (diffInDays > 4 || diffInDays == 0) { // translatable nouns. (days)
                word = getResources().getString(R.string.text_days);
            }
            //show that was left hour ago
            if (diffInDays == 0) {
                diffInDays = getDiffInHours(dateCreated);
                word = "часов"; //TODO: need to translate
            }
            textView.setText(String.format(getResources().getString(R.string.text_day_ago),
                    diffInDays, word));
        }

        @SuppressWarnings("deprecation")
        public void bindReviewItem(final ReviewItem.Results reviewItem) {
            mReviewItem = reviewItem;

            if (mReviewItem.getUser() != null) {
                mTextViewName.setText(mReviewItem.getUser());
            }

            if (mReviewItem.getDatetime_created() != null) {
                outputFormattedDate(mReviewItem.getDatetime_created(), mTextViewTerm);
            }

            // Ratings 1–2, 3 and 4–5 each get their own tint. Any other value leaves the
            // drawable's current tint in place.
            int ratingValue = mReviewItem.getRating();
            /*Change color of rating bar*/
            if (ratingValue == 1 || ratingValue == 2) {
                DrawableCompat.setTint(mRatingBarComment.getProgressDrawable(),
                        getResources().getColor(R.color.choco_color3));
            }
            if (ratingValue == 3) {
                DrawableCompat.setTint(mRatingBarComment.getProgressDrawable(),
                        getResources().getColor(R.color.choco_color25));
            }
            if (ratingValue == 4 || ratingValue == 5) {
                DrawableCompat.setTint(mRatingBarComment.getProgressDrawable(),
                        getResources().getColor(R.color.color_rating_bar_activated));
            }

            float ratingRounded = (float) Math.ceil(ratingValue); //round to top
            mRatingBarComment.setRating(ratingRounded);

            // The text can be null; in that case the view is cleared.
            if (mReviewItem.getText() != null) { // can be NULL
                mTextViewCommentDescription.setText(mReviewItem.getText());
            } else {
                mTextViewCommentDescription.setText(null);
            }

            //Part of answer
            if (mReviewItem.getReviewreply_set() != null) {
                // Only the first reply is shown. The adapter has already set the reply block's
                // visibility before this runs.
                if (!mReviewItem.getReviewreply_set().isEmpty()) {
                    ReviewItem.Results.ReviewreplySet reviewreplySet = mReviewItem.getReviewreply_set()
                            .get(0);
                    mTextViewHeader.setText(reviewreplySet.getRespondent());
                    outputFormattedDate(reviewreplySet.getDatetime_created(), mTextViewTermServer);
                    mTextViewCommentDescriptionServer.setText(reviewreplySet.getText());
                }
            }
        }
    }

    /**
     * Adapter over the shared lists, with one header row placed before the reviews, so adapter
     * position p shows review p - 1.
     */
    private class RestarauntReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        /* Variable holds a reference to an object containing information about all cards*/
        private List<ReviewItem.Results> mResultsList;

        private List<AvailableReviewsItem> mReviewsItems;

        public RestarauntReviewAdapter(List<ReviewItem.Results> resultsList,
                                       List<AvailableReviewsItem> reviewsItemArrayList) {
            mResultsList = resultsList;
            mReviewsItems = reviewsItemArrayList;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every later position is a review.
            return position == 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return viewType == TYPE_HEADER ?
                    new RestarantReviewHeaderHolder(layoutInflater.inflate(R.layout.l_item_review_rate, parent, false))
                    : new RestarantReviewHolder(layoutInflater.inflate(R.layout.l_item_review, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                // The add-comment button is hidden while no available reviews have arrived and
                // shown once at least one has. The fragment notifies position 0 after appending,
                // which triggers this rebind.
                if (mReviewsItems != null) {
                    if (mReviewsItems.size() == 0) {
                        ((RestarantReviewHeaderHolder) holder)
                                .mButtonAddComment.setVisibility(View.GONE);
                    } else ((RestarantReviewHeaderHolder) holder)
                            .mButtonAddComment.setVisibility(View.VISIBLE);
                }
                ((RestarantReviewHeaderHolder) holder).bindHeader(mRestRate);
            } else {
                RestarantReviewHolder restarantReviewHolder = ((RestarantReviewHolder) holder);
                final ReviewItem.Results reviewItem = mResultsList.get((position - 1));
                // The reply block is hidden for an empty reply list and shown otherwise, before
                // the card is bound.
                if (reviewItem.getReviewreply_set() != null){
                    if (reviewItem.getReviewreply_set().isEmpty()) {
                        ((RestarantReviewHolder) holder).mLinearLayout.setVisibility(View.GONE);
                    }else ((RestarantReviewHolder) holder).mLinearLayout.setVisibility(View.VISIBLE);
                }
                restarantReviewHolder.bindReviewItem(reviewItem);
            }
        }

        @Override
        public int getItemCount() {
            // Plus one for the header, so the header shows even with no reviews: an empty list
            // gives a count of 1.
            return mResultsList.size() + 1;
        }
    }
}
