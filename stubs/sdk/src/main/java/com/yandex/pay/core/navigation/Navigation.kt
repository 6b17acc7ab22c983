// Stand-in for the Yandex Pay SDK's navigation (the SDK is not served): screens, commands and a fragment navigator.
package com.yandex.pay.core.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.pay.core.PAY_RESULT_CODE
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.buildIntentWith
import com.yandex.pay.core.ui.MainActivity

interface BaseScreen {
    val fragmentCreator: () -> Fragment
    val animated: Boolean
}

sealed interface Command {
    class Forward(val screen: BaseScreen) : Command
    class Replace(val screen: BaseScreen) : Command
    class NewRoot(val screen: BaseScreen) : Command
    object Back : Command
    class BackTo(val screen: BaseScreen) : Command
    class Finish(val result: YandexPayResult) : Command
}

internal interface Navigator {
    fun applyCommands(commands: List<Command>)
    fun onBackPressed(): Boolean
}

internal interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}

internal class FragmentNavigator(private val activity: FragmentActivity, private val containerId: Int) : Navigator {
    private val fragments get() = activity.supportFragmentManager

    override fun applyCommands(commands: List<Command>) = commands.forEach { command ->
        when (command) {
            is Command.Forward -> fragments.beginTransaction().replace(containerId, command.screen.fragmentCreator()).addToBackStack(null).commit()
            is Command.Replace, is Command.NewRoot -> {
                val screen = if (command is Command.Replace) command.screen else (command as Command.NewRoot).screen
                fragments.beginTransaction().replace(containerId, screen.fragmentCreator()).commit()
            }
            is Command.Back, is Command.BackTo -> fragments.popBackStack()
            is Command.Finish -> {
                activity.setResult(if (command.result is YandexPayResult.Cancelled) Activity.RESULT_CANCELED else PAY_RESULT_CODE, buildIntentWith(command.result))
                activity.finish()
            }
        }
    }

    override fun onBackPressed(): Boolean = fragments.backStackEntryCount > 0 && fragments.popBackStackImmediate()
}

internal object ActivityRoutes {
    fun mainActivityIntent(context: Context) = MainActivity.createIntent(context)
}
