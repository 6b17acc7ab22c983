/*
 * Shows an image walkthrough in a ViewPager with a tab-style page indicator, previous and next
 * buttons, and an accept button on the last page. The image resource list and the page limit
 * travel in the fragment arguments, are read back in onCreate, and feed the adapter and the pager
 * in onCreateView. onPageSelected stores each new page in mCurrentPage, which the next and
 * previous clicks step from, and re-runs setupConstants to toggle the buttons. The accept button
 * and the close area both dismiss the dialog.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.transition.TransitionManager;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.TutorialSliderAdapter;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.fragments.AboutApplicationFragment;

public class GuideSliderDialog extends BaseDialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static String TAG = GuideSliderDialog.class.getName();

    ViewPager viewPager;
    TabLayout indicator;
    public Button mAcceptedButton,
                  mPrevious, mNext;

    /**
     * mPageLimit serves both as the pager's offscreen limit and as the page count used to detect
     * the last page. mCurrentPage mirrors the pager's selected index.
     */
    public int mPageLimit = 0, mCurrentPage = 0;

    List<Integer> sliderImages;
    TutorialSliderAdapter mTutorialSliderAdapter;

    AboutApplicationFragment parent;

    RelativeLayout mPageLayout, mCloseGuide;


    public GuideSliderDialog() {
    }

    @SuppressLint("ValidFragment")
    public GuideSliderDialog(List<Integer> sliderImages, int pageLimit) {
        Bundle args = new Bundle();
        args.putIntegerArrayList("slider_images", new ArrayList<>(sliderImages));
        args.putInt("page_limit", pageLimit);
        setArguments(args);
    }

    // LIFECYCLE METHODS

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, sliderImages stays null and mPageLimit stays 0, and the adapter
            // below is built with that null list.
            sliderImages = args.getIntegerArrayList("slider_images");
            mPageLimit = args.getInt("page_limit");
        }
    }

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mPageLayout = mRootView.findViewById(R.id.guideline_slider_layout);
        viewPager = mRootView.findViewById(R.id.guideline_slider);
        indicator = mRootView.findViewById(R.id.slider_indicator);
        mAcceptedButton = mRootView.findViewById(R.id.guideline_slider_accepted_button);
        mPrevious = mRootView.findViewById(R.id.guideline_slider_previous);
        mNext = mRootView.findViewById(R.id.guideline_slider_next);
        mCloseGuide = mRootView.findViewById(R.id.guideline_close_layout);

        mTutorialSliderAdapter = new TutorialSliderAdapter(getContext(), sliderImages);
        viewPager.setAdapter(mTutorialSliderAdapter);
        // Passing true makes the indicator follow the adapter and rebuild its tabs when the
        // adapter's data set changes.
        indicator.setupWithViewPager(viewPager, true);
        viewPager.setOffscreenPageLimit(this.mPageLimit);

        viewPager.setOffscreenPageLimit(this.mPageLimit);
        FragmentManager fm = getFragmentManager();
        if(fm != null) {
            fm.beginTransaction();
            parent = (AboutApplicationFragment) fm.findFragmentByTag(AboutApplicationFragment.class.getName());
        }

        mCloseGuide.setOnClickListener(this);
        mPrevious.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mAcceptedButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        // Sets the buttons for page 0 directly, because the page listener is added after the pager
        // is already showing that page.
        setupConstants(0);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = (int)(getDisplayHeight() * 0.97);
        layoutParams.width = (int)(getDisplayWidth() * 0.97);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.guideline_slider_accepted_button:
                dismiss();
                break;
            case R.id.guideline_slider_next:
                // Moves one page from the index last reported by onPageSelected. setupConstants
                // hides previous on page 0 and hides next on page mPageLimit - 1.
                viewPager.setCurrentItem(mCurrentPage + 1);
                break;
            case R.id.guideline_slider_previous:
                viewPager.setCurrentItem(mCurrentPage - 1);
                break;
            case R.id.guideline_close_layout:
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Resets to the middle-page state (both arrows shown, accept hidden), animates the change
     * inside mPageLayout, then overrides the state for the ends. INVISIBLE keeps each arrow's
     * space, so the other views do not shift.
     */
    public void setupConstants(int position){
        mPrevious.setVisibility(View.VISIBLE);
        mNext.setVisibility(View.VISIBLE);
        mAcceptedButton.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(mPageLayout);
        if(position == 0){
            mPrevious.setVisibility(View.INVISIBLE);
            mNext.setVisibility(View.VISIBLE);
        }

        // The last page is index mPageLimit - 1, taken from page_limit rather than from the
        // adapter. For example, with mPageLimit 4, position 3 shows accept and previous and hides
        // next. With mPageLimit 1, position 0 meets both checks and this block runs last, so
        // previous ends up visible.
        if(position == mPageLimit -1){
            mAcceptedButton.setVisibility(View.VISIBLE);
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.INVISIBLE);
        }
    }

    // IMPLEMENTOR

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_guideslider;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the index used by the next and previous clicks in step with swipes as well as with
        // button presses.
        mCurrentPage = position;
        setupConstants(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
