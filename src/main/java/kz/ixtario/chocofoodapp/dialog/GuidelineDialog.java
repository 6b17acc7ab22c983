/*
 * Runs a four-page guide on top of AboutApplicationFragment, which it looks up in the fragment
 * manager under that class's name. A ViewPager with a tab indicator, previous/next buttons, a
 * close area and an accept button drive the pages. Each page selection goes through onPageSelected
 * into setupConstants, which asks the parent fragment to highlight one section. The
 * add*Description methods fill one shared description view, highlightDesc, with text and an arrow
 * and place it in mPageLayout using the y and height they are given. initDescrViews must run
 * before any add*Description call, because those methods write into the views it finds.
 */
package kz.ixtario.chocofoodapp.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.GuideSliderAdapter;
import kz.ixtario.chocofoodapp.base.BaseDialog;
import kz.ixtario.chocofoodapp.fragments.AboutApplicationFragment;

public class GuidelineDialog extends BaseDialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static String TAG = GuidelineDialog.class.getName();
    public String mPageTitle;

    /**
     * Index of the selected page. onPageSelected updates it and the next/previous buttons step
     * from it.
     */
    public int mCurrentPage = 0;
    public TextView mPageMainTitle;
    public TextView mPageSubtitle;
    public TextView mPageDescription;

    public ImageView mRateArrow;
    public ImageView mMailArrow;
    public ImageView mBottomArrow;

    public Button mAcceptedButton;
    List<String> sliderImages;
    ViewPager viewPager;
    TabLayout indicator;
    public Button mPrevious;
    public Button mNext;
    RelativeLayout mCloseGuide;
    //RL containing main layout
    RelativeLayout mPageLayout;
    //View with pointer and description
    View highlightDesc;
    /**
     * Receives every highlight, hide and cancelFade call. It is found by tag in onCreateView, so
     * every method that uses it must run after that.
     */
    AboutApplicationFragment parent;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_guideline;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the title stays null.
            mPageTitle = getArguments().getString("page_title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mPageLayout = (RelativeLayout) mRootView.findViewById(R.id.guideline_page_layout);
        viewPager = (ViewPager) mRootView.findViewById(R.id.guide_pager);
        indicator = (TabLayout) mRootView.findViewById(R.id.indicator);
        mAcceptedButton = (Button) mRootView.findViewById(R.id.guideline_accepted_button);
        mPrevious = (Button) mRootView.findViewById(R.id.slider_previous);
        mNext = (Button) mRootView.findViewById(R.id.slider_next);
        mCloseGuide = (RelativeLayout) mRootView.findViewById(R.id.close_guide_layout);
        // The four entries set the page count, which matches positions 0–3 handled in
        // setupConstants.
        sliderImages = new ArrayList<String>();
        sliderImages.add("0");
        sliderImages.add("1");
        sliderImages.add("2");
        sliderImages.add("3");
        viewPager.setAdapter(new GuideSliderAdapter(getContext(), sliderImages));
        // Passing true lets the indicator rebuild its tabs when the adapter's data changes.
        indicator.setupWithViewPager(viewPager, true);

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction();
            parent = (AboutApplicationFragment) fm.findFragmentByTag(AboutApplicationFragment.class.getName());
        }

        mCloseGuide.setOnClickListener(this);
        mPrevious.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mAcceptedButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);

        initDescrViews();
        // ViewPager does not fire onPageSelected for its starting page, so page 0's highlight and
        // buttons are set here directly.
        setupConstants(0);


        return mRootView;
    }


    /**
     * @param position index of the current guide page; selects the highlight and the navigation buttons' visibility
     */
    public void setupConstants(int position) {
        // Starting the transition before the visibility changes animates the buttons in and out.
        // INVISIBLE rather than GONE keeps their space, so the layout does not shift: previous is
        // hidden on the first page and next on the last.
        TransitionManager.beginDelayedTransition(mPageLayout);
        if (position == 0) {
            parent.highlightRate();
            mPrevious.setVisibility(View.INVISIBLE);
            mNext.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            parent.highlightMail();
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        }
        if (position == 2) {
            parent.highlightMessengers();
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        }
        if (position == 3) {
            parent.highlightSocial();
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Inflated once with no parent. The same view is moved between placements rather than inflated
     * for each page.
     */
    public void initDescrViews() {
        highlightDesc = getLayoutInflater().inflate(R.layout.l_guide_rate_desc, null);

        mPageMainTitle = (TextView) highlightDesc.findViewById(R.id.guide_main_title);
        mPageSubtitle = (TextView) highlightDesc.findViewById(R.id.guide_subtitle_text);
        mPageDescription = (TextView) highlightDesc.findViewById(R.id.guide_desc_text);

        mMailArrow = (ImageView) highlightDesc.findViewById(R.id.mail_arrow);
        mBottomArrow = (ImageView) highlightDesc.findViewById(R.id.bottom_arrow);
        mRateArrow = (ImageView) highlightDesc.findViewById(R.id.rate_arrow);


    }

    /**
     * Places the description below the highlighted item. Of the four add*Description methods, only
     * this one asks the parent to hide its page.
     */
    public void addRateDescription(int x, int y, int height, int id) {
        TransitionManager.beginDelayedTransition(mPageLayout);
        parent.hidePage();
        mAcceptedButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mPageMainTitle.setText("ЛЮБИМЫМ ПОЛЬЗОВАТЕЛЯМ");
        mPageSubtitle.setText("ОЦЕНИТЕ НАС");
        mPageDescription.setText("Вы уже сделали первый заказ или являетесь пользователем приложения долгое время?" +
                "\n\nУделите минуту вашего времени, чтобы оценить наше приложение. Спасибо!");
        mRateArrow.setVisibility(View.VISIBLE);
        mBottomArrow.setVisibility(View.GONE);
        mMailArrow.setVisibility(View.GONE);
        params.leftMargin = 20;
        // The top of the description sits just under the item: y = 300 and height = 80 give a top
        // margin of 380.
        params.topMargin = y + height;


        // A view may have only one parent, and addView throws if it already has one, so it is
        // detached first. Each add*Description method repeats this step.
        if (highlightDesc.getParent() != null)
            ((ViewGroup) highlightDesc.getParent()).removeView(highlightDesc);
        mPageLayout.addView(highlightDesc, params);
    }

    public void addMailDescription(int x, int y, int height, int id) {
        TransitionManager.beginDelayedTransition(mPageLayout);
        mAcceptedButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The description is also kept above the sibling whose id is passed in.
        params.addRule(RelativeLayout.ABOVE, id);

        mPageMainTitle.setText("ЛЮБИМЫМ ПОЛЬЗОВАТЕЛЯМ");
        mPageSubtitle.setText("НАПИСАТЬ РАЗРАБОТЧИКАМ");
        mPageDescription.setText("Если вы нашли ошибки в приложении-напишите нам, чтобы мы быстрее все исправили." +
                "Мы будем знать только модель вашего телефона и версию операционной системы");
        mRateArrow.setVisibility(View.GONE);
        mBottomArrow.setVisibility(View.GONE);
        mMailArrow.setVisibility(View.VISIBLE);
        // Measures at the layout's width less the left margin, with unspecified height, so the
        // description's own wrapped height is known before it is placed.
        highlightDesc.measure(View.MeasureSpec.makeMeasureSpec(mPageLayout.getWidth() - 20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int heightL = highlightDesc.getMeasuredHeight();
        params.leftMargin = 20;
        // The description ends above the item, with a 40-pixel gap after half the item's height: y
        // = 900, height = 100 and a measured height of 250 give 900 − (50 + 250 + 40) = 560.
        params.topMargin = y - (height / 2 + heightL + 40);

        if (highlightDesc.getParent() != null)
            ((ViewGroup) highlightDesc.getParent()).removeView(highlightDesc);
        mPageLayout.addView(highlightDesc, params);
    }

    /**
     * Same placement as the mail description, but the bottom arrow is shown instead of the mail
     * arrow.
     */
    public void addMessengersDescription(int x, int y, int height, int id) {
        TransitionManager.beginDelayedTransition(mPageLayout);
        mAcceptedButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ABOVE, id);
        mPageMainTitle.setText("ЛЮБИМЫМ ПОЛЬЗОВАТЕЛЯМ");
        mPageSubtitle.setText("ГДЕ МОЙ ЗАКАЗ?");
        mPageDescription.setText("Если у вас возникли проблемы с вашим заказом," +
                " а звонить и узнавать неудобно, вы можете связаться с нашими операторами посредством популярных мессенджеров!");
        mRateArrow.setVisibility(View.GONE);
        mBottomArrow.setVisibility(View.VISIBLE);
        mMailArrow.setVisibility(View.GONE);
        // Measured the same way as in addMailDescription, so the height used in the margin is the
        // wrapped height at this width.
        highlightDesc.measure(View.MeasureSpec.makeMeasureSpec(mPageLayout.getWidth() - 20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int heightL = highlightDesc.getMeasuredHeight();
        params.leftMargin = 20;
        params.topMargin = y - (height / 2 + heightL + 40);

        if (highlightDesc.getParent() != null)
            ((ViewGroup) highlightDesc.getParent()).removeView(highlightDesc);
        mPageLayout.addView(highlightDesc, params);
    }

    /**
     * Last page. The accept button is shown again, since the earlier descriptions hide it.
     */
    public void addSocialDescription(int x, int y, int height, int id) {
        TransitionManager.beginDelayedTransition(mPageLayout);
        mAcceptedButton.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mPageMainTitle.setText("ЛЮБИМЫМ ПОЛЬЗОВАТЕЛЯМ");
        mPageSubtitle.setText("ДАВАЙТЕ ДРУЖИТЬ!");
        mPageDescription.setText("Хотите участвовать в конкурсах с ценными призами и следить за развитием Ixtario? \n\n" +
                "Вступайте в наши группы в соц.сетях, выигрывайте вкусные призы и будьте в курсе последних новостей в мире еды!");
        mRateArrow.setVisibility(View.GONE);
        mBottomArrow.setVisibility(View.VISIBLE);
        mMailArrow.setVisibility(View.GONE);
        highlightDesc.measure(View.MeasureSpec.makeMeasureSpec(mPageLayout.getWidth() - 20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int heightL = highlightDesc.getMeasuredHeight();
        params.leftMargin = 20;
        // Unlike the mail and messengers cases, the full item height is subtracted: y = 900,
        // height = 100 and a measured height of 250 give 900 − (100 + 250 + 40) = 510.
        params.topMargin = y - (height + heightL + 40);


        if (highlightDesc.getParent() != null)
            ((ViewGroup) highlightDesc.getParent()).removeView(highlightDesc);
        mPageLayout.addView(highlightDesc, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The dialog window fills the screen so the description can be placed anywhere over the
        // parent's highlighted views.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        attr.height = (int) (getDisplayHeight() * 0.97);

        ColorDrawable dialogColor = new ColorDrawable(Color.BLACK);
        dialogColor.setAlpha(50);
        window.setBackgroundDrawable(dialogColor);

        // This second background replaces the black one set just above. With dimming cleared, the
        // parent stays fully visible behind the guide.
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(d);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.guideline_accepted_button:
                // Accept and close both end the guide the same way: the parent's fade is cancelled
                // before the dialog goes.
                parent.cancelFade();
                dismiss();
                break;
            case R.id.close_guide_layout:
                parent.cancelFade();
                dismiss();
                break;
            case R.id.slider_next:
                // ViewPager clamps the index to the page range, and the button is hidden on the
                // last page anyway.
                viewPager.setCurrentItem(mCurrentPage + 1);
                break;
            case R.id.slider_previous:
                viewPager.setCurrentItem(mCurrentPage - 1);
                break;
        }


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Removes the previous page's description before the new highlight. removeView does
        // nothing if the view is not attached.
        mPageLayout.removeView(highlightDesc);
        mCurrentPage = position;
        setupConstants(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
