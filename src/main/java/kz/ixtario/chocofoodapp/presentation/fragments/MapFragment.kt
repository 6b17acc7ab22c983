/*
 * The map camera drives this screen. Each finished camera move sends its target to the view model
 * twice: once for reverse geocoding and once for the city lookup. The results come back as
 * LiveData events that fill geocodedAddress and city. Camera moves reach moveTo from four places:
 * the current address on open, the device location, coordinates returned by the address sheet, and
 * the first match for a city picked from the list. The two buttons that open the sheet pass
 * whatever was last resolved. Results from the sheet and the cities list arrive on the activity's
 * fragment manager, scoped to the view lifecycle.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.databinding.FragmentMapBinding
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses
import kz.ixtario.chocofoodapp.domain.models.Coordinates
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment
import kz.ixtario.chocofoodapp.presentation.cities.CitiesFragment
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentViewModel
import kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressBottomSheetFragment

/**
 * Picks a delivery address on the map: the pin stays in the middle, every camera stop is
 * reverse-geocoded and its city looked up; a city chosen from the list is searched and shown;
 * "use this point" and search open the address sheet, whose saved address closes the screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class MapFragment : Hilt_MapFragment(R.layout.fragment_map), CameraListener {

    @Inject
    lateinit var locationManager: FusedLocationProviderClient

    private val viewModel: MapFragmentViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentMapBinding::bind)

    /** The address found at the pin, null until the first reverse geocoding finishes. */
    internal var geocodedAddress: AddressItem? = null
    /**
     * Stays empty until a city lookup succeeds, and is passed to the address sheet as is.
     */
    internal var city: CityItem = CityItem()

    /**
     * Registered at construction; a denied answer is only logged, and the camera does not move.
     */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        AnalyticsEventsHelper.locationPermissionAnswer(granted.toString())
        if (granted) moveToCurrentLocation()
    }

    companion object {
        private const val MAP_OPEN_SOURCE = "MAP_OPEN_SOURCE"
        /**
         * The zoom used for every camera move made through moveTo.
         */
        private const val ZOOM = 17f

        fun newInstance(mapOpenSource: String?) = MapFragment().apply {
            arguments = bundleOf(MAP_OPEN_SOURCE to mapOpenSource)
        }
    }

    override fun initializeFragmentTag(): String = MapFragment::class.java.name

    override fun initializeExperimentToolbar(title: String) {
        // The map draws its own back button.
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(MAP_OPEN_SOURCE)?.let { AnalyticsEventsHelper.addressOpen(it) }
        // The listener is removed in onDestroyView, so the map never calls back into a fragment
        // without a view.
        binding.mapView.map.addCameraListener(this)
        initializeListeners()
        subscribeToObservers()
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the map view are started here and stopped in onStop in reverse order, which
        // ties map rendering to the fragment's visible lifetime.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.map.removeCameraListener(this)
        super.onDestroyView()
    }

    private fun initializeListeners() {
        binding.ibBack.setOnClickListener { mainActivity.onBackPressed() }
        binding.ibCurrentLocation.setOnClickListener { requestCurrentLocation() }
        // The cities list replaces this screen, and its choice comes back through CITY_RESULT.
        binding.btnChooseCity.setOnClickListener { mainActivity.displayFragment(CitiesFragment.newInstance()) }
        binding.ibSearch.setOnClickListener {
            SuggestAddressBottomSheetFragment.newInstance(city)
                .show(childFragmentManager, SuggestAddressBottomSheetFragment.tag)
        }
        binding.btnUsePoint.setOnClickListener {
            AnalyticsEventsHelper.addressUsePoint()
            // The same sheet as search, but prefilled with the address under the pin; it passes
            // null if no reverse geocoding has finished yet.
            SuggestAddressBottomSheetFragment.newInstance(city, geocodedAddress)
                .show(childFragmentManager, SuggestAddressBottomSheetFragment.tag)
        }
        // The address sheet sends both results on the activity's fragment manager.
        val activityFragments = requireActivity().supportFragmentManager
        activityFragments.setFragmentResultListener(SuggestAddressBottomSheetFragment.NAVIGATE_KEY, viewLifecycleOwner) { _, bundle ->
            bundle.getParcelable<Coordinates>(SuggestAddressBottomSheetFragment.NAVIGATE_COORDINATES_KEY)?.let {
                moveTo(Point(it.latitude, it.longitude))
            }
        }
        activityFragments.setFragmentResultListener(CitiesFragment.CITY_RESULT, viewLifecycleOwner) { _, bundle ->
            bundle.getString(CitiesFragment.CITY_TITLE)?.let { viewModel.geocodeAddress(it) }
        }
        activityFragments.setFragmentResultListener(EditAddAddressFragment.ADDRESS_CREATED_KEY, viewLifecycleOwner) { _, _ ->
            requireActivity().finish()
        }
    }

    private fun subscribeToObservers() {
        viewModel.currentAddress.observe(viewLifecycleOwner, ::handleCurrentAddress)
        viewModel.getGeocodedPositionEvent.observeEvent(viewLifecycleOwner, ::handleGeocodedPosition)
        viewModel.cityByCoordinatesEvent.observeEvent(viewLifecycleOwner, ::handleCityByCoordinates)
        // The chosen city's first match is taken; its point moves the camera.
        viewModel.getGeocodedAddressEvent.observeEvent(viewLifecycleOwner) { found: List<SuggestAddresses.SuggestAddress> ->
            found.firstOrNull()?.let { viewModel.parseUriFromYandexSuggest(it) }
        }
        // A null point leaves the camera where it is.
        viewModel.pointCoordinates.observeEvent(viewLifecycleOwner) { point: Point? -> point?.let(::moveTo) }
    }

    /** The map opens on the current address once; later changes of it don't move the camera. */
    internal fun handleCurrentAddress(address: AddressItem) {
        // Addresses without coordinates are skipped. The "once" guard is geocodedAddress itself,
        // so any update that arrives before the first reverse-geocoding result still moves the
        // camera.
        val lat = address.lat ?: return
        val lon = address.lon ?: return
        if (geocodedAddress == null) moveTo(Point(lat, lon))
    }

    internal fun handleGeocodedPosition(address: AddressItem) {
        // Overwritten on every camera stop, so it always describes the latest finished position.
        geocodedAddress = address
    }

    internal fun handleCityByCoordinates(result: Result<CityByCoordinates>) {
        if (result is Success) {
            // The numeric id becomes the string pk, and a missing title becomes empty. A failed
            // lookup keeps the previous city and label.
            city = CityItem(pk = result.data.id.toString(), title = result.data.title.orEmpty())
            binding.tvCity.text = city.title
        }
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {
        // Intermediate frames of a drag or an animation are ignored; only the final position
        // triggers the two requests.
        if (!finished) return
        val target = cameraPosition.target
        viewModel.initiateDetermineLocation(target)
        viewModel.getCityByCoordinates(target.latitude, target.longitude)
    }

    private fun moveTo(point: Point) {
        // A half-second smooth animation that resets azimuth and tilt to 0.
        binding.mapView.map.move(CameraPosition(point, ZOOM, 0f, 0f), Animation(Animation.Type.SMOOTH, 0.5f), null)
    }

    private fun requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            moveToCurrentLocation()
        } else {
            AnalyticsEventsHelper.locationPermissionOpen()
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Both callers reach this only after the fine-location permission is granted, which is why the
     * lint check is suppressed.
     */
    @Suppress("MissingPermission")
    private fun moveToCurrentLocation() {
        // lastLocation can be null when the device has no cached fix, and then nothing happens.
        locationManager.lastLocation.addOnSuccessListener { location ->
            location ?: return@addOnSuccessListener
            // The task can complete after the view is destroyed, when the binding is no longer
            // available.
            if (view != null) moveTo(Point(location.latitude, location.longitude))
        }
    }
}
