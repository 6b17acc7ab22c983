/*
 * Feeds a list of StoryWithSlides into RecyclerView rows through ListAdapter. ListAdapter diffs
 * each submitted list using DiffCallBack, then binds the changed rows through StoriesViewHolder.
 * The Int click callback is handed unchanged to every view holder it creates.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.inflateBinding
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.databinding.ViewholderStoriesBinding
import kz.ixtario.chocofoodapp.presentation.foodcategory.adapter.viewholders.StoriesViewHolder

class StoriesAdapter(
    val clickListener: (Int) -> Unit
) : ListAdapter<StoryWithSlides, StoriesViewHolder>(
    StoriesAdapter.DiffCallBack()
) {

    class DiffCallBack : DiffUtil.ItemCallback<StoryWithSlides>() {
        override fun areItemsTheSame(
            oldItem: StoryWithSlides,
            newItem: StoryWithSlides
        ): Boolean {
            // Identity is the story id, so a story whose slides change keeps its row and is
            // rebound rather than removed and reinserted.
            return oldItem.story.id == newItem.story.id
        }

        override fun areContentsTheSame(
            oldItem: StoryWithSlides,
            newItem: StoryWithSlides
        ): Boolean {
            // Two items whose hash codes are equal count as unchanged, and their row is not
            // rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesViewHolder {
        return StoriesViewHolder(
            parent.getContext(),
            ViewholderStoriesBinding.bind(parent.inflateBinding(R.layout.viewholder_stories)),clickListener
        )
    }

    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)

    }
}
