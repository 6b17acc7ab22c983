/*
 * Shows a dialog that cannot be cancelled. It asks the user to accept or decline a New Year
 * notification and saves the answer through the injected shared-preference use cases. Dependencies
 * are injected in onCreate, so they exist before onViewCreated reads the saved choice. Accepting
 * starts NewYearNotificationService and stores "saved", and declining stores "not". Either way
 * both buttons are then hidden. Each time the view is created, an earlier non-empty answer hides
 * the buttons again.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseDialog
import kz.ixtario.chocofoodapp.presentation.service.NewYearNotificationService

class DialogNewYear : BaseDialog.BaseComplexDialog<ViewBinding>(), View.OnClickListener {
    /**
     * The binding's root is the inflated dialog_new_year layout, and views are looked up by id
     * through requireView instead of through typed binding fields.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ViewBinding { inflater.inflate(getLayoutResId(), container, false) }


    /**
     * Set by initializeDependencies during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase

    @Inject
    lateinit var getSharedPreferencesUseCase: GetSharedPreferenceDataUseCase

    companion object {

        var TAG: String = DialogNewYear::class.java.name

        fun newInstance(): DialogNewYear {

            val args = Bundle()

            val fragment = DialogNewYear()
            // The back button cannot dismiss the dialog, and initializeDialog also blocks
            // dismissal by touching outside it.
            fragment.isCancelable = false
            // The bundle is empty, and initializeArguments reads nothing from it.
            fragment.setArguments(args)
            return fragment
        }

    }

    override fun getLayoutResId(): Int {

        return R.layout.dialog_new_year

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, because checkNewYearNotification uses the injected use
        // case there.
        initializeDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        checkNewYearNotification()
    }

    private fun initializeDependencies() {

        DaggerRepositoryComponent
                .builder()
                .databaseModule(DatabaseModule(context!!))
                .repositoryModule(RepositoryModule())
                .build()
                .inject(this)

    }

    override fun initializeDialog() {

        // Removing the title and making the window background transparent leaves only the layout's
        // own views visible.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog!!.getWindow() != null) {
            dialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)

    }

    override fun initializeViews() {

    }

    override fun initializeListeners() {

        requireView().findViewById<Button>(R.id.dialog_new_year_accept)
                .setOnClickListener(this)

        requireView().findViewById<Button>(R.id.dialog_new_year_deny)
                .setOnClickListener(this)

    }

    override fun initializeArguments() {

    }

    override fun getFragmentTag(): String {

        return TAG

    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.dialog_new_year_accept -> {
                prepareAlarmManager()
            }
            R.id.dialog_new_year_deny -> {
                // Any non-empty stored string counts as an answer in checkNewYearNotification, so
                // "not" keeps the buttons hidden when the dialog is shown again.
                saveSharedPreferenceUseCase.initiateSaveSharedData(
                        SharedPreferencesHelper.KEY_NEW_YEAR_NOTIFICATION,
                        "not"
                )
                hideButtons()
            }
        }

    }

    private fun prepareAlarmManager() {

        val intent = Intent(activity, NewYearNotificationService::class.java)
        // The service starts before the preference write, so "saved" is stored only if
        // startService did not throw.
        activity!!.startService(intent)

        saveSharedPreferenceUseCase.initiateSaveSharedData(
                SharedPreferencesHelper.KEY_NEW_YEAR_NOTIFICATION,
                "saved"
        )

        hideButtons()

    }

    private fun hideButtons() {
        requireView().findViewById<Button>(R.id.dialog_new_year_accept).visibility =
                View.GONE
        requireView().findViewById<Button>(R.id.dialog_new_year_deny).visibility =
                View.GONE

    }

    // Once a choice is stored, restart the service if the notification wasn't shown yet
    private fun checkNewYearNotification() {
        val value = getSharedPreferencesUseCase
                .initiateGetSavedData(SharedPreferencesHelper.KEY_NEW_YEAR_NOTIFICATION)
        // A null value means no answer is stored yet, so the buttons stay visible.
        if (value != null) {
            if ((value as String).isNotEmpty()) {
                val isShown = getSharedPreferencesUseCase
                        .initiateGetSavedData(SharedPreferencesHelper.KEY_NEW_YEAR_NOTIFICATION_SHOWED)
                // A null shown flag skips the service start, but the buttons are still hidden
                // below.
                if (isShown != null) {
                    if (!(isShown as Boolean)) {
                        val intent = Intent(activity, NewYearNotificationService::class.java)
                        activity!!.startService(intent)
                    }
                }
                // Runs for both "saved" and "not", whatever the shown flag holds.
                hideButtons()
            }
        }
    }

}
