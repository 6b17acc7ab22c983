/*
 * Shows a screen for rating the last order. It loads order history through the injected presenter,
 * picks the first order still open for review, and lets the user pick a star rating, send it at
 * once, or go on to that order's detail screen. The presenter drives the view through the contract
 * callbacks. A loaded list arrives in processHistoryItems, which picks currentHistoryItem and then
 * either fills the order block or closes the screen. The rating field is shared state: each
 * rating-bar change rewrites it and recolours the status, buttons and warning, and the click
 * handlers and dialogs read it to treat 4 or 5 as a good mark. Each resume clears the rating and
 * reloads the list, and so does a RESULT_OK return from the order detail screen.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.OrdersReviewFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.RateApplicationDialog
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.helpers.date.DateFormatterHelper
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.HistoryOrderFragment
import kz.ixtario.chocofoodapp.presentation.presenter.OrdersReviewFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable
import kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar

/**
 * Фрагмент с отзывом на последний заказ
 */
class OrdersReviewFragment : BaseFragment(), OrdersReviewFragmentContract.View,
    View.OnClickListener, RatingBar.OnRatingBarChangeListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * Создание нового инстанса
         *
         * @return - инстанс фрагмента
         */
        fun newInstance(): OrdersReviewFragment {
            // The bundle stays empty; initializeArguments and setNewArgs read nothing from it.
            val args = Bundle()
            val fragment = OrdersReviewFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Set by the Dagger component in initializeDependencies during onCreate, so nothing may touch
     * it before onCreate has run.
     */
    @Inject
    lateinit var presenter: OrdersReviewFragmentPresenter

    /**
     * The order being rated. It is null until a loaded list holds an order with isReviewAvailable
     * set, and it is kept, with its flag cleared, when a later list has no such order.
     */
    var currentHistoryItem: HistoryItem? = null
    /**
     * Whole-star rating, where 0 means nothing chosen; values 4 and 5 count as a good mark in
     * initializeStatus, displayRateApplicationDialog and displayRateApplicationDialogDetail.
     */
    var rating: Int = 0

    /************************************************************************
     *
     *
     * Lifecycle
     *
     *
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because every later lifecycle step calls presenter.
        initializeDependencies()
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before listeners are set, so presenter callbacks caused by the
        // first user action find a view; onResume attaches again after each onStop.
        presenter.attach(this)
        initializeViews()
        initializeListeners()
    }

    override fun initializeViews() {
        // Assigning the field replaces the view's paint flags, leaving only the underline.
        button_fragment_orders_review_order_check?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initializeListeners() {
        button_fragment_orders_review_fast_send?.setOnClickListener(this)
        button_fragment_orders_review_write?.setOnClickListener(this)
        button_fragment_orders_review_order_check?.setOnClickListener(this)
        swiperefresh_fragment_orders_review?.setOnRefreshListener(this)
        ratingbar_fragment_orders_review_rating?.onRatingBarChangeListener = this
    }

    /**
     * Отображение прогресса во время отправки отзыва
     */
    override fun displayProgress() {
        button_fragment_orders_review_write?.visibility = GONE
        button_fragment_orders_review_fast_send?.visibility = GONE
        progressbar_fragment_orders_review_loader?.visibility = VISIBLE
    }

    /**
     * Скрытие прогресса во время отправки отзыва
     */
    override fun dismissProgress() {
        progressbar_fragment_orders_review_loader?.visibility = GONE
        button_fragment_orders_review_write?.visibility = VISIBLE
        button_fragment_orders_review_fast_send?.visibility = VISIBLE
    }

    /**
     * Отображение сообщения диалогового окна
     *
     * @param message - текст диалогового окна
     */
    override fun displayMessage(message: String) {
        // The cast needs the host activity to be an AppCompatActivity; the dialog shows the text
        // the presenter passes in.
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    /**
     * Дернуть текущий контекст
     *
     * @return - контекст
     */
    override fun context(): Context {
        // When the fragment is detached, context is null and the application context is returned
        // instead, so callers always get a non-null value.
        return context ?: AppController.instance.applicationContext
    }

    /**
     * Инициализация тэга фрагмента
     *
     * @return - тэг фрагмента
     */
    override fun initializeFragmentTag(): String {
        // The fully qualified class name, so every instance of this screen uses the same tag.
        return OrdersReviewFragment::class.java.name
    }

    /**
     * Обработка теневой подложки покрытия toolbar
     */
    override fun initializeToolbarShadow() {
        initiateToolbarShadowStatus(false)
    }

    /**
     * Инициализация зависимостей
     */
    override fun initializeDependencies() {
        // context!! throws if the fragment is not attached, so this must run from onCreate or
        // later. Each fragment instance builds a fresh component with its own DatabaseModule.
        DaggerRepositoryComponent
            .builder()
            .databaseModule(DatabaseModule(context!!))
            .repositoryModule(RepositoryModule())
            .build()
            .inject(this)
    }

    /**
     * Инициализация экшн бара
     */
    override fun initializeActionBar() {
        // The toolbar is looked up by id in the host activity on every step. If it is missing, the
        // safe calls skip each step, but setSupportActionBar then receives null.
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.title = ""
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.setBackgroundColor(
            ContextCompat.getColor(
                context(),
                R.color.choco_color2
            )
        )

        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.navigationIcon = ColorDrawable.applyColorToDrawable(
            context(),
            R.drawable.close,
            R.color.choco_color9
        )
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar))
        mainActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // Closing first logs the event, then tells the presenter to save the review-available
        // state as false, and only then leaves through the activity's back handling.
        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.setNavigationOnClickListener { _ ->
            AnalyticsEventsHelper.reviewDialogClose()
            presenter.initiateSaveReviewAvailableState(false)
            initiateCloseTransition()
        }
    }

    /**
     * Обработка тулбара активити для эксперимента
     *
     * @param title - заголвок тулбара
     */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)

        // Like initializeActionBar, this makes the host toolbar the support action bar, here after
        // the base implementation has run.
        mainActivity.setSupportActionBar(activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar))
        // Hides the host toolbar's city spinner and location button and shows an empty title in
        // the Avenir Demi face.
        activity?.findViewById<AppCompatSpinner>(R.id.cities_spinner)?.visibility = GONE
        activity?.findViewById<ImageView>(R.id.image_button_find_location_action)?.visibility = GONE

        activity?.findViewById<TextView>(R.id.textview_activity_map_toolbar_title)?.let {
            it.visibility = VISIBLE
            it.text = ""
            it.typeface = TypefaceHelper.getAvenirDemi(context())
            it.setTextColor(ContextCompat.getColor(context(), R.color.choco_color31))
        }

        activity?.findViewById<CenteredToolbar>(R.id.acitivty_map_address_toolbar)?.apply {
            setBackgroundColor(ContextCompat.getColor(context(), R.color.choco_color2))
            navigationIcon = ColorDrawable.applyColorToDrawable(
                mainActivity,
                R.drawable.close,
                R.color.choco_color31
            )
            // Same close path as initializeActionBar: analytics, then the presenter call with
            // false, then back.
            setNavigationOnClickListener { _ ->
                AnalyticsEventsHelper.reviewDialogClose()
                presenter.initiateSaveReviewAvailableState(false)
                initiateCloseTransition()
            }
        }
    }

    /**
     * Отображение дефолтного предупреждения после отзыва
     */
    override fun displayDefaultWarning() {
        // Good-mark variant: yellow background, fast send shown, and the write button relabelled
        // for an expanded review.
        linearlayout_fragment_orders_review_warning?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_bg_yellow)
        button_fragment_orders_review_write?.text = getString(R.string.fragment_orders_review_expanded_review)
        textview_fragment_orders_review_warning_text?.text = getString(R.string.dialog_rate_warning_good_mark)
        button_fragment_orders_review_fast_send?.visibility = VISIBLE
    }

    /**
     * Отображение предупреждения об оказании помощи при плохой оценке
     */
    override fun displayHelpWarning() {
        // Bad-mark variant: red background and fast send hidden, so the user can only write a
        // review or open the order.
        linearlayout_fragment_orders_review_warning?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_red_button)
        button_fragment_orders_review_write?.text = getString(R.string.fragment_orders_review_write_review)
        textview_fragment_orders_review_warning_text?.text = getString(R.string.dialog_rate_warning_bad_mark)
        button_fragment_orders_review_fast_send?.visibility = GONE
    }

    /**
     * Отображение статуса; предупреждение показывается, только когда рейтинг не 0
     *
     * @param text - текст статуса
     * @param fastSendStatus - доступна ли быстрая отправка (хорошая ли оценка)
     * @param color - цвет текста статуса
     */
    override fun initializeStatusViews(text: String, fastSendStatus: Boolean, @ColorRes color: Int) {
        textview_fragment_orders_review_status.text = text
        textview_fragment_orders_review_status.setTextColor(ContextCompat.getColor(context(), color))
        // Если хорошая оценка
        if (fastSendStatus) {
            displayDefaultWarning()
        } else {
            displayHelpWarning()
        }
        // Если рейтинг не 0
        if (rating > 0) {
            // This branch reads the rating field, not fastSendStatus. At 0 the help warning is
            // still filled in above but then hidden, and the write button turns black. At rating 2
            // the red warning is shown with a green write button.
            button_fragment_orders_review_write?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_green_button)
            linearlayout_fragment_orders_review_warning.visibility = VISIBLE
        } else {
            button_fragment_orders_review_write?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_black_button)
            linearlayout_fragment_orders_review_warning.visibility = GONE
        }
    }

    /**
     * Отображение статуса на основе рейтинга
     */
    override fun initializeStatus() {
        // Maps the star count to status text, colour and the good-mark flag: 0 hides the warning,
        // 1 to 3 use red with the help warning, and 4 and 5 use the activated colour with fast
        // send. A value outside 0 to 5 matches no branch and leaves the views as they were.
        when (rating) {
            0 -> initializeStatusViews(getString(R.string.fragment_orders_review_status_zero_rating), false, R.color.choco_color9)
            1 -> initializeStatusViews(getString(R.string.fragment_orders_review_status_one_rating), false, R.color.choco_color_main_red)
            2 -> initializeStatusViews(getString(R.string.fragment_orders_review_status_two_rating), false, R.color.choco_color_main_red)
            3 -> initializeStatusViews(getString(R.string.fragment_orders_review_status_three_rating), false, R.color.choco_color_main_red)
            4 -> initializeStatusViews(getString(R.string.fragment_orders_review_status_four_rating), true, R.color.color_rating_bar_activated)
            5 -> initializeStatusViews(getString(R.string.fragment_orders_review_status_five_rating), true, R.color.color_rating_bar_activated)
        }
    }

    /**
     * Сброс состояния is_review_available
     */
    private fun initiateResetCurrentHistoryItemReview() {
        // Clearing the flag lets initiateCheckAnyReviewAvailable close the screen when a reload
        // finds no reviewable order, because initializeCurrentOrder keeps the old item in that
        // case.
        currentHistoryItem?.isReviewAvailable = false
    }

    /**
     * Обработка текущего заказа: берется первый заказ, на который можно оставить отзыв
     *
     * @param historyItems - полученный список историй заказов
     */
    override fun initializeCurrentOrder(historyItems: List<HistoryItem>) {
        // The first match in list order wins and the loop stops. With an empty list or no match,
        // currentHistoryItem is left unchanged.
        for (item in historyItems) {
            if (item.isReviewAvailable) {
                currentHistoryItem = item
                break
            }
        }
    }

    /**
     * Проверка на возможность отзыва (is_review_available)
     */
    override fun initiateCheckAnyReviewAvailable() {
        // True only when an order is selected and its flag is still set; a null item counts as
        // false and closes the screen. The refresh spinner is stopped only on the success path.
        if (currentHistoryItem?.isReviewAvailable == true) {
            swiperefresh_fragment_orders_review?.isRefreshing = false
            initializeBasicOrderData()
        } else {
            initiateCloseTransition()
        }
    }

    /**
     * Запуск трансшена при закрытии контроллера
     */
    override fun initiateCloseTransition() {
        // Closing goes through the activity's back handling, the same as the user pressing back.
        activity?.onBackPressed()
    }

    /**
     * Показ данных заказа
     */
    override fun initializeBasicOrderData() {
        relativelayout_fragment_orders_review_basic?.visibility = VISIBLE
        textview_fragment_orders_review_restaurant_title?.text = currentHistoryItem?.restaurantName
        // A missing creation time goes to the formatter as an empty string, and the result is
        // prefixed with "от ".
        textview_fragment_orders_review_date?.text = "от ".plus(
            DateFormatterHelper.initiateFormatDateFull(
                currentHistoryItem?.datetimeCreated ?: ""
            )
        )
    }

    /**
     * Обработка кликов
     *
     * @param view - вью, по которой был произведен клик
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_fragment_orders_review_fast_send -> {
                // The analytics event fires before the null check. With an order selected, the
                // review is sent with the current rating, even 0, and an empty comment.
                AnalyticsEventsHelper.reviewDialogWrite()
                // Если текущий ордер не нулевой
                if (currentHistoryItem != null) {
                    // Отправка отзыва без комментариев
                    presenter.initiateRequestCreateReview(
                        currentHistoryItem?.restaurantPk
                            ?: "", rating, "", currentHistoryItem?.id ?: 0
                    )
                }
            }
            R.id.button_fragment_orders_review_write -> {
                // Opens the rating-dependent flow in displayRateApplicationDialogDetail, but only
                // when an order is selected.
                AnalyticsEventsHelper.reviewDialogWriteExpanded()
                if (currentHistoryItem != null) {
                    displayRateApplicationDialogDetail()
                }
            }
            R.id.button_fragment_orders_review_order_check -> {
                AnalyticsEventsHelper.reviewDialogShowOrder()
                // Opens the order detail even with no order selected, in which case the bundle
                // carries a null item.
                initiateHistoryOrderTransition(rating)
            }
        }
    }

    /**
     * Показываем диалог с оценкой приложения
     */
    override fun displayRateApplicationDialog() {
        // Shown only for ratings of 4 or 5. Unlike displayRateApplicationDialogDetail, it skips
        // the presenter's date check and does nothing for lower ratings.
        if (rating >= 4) {
            /**
             * Обработка диалога с оценкой приложения
             */
            DialogLauncher.show(
                mainActivity as AppCompatActivity,
                RateApplicationDialog(),
                RateApplicationDialog::class.java.name
            )
        }

    }

    /**
     * Показываем диалог с оценкой приложения, если оценка хорошая и презентер это разрешает,
     * иначе переходим к истории заказа
     *
     */
    override fun displayRateApplicationDialogDetail() {
        // At rating 5, a true presenter check opens the app-rating dialog and the screen stays. At
        // rating 5 with a false check, or at rating 3, the order detail screen opens with that
        // rating.
        if (rating >= 4) {
            if (presenter.initiateCheckRateApplicationDate()) {
                /**
                 * Обработка диалога с оценкой приложения
                 */
                DialogLauncher.show(
                    mainActivity as AppCompatActivity,
                    RateApplicationDialog(),
                    RateApplicationDialog::class.java.name
                )
            } else {
                initiateHistoryOrderTransition(rating)
            }
        } else {
            initiateHistoryOrderTransition(rating)
        }

    }

    /**
     * Переход к экрану истории заказа
     *
     * @param rate - рэйтинг, по которому была оценка
     */
    override fun initiateHistoryOrderTransition(rate: Int?) {
        val historyOrderFragment = HistoryOrderFragment()
        val args = Bundle()
        // The selected order, possibly null, goes under Constants.BUNDLE_HISTORY_ITEM and the
        // rating under the literal key "rate", so the order screen must read these keys. Every
        // caller passes a non-null Int, so "rate" is always put, 0 included.
        args.putParcelable(Constants.BUNDLE_HISTORY_ITEM, currentHistoryItem)
        rate?.let {
            args.putInt("rate", it)
        }
        historyOrderFragment.arguments = args
        // The request code routes the detail screen's result back to onActivityResult here, which
        // reloads history on RESULT_OK.
        historyOrderFragment.setTargetFragment(this, Constants.TARGET_REQUEST_HISTORY_ORDER)
        mainActivity.displayFragment(historyOrderFragment)
    }

    /**
     * Обработка слушателя рэйтинга
     *
     * @param ratingBar - ратинг бар
     * @param rating - количество звезд
     * @param fromUser - флаг от юзера или от кода
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // toInt truncates, so a half-star touch first stores the lower whole number. Setting the
        // bar to the ceiling reports another change with fromUser false, and that call stores the
        // rounded value. For example, 3.5 stores 3, the bar becomes 4.0, the nested call stores 4,
        // and the four-star status shows.
        this.rating = rating.toInt()
        if (fromUser) {
            ratingBar.rating = Math.ceil(rating.toDouble()).toFloat()
        }
        initializeStatus()
    }

    /**
     * Слушатель обновления историй
     */
    override fun onRefresh() {
        // The order block stays hidden until a list with a reviewable order arrives and
        // initializeBasicOrderData shows it again.
        relativelayout_fragment_orders_review_basic.visibility = GONE
        presenter.initiateGetHistoryItems()
    }

    /**
     * Обработка результата экрана истории заказа
     *
     * @param requestCode - код запроса
     * @param resultCode - код результата
     * @param data - интент с элементами
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.TARGET_REQUEST_HISTORY_ORDER) {

            // Any other result code, such as a cancelled return, leaves the current order and
            // rating as they are.
            if (resultCode == Activity.RESULT_OK) {
                presenter.initiateGetHistoryItems()
            }
        }
    }

    /**
     * Обработка полученного списка заказов
     *
     * @param historyItems - массив историй заказов
     */
    override fun processHistoryItems(historyItems: ArrayList<HistoryItem>) {
        // The reset must come before the search, so the check that follows can detect a list
        // without reviewable orders.
        initiateResetCurrentHistoryItemReview()
        initializeCurrentOrder(historyItems)
        initiateCheckAnyReviewAvailable()
    }

    /**
     * Сбрасыавем рейтинг на нулевую позицию
     */
    override fun initiateRestoreRatingView() {
        // Setting the bar to 0 also notifies onRatingChanged, which redraws the zero-rating
        // status. The refresh spinner stays on until initiateCheckAnyReviewAvailable finds a
        // reviewable order.
        rating = 0
        ratingbar_fragment_orders_review_rating?.rating = 0F
        swiperefresh_fragment_orders_review?.isRefreshing = true
    }

    /**
     * Повторная загрузка историй заказов
     */
    override fun processSavedHistoryItems() {
        // Reloads the same way a pull-to-refresh does, hiding the order block first.
        onRefresh()
    }

    /**
     * Функция обрабатывает остановку фрагмента
     */
    override fun onStop() {
        super.onStop()
        // Pairs with the attach calls in onViewCreated and onResume.
        presenter.onStop()
    }

    /**
     * Функция обрабатывает resume фрагмента
     */
    override fun onResume() {
        super.onResume()
        // Each resume re-attaches, drops the rating to 0 and reloads history, so a rating chosen
        // before leaving the screen is not kept.
        presenter.attach(this)
        initiateRestoreRatingView()
        onRefresh()
    }

    /**
     * Проверка на возможность множественного создания фрагмента в backstack
     *
     * @return - возможно множественное создание или нет
     */
    override fun canBeAddedMultipleTimes(): Boolean {
        return false
    }

    /**
     * Инициализация аргументов
     */
    override fun initializeArguments() {

    }

    /**
     * Инициализация компоновки фрагмента
     *
     * @return - идентификатор компоновки
     */
    override fun initializeLayout(): Int {
        return R.layout.fragment_orders_review
    }

    /**
     * Отключено ли выдвигаемое слева меню
     *
     * @return - отключено меню или нет
     */
    override fun isDrawerDisabled(): Boolean {
        return false
    }

    /**
     * Установка новых аргументов
     *
     * @param args - аргументы для фрагмента
     */
    override fun setNewArgs(args: Bundle?) {

    }
}

