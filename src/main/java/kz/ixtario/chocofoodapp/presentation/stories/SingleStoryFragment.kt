/*
 * Shows one story as a sequence of image slides with a segmented progress bar, and marks each
 * slide seen as it is displayed. onViewCreated picks the first unseen slide, and onResume starts
 * the bar at that slide, so the view must exist before progress starts. The bar's step-change
 * callback keeps position in sync and calls setData to update the screen and save the seen flag
 * through the view model. Tapping the left or right half of the screen moves between slides, or
 * hands off to a parent StoriesFragment at either end. Dragging down more than a tenth of the
 * height closes the activity.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.roundToInt
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegate
import kz.ixtario.chocofoodapp.core.extensions.argumentNonNullDelegate
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.databinding.FragmentSingleStoryBinding
import kz.ixtario.chocofoodapp.presentation.stories.multi_progres.MultiProgressBar

@AndroidEntryPoint(BaseFragment::class)
class SingleStoryFragment : Hilt_SingleStoryFragment(R.layout.fragment_single_story) {

    private val story: StoryWithSlides by argumentNonNullDelegate()

    private val timer: Float? by argumentDelegate()
    private val viewModel: StoriesViewModel by viewModels()

    private lateinit var binding: FragmentSingleStoryBinding

    private var position: Int = 0
    private var startingDragY: Float? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSingleStoryBinding.inflate(inflater).also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws the bar with the divider color at about 40% opacity: (255 * 0.4).roundToInt()
        // gives an alpha of 102.
        binding.stories.setLineColor(
            ColorUtils.setAlphaComponent(
                resources.getColor(R.color.color_divider),
                (255 * 0.4).roundToInt()
            )
        )

        // Resumes at the first unseen slide, for example seen flags [true, true, false] give 2; if
        // every slide is seen, -1 falls back to 0.
        position = story.slides.indexOfFirst { !it.seen }.takeIf { it >= 0 } ?: 0

        binding.ivStory.clipToOutline = true

        initListeners()
    }

    override fun onResume() {
        super.onResume()
        initStoriesProgress()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    private fun initStoriesProgress() {
        with(binding.stories) {
            setProgressStepsCount(story.slides.size)
            // Each slide gets 15 seconds when no timer argument was given.
            setSingleDisplayTime(timer ?: 15f)
            clear()
            start(position)
        }
    }

    private fun initListeners() {

        var actionDownPoint = PointF(0f, 0f)

        val displayMetrics: DisplayMetrics = DisplayMetrics()
        activity?.display?.getMetrics(displayMetrics)

        val width = displayMetrics.widthPixels

        var touchDownTime = 0L

        // Tracks a tap and a downward drag on the same gesture; every event handled here consumes
        // the touch.
        binding.root.setOnTouchListener { _, event ->

            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    // Only the first down of a gesture sets the drag origin, and it uses rawY, so
                    // moving the root view does not shift the origin.
                    if (startingDragY == null) {
                        startingDragY = event.rawY
                    }
                    actionDownPoint = PointF(event.x, event.y)
                    touchDownTime = System.currentTimeMillis()
                    // Progress stays paused while the finger is down.
                    pause()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val actionUpPoint = PointF(event.x, event.y)
                    val diff = event.rawY - (startingDragY ?: 0f)
                    // With a root height of 2000 px, a drag of 200 px or more closes the screen; a
                    // shorter drag springs back.
                    if (diff >= binding.root.height * 0.1f) {
                        onSwipeDownAction()
                    } else {
                        animateToInitialState()
                    }

                    startingDragY = null

                    val touchDuration = System.currentTimeMillis() - touchDownTime
                    // A tap must last under 300 ms and move less than 10 px in x plus y combined.
                    val isClick = touchDuration < 300 &&
                            (abs(actionUpPoint.x - actionDownPoint.x) +
                                    abs(actionUpPoint.y - actionDownPoint.y)) < 10

                    if (isClick) {
                        // A tap exactly on the midline moves neither way.
                        if (event.x < width / 2) {
                            previousStory()
                        } else if (event.x > width / 2) {
                            nextStory()
                        }
                    }

                    // Progress resumes after every release.
                    binding.stories.start()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    startingDragY?.let { pos ->
                        val diff = event.rawY - pos
                        // Past the threshold the screen closes during the move; a smaller downward
                        // drag makes the view follow the finger, and an upward drag snaps it back.
                        if (diff > binding.root.height * 0.1f) {
                            onSwipeDownAction()
                        } else {
                            if (diff > 0) {
                                binding.root.y = diff
                            } else {
                                animateToInitialState()
                            }
                        }
                    }
                    pause()

                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    startingDragY = null
                    animateToInitialState()
                    true
                }
                else -> {
                    // Other actions are not consumed.
                    return@setOnTouchListener false
                }
            }
        }

        binding.stories.setFinishListener(object : MultiProgressBar.ProgressFinishListener {
            override fun onProgressFinished() {
                // When the bar runs out, the parent advances only if the last slide is showing and
                // the parent is a StoriesFragment.
                if (position == story.slides.size - 1 &&
                    parentFragment is StoriesFragment
                ) {
                    (parentFragment as StoriesFragment).onNext()
                }
            }
        })

        binding.stories.setListener(object : MultiProgressBar.ProgressStepChangeListener {
            override fun onProgressStepChange(ind: Int) {
                // The bar reports each step change, which is how position follows both timed
                // advances and taps.
                position = ind
                setData(position)
            }
        })

        binding.btnClose.setOnClickListener {
            finishWithSlideAnimation()
        }
    }

    /**
     * Slides the dragged view back to the top over 200 ms.
     */
    private fun animateToInitialState() {
        binding.root.animate()
            .setDuration(200)
            .y(0f)
            .start()
    }

    private fun finishWithSlideAnimation() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.apply {
            finish()
        }
    }

    private fun onSwipeDownAction() {
        finishWithSlideAnimation()
    }


    private fun previousStory() {
        // Within the story the bar steps back; on the first slide the parent StoriesFragment is
        // asked for the previous story.
        if (position > 0) {
            binding.stories.previous()
        } else if (parentFragment is StoriesFragment) {
            (parentFragment as StoriesFragment).onPrev()
        }
    }

    /**
     *  Метод передачи события нажатия на следующую часть Story.
     */
    private fun nextStory() {
        // With 3 slides and position 2, 2 > 2 is false, so control passes to the parent's onNext.
        if (story.slides.size - 1 > position) {
            binding.stories.next()
        } else if (parentFragment is StoriesFragment) {
            (parentFragment as StoriesFragment).onNext()
        }
    }

    /**
     * Public so code outside the fragment can resume or pause the bar.
     */
    fun resume() {
        binding.stories.start()
    }

    fun pause() {
        binding.stories.pause()
    }


    /**
     *  Метод установки данных для отображения истории.
     */
    private fun setData(ind: Int) {
        // An out-of-range index is ignored.
        story.slides.getOrNull(ind)?.let { slide ->
            slide.seen = true
            // Sets the flag on the in-memory slide and sends a copy with seen = true to the view
            // model.
            viewModel.updateSlide(slide.copy(seen = true))
            binding.tvStoryTitle.text = slide.created
            binding.ivStory.load(slide.image) {
                // Coil is told to use software bitmaps rather than hardware ones.
                allowHardware(false)
                crossfade(true)
            }
            // A null buttonDisplay hides the action button.
            binding.btnStoryAction.setVisible(slide.buttonDisplay ?: false)
            binding.btnStoryAction.text = slide.buttonName
            binding.btnStoryAction.setOnClickListener {
                // A null or empty link makes the tap do nothing; any exception from startActivity,
                // such as no app to open the URI, is caught and ignored.
                if (!slide.buttonLink.isNullOrEmpty()) {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(slide.buttonLink)).apply {
                            try {
                                startActivity(this)
                            } catch (e: Exception) {
                            }
                        }
                }
            }
        }
    }

    override fun initializeFragmentTag(): String {
        // The tag is the class's simple name.
        return javaClass.simpleName
    }

    override fun onDestroy() {
        // Clears the progress bar before the fragment is destroyed.
        binding.stories.clear()
        super.onDestroy()
    }

    companion object : Tagger() {

        private const val STORY_KEY = "story"
        private const val STORY_TIMER = "timer"

        fun newInstance(story: StoryWithSlides, timer: Int): SingleStoryFragment {
            return SingleStoryFragment().apply {
                // The timer is stored as a Float to match the Float? timer property.
                arguments = bundleOf(STORY_KEY to story, STORY_TIMER to timer.toFloat())
            }
        }
    }
}
