/*
 * Shows a list dialog whose content depends on a type string taken from the arguments. Only
 * "MAPCITIES" is handled; it lists the cities read through DatabaseGetAllCitiesUseCase, and any
 * other or missing type dismisses the dialog. Dependencies are injected in onCreate, so the use
 * case exists before onViewCreated reads the arguments and loads the data. Tapping a row sends the
 * chosen city name to targetFragment through onActivityResult with result code 555, then closes
 * the dialog.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kotlin.jvm.JvmField
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.presentation.adapters.DropdownAdapterCities
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.utils.base.CustomConverter

class DropdownDialog : BaseDialog<ViewBinding>() {
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    /**
     * Row count that onResume uses to estimate content height. It is one more than the city count,
     * to match the extra first row.
     */
    private var dataLength = 0

    @Inject
    @JvmField
    var databaseGetAllCitiesUseCase: DatabaseGetAllCitiesUseCase? = null

    /**
     * Selector read from the "TYPE" argument. It is also put back into the result, so the target
     * knows which list answered.
     */
    var type : String? = null

    companion object {

        val TAG = DropdownDialog::class.java.name

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeArguments()
        initializeType()
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_dropdown
    }

    override fun onClick(view: View) {

    }

    private fun initializeArguments() {

        if (arguments != null) {

            if (arguments!!.containsKey("TYPE"))
                type = arguments!!.getString("TYPE")

        } else {
            // Without arguments there is no type, so the dialog closes.
            dismiss()
        }

    }

    private fun initDependencies() {
        DaggerRepositoryComponent.builder()
                .databaseModule(DatabaseModule(context!!))
                .repositoryModule(RepositoryModule())
                .build().inject(this)
    }

    private fun initializeType() {

        when (type) {

            "MAPCITIES" -> {
                requireView().findViewById<TextView>(R.id.dialog_header).text = resources.getString(R.string.dialog_mapcities_city)
                databaseGetAllCitiesUseCase!!.execute(DatabaseGetAllCitiesObserver())
            }

            else -> dismiss()

        }

    }

    override fun onResume() {
        super.onResume()

        val params = dialog!!.window?.attributes

        // Width is 85% of the display. Height is capped at 85% only when the estimate of 48dp plus
        // 40dp per row is larger. For example, 20 cities give 21 rows and 888dp; at a density of 2
        // that is 1776px, which is over the 1360px cap of a 1600px-tall display. Otherwise the
        // height is left unchanged.
        params?.width = (getDisplayWidth() * .85).toInt()
        if (getDisplayHeight() * .85 < CustomConverter.convertDpToPixel(48F + dataLength * 40, activity!!)) params?.height = (getDisplayHeight() * .85).toInt()

        dialog!!.window?.attributes = params

    }

    private inner class DatabaseGetAllCitiesObserver : DisposableObserver<List<CityItem>>() {

        override fun onNext(t: List<CityItem>) {

            // The extra row accounts for position 0, which the click handler treats as an entry
            // placed before the cities.
            dataLength = t.size + 1

            requireView().findViewById<ListView>(R.id.recyclerview_fragment_promotions_promotions).adapter = DropdownAdapterCities(activity!!, t as ArrayList<CityItem>)

            requireView().findViewById<ListView>(R.id.recyclerview_fragment_promotions_promotions).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

                val data = Intent()
                data.putExtra("TYPE", type)
                // Position 0 returns an empty name. Any other position maps to t[position - 1], so
                // row 3 returns the third city's title.
                data.putExtra("CITY_NAME", if (position != 0) t[position - 1].title else "")

                targetFragment!!.onActivityResult(targetRequestCode, 555, data)

                dismiss()

            }

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }

    }

}
