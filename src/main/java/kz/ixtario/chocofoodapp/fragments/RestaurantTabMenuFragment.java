/*
 * Shows a restaurant's menu categories in a RecyclerView and routes taps either to a MenuFragment
 * or through an alcohol warning dialog. onCreate reads the restaurant slug and flags from the
 * arguments. onCreateView builds the list and fires two service requests, and onServiceCallback
 * matches each result to its request by the saved ids. The food-type response fills the list with
 * top-level categories that carry their subcategories, and the food response appends "new" and
 * "popular" categories built from item notes. The dialog reports back through onActivityResult
 * with request code 994: result 201 opens the category and result 202 opens the alcohol license
 * URL.
 */
package kz.ixtario.chocofoodapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.adapters.RestaurantMenuAdapter;
import kz.ixtario.chocofoodapp.base.AdvancedActivity;
import kz.ixtario.chocofoodapp.base.DialogLauncher;
import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;
import kz.ixtario.chocofoodapp.data.RestMenuChildItem;
import kz.ixtario.chocofoodapp.data.RestMenuParentItem;
import kz.ixtario.chocofoodapp.dialog.AlcoholWarningDialog;
import kz.ixtario.chocofoodapp.interfaces.IMyServiceCallbackListener;
import kz.ixtario.chocofoodapp.interfaces.IRestMenuListener;
import kz.ixtario.chocofoodapp.service.MyServiceHelper;
import kz.ixtario.chocofoodapp.views.LoadingView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Taps reach this fragment through onItemClick and through the adapter's onViewClicked. Both apply
 * the same rule: categories with is_alcohol equal to 1 open the warning dialog, and all others
 * open a MenuFragment directly.
 */
public class RestaurantTabMenuFragment extends Fragment implements IMyServiceCallbackListener, AdapterView.OnItemClickListener, IRestMenuListener {
    private LoadingView mLoadingView;
    private RecyclerView mContentView;

    /**
     * Built over the same mDataList instance, so every change to that list must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    RestaurantMenuAdapter mMenuAdapter;

    /**
     * Top-level categories in display order. The food-type response adds the regular categories
     * and the food response adds the synthetic ones; doRequestParent empties the list before each
     * load.
     */
    private ArrayList<RestMenuParentItem> mDataList;

    private LinearLayoutManager mLinearLayoutManager;

    //TEXT ABOUT ORDER
    RelativeLayout mAboutOrderLayout;
    /**
     * Shows the need-to-know message followed by a tappable link text; a click anywhere on the
     * view opens the link.
     */
    TextView mAboutOrderLink;


    /**
     * Stops service callbacks from reaching this fragment once it is paused; onResume registers it
     * again.
     */
    public void onPause() {
        super.onPause();
        serviceHelper.removeListener(this);
    }

    public void onResume() {
        super.onResume();
        serviceHelper.addListener(this);
    }

