/*
 * Posts a one-time local New Year notification from a background service and remembers in shared
 * preferences that it was shown. onCreate first injects the preference use cases, then, unless the
 * flag is already set, starts a Timer that calls initiateCheckTime every two minutes. When the
 * date check passes, that method posts the notification, saves the flag and cancels the timer.
 * START_STICKY and the alarm set in onTaskRemoved bring the service back while the flag is still
 * unset, and each new instance repeats the same onCreate sequence.
 */
package kz.ixtario.chocofoodapp.presentation.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock

import androidx.core.app.NotificationCompat

import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.di.components.DaggerRepositoryComponent
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class NewYearNotificationService: Service() {


    /**
     * Both use cases are lateinit and set only by initializeDependency, so reading them before
     * that call throws.
     */
    @Inject lateinit var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
    @Inject lateinit var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase

    /**
     * Each service instance owns one Timer; after cancel (from initiateCheckTime or onDestroy) it
     * accepts no further tasks.
     */
    private val timer = Timer()

    fun initiateCheckNotificationShowed(): Boolean {
        // A missing key comes back as null and is read as false; a stored value that is not a
        // Boolean makes the cast throw.
        return (getSharedPreferenceDataUseCase.initiateGetSavedData(
            SharedPreferencesHelper.KEY_NEW_YEAR_NOTIFICATION_SHOWED
        ) as Boolean?) ?: false
    }

    fun initiateSaveNewYearNotificationShowed(state: Boolean) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_NEW_YEAR_NOTIFICATION_SHOWED, state)
    }


    fun initializeDependency() {
        DaggerRepositoryComponent.builder()
            .databaseModule(DatabaseModule(this))
            .repositoryModule(RepositoryModule())
            .build()
            .inject(this)
    }

    /**
     * With a delay of 0 the first check runs at once, then every 60000*2 = 120000 ms on the
     * Timer's own thread; nothing is scheduled once the flag is true.
     */
    fun initializeTimer() {
        if (!initiateCheckNotificationShowed()) {
            timer.scheduleAtFixedRate(object: TimerTask() {
                override fun run() {
                    initiateCheckTime()
                }
            }, 0, 60000*2)
        }
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After the system kills the service it recreates it, onCreate runs again and the timer
        // restarts; the redelivered intent may be null, hence Intent?.
        return START_STICKY
    }

    /**
     * Schedules a restart of the service when its task is removed
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        initiateRestartService()
    }

    fun initiateRestartService() {
        // Once the flag is saved, removing the task no longer brings the service back.
        if (!initiateCheckNotificationShowed()) {
            //Restarting Service if it is removed.

            val restartService = Intent(applicationContext, this.javaClass)
            restartService.setPackage(packageName)
            // Request code 1 with FLAG_ONE_SHOT gives a PendingIntent that can be sent only once.
            val restartServicePendingIntent: PendingIntent = PendingIntent.getService(applicationContext, 1, restartService, PendingIntent.FLAG_ONE_SHOT)
            val alarmService: AlarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // ELAPSED_REALTIME counts from boot and does not wake the device; the restart is due
            // 100 ms from now.
            alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 100,
                restartServicePendingIntent)

        }
    }


    override fun onCreate() {
        super.onCreate()
        // Injection must come first because initializeTimer reads the injected use case through
        // initiateCheckNotificationShowed.
        initializeDependency()
        initializeTimer()
    }

    override fun onDestroy() {
        // Stops the periodic check so no task runs against a destroyed service.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Runs on the Timer thread. It fires when the local date is January 1st, the hour is 14 or
     * later, and the year is after 2018.
     */
    fun initiateCheckTime() {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 makes January equal 1.
        val month = (calendar.get(Calendar.MONTH) + 1)
        // Example: 1 January 2020 at 15:30 local time gives month 1, hour 15, year 2020 and day 1,
        // so all four checks pass. At 13:59 the same day the hour check fails, and the next tick
        // two minutes later tries again.
        if (month == 1) {
            if (hour >= 14) {
                if (year > 2018) {
                    if (dayOfMonth == 1) {
                        val builder: NotificationCompat.Builder =  NotificationCompat.Builder(applicationContext, "ixtario")
                            .setSmallIcon(R.mipmap.project_logo)
                            .setContentTitle(getString(R.string.notification_new_year_title))
                            .setContentText(getString(R.string.notification_new_year_body))
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        val notificationManager: NotificationManager = applicationContext.getSystemService(
                            Context.NOTIFICATION_SERVICE) as NotificationManager
                        // The notification id is the current epoch time in seconds truncated to
                        // Int, so posts made in different seconds get different ids.
                        notificationManager.notify(
                            (System.currentTimeMillis() / 1000).toInt(),
                            builder.build())
                        // The flag is saved before the timer is cancelled, so later starts skip
                        // both the timer and the restart alarm.
                        initiateSaveNewYearNotificationShowed(true)
                        timer.cancel()
                    }
                }
            }
        }

    }

}