// The view lookups the synthetic-views plugin generated for the ids this screen names.
private val OrdersReviewFragment.button_fragment_orders_review_fast_send get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_orders_review_fast_send)
/**
 * Each access runs a new findViewById on requireView(), which throws when the fragment has no
 * view. Every member that touches these views may therefore run only while the view exists, from
 * onViewCreated until the view is destroyed.
 */
private val OrdersReviewFragment.button_fragment_orders_review_order_check get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_orders_review_order_check)
private val OrdersReviewFragment.button_fragment_orders_review_write get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_orders_review_write)
private val OrdersReviewFragment.linearlayout_fragment_orders_review_warning get() = requireView().findViewById<android.widget.LinearLayout>(R.id.linearlayout_fragment_orders_review_warning)
private val OrdersReviewFragment.progressbar_fragment_orders_review_loader get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progressbar_fragment_orders_review_loader)
private val OrdersReviewFragment.ratingbar_fragment_orders_review_rating get() = requireView().findViewById<androidx.appcompat.widget.AppCompatRatingBar>(R.id.ratingbar_fragment_orders_review_rating)
private val OrdersReviewFragment.relativelayout_fragment_orders_review_basic get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.relativelayout_fragment_orders_review_basic)
private val OrdersReviewFragment.swiperefresh_fragment_orders_review get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swiperefresh_fragment_orders_review)
private val OrdersReviewFragment.textview_fragment_orders_review_date get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_orders_review_date)
private val OrdersReviewFragment.textview_fragment_orders_review_restaurant_title get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_orders_review_restaurant_title)
private val OrdersReviewFragment.textview_fragment_orders_review_status get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_orders_review_status)
private val OrdersReviewFragment.textview_fragment_orders_review_warning_text get() = requireView().findViewById<android.widget.TextView>(R.id.textview_fragment_orders_review_warning_text)
