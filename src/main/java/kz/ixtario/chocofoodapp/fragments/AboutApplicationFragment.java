/*
 * Runs the About screen: it shows the app version and current year, and opens external apps for
 * rating, support mail, messengers and social pages. When no matching app is installed, it falls
 * back to store or web addresses. The first time it is shown, it opens a tutorial dialog. The
 * dialog and the highlight methods work together: each highlight dims every section except one,
 * then reports that section's window position back to the dialog. onCreateView wires everything in
 * a fixed order: find the views, then fill text and the package manager, then attach click
 * handlers, then schedule the tutorial.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Calendar;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.base.AdvancedFragment;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.dialog.AcceptedMailDialog;
import kz.ixtario.chocofoodapp.dialog.GuidelineDialog;
import kz.ixtario.chocofoodapp.utils.ColorDrawable;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

/**
 * One instance serves as the click listener for every tappable item. onClick tells them apart by
 * view id, so any new clickable view needs its own case there.
 */
public class AboutApplicationFragment extends AdvancedFragment implements View.OnClickListener {

    TextView mTextViewApplicationVersion;
    Button mButtonRateApplication;

    FrameLayout mPageLogoLayout;
    ScrollView mPageScroll;
    FrameLayout mMessengersLayout;
    LinearLayout mLinearLayoutMessegersLayout;
    RelativeLayout mRelativeLayoutRateLayout;
    RelativeLayout mRelativeLayoutPageAboutLayout;
    RelativeLayout mRelativeLayoutSocialRegion;

    RelativeLayout mRelativeLayoutMailDevelopers;
    RelativeLayout mRelativeLayoutTelegram;
    RelativeLayout mRelativeLayoutWhatsapp;
    RelativeLayout mRelativeLayoutSkype;

    FrameLayout mSocialLayout;
    AppCompatButton mAppCompatButtonFacebook;
    AppCompatButton mAppCompatButtonVk;
    RelativeLayout mRelativeLayoutInstagram;

    /**
     * Set in initConstants. The subscribe and compose methods use it to check whether a package is
     * installed, through the exception that getPackageInfo throws.
     */
    PackageManager mPackageManager;

    /**
     * Captured in onAttach. It is used for the permission check and for the startActivity calls
     * that run through the context with FLAG_ACTIVITY_NEW_TASK.
     */
    Context mPageContext;

    public static String IXTARIO_MAIL_SUPPORT = "support@mail.example";

    public static String FACEBOOK_URL = "https://www.facebook.com/example.page";
    public static String FACEBOOK_PAGE_ID = "example.page";
    public static String FACEBOOK_APP_PACKAGE_ID = "com.facebook.katana";

    public static String VK_URL = "http://vk.com/example_page";
    public static String VK_PAGE_ID = "example_page";
    public static String VK_APP_PACKAGE_ID = "com.vkontakte.android";

    public static String INSTAGRAM_URL_APPLICATION = "https://www.instagram.com/_u/example.page";
    public static String INSTAGRAM_URL = "https://www.instagram.com/example.page";
    public static String INSTAGRAM_PAGE_ID = "example.page";
    public static String INSTAGRAM_APP_PACKAGE_ID = "com.instagram.android";

    TextView mTextViewRightsReserved;
    TextView mTextViewUserAgreement;

    ImageView mLogoFade;
    ImageView mRateFade;
    ImageView mMailFade;
    ImageView mMessengersFade;
    ImageView mSocialFade;
    ImageView mLicenseFade;
    ImageView mToolbarFade;


    /**
     * Assigned only inside the delayed runnable in showTutorial. Until then, getViewPosition finds
     * it null and sends no position.
     */
    GuidelineDialog dialog;

    Toolbar toolbar;

    /**
     * Holds 0 until a highlight method runs, then 1 to 4 for rate, mail, messengers and social.
     * That is one more than the page index each of them passes to getViewPosition.
     */
    public int pageSelected = 0;

