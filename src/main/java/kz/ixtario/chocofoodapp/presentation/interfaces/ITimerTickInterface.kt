/*
 * Timer callback that receives hours, minutes and seconds as strings on each tick, plus a finish
 * signal.
 */
package kz.ixtario.chocofoodapp.presentation.interfaces

interface ITimerTickInterface {
    fun onTick(hours: String, minutes: String, seconds: String)
    fun onFinish()
}
