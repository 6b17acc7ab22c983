/*
 * Posts one holiday notification once the device clock reaches 14:00 on January 1. onCreate starts
 * a Timer that calls checkForNotification every two minutes, unless a saved flag says the
 * notification was already shown. That check posts the notification, saves the flag and cancels
 * the timer. START_STICKY and an alarm-based restart on task removal keep the service alive until
 * then, and onDestroy stops the timer.
 */
package kz.ixtario.chocofoodapp.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kz.ixtario.chocofoodapp.R;
import kz.ixtario.chocofoodapp.utils.SharedPrefsHelper;

public class NewYearNotificationService extends Service{

    /**
     * One Timer per service instance; once cancelled it cannot schedule again, so further checks
     * need a new service instance.
     */
    private Timer timer = new Timer();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Asks the system to recreate the service after it is killed, which reruns onCreate and
        // its flag check.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        if (!SharedPrefsHelper.getNotificationShowed()) {

            Intent restartService = new Intent(getApplicationContext(), this.getClass());
            restartService.setPackage(getPackageName());
            PendingIntent restartServicePI = PendingIntent.getService(getApplicationContext(), 1, restartService, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // The ELAPSED_REALTIME alarm fires about 100 ms later without waking the device.
            // Request code 1 with FLAG_ONE_SHOT makes the restart intent single-use.
            alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 100, restartServicePI);

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (!SharedPrefsHelper.getNotificationShowed()) {

            // The first check runs immediately (delay 0); later checks follow every 120000 ms on
            // the timer's background thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    checkForNotification();
                }
            }, 0, 120000);  // every 2 minutes
        }
    }


    public void checkForNotification()
    {

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence month + 1 below. Example: at 13:59 on January 1
        // the hour test fails, and the next run, at most two minutes later, passes and posts.
        int month = cal.get(Calendar.MONTH);

        // Fires on January 1st from 14:00, in any year after 2018.
        if (month + 1 == 1 && hour >= 14 && year > 2018 && day == 1) {
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), "ixtario")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("Мы работаем!")
                            .setContentText("Ура! Принимаем заказы на доставку еды!")
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Using the current epoch seconds as the ID keeps this notification from replacing
            // notifications that use a fixed ID such as 0.
            int time_in_seconds = (int)(System.currentTimeMillis() / 1000);
            mNotificationManager.notify(time_in_seconds, mBuilder.build());

            // Once saved, the flag stops later onCreate calls from scheduling checks and
            // onTaskRemoved from arranging restarts.
            SharedPrefsHelper.saveNotificationNewYearShowed(true);
            timer.cancel();
        }
    }
}
