/*
 * Hosts the account freeze and unfreeze flow. The two intent builders differ only in the Type they
 * put under TYPE_ACTION, and initializeFragment reads that extra back to choose the screen. Both
 * types lead to SmsDeletionFragment. The activity has no menu items, no drawer and no finish
 * animation.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SmsDeletionFragment

@AndroidEntryPoint(BaseActivity::class)
class AccountDeletionActivity :
    Hilt_AccountDeletionActivity() {

    var type : Type = Type.FREEZE


    companion object {
        const val TYPE_ACTION = "typeAction"

        fun newIntent(context: Context) : Intent {
            val intent = Intent(context, AccountDeletionActivity::class.java)
            // The enum travels as a Serializable extra, which is why initializeFragment reads it
            // back with get and a cast.
            intent.putExtra(TYPE_ACTION, Type.FREEZE)
            return intent
        }

        fun newIntentRestore(context: Context) : Intent {
            val intent = Intent(context, AccountDeletionActivity::class.java)
            intent.putExtra(TYPE_ACTION, Type.UNFREEZE)
            return intent
        }
    }

    override fun initializeFragment(): BaseFragment {
        // The intent must come from newIntent or newIntentRestore. Without the TYPE_ACTION extra
        // the value is null and the cast to Type throws.
        val type = intent.extras?.get(TYPE_ACTION) as Type
        return when(type) {
            Type.FREEZE -> {
                SmsDeletionFragment()
            }
            Type.UNFREEZE -> {
                SmsDeletionFragment()
            }
        }
    }

    enum class Type {
        FREEZE,
        UNFREEZE
    }

    override fun onSelectedMenuId(): Int = -1

    override fun initializeMenuLayout(): Int  = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean = false

    override fun isFinishWithAnimation(): Boolean = false
}
