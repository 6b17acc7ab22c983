/*
 * Lets the user write a free-text order comment and hands it back to the ordering step two
 * fragment. The starting text arrives as the "comment" argument, is read in onCreate, and is put
 * into the field once the view exists; listeners are attached only after that, in onViewCreated.
 * Typing switches the attach button between an enabled green state and a disabled grey one, and
 * the keyboard's Done action clicks that same button. The click calls the target fragment's
 * onActivityResult with the text under the "comment" extra, then goes back. Several contract
 * methods have empty bodies.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.fragments.OrderingStepTwoFragment
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.contracts.OrderingCommentFragmentContract
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

class OrderingCommentFragment : BaseFragment(), OrderingCommentFragmentContract.View, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Holds the argument text only until initializeViews copies it into the field; later typing
     * does not update it.
     */
    var commentary = ""

    companion object {

        /**
         * The bundle is left empty, so the field starts blank unless a caller adds a "comment"
         * string to the arguments before the fragment is created.
         */
        fun newInstance(): OrderingCommentFragment {
            val args = Bundle()
            val fragment = OrderingCommentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setNewArgs(args: Bundle?) {

    }

    override fun initializeViews() {
        // The text watcher is attached later, in initializeListeners, so this preset text does not
        // change the attach button's state; the button keeps its layout state until the first
        // edit.
        edittext_fragment_ordering_comment_field?.setText(commentary)
        edittext_fragment_ordering_comment_field?.requestFocus()
    }

    override fun initializeListeners() {
        edittext_fragment_ordering_comment_field?.addTextChangedListener(this)
        edittext_fragment_ordering_comment_field?.setOnEditorActionListener(this)
        // Done is the only action that onEditorAction reacts to.
        edittext_fragment_ordering_comment_field?.imeOptions = EditorInfo.IME_ACTION_DONE
        edittext_fragment_ordering_comment_field.setRawInputType(InputType.TYPE_CLASS_TEXT)
        button_fragment_ordering_comment_attach?.setOnClickListener(this)
    }

    override fun initializeArguments() {
        // A missing or null "comment" entry becomes an empty string.
        commentary = arguments?.getString("comment") ?: ""
    }

    override fun initializeActionBar() {
        activity?.toolbar_activity_ordering?.title = getString(R.string.fragment_ordering_comment_title)
    }

    /**
     * For example, deleting the last character leaves a length of 0, so the button is disabled;
     * typing one character enables it again.
     */
    override fun afterTextChanged(editable: Editable) {

        if (editable.isNotEmpty()) {
            enableAttachCommentaryButton()
        } else {
            disableAttachCommentaryButton()
        }
    }

    fun enableAttachCommentaryButton() {
        button_fragment_ordering_comment_attach?.isEnabled = true
        button_fragment_ordering_comment_attach?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_green_background)
    }

    fun disableAttachCommentaryButton() {
        button_fragment_ordering_comment_attach?.isEnabled = false
        button_fragment_ordering_comment_attach?.background = ContextCompat.getDrawable(context(), R.drawable.rounded_circled_light_grey_background)
    }

    /**
     * Falls back to the application context when the fragment is not attached, so the drawable
     * lookups still get a context.
     */
    override fun context(): Context = context ?: AppController.instance.applicationContext

    override fun displayMessage(message: String) {

    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.button_fragment_ordering_comment_attach -> {
                initiateReturnCommentary()
            }
        }
    }

    override fun displayProgress() {

    }

    override fun dismissProgress() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, so commentary is filled in by the time
        // initializeViews runs.
        initializeArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        return getRootView()
    }

    /**
     * The tag is the fully qualified class name, so every instance shares it.
     */
    override fun initializeFragmentTag(): String = OrderingCommentFragment.newInstance().javaClass.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The text must be set before listeners are added, and both steps need the view created
        // above.
        initializeViews()
        initializeListeners()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Done goes through the same click path as the button. True is returned for every action,
        // so all editor actions are consumed here.
        if (actionId == EditorInfo.IME_ACTION_DONE) button_fragment_ordering_comment_attach?.performClick()
        return true
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun initializeLayout() = R.layout.fragment_ordering_comment

    override fun isDrawerDisabled() = false

    override fun initializeToolbarShadow() {

        initiateToolbarShadowStatus(true)
    }

    override fun initializeExperimentToolbar(title: String) {

        super.initializeExperimentToolbar(title)
        // The toolbar is made the support action bar before its title and navigation icon are set.
        mainActivity.setSupportActionBar(activity?.toolbar_activity_ordering as Toolbar?)
        activity?.toolbar_activity_ordering?.title = getString(R.string.fragment_ordering_comment_title)
        activity?.toolbar_activity_ordering?.setNavigationIcon(ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.close, R.color.choco_color31))
        activity?.toolbar_activity_ordering?.setNavigationOnClickListener {

            // The close icon behaves like the system back action.
            activity?.onBackPressed()
        }
    }

    override fun canBeAddedMultipleTimes() = false

    // Hands the entered comment back to the ordering step two screen, then closes this one
    override fun initiateReturnCommentary() {

        // Precondition: the target fragment must be an OrderingStepTwoFragment. The cast throws if
        // it is another type or null.
        val targetFragment = targetFragment as OrderingStepTwoFragment
        val intent = Intent()
        intent.putExtra("comment", edittext_fragment_ordering_comment_field?.text.toString())
        // The result is delivered by a direct call rather than through the framework.
        targetFragment.onActivityResult(992, 991, intent)
        // Going back happens after the result is delivered, so the target already holds the
        // comment when it is shown again.
        mainActivity.onBackPressed()
    }
}

// The view lookups the synthetic-views plugin generated for the ids this screen names.
private val Activity.toolbar_activity_ordering get() = findViewById<kz.ixtario.chocofoodapp.presentation.views.CenteredToolbar>(R.id.toolbar_activity_ordering)
/**
 * Each access looks the view up again, and requireView throws if the fragment has no view yet or
 * any more.
 */
private val OrderingCommentFragment.button_fragment_ordering_comment_attach get() = requireView().findViewById<android.widget.Button>(R.id.button_fragment_ordering_comment_attach)
private val OrderingCommentFragment.edittext_fragment_ordering_comment_field get() = requireView().findViewById<android.widget.EditText>(R.id.edittext_fragment_ordering_comment_field)
