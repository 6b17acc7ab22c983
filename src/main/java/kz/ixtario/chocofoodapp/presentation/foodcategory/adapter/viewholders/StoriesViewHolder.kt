/*
 * Binds one story tile in a RecyclerView list. The click handler, the image corner shape and a
 * rounded bordered background are set once in init, because they do not depend on the item. bind
 * only loads the cover and sets the activated state. That state picks the stroke color from the
 * background's ColorStateList, so a tile with unseen slides gets the accent border.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.AbsoluteCornerSize
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.loadWithGif
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.databinding.ViewholderStoriesBinding

class StoriesViewHolder(
    private val context: Context,
    val binding: ViewholderStoriesBinding,
    val clickListener: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Clicks can arrive after the item is removed but before layout, when the position is
        // NO_POSITION, so those clicks are dropped.
        binding.root.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                clickListener(bindingAdapterPosition)
            }
        }

        with(binding.ivStory) {
            // The image corners are the tile radius minus 2 dp, so the picture's rounding fits
            // inside the stroked border.
            shapeAppearanceModel = this.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(AbsoluteCornerSize(
                    resources.getDimension(R.dimen.cr_radius_large) - 2.dpToPx
                ))
                .build()
        }

        with(binding.root) {
            background = GradientDrawable().apply {
                setColor(resources.getColor(R.color.color_bg_сontent))

                cornerRadius = resources.getDimension(R.dimen.cr_radius_large)

                // Accent stroke while activated (story has unseen slides), divider color otherwise
                setStroke(
                    resources.getDimensionPixelSize(R.dimen.divider_width) * 2,
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf()
                        ), intArrayOf(
                            resources.getColor(R.color.color_accent_food),
                            resources.getColor(R.color.color_divider)
                        )
                    )
                )
            }
        }
    }


    fun bind(storyWithSlides: StoryWithSlides) {
        // No fallback is set, only the placeholder for loading and error.
        binding.ivStory.loadWithGif(storyWithSlides.story.cover, context) {
            allowHardware(false)
            placeholder(R.drawable.all_image_placeholder)
            error(R.drawable.all_image_placeholder)
        }
        // any over an empty slide list is false, so a story without slides gets the divider
        // border.
        binding.root.isActivated = storyWithSlides.slides.any { !it.seen }
    }

}
