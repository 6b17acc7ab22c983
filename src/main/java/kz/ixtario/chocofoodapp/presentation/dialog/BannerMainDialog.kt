/*
 * Shows the first advertisement banner from the "banners" argument list as a full-screen dialog.
 * The list is read in initializeArguments, its first image is loaded with Picasso using a
 * placeholder for both loading and error, and a view event is sent once the view is created.
 * Tapping close sends a closed event and dismisses; tapping the image dismisses, sends a click
 * event and hands the banner's action to AdvertisementBannerHelper with the target fragment. Only
 * index 0 is ever used, and every access goes through items!!.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.squareup.picasso.Picasso
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.helpers.advertisement.AdvertisementBannerHelper
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.YandexMetricaHelper
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

class BannerMainDialog : BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }

    /**
     * Starts empty but is replaced by the argument list, which is null when the "banners" key is
     * absent.
     */
    private var items: ArrayList<AdvertisementBanner>? = arrayListOf()

    override fun getFragmentTag(): String {
        // Uses the target fragment's tag, so a dialog without a target, or a target without a tag,
        // throws here.
        return targetFragment!!.tag!!
    }

    private fun initializeBannerImage() {
        // An empty list skips loading and leaves the image view as laid out.
        if (items!!.size > 0) {
            Picasso.with(context)
                .load(items!![0].banner)
                .placeholder(R.drawable.all_image_placeholder)
                .error(R.drawable.all_image_placeholder)
                .into(requireView().findViewById<ImageView>(R.id.imageview_dialog_main_banner_image))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageview_dialog_main_banner_close -> {
              YandexMetricaHelper.sendAdsClosedEvent(Constants.MAIN_BANNER)
              dismiss()
            }
            R.id.imageview_dialog_main_banner_image -> {
                dismiss()
              // Reports the first banner's id as a string and its title, together with the
              // MAIN_BANNER placement constant.
              YandexMetricaHelper.sendAdsClickEvent(items!![0].id.toString(), items!![0].title,Constants.MAIN_BANNER)
              AdvertisementBannerHelper.processBanner(
                  fragment = targetFragment,
                  context = context,
                  bannerAction = items!![0].action
              )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the view event once the view exists; it reads items[0] when present, so a missing
        // banner list throws here.
        initializeMetrics()
    }

    override fun initializeListeners() {
        requireView().findViewById<ImageView>(R.id.imageview_dialog_main_banner_close)
            .setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imageview_dialog_main_banner_image)
            .setOnClickListener(this)
    }

    override fun initializeViews() {
        initializeBannerImage()
    }

    override fun initializeArguments() {
        arguments?.let {
            items = it.getParcelableArrayList("banners")
        }
    }

    override fun initializeDialog() {

    }

    private fun initializeMetrics(){
        if (items!!.size > 0)
            YandexMetricaHelper.sendAdsViewEvent(items!![0].id.toString(), items!![0].title,Constants.MAIN_BANNER)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_main_banner
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = requireDialog().window
        // Setting MATCH_PARENT for both dimensions makes the dialog window fill the screen.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        var TAG = BannerMainDialog::class.java.name
    }
}
