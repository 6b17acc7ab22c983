/*
 * Screen where the user rates one order and writes a review, then sends it through the app's
 * service helper. newInstance packs the review items, restaurant slug and a preset rating into
 * arguments, and onCreate reads them back. onCreateView shows the first item's order code and
 * date, and keeps the send button disabled until the rating bar holds a value above zero. The send
 * button and the action_filter menu item both call doRequest, which shows a progress dialog and
 * stores the request id. onServiceCallback matches that id: on success it hands the order id back
 * to the calling activity and finishes it; otherwise it checks the network or shows a warning
 * dialog.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem;
import kz.ixtario.chocofoodapp.data.JSONParser;
import kz.ixtario.chocofoodapp.dialog.WarningAddressDialog;
import kz.ixtario.chocofoodapp.interfaces.DoneOnEditorActionListener;
import kz.ixtario.chocofoodapp.utils.DialogUtils;
import kz.ixtario.chocofoodapp.views.TextViewRobotoMedium;

public class CommentFragment extends AdvancedFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, View.OnKeyListener {
    private static final String ARG_DATA = "arg_data";
    private static final String ARG_REST_SLUG = "arg_rest_slug";
    private TextViewRobotoMedium mTextViewOrderValue, mTextViewDate, mTextViewRatingBarValue;
    private EditText mEditTextComment;
    private AppCompatRatingBar mAppCompatRatingBar;
    private Button mButtonSendComment;
    private ArrayList<AvailableReviewsItem> mAvailableReviewsItems;
    private String mRestSlug;
    private int mOrderId;
    private ProgressDialog mTransparentProgressDialog;
    /**
     * -1 until a request is sent; onServiceCallback reacts only to the callback whose id equals
     * the value stored here.
     */
    private int mRequestID_addComment = -1;
    LinearLayout mBottomNavigationlayout;
    /**
     * Preset rating from the arguments; 0 leaves the bar empty, because onCreateView applies it
     * only when it is above zero.
     */
    private int orderRate = 0;
    private Boolean mFromDialog = false;
    /**
     * Extra key under which the reviewed order's id is returned to the calling activity on
     * success.
     */
    public static final String EXTRA_COMMENT_ORDER_ID = "kz.ixtario.chocofoodapp.fragments.extra_comment_order_id";

    /**
     * The "rate" key is always written, so onCreate will set mFromDialog to true for every
     * instance built here, even when rate is 0.
     */
    public static CommentFragment newInstance(ArrayList<AvailableReviewsItem> availableReviewsItems, String rest_slug, int rate) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATA, availableReviewsItems);
        args.putString(ARG_REST_SLUG, rest_slug);
        args.putInt("rate", rate);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Transparent progress.
     */
    public void initTransparentProgress() {
        // Called from onCreate, so the field is non-null before dismissProgressDialog can run,
        // even if no request was ever sent.
        mTransparentProgressDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
        mTransparentProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        mTransparentProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * SHow progress dialog.
     */
    private void showProgressDialog() {
        // Replaces the dialog built in initTransparentProgress with the one DialogUtils shows, so
        // later dismissals act on this new instance.
        mTransparentProgressDialog = DialogUtils.showProgressDialog(getMainActivity());
    }

    /**
     * Dismiss progress dialog.
     */
    private void dismissProgressDialog() {
        // onServiceCallback calls this for every callback, including ones for other requests, so
        // the dialog may already be hidden; the check skips dismissing it then.
        if (mTransparentProgressDialog.isShowing()) {
            mTransparentProgressDialog.dismiss();
        }
    }

    @Override
    public boolean canBeAddedMultipleTimes() {
        return true;
    }

    @Override
    public void setNewArgs(Bundle bundle) {

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    public String getFragmentTag() {
        return CommentFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    @Override
    protected void customizeActionBar() {
        // Changes views owned by the host activity: it hides the bottom navigation, recolours and
        // retitles the toolbar, and installs a close icon that acts as Back.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_view);
        mBottomNavigationlayout = (LinearLayout) getActivity().findViewById(R.id.bottom_navigation_linear);
        mBottomNavigationlayout.setVisibility(View.GONE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color2));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color4));
        toolbar.setTitle(getString(R.string.text_comment_header));
        toolbar.setNavigationIcon(kz.ixtario.chocofoodapp.utils.ColorDrawable.applyColorToDrawable(getMainActivity(), R.drawable.close, R.color.choco_color9));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_DATA)) {
                mAvailableReviewsItems = args.getParcelableArrayList(ARG_DATA);
            }
            if (args.containsKey(ARG_REST_SLUG)) {
                mRestSlug = args.getString(ARG_REST_SLUG);
            }
            if (args.containsKey("rate")) {
                orderRate = args.getInt("rate");
                mFromDialog = true;
            }
        }
        initTransparentProgress();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mTextViewOrderValue = (TextViewRobotoMedium) rootView.findViewById(R.id.textViewOrderValue);
        mTextViewDate = (TextViewRobotoMedium) rootView.findViewById(R.id.textViewDate);

        mAppCompatRatingBar = (AppCompatRatingBar) rootView.findViewById(R.id.rating_review);
        mTextViewRatingBarValue = (TextViewRobotoMedium) rootView.findViewById(R.id.textViewEvaluateValue);

        mEditTextComment = (EditText) rootView.findViewById(R.id.editTextComment);
        mButtonSendComment = (Button) rootView.findViewById(R.id.buttonSendComment);
        mButtonSendComment.setOnClickListener(this);
        mAppCompatRatingBar.setOnRatingBarChangeListener(this);

        // Only the first review item is used; a missing list (null) or an empty one throws here.
        AvailableReviewsItem reviewsItem = mAvailableReviewsItems.get(0);
        mOrderId = reviewsItem.getOrder_id();
        // For example, order code 1234 is shown as "№ 1234"; %d requires getOrder_code to return
        // an integer type.
        mTextViewOrderValue.setText(String.format("№ %d", reviewsItem.getOrder_code()));

        mTextViewDate.setText(reviewsItem.getDateFormat());

        // The button starts disabled; onRatingChanged enables it once the rating is above zero.
        disableCommentButton();
        // The soft keyboard shows a Done action, and DoneOnEditorActionListener handles it when it
        // is pressed.
        mEditTextComment.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditTextComment.setRawInputType(InputType.TYPE_CLASS_TEXT);
        DoneOnEditorActionListener mDoneOnEditorActionListener = new DoneOnEditorActionListener();
        mEditTextComment.setOnEditorActionListener(mDoneOnEditorActionListener);

        // setRating also fires onRatingChanged with fromUser false, which updates the label and
        // enables the send button for the preset rating.
        if (orderRate > 0) {
            mAppCompatRatingBar.setRating(orderRate);
            mTextViewRatingBarValue.setText(String.valueOf(mAppCompatRatingBar.getRating()));
        }
        return rootView;
    }

    /**
     * The enabled state and the background drawable are always switched together, so the red or
     * grey look matches whether the button can be clicked.
     */
    public void enableCommentButton() {
        mButtonSendComment.setEnabled(true);
        mButtonSendComment.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_red_button));
    }

    public void disableCommentButton() {
        mButtonSendComment.setEnabled(false);
        mButtonSendComment.setBackground(getContext().getResources().getDrawable(R.drawable.rounded_grey_button));
    }

    /**
     * With no network the method does nothing: no dialog is shown and the previous request id is
     * kept. The rating is cast to int, which truncates, but user ratings are already whole because
     * onRatingChanged rounds them up.
     */
    private void doRequest(int data, String comment) {
        if (AppController.isNetworkAvailable()) {
            showProgressDialog();
            mRequestID_addComment = AppController.getInstance().getServiceHelper().createCommentAction(mRestSlug, data, comment, mOrderId);
        }
    }

    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle resultData) {
        // Runs before the request-id check, so any service callback hides the progress dialog.
        dismissProgressDialog();

        if (requestId == mRequestID_addComment) {
            // 0: success, 2: no network, 1: server error
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                // On success the order id goes back with RESULT_OK, and the whole host activity
                // finishes, not just this fragment.
                Intent i = new Intent();
                i.putExtra(EXTRA_COMMENT_ORDER_ID, mOrderId);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_NETWORK_ERROR) {
                checkNetworkStatus();
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                // The error text comes from resultData through JSONParser and is shown in a
                // warning dialog.
                WarningAddressDialog dialog = WarningAddressDialog.newInstance(JSONParser.parseErrorString(resultData));
                DialogLauncher.show(getMainActivity(), dialog, "WarningAddressDialog");
            }
        }
    }

    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        Animation anim;
        if (enter) {
            // Slides in from the right when entering and out to the right when leaving; the
            // listener's callbacks are empty.
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.frag_from_right);
        }
        else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.frag_to_right);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {}
        });
        return anim;
    }

    @Override
    public void onClick(View v) {
        // Same submission as the action_filter menu item: the current whole-star rating plus the
        // typed comment.
        doRequest((int) mAppCompatRatingBar.getRating(), mEditTextComment.getText().toString());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result = false;
        switch (menuItem.getItemId()) {

            case R.id.action_filter:
                doRequest((int) mAppCompatRatingBar.getRating(), mEditTextComment.getText().toString());
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(menuItem);
                break;
        }
        return result;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            // User ratings are rounded up to a whole star, e.g. 2.5 becomes 3.0. That setRating
            // call runs this listener again with fromUser false, so the label and button update
            // once more with the rounded value.
            ratingBar.setRating((float) Math.ceil(rating));
        }
        // The label shows the float form, e.g. "3.0".
        mTextViewRatingBarValue.setText(String.valueOf(mAppCompatRatingBar.getRating()));

        if (mAppCompatRatingBar.getRating() > 0) {
            enableCommentButton();
        }
        else {
            disableCommentButton();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes Enter key-down events by returning true, and lets every other key event pass
        // on.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            return true;
        }
        return false;
    }
}
