/*
 * Test helper that registers a manager listener and lets a test thread block until the manager
 * reports an updated region list. doTest clears the flag and adds a fresh listener. onListUpdated
 * logs the region count and up to three names through the native boostMessage, then sets the flag
 * and notifies. waitListUpdated waits up to 5 seconds for that flag and throws on timeout. The
 * lock object is used only as a plain monitor with synchronized, wait and notify.
 */
package com.yandex.mapkit.offline_cache.internal.tests;

import com.yandex.mapkit.offline_cache.OfflineCacheManager;
import com.yandex.mapkit.offline_cache.OfflineCacheManagerListener;
import com.yandex.mapkit.offline_cache.Region;
import com.yandex.mapkit.offline_cache.RegionListener;
import com.yandex.runtime.Error;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Bindings {
    public Bindings(OfflineCacheManager manager) {
        this.manager = manager;
        onListUpdatedDone = false;
    }

    public void doTest() {
        listener = new ManagerListenerImpl();
        onListUpdatedDone = false;
        manager.addListener(listener);
    }

    /**
     * If the flag is already set, it returns at once without clearing it. After a successful wait
     * it clears the flag, so the next call waits for a fresh update.
     */
    public void waitListUpdated() throws RuntimeException, InterruptedException {
        synchronized (listUpdatedLock) {
            if (!onListUpdatedDone) {
                listUpdatedLock.wait(5000);
                if (!onListUpdatedDone) {
                    throw new RuntimeException("waiting for onListUpdated timeout");
                }
                onListUpdatedDone = false;
            }
        }
    }

    private OfflineCacheManager manager;
    private ManagerListenerImpl listener;

    private Boolean onListUpdatedDone;
    private final Lock listUpdatedLock = new ReentrantLock();

    private class ManagerListenerImpl implements OfflineCacheManagerListener {
        @Override
        public void onListUpdated() {
            boostMessage(String.format("Binding::ManagerListenerImplregions::onListUpdated: count: %d", manager.getRegions().size()));
            // Logs at most the first three regions; with 5 regions, indices 0, 1 and 2 are
            // printed.
            for (int i = 0; i < 3 && i < manager.getRegions().size(); ++i) {
                boostMessage(String.format("Binding::ManagerListenerImplregions::onListUpdated: " + "Region name: %s",
                        manager.getRegions().get(i).getName()));
            }
            synchronized (listUpdatedLock) {
                onListUpdatedDone = true;
                listUpdatedLock.notify();
            }
        }

        @Override
        public void onRegionStateUpdated(final Region region) { }
    }

    private static class RegionListenerImpl implements RegionListener {
        @Override
        public void onRegionStateChanged(final Region region) { }

        @Override
        public void onRegionProgress(final Region region) {
            boostMessage(region.getName() + ": " + region.getProgress());
        }

        @Override
        public void onRegionError(final Region region, final Error error) { }
    }

    private static native void boostMessage(String message);
}