    @Override
    protected void customizeActionBar() {
        // This overlay is looked up here and not in initViews, so hidePage and cancelFade depend
        // on this method having already run.
        mToolbarFade = getActivity().findViewById(R.id.main_toolbar_fade);
        toolbar = getActivity().findViewById(kz.ixtario.chocofoodapp.R.id.toolbar_view);
        toolbar.setTitle(getString(R.string.profile_text_about_application));
        toolbar.setBackgroundColor(getResources().getColor(R.color.choco_color_main_red));
        toolbar.setTitleTextColor(getResources().getColor(R.color.choco_color2));
        toolbar.setNavigationIcon(ColorDrawable.applyColorToDrawable(getMainActivity(),
                kz.ixtario.chocofoodapp.R.drawable.icon_back, kz.ixtario.chocofoodapp.R.color.choco_color2));
        getMainActivity().setSupportActionBar(toolbar);
        getMainActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Back navigation finishes the whole host activity, not just this fragment. The transition
        // is overridden after finish so the exit animates to the right.
        toolbar.setNavigationOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.not_going,
                        R.anim.frag_to_right);
            }
        });
    }

    // Once the view is laid out, passes its window position to the tutorial dialog for the given page
    public int[] getViewPosition(View v, int page) {
        // The returned array is still all zeros when the method returns. It is filled only when
        // the next global layout pass fires, so callers must read positions through the dialog,
        // not from the return value.
        ViewTreeObserver vto = v.getViewTreeObserver();
        final int[] position = new int[2];

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                v.getLocationInWindow(position);
                // Removing the listener at once means the position is reported a single time per
                // call, not on every later layout.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Page indexes map one to one onto dialog methods: 0 rate, 1 mail, 2 messengers, 3
                // social. Any other value measures the view but reports nothing.
                if (page == 0 && dialog != null) {
                    dialog.addRateDescription(position[0], position[1], v.getHeight(), v.getId());

                }
                if (page == 1 && dialog != null) {
                    dialog.addMailDescription(position[0], position[1], v.getHeight(), v.getId());
                }
                if (page == 2 && dialog != null) {
                    dialog.addMessengersDescription(position[0], position[1], v.getHeight(), v.getId());

                }
                if (page == 3 && dialog != null) {
                    dialog.addSocialDescription(position[0], position[1], v.getHeight(), v.getId());
                }
            }
        });
        return position;
    }

    /**
     * Unlike the other highlights, this one does not scroll, so it relies on the rate button
     * already being on screen.
     */
    public void highlightRate() {
        pageSelected = 1;
        Handler handler = new Handler();
        // The 200 ms delay lets any pending scroll or layout settle before overlays change and the
        // target is measured.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every region overlay is shown except the target's, which is hidden. That leaves
                // only the highlighted section undimmed.
                mLogoFade.setVisibility(View.VISIBLE);
                mMailFade.setVisibility(View.VISIBLE);
                mMessengersFade.setVisibility(View.VISIBLE);
                mSocialFade.setVisibility(View.VISIBLE);
                mLicenseFade.setVisibility(View.VISIBLE);
                mRateFade.setVisibility(View.GONE);
                getViewPosition(mButtonRateApplication, 0);
            }
        }, 200);
    }

    public void highlightMail() {
        pageSelected = 2;
        // Scrolling is posted to the scroll view's queue, so it runs before this 200 ms runnable
        // measures the mail row.
        scrollToTop();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLogoFade.setVisibility(View.VISIBLE);
                mRateFade.setVisibility(View.VISIBLE);
                mMessengersFade.setVisibility(View.VISIBLE);
                mSocialFade.setVisibility(View.VISIBLE);
                mLicenseFade.setVisibility(View.VISIBLE);
                mMailFade.setVisibility(View.GONE);
                getViewPosition(mRelativeLayoutMailDevelopers, 1);
            }
        }, 200);

    }

    /**
     * It follows the same pattern as highlightMail, but leaves the messengers block undimmed and
     * reports it as page 2.
     */
    public void highlightMessengers() {
        pageSelected = 3;
        scrollToTop();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLogoFade.setVisibility(View.VISIBLE);
                mRateFade.setVisibility(View.VISIBLE);
                mMailFade.setVisibility(View.VISIBLE);
                mSocialFade.setVisibility(View.VISIBLE);
                mLicenseFade.setVisibility(View.VISIBLE);
                mMessengersFade.setVisibility(View.GONE);
                getViewPosition(mMessengersLayout, 2);
            }
        }, 200);
    }

    /**
     * Social links are at the end of the page, so this scrolls to the bottom before measuring,
     * where the others scroll to the top.
     */
    public void highlightSocial() {
        pageSelected = 4;
        scrollToBottom();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLogoFade.setVisibility(View.VISIBLE);
                mRateFade.setVisibility(View.VISIBLE);
                mMailFade.setVisibility(View.VISIBLE);
                mMessengersFade.setVisibility(View.VISIBLE);
                mLicenseFade.setVisibility(View.VISIBLE);
                mSocialFade.setVisibility(View.GONE);
                getViewPosition(mSocialLayout, 3);
            }
        }, 200);
    }

    /**
     * This undoes both the highlight overlays and hidePage: all six region overlays and the
     * toolbar overlay are hidden.
     */
    public void cancelFade() {
        mLogoFade.setVisibility(View.GONE);
        mRateFade.setVisibility(View.GONE);
        mMailFade.setVisibility(View.GONE);
        mMessengersFade.setVisibility(View.GONE);
        mSocialFade.setVisibility(View.GONE);
        mLicenseFade.setVisibility(View.GONE);
        mToolbarFade.setVisibility(View.GONE);
        // These three restores mirror hidePage exactly, bringing alpha back from 0.8 to 1.0 and
        // the color back from black to choco_color32.
        mRelativeLayoutSocialRegion.setAlpha(1.0f);
        mRelativeLayoutSocialRegion.setBackgroundColor(getResources().getColor(R.color.choco_color32));
        mRelativeLayoutRateLayout.setAlpha(1.0f);
        mRelativeLayoutRateLayout.setBackgroundColor(getResources().getColor(R.color.choco_color32));
        mMessengersLayout.setAlpha(1.0f);
        mMessengersLayout.setBackgroundColor(getResources().getColor(R.color.choco_color32));
    }

    public void scrollToBottom() {
        // Posting defers fullScroll until the view has handled pending work, so content added by
        // the latest layout is included in the scroll range.
        mPageScroll.post(new Runnable() {

            @Override
            public void run() {
                mPageScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    public void scrollToTop() {
        mPageScroll.post(new Runnable() {

            @Override
            public void run() {
                mPageScroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * This must run after initViews, because it writes into text views found there.
     */
    public void initConstants() {
        mPackageManager = getApp().getPackageManager();
        // OR-ing in the underline flag keeps the paint flags already set on the view.
        mTextViewUserAgreement.setPaintFlags(mTextViewUserAgreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The year comes from the device clock each time the view is created, so for example a
        // clock in 2030 makes the resource's format argument 2030.
        mTextViewRightsReserved.setText(getString(R.string.fragment_about_rights_reserved, Calendar.getInstance().get(Calendar.YEAR)));
        mTextViewApplicationVersion.setText(getString(R.string.fragment_about_application_version, getApp().getVersionApplication()));
    }

    /**
     * Every lookup reads from rootView, so this must run after the super.onCreateView call in
     * onCreateView.
     */
    public void initViews() {
        mTextViewApplicationVersion = (TextView) rootView.findViewById(R.id.about_page_application_version);
        mButtonRateApplication = (Button) rootView.findViewById(R.id.page_about_rate_application_action);
        mPageScroll = (ScrollView) rootView.findViewById(R.id.about_page_scroll);
        mPageLogoLayout = (FrameLayout) rootView.findViewById(R.id.page_logo_header_layout);
        mMessengersLayout = (FrameLayout) rootView.findViewById(R.id.messengers_networks_layout);
        mLinearLayoutMessegersLayout = (LinearLayout) rootView.findViewById(R.id.page_about_messengers_layout);
        mRelativeLayoutRateLayout = (RelativeLayout) rootView.findViewById(R.id.button_rate_layout);
        mRelativeLayoutPageAboutLayout = (RelativeLayout) rootView.findViewById(R.id.page_about_layout);

        mRelativeLayoutSocialRegion = (RelativeLayout) rootView.findViewById(R.id.social_region_layout);
        mRelativeLayoutMailDevelopers = (RelativeLayout) rootView.findViewById(R.id.page_about_email_action_layout);
        mRelativeLayoutTelegram = (RelativeLayout) rootView.findViewById(R.id.page_about_telegram_action_layout);
        mRelativeLayoutWhatsapp = (RelativeLayout) rootView.findViewById(R.id.page_about_whatsapp_layout);
        mRelativeLayoutSkype = (RelativeLayout) rootView.findViewById(R.id.page_about_skype_layout);

        mSocialLayout = (FrameLayout) rootView.findViewById(R.id.social_network_layout);
        mAppCompatButtonFacebook = (AppCompatButton) rootView.findViewById(R.id.page_about_facebook_subscribe_action);
        mAppCompatButtonVk = (AppCompatButton) rootView.findViewById(R.id.page_about_vk_subscribe_action);
        mRelativeLayoutInstagram = (RelativeLayout) rootView.findViewById(R.id.about_page_insta_layout);
        mTextViewRightsReserved = (TextView) rootView.findViewById(R.id.page_about_rights_reserved);
        mTextViewUserAgreement = (TextView) rootView.findViewById(R.id.page_about_user_agreement);

        // Each overlay sits over one page section, and the highlight methods toggle them by name.
        mLogoFade = (ImageView) rootView.findViewById(R.id.fade_logo_region);
        mRateFade = rootView.findViewById(R.id.fade_rate_region);
        mMailFade = rootView.findViewById(R.id.fade_mail_region);
        mMessengersFade = rootView.findViewById(R.id.fade_messengers_region);
        mSocialFade = rootView.findViewById(R.id.fade_social_network_region);
        mLicenseFade = rootView.findViewById(R.id.fade_license_region);

    }

    /**
     * Listeners are attached only after initConstants, so no click can reach mPackageManager
     * before it is set.
     */
    public void initListeners() {
        mButtonRateApplication.setOnClickListener(this);
        mRelativeLayoutMailDevelopers.setOnClickListener(this);
        mRelativeLayoutTelegram.setOnClickListener(this);
        mRelativeLayoutWhatsapp.setOnClickListener(this);
        mRelativeLayoutSkype.setOnClickListener(this);
        mAppCompatButtonFacebook.setOnClickListener(this);
        mAppCompatButtonVk.setOnClickListener(this);
        mRelativeLayoutInstagram.setOnClickListener(this);
        mTextViewUserAgreement.setOnClickListener(this);
    }

    public static AboutApplicationFragment newInstance() {
        return new AboutApplicationFragment();
    }

    public AboutApplicationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getFragmentTag() {
        return AboutApplicationFragment.class.getName();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_about_application;
    }

    /**
     * Returning false tells the base class not to stack a second copy of this screen.
     */
    @Override
    public boolean canBeAddedMultipleTimes() {
        return false;
    }

    /**
     * It is empty, so arguments delivered later are ignored.
     */
    @Override
    public void setNewArgs(Bundle args) {

    }

    @Override
    protected void toolbarShadow() {
        showToolbarShadow(false);
    }

    @Override
    protected boolean isDrawerDisabled() {
        return false;
    }

    /**
     * It dims the rate, messengers and social sections to 0.8 alpha on black and shows the toolbar
     * overlay. cancelFade reverses each of these changes.
     */
    public void hidePage() {
        mRelativeLayoutSocialRegion.setAlpha(0.8f);
        mRelativeLayoutSocialRegion.setBackgroundColor(getResources().getColor(R.color.choco_color_black));
        mRelativeLayoutRateLayout.setAlpha(0.8f);
        mRelativeLayoutRateLayout.setBackgroundColor(getResources().getColor(R.color.choco_color_black));
        mMessengersLayout.setAlpha(0.8f);
        mMessengersLayout.setBackgroundColor(getResources().getColor(R.color.choco_color_black));
        mToolbarFade.setVisibility(View.VISIBLE);
    }

    public void showTutorial() {
        // The flag is saved before the dialog is built, so the tutorial is offered at most once
        // even if the screen is left before the 200 ms delay ends.
        if (!SharedPrefsHelper.getAboutTutorial()) {
            SharedPrefsHelper.saveAboutTutorial(true);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog = new GuidelineDialog();
                    Bundle data = new Bundle();
                    // The dialog receives this fragment's class name under page_title.
                    data.putString("page_title", getClass().getName());
                    dialog.setArguments(data);
                    DialogLauncher.show((AppCompatActivity) getActivity(), dialog, GuidelineDialog.TAG);
                }
            }, 200);
        }
    }

    /**
     * The init order matters: views are found first, then filled, then made clickable, and the
     * tutorial comes last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        initConstants();
        initListeners();
        showTutorial();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Storing the context here is what lets the Skype and store launches work through
        // mPageContext.
        this.mPageContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Unknown ids fall to the default case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_page_insta_layout:
                subscribeIntent(subscribeInstagram());
                break;
            case R.id.page_about_email_action_layout:
                // The device-info file is written to external storage, so mail is composed only
                // when the write permission is already granted.
                if (ContextCompat.checkSelfPermission(mPageContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    mailDevelopersIntent();
                } else {
                    // When the permission is missing, this click only asks for it with request
                    // code 0 and does not compose mail.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
                break;
            case R.id.page_about_facebook_subscribe_action:
                subscribeIntent(subscribeFacebook());
                break;

            case R.id.page_about_rate_application_action:
                rateApplicationIntent();
                break;
            case R.id.page_about_skype_layout:
                composeSkype();
                break;
            case R.id.page_about_telegram_action_layout:
                composeTelegram();
                break;
            case R.id.page_about_user_agreement:
                // The agreement screen opens only when checkNetworkStatus reports true, and
                // otherwise the tap does nothing here.
                if (checkNetworkStatus()) {
                    getMainActivity().displayFragment(new LicenceFragment());
                }
                break;
            case R.id.page_about_vk_subscribe_action:
                subscribeIntent(subscribeVK());
                break;
            case R.id.page_about_whatsapp_layout:
                composeWhatsapp();
                break;
            default:
                break;
        }
    }

    /**
     * It first tries the store app's market scheme. If no activity handles it, startActivity
     * throws ActivityNotFoundException and the same query is opened as an https store page.
     */
    public void rateApplicationIntent() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getApp().getPackageName())));
        // NO_HISTORY keeps the store page off the back stack once the user leaves it, and
        // MULTIPLE_TASK lets it open as its own task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // From Lollipop on, NEW_DOCUMENT opens the store as a separate document. Older releases
        // get CLEAR_WHEN_TASK_RESET instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // For example, SDK level 28 with release "9" yields "Android SDK: 28 (9)".
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }

    public File createFileWithContent(String content) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/choco_files");
        // The mkdirs result is not checked. If the folder cannot be made, the write below fails
        // and is only logged.
        myDir.mkdirs();
        String fname = "device_info.txt";
        File file = new File(myDir, fname);
        // Any earlier file is deleted first, so each mail carries only the current content.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            out.write(content.getBytes());
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * It builds a mailto chooser addressed to IXTARIO_MAIL_SUPPORT and attaches a freshly written
     * text file with app version, user email and Android version on separate lines.
     */
    public void mailDevelopersIntent() {
        // ACTION_SENDTO with a mailto URI limits handlers to apps that accept mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        String uriText;
        uriText = "mailto:" + IXTARIO_MAIL_SUPPORT +
                "?subject=" + URLEncoder.encode("") +
                "&body=" + URLEncoder.encode("");

        Uri uri = Uri.parse(uriText);
        intent.setData(uri);
        String data = "Application version: " + AppController.getInstance().getVersionApplication() +
                "\n" + SharedPrefsHelper.getUserEmail() + "\n" + getAndroidVersion();
        // This writes to external storage, which is why onClick checks the write permission before
        // calling this method.
        File fileToSend = createFileWithContent(data);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileToSend.getAbsoluteFile()));
        // The result comes back to onActivityResult, which does not check this request code.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.fragment_about_mail_us)), 109);
    }

    /**
     * It has no fallback of its own if nothing handles the URL, so choosing an openable URL is
     * left to the subscribe methods.
     */
    public void subscribeIntent(String url) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(url));
        startActivity(facebookIntent);
    }

    /**
     * getPackageInfo is used only as an installed check. The version code is ignored, and
     * NameNotFoundException selects the plain web URL.
     */
    public String subscribeFacebook() {
        try {
            // When the app is installed, the page URL is wrapped in the app's facewebmodal link so
            // the app opens it inside its own web view.
            int versionCode = mPackageManager.getPackageInfo(FACEBOOK_APP_PACKAGE_ID, 0).versionCode;
            return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    /**
     * An installed app gets the "_u" profile link, and otherwise the plain profile URL is
     * returned.
     */
    public String subscribeInstagram() {
        try {
            int versionCode = mPackageManager.getPackageInfo(INSTAGRAM_APP_PACKAGE_ID, 0).versionCode;
            return INSTAGRAM_URL_APPLICATION;
        } catch (PackageManager.NameNotFoundException e) {
            return INSTAGRAM_URL;
        }
    }

    public String subscribeVK() {
        try {
            int versionCode = mPackageManager.getPackageInfo(VK_APP_PACKAGE_ID, 0).versionCode;
            return String.format("vkontakte://group/%s", VK_PAGE_ID);
        } catch (PackageManager.NameNotFoundException e) {
            return VK_URL;
        }
    }

    /**
     * It opens the channel link only inside the installed app. If the package is absent, the store
     * page for it opens instead.
     */
    public void composeTelegram() {
        try {
            //package id for the telegram app
            int versionCode = mPackageManager.getPackageInfo("org.telegram.messenger", 0).versionCode;
            Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
            telegramIntent.setData(Uri.parse("http://telegram.me/example_page"));
            // Pinning the package keeps a browser from taking the link.
            telegramIntent.setPackage("org.telegram.messenger");//the telegram package
            startActivity(telegramIntent);
        } catch (PackageManager.NameNotFoundException e) {
            goToTelegramMarket();
        }
    }

    public void composeWhatsapp() {
        try {
            //package id for the whatsapp
            mPackageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            // The number is passed through stripSeparators and then suffixed with the domain to
            // form the jid the Conversation activity reads.
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("70000000000") + "@s.whatsapp.net");//phone number format
            startActivity(sendIntent);
        } catch (PackageManager.NameNotFoundException e) {
            goToWhatsappMarket();
        }
    }

    /**
     * It launches the named Skype activity directly with a chat URI. If the package is absent, it
     * falls back to the store page.
     */
    public void composeSkype() {
        try {
            //package id for the skype
            mPackageManager.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
            Uri skypeUri = Uri.parse("skype:live:example_support?chat");
            Intent myIntent = new Intent(Intent.ACTION_VIEW, skypeUri);
            myIntent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
            // NEW_TASK is set because this launch goes through mPageContext instead of the
            // fragment.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mPageContext.startActivity(myIntent);
        } catch (PackageManager.NameNotFoundException e) {
            goToSkypeMarket();
        }
    }

    /**
     * The three store helpers differ only in the package id in the query. Each one delegates to
     * openMarket.
     */
    public void goToTelegramMarket() {
        String uriMarket = "https://play.google.com/store/apps/details?id=org.telegram.messenger";
        openMarket(uriMarket);
    }

    public void goToSkypeMarket() {
        String uriMarket = "https://play.google.com/store/apps/details?id=com.skype.raider";
        openMarket(uriMarket);
    }

    public void goToWhatsappMarket() {
        String uriMarket = "https://play.google.com/store/apps/details?id=com.whatsapp";
        openMarket(uriMarket);
    }

    /**
     * This is a plain ACTION_VIEW of the given URL, so whichever app handles the https store link
     * opens it.
     */
    public void openMarket(String uriMarket) {
        Uri marketUri = Uri.parse(uriMarket);
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(marketUri);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mPageContext.startActivity(myIntent);
    }

    /**
     * Any returning result with non-null data, whatever its request or result code, shows the
     * accepted-mail dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with null data shows nothing.
        if (data != null) {
            AcceptedMailDialog dialog = new AcceptedMailDialog();
            DialogLauncher.show((AppCompatActivity) getActivity(), dialog, AcceptedMailDialog.TAG);
        }
    }
}
