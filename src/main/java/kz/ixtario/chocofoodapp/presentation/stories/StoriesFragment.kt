/*
 * Shows a pager of stories that the user can swipe through, leave with a downward swipe, or step
 * through with onNext and onPrev. onViewCreated asks StoryViewModel for stories, and the observed
 * result is passed to handleStories. handleStories picks the list to show, builds the
 * StoriesPagerAdapter and jumps to the start position. The chosen list is kept in localStories so
 * that onNext and onPrev can check their bounds against it. A drag that ends without settling on a
 * page closes the activity.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.addSystemWindowInsetToPadding
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.core.util.OnSwipeTouchListener
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.databinding.FragmentStoriesBinding

@AndroidEntryPoint(BaseFragment::class)
class StoriesFragment :
    Hilt_StoriesFragment(R.layout.fragment_stories) {

    private val binding: FragmentStoriesBinding by viewBindingWithBinder(FragmentStoriesBinding::bind)

    private val stories: List<StoryWithSlides> by argumentNonNullDelegate()
    /**
     * Stays empty until handleStories runs, so onNext before then sees size 0 and finishes the
     * activity.
     */
    private var localStories: List<StoryWithSlides> = ArrayList()

    /**
     * Start page; when this argument is null, handleStories opens page 0.
     */
    private val position: Int? by argumentDelegate()

    private val viewModel: StoryViewModel by viewModels()

    companion object {

        fun newInstance(position: Int, list: List<StoryWithSlides>): StoriesFragment =
            StoriesFragment().apply {
                arguments = bundleOf(
                    STORIES to list,
                    POSITION to position
                )
            }

        private const val STORIES = "stories"
        private const val POSITION = "position"
    }

    override fun initializeFragmentTag(): String = "javaClass"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemWindowInsetToPadding(top = true, bottom = true)
        viewModel.getStories()
        initializeViewPager()
        initializeListeners()
        observeViewModels()
    }

    private fun observeViewModels() {
        viewModel.stories.observeEvent(viewLifecycleOwner, this::handleStories)
    }

    private fun handleStories(stories: List<StoryWithSlides>) {
        // Stories passed as arguments win whenever they are non-empty, and the view model's list
        // is only a fallback.
        localStories = if (this.stories.isNotEmpty()) this.stories else stories
        binding.viewPagerStories.offscreenPageLimit = 1
        binding.viewPagerStories.adapter =
            StoriesPagerAdapter(localStories, this, viewModel.timer)
        binding.viewPagerStories.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            private var settling = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Looks up the child fragment tagged "f" plus the current index; anything other
                // than a SingleStoryFragment is ignored by the cast below.
                val curFragment =
                    childFragmentManager.findFragmentByTag("f" + binding.viewPagerStories.currentItem)
                val curFragmentSingle = curFragment as? SingleStoryFragment
                // While the user drags, the visible story is paused, and it resumes once the pager
                // starts settling.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    settling = false
                    curFragmentSingle?.pause()
                }
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    settling = true
                    curFragmentSingle?.resume()
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Reaching idle with no settling phase means the drag was released without
                    // changing page, so the activity closes.
                    if (!settling) activity?.finish()
                }
            }
        })
        binding.viewPagerStories.setCurrentItem(position ?: 0, false)
    }

    private fun initializeListeners() {
        binding.viewPagerStories.setOnTouchListener(object :
            OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeDown() {
                requireActivity().finish()
            }
        })
    }


    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)
        mainActivity.binding.centeredtoolbarActivityBase.visibility = View.GONE
    }

    private fun initializeViewPager() {
        binding.viewPagerStories.setPageTransformer(StoriesPageTransformer())
    }

    fun onNext() {
        // On the last page (for example index 3 of 4), the activity is asked to finish, but the
        // code below still runs.
        if (binding.viewPagerStories.currentItem + 1 >= localStories.size) {
            activity?.finish()
        }
        // next story that still has an unseen slide, or -1
        val newPosition =
            (binding.viewPagerStories.currentItem + 1 until localStories.size).firstOrNull {
                localStories[it].slides.any { slide -> !slide.seen }
            } ?: -1
        if (newPosition < 0) {
            // When no later story has unseen slides, the pager just animates one page forward.
            binding.viewPagerStories.setCurrentItem(binding.viewPagerStories.currentItem + 1, true)
        } else {
            binding.viewPagerStories.setCurrentItem(newPosition, false)
        }
    }

    fun onPrev() {
        // Moves back one page with animation; on page 0 the activity closes instead.
        if (binding.viewPagerStories.currentItem - 1 >= 0) {
            binding.viewPagerStories.setCurrentItem(binding.viewPagerStories.currentItem - 1, true)
        } else {
            activity?.finish()
        }
    }

}
