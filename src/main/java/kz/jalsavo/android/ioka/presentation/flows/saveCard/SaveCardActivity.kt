/*
 * Hosts the save-card fragment in a container built in code. It presets a cancelled result and
 * finishes once the fragment back stack is empty.
 */
package kz.jalsavo.android.ioka.presentation.flows.saveCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import kz.jalsavo.android.ioka.R
import kz.jalsavo.android.ioka.api.FlowResult
import kz.jalsavo.android.ioka.api.Ioka
import kz.jalsavo.android.ioka.util.addFragment

/**
 * Hosts the save-card form. Leaving it without saving answers RESULT_CANCELED with
 * FlowResult.Cancelled.
 */
class SaveCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fcvContainer })
        // Set first, so leaving at any point reports Cancelled until a successful save replaces
        // it.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(Ioka.IOKA_EXTRA_RESULT_NAME, FlowResult.Cancelled))
        // After recreation the fragment manager restores the form, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            // Starting the activity without a token throws here.
            val token = requireNotNull(intent.getStringExtra(EXTRA_CUSTOMER_ACCESS_TOKEN))
            supportFragmentManager.addFragment(SaveCardFragment.newInstance(SaveCardLauncher(token)))
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // The form is the only entry: once it is popped the flow is over.
            if (supportFragmentManager.backStackEntryCount == 0) finish()
        }
    }

    companion object {
        const val EXTRA_CUSTOMER_ACCESS_TOKEN = "EXTRA_CUSTOMER_ACCESS_TOKEN"
    }
}
