/*
 * Declares the courier-tracking contract. The presenter requests tracking data by uuid and
 * extracts the user's coordinates. The view draws the map, icons and status from each
 * CourierTrackNetworkItem and starts and stops a timer.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import com.yandex.mapkit.geometry.Point

import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface TrackCourierFragmentContract {

    interface Presenter : BasePresenter<View> {
        fun initiateRequestTrackCourier(uuid: String)
        fun initiateExtractCurrentUserCoorditanes()
    }

    interface View : BaseView {
        fun initializeDependencies()
        fun initializeMapKit()
        fun initializeBoundingArea(mDefaultLocationFirst: Point, mDefaultLocationSecond: Point)
        fun initiateFocusUser()
        fun initiateFocusRestaurant()
        fun initializeCourierPhoneNumber()
        /**
         * Returns Point?, so callers must handle having no courier position.
         */
        fun initializeCourierPoint(): Point?
        fun initiateCallCourier()
        /**
         * Coordinates arrive as Strings, so the implementation must turn them into numbers before
         * moving the map and must deal with malformed text.
         */
        fun initiateMoveToPosition(lat: String, lng: String, zoom: Float)
        fun initiateDrawIcons()
        fun processTrackCourier(data: CourierTrackNetworkItem)
        fun initiateUpdateStatus()
        fun courierTookOrder(status: List<CourierTrackNetworkItem.Status>): Boolean
        fun initiateStartTimer(seconds: Int)
        fun initiateStopTimer()
        fun initiateTrackPosition()
        fun initiateStartMapKit()
        fun initiateStopMapKit()
    }

}
