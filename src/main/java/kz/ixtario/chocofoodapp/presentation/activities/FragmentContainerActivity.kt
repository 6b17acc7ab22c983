/*
 * A generic host. start() packs a fragment class name and its argument Bundle into the intent, and
 * onCreate builds that fragment through the fragment factory and places it in the content view.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows one fragment, named by its class, full screen with the given arguments; back closes it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FragmentContainerActivity : Hilt_FragmentContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        // An intent without the class name closes the activity at once.
        val fragmentName = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        // The default factory needs a public no-argument constructor. The fragment's arguments
        // come only from the Bundle, which is null when start received none.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
        // The class name doubles as the fragment's tag.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, fragmentName)
            .commit()
    }

    companion object {
        private const val EXTRA_FRAGMENT = "FRAGMENT_CLASS"
        private const val EXTRA_ARGUMENTS = "FRAGMENT_ARGUMENTS"

        /**
         * Prefer an Activity context here, since the intent carries no new-task flag.
         */
        fun start(context: Context, fragmentClass: Class<out Fragment>, arguments: Bundle? = null) {
            val intent = Intent(context, FragmentContainerActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragmentClass.name)
                .putExtra(EXTRA_ARGUMENTS, arguments)
            context.startActivity(intent)
        }
    }
}
