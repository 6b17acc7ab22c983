/*
 * Shows a bottom sheet with an optional image, a title, a description and one button, all driven
 * by values in the fragment's arguments bundle. Each argument is read lazily by a property
 * delegate, keyed by the property's own name, the first time onViewCreated touches it.
 * onViewCreated first forces the sheet fully open, then fills the image, title, description and
 * button in turn. Pressing the button runs the optional callback and then dismisses the sheet.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.CommonDialogLayoutBinding
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class CommonDialog: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Argument keys. Each equals the name of the property that reads it, because a delegate with
     * an empty key falls back to prop.name.
     */
    companion object {
        const val titleText = "titleText"
        const val titleTextGradientColor = "titleTextGradientColor"
        const val titleTextColor = "titleTextColor"

        const val descriptionText = "descriptionText"
        const val descriptionTextColor = "descriptionTextColor"

        const val image = "image"
        const val imageURL = "imageURL"
        const val imageHeight = "imageHeight"
        const val imageWidth = "imageWidth"

        const val buttonText = "buttonText"
        const val buttonAction = "buttonAction"
        const val buttonTextColor = "buttonTextColor"
        const val buttonBackgroundColor = "buttonBackgroundColor"
    }

    //MARK: - Callback
    private var buttonActionCallback: DialogActionButtonCallback? = null

    //MARK: - Arguments
    private val titleTextDelegate = object : LazyNonNullProvider<Fragment, String> {
        // An empty key makes the lookup use prop.name, so this reads the "titleText" entry.
        private val key = String.empty()

        override fun provideDelegate(
            thisRef: Fragment,
            prop: KProperty<*>,
        ): Lazy<String> = lazy {
            // Throws if the fragment has no arguments, or if the entry is missing or not a String.
            // The title is therefore required, though it may be empty.
            thisRef.arguments!![key.ifEmpty { prop.name }] as String
        }
    }.provideDelegate(this, this::titleText)
    private val titleText: String by titleTextDelegate
    /**
     * An empty array selects the plain titleTextColor in setupTitleTextView instead of a gradient.
     */
    private val titleTextGradientColorDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure2(String.empty()).provideDelegate(this, this::titleTextGradientColor)
    private val titleTextGradientColor: IntArray by titleTextGradientColorDelegate
    private val titleTextColorDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure3(String.empty()).provideDelegate(this, this::titleTextColor)
    /**
     * Holds a color resource id, which is resolved through ContextCompat.getColor, not a packed
     * ARGB value.
     */
    private val titleTextColor: Int by titleTextColorDelegate

    private val descriptionTextDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure4(String.empty()).provideDelegate(this, this::descriptionText)
    private val descriptionText: String by descriptionTextDelegate
    private val descriptionTextColorDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure5(String.empty()).provideDelegate(this, this::descriptionTextColor)
    private val descriptionTextColor: Int by descriptionTextColorDelegate

    private val imageDelegate = object : LazyProvider<Fragment, Int?> {
        private val key = String.empty()

        override fun provideDelegate(
            thisRef: Fragment,
            prop: KProperty<*>,
        ): Lazy<Int?> = lazy {
            // The safe call and the `as?` cast both yield null when there is no bundle, no entry,
            // or a non-Int value. That makes the image resource optional.
            thisRef.arguments?.let {
                it[key.ifEmpty { prop.name }] as? Int
            }

        }
    }.provideDelegate(this, this::image)
    private val image: Int? by imageDelegate
    private val imageURLDelegate = object : LazyProvider<Fragment, String?> {
        private val key = String.empty()

        override fun provideDelegate(
            thisRef: Fragment,
            prop: KProperty<*>,
        ): Lazy<String?> = lazy {
            thisRef.arguments?.let {
                it[key.ifEmpty { prop.name }] as? String
            }
        }
    }.provideDelegate(this, this::imageURL)
    /**
     * Optional like image, but checked first in setupImageView, so a URL wins when both are given.
     */
    private val imageURL: String? by imageURLDelegate
    private val imageHeightDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure6(String.empty()).provideDelegate(this, this::imageHeight)
    /**
     * Assigned straight to the view's layout params, so the value is in pixels or one of the
     * LayoutParams size constants.
     */
    private val imageHeight: Int by imageHeightDelegate
    private val imageWidthDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure7(String.empty()).provideDelegate(this, this::imageWidth)
    private val imageWidth: Int by imageWidthDelegate

    private val buttonTextDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure8(String.empty()).provideDelegate(this, this::buttonText)
    private val buttonText: String by buttonTextDelegate
    private val buttonBackgroundColorDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure9(String.empty()).provideDelegate(this, this::buttonBackgroundColor)
    private val buttonBackgroundColor: Int by buttonBackgroundColorDelegate
    private val buttonTextColorDelegate = CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure10(String.empty()).provideDelegate(this, this::buttonTextColor)
    private val buttonTextColor: Int by buttonTextColorDelegate

    //MARK: - ViewBinding
    private val bindingDelegate = viewBindingWithBinder(CommonDialogLayoutBinding::bind)
    /**
     * Bound to the view inflated in onCreateView, so it is only usable from onViewCreated onward.
     */
    private val binding: CommonDialogLayoutBinding by bindingDelegate

    //MARK: - Lifecycle events
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.common_dialog_layout, container, false)

    /**
     * Every argument is first read here. Arguments must therefore be set before the view is
     * created, and a missing required one fails at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBehaviourOfBottomSheet()
        setupImageView()
        setupTitleTextView()
        setupDescriptionTextView()
        setupButton()
    }

    /**
     * Supplies the app's bottom-sheet style for the dialog this fragment creates.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Closes the sheet without invoking buttonActionCallback.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    /**
     * Size is applied even when the view ends up hidden. A URL takes priority over a resource, and
     * with neither the image is removed from layout with GONE.
     */
    private fun setupImageView() {
        binding.imageView.layoutParams.height = imageHeight
        binding.imageView.layoutParams.width = imageWidth
        if (imageURL != null)
            binding.imageView.loadWithGif(imageURL!!, requireContext())
        else if (image != null)
            binding.imageView.setImageResource(image!!)
        else binding.imageView.visibility = View.GONE
    }

    private fun setupTitleTextView() {
        binding.titleTextView.text = titleText
        // An empty title collapses the view rather than leaving blank space.
        binding.titleTextView.visibility = if (titleText.isEmpty()) View.GONE else View.VISIBLE
        if (titleTextGradientColor.isNotEmpty()) {
            // The gradient runs horizontally at mid text height, from x = 0 to the measured width
            // of the title. With null positions the colors are spread evenly, so three colors over
            // 300 px sit at 0, 150 and 300 px. CLAMP repeats the edge colors beyond that span.
            val gradient = LinearGradient(
                0f, binding.titleTextView.textSize/2,
                binding.titleTextView.paint.measureText(titleText),
                binding.titleTextView.textSize/2,
                titleTextGradientColor, null,
                Shader.TileMode.CLAMP
            )
            binding.titleTextView.paint.shader = gradient
        }
        else binding.titleTextView.setTextColor(ContextCompat.getColor(requireContext(), titleTextColor))
    }

    /**
     * An empty buttonText hides the button, but colors and the background are still applied.
     */
    private fun setupButton() {
        binding.mainButton.text = buttonText
        binding.mainButton.visibility = if (buttonText.isEmpty()) View.GONE else View.VISIBLE
        binding.mainButton.setTextColor(ContextCompat.getColor(requireContext(), buttonTextColor))
        val shape = GradientDrawable()
        // The background drawable is rebuilt here, so it replaces whatever background the layout
        // gave the button, with 12 dp corners converted to pixels.
        shape.cornerRadius = 12.dpToPx.toFloat()
        shape.setColor(ContextCompat.getColor(requireContext(), buttonBackgroundColor))
        binding.mainButton.background = shape

        binding.mainButton.setOnClickListener {
            // The callback runs before dismiss, and is skipped when none has been set.
            buttonActionCallback?.dialogButtonActionPressed()
            dismiss()
        }
    }

    private fun setupDescriptionTextView() {
        binding.descriptionTextView.text = descriptionText
        // As with the title, empty text hides the view entirely.
        binding.descriptionTextView.visibility = if (descriptionText.isEmpty()) View.GONE else View.VISIBLE
        binding.descriptionTextView.setTextColor(ContextCompat.getColor(requireContext(), descriptionTextColor))
    }

    private fun configureBehaviourOfBottomSheet() {
        (dialog as BottomSheetDialog).behavior.apply {
            isHideable = true
            // skipCollapsed makes hiding go straight from expanded to hidden. An expandedOffset of
            // 0 lets the sheet reach the top.
            skipCollapsed = true
            expandedOffset = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    //MARK: - Set callback
    fun setButtonActionCallback(callback: DialogActionButtonCallback?) {
        // Stored only in this instance, so a recreated fragment has no callback until this is
        // called again.
        this.buttonActionCallback = callback
    }
}
