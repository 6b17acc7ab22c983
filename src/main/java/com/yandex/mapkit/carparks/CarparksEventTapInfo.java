/*
 * Carries one event tap record, a string id and a long age, backed by a native peer. Constructed
 * values are checked and cached. Otherwise each synchronized getter fetches its field from the
 * peer once. serialize moves the peer through an Archive as a buffer.
 */
package com.yandex.mapkit.carparks;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/**
 * Мягкая информация о событии.
 */
public class CarparksEventTapInfo implements Serializable {
    private CarparksEventTapInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public CarparksEventTapInfo() {}
    private NativeObject nativeObject;

    /**
     * Only id is null-checked; age is a primitive and accepts any long.
     */
    public CarparksEventTapInfo(
            String id,
            long age)  {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        // The peer is built before caching, so getters on this instance never reach native code.
        nativeObject = init(id, age);
        this.id = id;
        this.id__is_initialized = true;
        this.age = age;
        this.age__is_initialized = true;
    }
    private native NativeObject init(
            String id,
            long age);

    private boolean id__is_initialized = false;
    private String id;
    /**
     * Идентификатор события
     */
    public synchronized String getId() {
        if (!this.id__is_initialized)  {
            this.id = this.getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }
    private native String getId__Native();
    /**
     * age needs its own flag because a long has no null, and a cached 0 could not otherwise be
     * told from an unfetched value.
     */
    private boolean age__is_initialized = false;
    private long age;
    /**
     * Время, которое это событие уже на карте
     */
    public synchronized long getAge() {
        if (!this.age__is_initialized)  {
            this.age = this.getAge__Native();
            this.age__is_initialized = true;
        }
        return this.age;
    }
    private native long getAge__Native();
    @Override
    public void serialize(Archive archive) {
        // Reader mode rebuilds the peer from the archive's buffer; writer mode stores the buffer
        // from saveNative.
        if (archive.isReader())  {
            ByteBuffer restBuffer = null;
            this.nativeObject = this.loadNative(archive.add(restBuffer));
        } else  {
            ByteBuffer restBuffer = ByteBuffer.allocateDirect(10);
            archive.add(this.saveNative());
        }

    }
    private static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    public static String getNativeName()  {
        return "yandex::maps::mapkit::carparks::CarparksEventTapInfo";
    }
}