    private MyServiceHelper serviceHelper;
    private String mRestSlug;
    private int mIsWorkingNow;
    private String mAlcoholLicense;
    private String mNeedToKnow;
    /**
     * Both ids start at -1 and are overwritten by doRequestParent; onServiceCallback compares the
     * incoming requestId against them to tell the two responses apart.
     */
    private int requestID_restFoodtypes = -1;
    private int requestID_restFoods = -1;
    /**
     * Buckets of child items whose note is "new" or "popular". They decide whether the synthetic
     * categories exist, and they are passed whole to MenuFragment when one of those categories is
     * tapped.
     */
    private ArrayList<RestMenuChildItem> mNewChildItems;
    private ArrayList<RestMenuChildItem> mPopularChildItems;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceHelper = AppController.getInstance().getServiceHelper();
        Bundle args = getArguments();
        mRestSlug = "";
        mDataList = new ArrayList<>();
        mNewChildItems = new ArrayList<>();
        mPopularChildItems = new ArrayList<>();
        if (args != null) {
            if (args.containsKey("SLUG")) {
                mRestSlug = args.getString("SLUG");
            }
            if (args.containsKey("IS_WORKING_NOW")) {
                mIsWorkingNow = args.getInt("IS_WORKING_NOW");
            }
            if (args.containsKey("ALCOHOL_LICENSE")) {
                mAlcoholLicense = args.getString("ALCOHOL_LICENSE");
            }
            if (args.containsKey("NEED_TO_KNOW")) {
                System.out.println("NEED TO KNOW IS EXIST");
                mNeedToKnow = args.getString("NEED_TO_KNOW");
            }
        }
    }

    /**
     * Parses the text as HTML. The first span supplies the message, and the first anchor supplies
     * the link text and its href; the href is kept only when the link text is non-empty. For
     * example, "<span>Read</span><a href='x'>rules</a>" gives message "Read", link text "rules"
     * and link "x". Missing elements leave empty strings. A null or empty text hides the whole
     * block instead. Needs the views found in onCreateView.
     */
    public void setupNeedToKnow() {
        if (mNeedToKnow != null && mNeedToKnow.length() > 0) {
            System.out.println(mNeedToKnow);
            Document doc = Jsoup.parse(mNeedToKnow);
            Element linkElement = doc.select("a").first();
            Element bodyElement = doc.select("span").first();
            String text = "";
            String textLink = "";
            String link = "";

            if (bodyElement != null && bodyElement.text() != null) {
                if (bodyElement.text().length() > 0) {
                    text = bodyElement.text();
                }
            }

            if (linkElement != null && linkElement.text() != null) {
                if (linkElement.text().length() > 0) {
                    textLink = linkElement.text();

                    if (linkElement.attr("href") != null) {
                        if (linkElement.attr("href").length() > 0) {
                            link = linkElement.attr("href");
                        }
                    }
                }
            }

            System.out.println(text);
            System.out.println(link);
            setupAboutRest(text, textLink, link);

        } else {
            mAboutOrderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The views must be looked up before setupAdapter, which uses mContentView and the about-order
     * views. The loading state is shown before the request starts.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View mRootView = inflater.inflate(R.layout.l_fr_tab_rest_menu, container, false);
        mLoadingView = (LoadingView) mRootView.findViewById(R.id.loading_view);
        mContentView = (RecyclerView) mRootView.findViewById(R.id.content_view);

        mAboutOrderLayout = (RelativeLayout) mRootView.findViewById(R.id.basic_layout);
        mAboutOrderLink = (TextView) mRootView.findViewById(R.id.content_text);
        setupAdapter();
        showContent(false);
        doRequestParent();
        return mRootView;
    }

    /**
     * The result is the message, one space, then the link text coloured and underlined across its
     * full length. For example, message "Read" and text "rules" give "Read rules" with only
     * "rules" styled. A click passes link to openLinkIntent, which ignores an empty link.
     */
    public void setupAboutRest(String message, String text, final String link) {
        SpannableStringBuilder food_builder = new SpannableStringBuilder();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        SpannableString textLinkSpan = new SpannableString(text);
        textLinkSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.choco_color_link_blue)),
                0,
                textLinkSpan.length(),
                flag);

        textLinkSpan.setSpan(new UnderlineSpan(),
                0,
                textLinkSpan.length(),
                flag);
        food_builder.append(message + " ");
        food_builder.append(textLinkSpan);

        mAboutOrderLink.setText(food_builder);
        mAboutOrderLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLinkIntent(link);
            }
        });
    }

    /**
     * Each call creates a fresh layout manager and adapter over the same mDataList and re-applies
     * the need-to-know block. It runs from onCreateView and again after each successful response.
     */
    public void setupAdapter() {

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mMenuAdapter = new RestaurantMenuAdapter(getContext(), mDataList, this);
        setupNeedToKnow();
        mContentView.setAdapter(mMenuAdapter);
        mContentView.setLayoutManager(mLinearLayoutManager);

    }

    /**
     * True shows the list and hides the loading view; false does the reverse.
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
     * Does nothing without a network connection, so the loading view stays on screen. Otherwise it
     * clears the list and both buckets, then sends both requests and keeps their ids. The
     * food-type response calls addAll and the food response appends synthetic categories. If the
     * food response arrives first, "new" and "popular" therefore end up above the regular
     * categories.
     */
    private void doRequestParent() {
        if (AppController.isNetworkAvailable()) {
            showContent(false);
            mDataList.clear();
            mNewChildItems.clear();
            mPopularChildItems.clear();
            mMenuAdapter.notifyDataSetChanged();
            requestID_restFoods = AppController.getInstance().getServiceHelper().getRestFoodList(mRestSlug);
            requestID_restFoodtypes = AppController.getInstance().getServiceHelper().getRestFoodtypesTabAction(mRestSlug);
        }
    }

    /**
     * For an alcohol category the dialog receives the category's parent id, or 0 for a top-level
     * one, along with its id and title. Any other category opens MenuFragment filtered by its
     * food-type id.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mDataList.get(position).getIs_alcohol() == 1) {
            if (mDataList.get(position).getIs_alcohol() == 1) {
                if (mDataList.get(position).getParent() != 0) {
                    setupAlcoholDialog(position,
                            mDataList.get(position).getParent(),
                            mDataList.get(position).getId(),
                            mDataList.get(position).getTitle(), mDataList.get(position).getIs_alcohol());
                } else {
                    setupAlcoholDialog(position, 0,
                            mDataList.get(position).getId(),
                            mDataList.get(position).getTitle(), mDataList.get(position).getIs_alcohol());
                }
            }
        } else {
            Bundle parameters = new Bundle();
            parameters.putString("SLUG", mRestSlug);
            parameters.putInt("IS_WORKING_NOW", mIsWorkingNow);
            parameters.putInt("FOODTYPE", mDataList.get(position).getId());
            parameters.putString("FOODTYPE_NAME", mDataList.get(position).getTitle());
            parameters.putInt("IS_ALCOHOL", mDataList.get(position).getIs_alcohol());
            MenuFragment menuFragment = new MenuFragment();
            menuFragment.setArguments(parameters);
            ((AdvancedActivity) getActivity()).displayFragment(menuFragment);
        }
    }

    /**
     * Only a successful food-type response switches from the loading view to the list. sortChilds
     * nests subcategories under their parents before they are appended. A successful food response
     * with a null or empty list changes nothing.
     */
    @Override
    public void onServiceCallback(int requestId, Intent requestIntent, int resultCode, Bundle data) {
        if (requestId == requestID_restFoodtypes) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                ArrayList<RestMenuParentItem> respItems = data.getParcelableArrayList("BUNDLE_RESTAURANT_FOODTYPES");
                mDataList.addAll(sortChilds(respItems));
                System.out.println("NEW SIZE IS TYPES: " + mDataList.size());
                mMenuAdapter.notifyDataSetChanged();
                setupAdapter();
                showContent(true);
            }
            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                String[] separated = String.valueOf(data.getString("error")).split(":");
                if (separated.length >= 2) {
                }
            }
        }

        if (requestId == requestID_restFoods) {
            if (resultCode == MyServiceBaseCommand.RESPONSE_SUCCESS) {
                ArrayList<RestMenuChildItem> childItems = data.getParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS");
                if (childItems != null && childItems.size() > 0) {
                    fillAdditionalCategories(childItems);
                    createAdditionalCategories();
                    System.out.println("NEW SIZE IS CHILDS: " + mDataList.size());
                    mMenuAdapter.notifyDataSetChanged();
                    setupAdapter();
                }
            }

            if (resultCode == MyServiceBaseCommand.RESPONSE_FAILURE) {
                String[] separated = String.valueOf(data.getString("error")).split(":");
                if (separated.length >= 2) {
                }
            }
        }
    }

    /**
     * Receives the AlcoholWarningDialog result, routed here by setTargetFragment with code 994.
     * For 201, the category id, title and alcohol flag are read back from the returned extras,
     * with id and alcohol flag defaulting to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 994) {
            if (resultCode == 201) {

                Bundle parameters = new Bundle();
                parameters.putString("SLUG", mRestSlug);
                parameters.putInt("IS_WORKING_NOW", mIsWorkingNow);
                parameters.putInt("FOODTYPE", data.getIntExtra("id", 0));
                parameters.putString("FOODTYPE_NAME", data.getStringExtra("title"));
                parameters.putInt("IS_ALCOHOL", data.getIntExtra("is_alcohol", 0));
                MenuFragment menuFragment = new MenuFragment();
                menuFragment.setArguments(parameters);
                ((AdvancedActivity) getActivity()).displayFragment(menuFragment);
            }
        }

        if (requestCode == 994) {
            if (resultCode == 202) {
                // Result 202 opens the restaurant's alcohol license address in an external viewer.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAlcoholLicense));
                startActivity(browserIntent);
            }
        }
    }


    /**
     * Sorts child items by note into the "new" and "popular" buckets; null, empty or other notes
     * are ignored. The buckets are cleared by doRequestParent before each new request.
     */
    public void fillAdditionalCategories(ArrayList<RestMenuChildItem> items) {
        // Notes must match "new" or "popular" exactly, case included.
        for (RestMenuChildItem item : items) {
            if (item.getNote() != null) {
                if (item.getNote().length() > 0) {
                    if (item.getNote().equals("new")) {
                        mNewChildItems.add(item);
                    } else if (item.getNote().equals("popular")) {
                        mPopularChildItems.add(item);
                    }

                }
            }
        }
    }

    /**
     * Appends one parent item for each non-empty bucket, "new" first. Its food count is the bucket
     * size as text, so 3 popular items give "3". onViewClicked recognises these items only by
     * these exact titles, so the two places must change together.
     */
    public void createAdditionalCategories() {
        RestMenuParentItem mNewParentItem = new RestMenuParentItem();
        RestMenuParentItem mPopularParentItem = new RestMenuParentItem();
        if (mNewChildItems != null) {
            if (mNewChildItems.size() > 0) {
                mNewParentItem.setTitle("Новые");
                mNewParentItem.setFood_count(Integer.toString(mNewChildItems.size()));
                mDataList.add(mNewParentItem);
            }
        }
        if (mPopularChildItems != null) {
            if (mPopularChildItems.size() > 0) {
                mPopularParentItem.setTitle("Популярные");
                mPopularParentItem.setFood_count(Integer.toString(mPopularChildItems.size()));
                mDataList.add(mPopularParentItem);
            }
        }
    }

    /**
     * First pulls out every item with a non-zero parent. removeAll then strips them from the input
     * by RestMenuParentItem's equals. Each remaining item collects the children whose parent
     * equals its id. For example, [A id 1, B id 2 parent 1, C id 3] becomes [A with child B, C]. A
     * child whose parent id matches no remaining item is dropped. The input list itself is changed
     * and returned. getChildItems must return a list that accepts add.
     */
    public ArrayList<RestMenuParentItem> sortChilds(ArrayList<RestMenuParentItem> mParentlist) {
        ArrayList<RestMenuParentItem> mChilds = new ArrayList<>();
        ArrayList<RestMenuParentItem> mFinalParents = new ArrayList<>();
        for (int i = 0; i < mParentlist.size(); i++) {
            if (mParentlist.get(i).getParent() != 0) {
                mChilds.add(mParentlist.get(i));
            }
        }

        mParentlist.removeAll(mChilds);

        for (int p = 0; p < mParentlist.size(); p++) {
            for (int c = 0; c < mChilds.size(); c++) {
                if (mParentlist.get(p).getId() == mChilds.get(c).getParent()) {
                    mParentlist.get(p).getChildItems().add(mChilds.get(c));
                }
            }
        }

        mFinalParents = mParentlist;

        return mFinalParents;
    }

    /**
     * Setting this fragment as target with code 994 sends the dialog's answer to onActivityResult.
     * The dialog gets the category's data as its arguments.
     */
    public void setupAlcoholDialog(int position, int parent, int id, String title, int isAlcohol) {
        AlcoholWarningDialog dialog = new AlcoholWarningDialog();
        Bundle extraData = new Bundle();
        extraData.putInt("position", position);
        extraData.putInt("parent", parent);
        extraData.putInt("id", id);
        extraData.putString("title", title);
        extraData.putInt("is_alcohol", isAlcohol);
        dialog.setArguments(extraData);
        dialog.setTargetFragment(this, 994);
        DialogLauncher.show((AppCompatActivity) getActivity(), dialog, AlcoholWarningDialog.TAG);
    }


    /**
     * Adapter callback for a row tap, following the same alcohol rule as onItemClick. A regular
     * category passes its food-type id. A synthetic one passes its bucket of child items instead
     * and forces IS_ALCOHOL to 0.
     */
    @Override
    public void onViewClicked(View view, int position, RestMenuParentItem item) {
        if (item.getIs_alcohol() == 1) {
            if (item.getParent() != 0) {
                setupAlcoholDialog(position,
                        item.getParent(),
                        item.getId(),
                        item.getTitle(), item.getIs_alcohol());
            } else {
                setupAlcoholDialog(position, 0,
                        item.getId(),
                        item.getTitle(), item.getIs_alcohol());
            }
        } else {
            MenuFragment menuFragment = new MenuFragment();
            Bundle parameters = new Bundle();
            parameters.putString("SLUG", mRestSlug);
            parameters.putInt("IS_WORKING_NOW", mIsWorkingNow);
            parameters.putString("FOODTYPE_NAME", item.getTitle());
            parameters.putInt("IS_ALCOHOL", item.getIs_alcohol());

            // Synthetic categories are told apart only by title, so a regular category with the
            // same title would be treated as synthetic.
            if (item.getTitle().equals("Новые") || item.getTitle().equals("Популярные")) {
                parameters.putInt("IS_ALCOHOL", 0);
                if (item.getTitle().equals("Новые")) {
                    parameters.putParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS", mNewChildItems);
                } else if (item.getTitle().equals("Популярные")) {
                    parameters.putParcelableArrayList("BUNDLE_MENU_CHILD_ITEMS", mPopularChildItems);
                }
            } else {
                parameters.putInt("FOODTYPE", item.getId());
            }
            menuFragment.setArguments(parameters);
            ((AdvancedActivity) getActivity()).displayFragment(menuFragment);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A null or empty link is ignored; otherwise the link is parsed and sent as a generic view
     * intent.
     */
    public void openLinkIntent(String link) {
        if (link == null || link.length() == 0) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        startActivity(i);
    }
}
