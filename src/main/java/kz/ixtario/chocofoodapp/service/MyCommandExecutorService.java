/*
 * Runs parcelled commands from start intents on a four-thread pool and stops the service once none
 * is left. Each execute intent registers its command under its request id in running, where a
 * cancel intent finds it. The worker removes the command when execute returns or throws.
 * lastStartId and running share one lock.
 */
package kz.ixtario.chocofoodapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kz.ixtario.chocofoodapp.base.MyServiceBaseCommand;

/**
 * The service every command of MyServiceHelper runs through. An execute intent carries the
 * command, its request id and the receiver its results go to; the command runs on the service's
 * worker threads. A cancel intent carries the request id of a command to cancel. The service stops
 * itself once no command is left running.
 */
public class MyCommandExecutorService extends Service {
    public static final String ACTION_EXECUTE_COMMAND = "kz.ixtario.chocofoodapp.service.ACTION_EXECUTE_COMMAND";
    public static final String ACTION_CANCEL_COMMAND = "kz.ixtario.chocofoodapp.service.ACTION_CANCEL_COMMAND";
    public static final String EXTRA_COMMAND = "kz.ixtario.chocofoodapp.service.EXTRA_COMMAND";
    public static final String EXTRA_REQUEST_ID = "kz.ixtario.chocofoodapp.service.EXTRA_REQUEST_ID";
    public static final String EXTRA_STATUS_RECEIVER = "kz.ixtario.chocofoodapp.service.EXTRA_STATUS_RECEIVER";

    /**
     * At most this many commands run at once; further ones wait in the pool's queue.
     */
    private static final int THREADS = 4;

    private final ExecutorService executor = Executors.newFixedThreadPool(THREADS);
    /** The commands running, by request id. */
    private final SparseArray<MyServiceBaseCommand> running = new SparseArray<>();
    /**
     * The newest start id seen, handed to stopSelf so that the stop is tied to the latest request.
     */
    private int lastStartId;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        synchronized (running) {
            lastStartId = startId;
        }
        // A null intent carries no work, so the service only checks whether it may stop.
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        // A missing request id reads as -1. A second command under an id that is still running
        // replaces the first in running.
        final int requestId = intent.getIntExtra(EXTRA_REQUEST_ID, -1);
        if (ACTION_EXECUTE_COMMAND.equals(intent.getAction())) {
            final MyServiceBaseCommand command = intent.getParcelableExtra(EXTRA_COMMAND);
            final ResultReceiver receiver = intent.getParcelableExtra(EXTRA_STATUS_RECEIVER);
            if (command != null) {
                synchronized (running) {
                    running.put(requestId, command);
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            command.execute(intent, getApplicationContext(), receiver);
                        } finally {
                            // This runs in the finally block, so the command is deregistered and
                            // the stop check runs even when execute throws.
                            synchronized (running) {
                                running.remove(requestId);
                            }
                            stopIfIdle();
                        }
                    }
                });
                return START_NOT_STICKY;
            }
        } else if (ACTION_CANCEL_COMMAND.equals(intent.getAction())) {
            MyServiceBaseCommand command;
            synchronized (running) {
                command = running.get(requestId);
            }
            // Cancelling an id that is not running, or has already finished, does nothing.
            if (command != null) {
                command.cancel();
            }
        }
        stopIfIdle();
        return START_NOT_STICKY;
    }

    private void stopIfIdle() {
        int startId;
        synchronized (running) {
            if (running.size() > 0) {
                return;
            }
            startId = lastStartId;
        }
        // The framework ignores stopSelf with this id if a newer start arrived after it was read,
        // so work started in that gap keeps the service alive.
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        // shutdown lets the submitted commands finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
