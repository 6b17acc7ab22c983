/*
 * Shows stories full screen, starting at a given position. newIntent packs the story list and
 * start index into the intent, and initializeFragment hands them to StoriesFragment. Finishing
 * reports RESULT_OK and slides the screen toward the bottom.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.stories.StoriesFragment

@AndroidEntryPoint(BaseActivity::class)
class StoryActivity: Hilt_StoryActivity() {
    override fun initializeFragment(): BaseFragment {
        val stories = intent.getParcelableArrayListExtra<StoryWithSlides>(STORIES)
        val position = intent.getIntExtra(POSITION, 0)
        // A missing story list becomes an empty list, and a missing position becomes 0.
        return StoriesFragment.newInstance(position, stories ?: emptyList())
    }

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun finish() {
        // Set before super.finish() so the result is delivered with the finish; any close that
        // goes through finish() reports OK.
        setResult(Activity.RESULT_OK)
        super.finish()

        overridePendingTransition(R.anim.nothing, R.anim.transition_to_bottom)
    }

    override fun isEnabledDrawer(): Boolean {
        return false
    }

    override fun isFinishWithAnimation(): Boolean {
        return true
    }

    override fun onSelectedMenuId(): Int {
        return -1
    }

    companion object {
        private const val STORIES = "stories"
        private const val POSITION = "position"

        fun newIntent(
            context: Context,
            position: Int,
            stories: ArrayList<StoryWithSlides> = arrayListOf()
        ): Intent {
            return Intent(context, StoryActivity::class.java).apply {
                putExtra(STORIES, stories)
                putExtra(POSITION, position)
            }
        }

    }
}
