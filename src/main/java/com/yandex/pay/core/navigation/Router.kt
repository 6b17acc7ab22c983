/*
 * Turns navigation calls into Command lists and passes each list, through mainThreadRunner, to the
 * attached Navigator. While no navigator is attached, lists are queued and replayed in order once
 * setNavigator is called.
 */
package com.yandex.pay.core.navigation

import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.utils.MainThreadRunner

internal class Router(
    private val mainThreadRunner: MainThreadRunner
) : NavigatorHolder {
    private var navigator: Navigator? = null
    /**
     * Each entry is one batch from executeCommands, so replay calls applyCommands once per
     * original request, never merged.
     */
    private val pendingCommands = mutableListOf<List<Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        // Replay goes back through executeCommands, so a batch that runs after removeNavigator is
        // queued again rather than lost.
        pendingCommands.forEach { executeCommands(it) }
        pendingCommands.clear()
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun navigateTo(screen: BaseScreen) {
        executeCommands(listOf(Command.Forward(screen)))
    }

    fun replaceScreen(screen: BaseScreen) {
        executeCommands(listOf(Command.Replace(screen)))
    }

    fun newRoot(screen: BaseScreen) {
        executeCommands(listOf(Command.NewRoot(screen)))
    }

    fun goBack() {
        executeCommands(listOf(Command.Back))
    }

    fun goBackTo(screen: BaseScreen) {
        executeCommands(listOf(Command.BackTo(screen)))
    }

    fun finish(result: YandexPayResult) {
        executeCommands(listOf(Command.Finish(result)))
    }

    /**
     * Returns false when no navigator is attached, so the press counts as unhandled.
     */
    fun onBackPressed(): Boolean {
        return navigator?.onBackPressed() ?: false
    }

    private fun executeCommands(commands: List<Command>) {
        mainThreadRunner {
            applyCommandsOnMain(commands)
        }
    }

    private fun applyCommandsOnMain(commands: List<Command>) {
        // A local copy lets the null check smart-cast before applyCommands is called.
        val currentNavigator = navigator

        if (currentNavigator != null) {
            currentNavigator.applyCommands(commands)
        } else pendingCommands.add(commands)
    }
}
