/*
 * Ties a DialogFragment to a view binding. onCreateView asks the subclass to inflate it and keeps
 * it until onDestroyView drops it, so binding works only between those two calls, while mRootView
 * reads null outside them. BaseComplexDialog builds on that with a fixed order of setup hooks
 * around the view's creation.
 */
package kz.ixtario.chocofoodapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose view comes from a view binding the subclass inflates. The binding lives from
 * onCreateView to onDestroyView; subclasses handle their clicks in onClick.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment(), View.OnClickListener {

    private var _binding: VB? = null

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    abstract fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
    }

    fun getDisplayWidth(): Int = resources.displayMetrics.widthPixels

    fun getDisplayHeight(): Int = resources.displayMetrics.heightPixels

    /**
     * The MVP dialogs' form: they name a layout and a tag, and read their root view here.
     */
    open fun getLayoutResId(): Int = 0

    /**
     * Defaults to the runtime class's full name, so each subclass gets its own tag.
     */
    open fun getFragmentTag(): String = javaClass.name

    val mRootView: View?
        get() = _binding?.root

    /**
     * Splits the setup into steps: arguments and the dialog window before the view is returned,
     * views and listeners once it is created.
     */
    abstract class BaseComplexDialog<VB : ViewBinding> : BaseDialog<VB>() {

        abstract fun initializeArguments()

        abstract fun initializeDialog()

        abstract fun initializeViews()

        abstract fun initializeListeners()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The base call inflates the binding first, so both hooks below can already use
            // binding. initializeArguments always runs before initializeDialog.
            val view = super.onCreateView(inflater, container, savedInstanceState)
            initializeArguments()
            initializeDialog()
            return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initializeViews()
            initializeListeners()
        }
    }
}
