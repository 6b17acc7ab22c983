/*
 * Shows a promotions screen as swipeable pages, with a tab strip bound to them, and restyles the
 * host activity's shared toolbar. The promotions id is read from the fragment arguments in
 * onCreate, before any view exists. onViewCreated then builds the pager adapter with that id and
 * binds the tabs to the pager, in that order. Message and progress callbacks do nothing here.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.adapters.FragmentPromotionsAdapter
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.PromotionsBaseFragmentContract
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

class PromotionsBaseFragment : BaseFragment(), PromotionsBaseFragmentContract.View {

    /**
     * Stays empty when there are no arguments or the key is missing.
     */
    private var promotionsId = ""

    override fun isDrawerDisabled(): Boolean = false

    override fun initializeLayout(): Int {
        return R.layout.fragment_promotions_base
    }

    override fun initializeViews() {

    }

    override fun initializeListeners() {

    }

    override fun initializeArguments() {
        promotionsId = arguments?.getString(Constants.BUNDLE_TYPE_ITEM) ?: ""
    }


    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // This must run before onViewCreated builds the adapter, or the adapter would receive the
        // empty id.
        initializeArguments()
    }

    override fun initializeFragmentAdapter() {
        // The !! throws if there is no view yet; here this is called only from onViewCreated,
        // after the view exists.
        val viewPager = view!!.findViewById<ViewPager>(R.id.viewpager_fragment_promotions_base)
        // The adapter is given this fragment's child manager, so page fragments belong to this
        // fragment.
        viewPager?.adapter = FragmentPromotionsAdapter(context(), promotionsId, childFragmentManager)
    }

    override fun initializeTabLayout() {
        // This runs after initializeFragmentAdapter so that setupWithViewPager can build the tabs
        // from the adapter already on the pager.
        view!!.findViewById<TabLayout>(R.id.tablayout_fragment_promotions_base)?.setupWithViewPager(view!!.findViewById(R.id.viewpager_fragment_promotions_base))
    }


    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    override fun initializeFragmentTag(): String {
        // Every instance returns the same fixed tag text.
        return "javaClass"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the root view held by the base class rather than super's result, so the base
        // must have set rootView by now.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeFragmentAdapter()
        initializeTabLayout()
    }

    override fun context(): Context {
        // Colors and the pager adapter are resolved with the application context, not the hosting
        // activity.
        return AppController.instance.applicationContext
    }

    override fun setNewArgs(bundle: Bundle?) {
        // empty method
    }

    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(true)
    }

    override fun displayMessage(message: String) {
        // empty method
    }

    override fun displayProgress() {
        // empty method
    }

    override fun dismissProgress() {
        // empty method
    }

    override fun initializeActionBar() {
        // Each step looks up the toolbar again, and the ?. calls skip silently when the activity
        // or toolbar is absent.
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color_main_red))
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setTitleTextColor(ContextCompat.getColor(context(), R.color.choco_color2))
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.title = resources.getString(R.string.fragment_promotions_title)
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.visibility = View.VISIBLE
        // The toolbar must be set as the support action bar first, because the next line reads
        // supportActionBar and its !! would throw otherwise.
        mainActivity!!.setSupportActionBar(getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base))
        mainActivity!!.supportActionBar!!.setDisplayShowHomeEnabled(true)
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity!!, R.drawable.icon_back, R.color.choco_color_main_red)
        // navigation clicks are ignored
        getActivity()?.findViewById<CenteredToolbar>(R.id.centeredtoolbar_activity_base)?.setNavigationOnClickListener { }
    }
}
