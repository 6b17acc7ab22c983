/*
 * A DialogFragment that builds a rounded-style Material alert from a title and message passed in
 * through newInstance's argument bundle. Neither button reports the user's choice back to any
 * caller.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.app.Dialog
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate

class RoundedAlertDialog : DialogFragment() {

    private val title: String by argumentNonNullDelegate()
    private val message: String by argumentNonNullDelegate()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialog_rounded)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("Удалить") { dialog, _ ->
                // No extra action; the dialog just closes
            }
            .create()
    }

    companion object {

        private const val TITLE = "title"
        private const val MESSAGE = "message"

        /**
         * Create the dialog through this rather than the constructor, so the arguments bundle is
         * filled.
         */
        fun newInstance(
            title: String = "",
            message: String = ""
        ) = RoundedAlertDialog().apply {
            // Keeping title and message in the arguments bundle rather than in fields lets them
            // survive the system recreating the fragment.
            arguments = bundleOf(
                TITLE to title,
                MESSAGE to message
            )
        }
    }
}
