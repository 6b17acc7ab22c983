/*
 * A fluent builder for a bottom-sheet dialog. It keeps texts, color resources, image settings,
 * button settings and a callback in mutable fields with defaults. Each setter overwrites one field
 * and returns the same builder so calls can be chained. build() creates a new CommonDialog each
 * time, using the values current at that moment. It packs every field except the callback into an
 * arguments Bundle under string keys. The callback is handed to the dialog instance directly,
 * because an interface object does not go into the Bundle.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.ixtario.chocofoodapp.R

public class DialogBuilder {
    private var titleText: String = ""
    /**
     * Empty by default, which means no gradient colors are supplied.
     */
    private var titleTextGradientColor: IntArray = intArrayOf()
    private var titleTextColor: Int = R.color.primary_dark

    private var descriptionText: String = ""
    private var descriptionTextColor: Int = R.color.choco_color37

    /**
     * The drawable resource id and the URL are independent. Both can be set, and the builder does
     * not choose between them.
     */
    private var image: Int? = null

    private var imageURL: String? = null

    private var imageHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var imageWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private var buttonText: String = ""
    private var buttonBackgroundColor: Int = R.color.choco_color3
    private var buttonTextColor: Int = R.color.white

    private var buttonActionCallback: DialogActionButtonCallback? = null

    fun setTitleText(title: String): DialogBuilder {
        titleText = title
        return this
    }

    fun setDescriptionText(description: String): DialogBuilder {
        descriptionText = description
        return this
    }

    fun setTitleTextColor(@ColorRes color: Int): DialogBuilder {
        titleTextColor = color
        return this
    }

    fun setTitleTextGradientColor(colors: IntArray): DialogBuilder {
        titleTextGradientColor = colors
        return this
    }

    fun setDescriptionTextColor(@ColorRes color: Int): DialogBuilder {
        descriptionTextColor = color
        return this
    }

    fun setImage(@DrawableRes imageId: Int?): DialogBuilder {
        image = imageId
        return this
    }

    fun setImageURL(imageURL: String): DialogBuilder {
        this.imageURL = imageURL
        return this
    }

    /**
     * Width and height are named parameters with defaults. Calling setImageSize() with no
     * arguments resets both to WRAP_CONTENT.
     */
    fun setImageSize(width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): DialogBuilder {
        imageHeight = height
        imageWidth = width
        return this
    }

    fun setButtonText(text: String): DialogBuilder {
        buttonText = text
        return this
    }

    fun setButtonBackgroundColor(@ColorRes color: Int): DialogBuilder {
        buttonBackgroundColor = color
        return this
    }

    fun setButtonTextColor(@ColorRes color: Int): DialogBuilder {
        buttonTextColor = color
        return this
    }

    fun setButtonActionCallback(callback: DialogActionButtonCallback?): DialogBuilder {
        buttonActionCallback = callback
        return this
    }

    public fun build(): BottomSheetDialogFragment {
        val commonDiaog = CommonDialog()
        // A null image or imageURL is still written under its key, as a null value. The gradient
        // colors go in as an int array.
        val bundle = bundleOf(
            "titleText" to titleText,
            "titleTextGradientColor" to titleTextGradientColor ,
            "titleTextColor" to titleTextColor,
            "descriptionText" to descriptionText,
            "descriptionTextColor" to descriptionTextColor,
            "image" to image,
            "imageURL" to imageURL,
            "imageHeight" to imageHeight,
            "imageWidth" to imageWidth,
            "buttonText" to buttonText,
            "buttonBackgroundColor" to buttonBackgroundColor,
            "buttonTextColor" to buttonTextColor,
        )
        commonDiaog.arguments = bundle
        // The callback exists only on this instance and is not part of the arguments Bundle.
        commonDiaog.setButtonActionCallback(buttonActionCallback)
        return commonDiaog
    }

    fun set():DialogBuilder{

        return this
    }
}
