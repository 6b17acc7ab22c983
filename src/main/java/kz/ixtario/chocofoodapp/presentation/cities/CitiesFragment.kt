/*
 * The fragment and its view model work as a pair: the view model loads the cities and republishes
 * a filtered list, and the fragment shows that list. A tap only records the chosen city and
 * enables the button. Pressing the button sends the title to the caller through the fragment
 * result API and pops the back stack.
 */
package kz.ixtario.chocofoodapp.presentation.cities

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentCitiesBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.presentation.cities.adapter.CitiesAdapter

/**
 * Picks a city: the list can be searched by name; the choice goes back to the caller as the
 * CITY_RESULT fragment result (the city's title under CITY_TITLE), then the screen closes.
 */
@AndroidEntryPoint(BaseFragment::class)
class CitiesFragment : Hilt_CitiesFragment(R.layout.fragment_cities) {

    private val viewModel: CitiesViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentCitiesBinding::bind)
    /**
     * Built with the fragment, not with its view, so the adapter and its current list outlive view
     * recreation.
     */
    private val citiesAdapter = CitiesAdapter(::handleCityClick)
    private var chosenCity: CityItem? = null

    override fun initializeFragmentTag(): String = CitiesFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCities.adapter = citiesAdapter
        // Stays disabled until handleCityClick records a city.
        binding.btnChooseCity.isEnabled = false
        // Every edit re-filters through the view model; a null text becomes an empty string, which
        // shows the full list.
        binding.searchView.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        binding.ivBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnChooseCity.setOnClickListener { chooseCity() }
        // Observing before getCities means the loaded list reaches the adapter as soon as it is
        // published.
        viewModel.cities.observe(viewLifecycleOwner) { citiesAdapter.submitList(it) }
        viewModel.getCities()
    }

    internal fun handleCityClick(position: Int) {
        // getOrNull turns a position past the end of the list into null, which clears the choice.
        // A city chosen earlier stays chosen even after a new search filters it out of the list.
        chosenCity = citiesAdapter.currentList.getOrNull(position)
        binding.btnChooseCity.isEnabled = chosenCity != null
    }

    private fun chooseCity() {
        // With nothing chosen, the click does nothing.
        val city = chosenCity ?: return
        setFragmentResult(CITY_RESULT, bundleOf(CITY_TITLE to city.title))
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val CITY_RESULT = "CITY_RESULT"
        const val CITY_TITLE = "CITY_TITLE"

        fun newInstance() = CitiesFragment()
    }
}
