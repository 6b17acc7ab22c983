/*
 * Carries one carpark tap record of five strings (id, type, uri, group, price), backed by a native
 * peer object. The value constructor rejects nulls, builds the peer through init and caches every
 * field. An instance wrapped around an existing peer starts with nothing cached, so each getter
 * fetches its field from the peer once and keeps it. serialize moves the peer through an Archive
 * as a native-produced buffer.
 */
package com.yandex.mapkit.carparks;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/**
 * Мягкая информация о парковке.
 */
public class CarparksCarparkTapInfo implements Serializable {
    /**
     * Wraps an existing native peer and leaves every flag false, so each getter asks that peer the
     * first time it is called.
     */
    private CarparksCarparkTapInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Leaves nativeObject null; only serialize in reader mode assigns it for such an instance.
     */
    public CarparksCarparkTapInfo() {}
    /**
     * Peer read by the *__Native getters and by saveNative.
     */
    private NativeObject nativeObject;

    /**
     * All five values are required; a null throws IllegalArgumentException before init runs, so a
     * rejected call never creates a peer.
     */
    public CarparksCarparkTapInfo(
            String id,
            String type,
            String uri,
            String group,
            String price)  {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        if (uri == null) {
            throw new IllegalArgumentException("Required field \"uri\" cannot be null");
        }
        if (group == null) {
            throw new IllegalArgumentException("Required field \"group\" cannot be null");
        }
        if (price == null) {
            throw new IllegalArgumentException("Required field \"price\" cannot be null");
        }
        // The peer is created first, then each value is cached with its flag set, so getters on
        // this instance never call into native code.
        nativeObject = init(id, type, uri, group, price);
        this.id = id;
        this.id__is_initialized = true;
        this.type = type;
        this.type__is_initialized = true;
        this.uri = uri;
        this.uri__is_initialized = true;
        this.group = group;
        this.group__is_initialized = true;
        this.price = price;
        this.price__is_initialized = true;
    }
    private native NativeObject init(
            String id,
            String type,
            String uri,
            String group,
            String price);

    /**
     * The flag, not a null test, records whether id is known, so id is fetched from the peer at
     * most once.
     */
    private boolean id__is_initialized = false;
    private String id;
    /**
     * Идентификатор парковки
     */
    public synchronized String getId() {
        // Under the instance lock, the first call copies the value from the peer and sets the
        // flag; later calls return the cached copy.
        if (!this.id__is_initialized)  {
            this.id = this.getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }
    private native String getId__Native();
    private boolean type__is_initialized = false;
    private String type;
    /**
     * Тип сущности на карте (лейбл).
     */
    public synchronized String getType() {
        // Same fetch-once pattern as getId.
        if (!this.type__is_initialized)  {
            this.type = this.getType__Native();
            this.type__is_initialized = true;
        }
        return this.type;
    }
    private native String getType__Native();
    private boolean uri__is_initialized = false;
    private String uri;
    /**
     * Ссылка на сайт парковки
     */
    public synchronized String getUri() {
        if (!this.uri__is_initialized)  {
            this.uri = this.getUri__Native();
            this.uri__is_initialized = true;
        }
        return this.uri;
    }
    private native String getUri__Native();
    private boolean group__is_initialized = false;
    private String group;
    /**
     * Тип парковки (по оплате/бесплатная)
     */
    public synchronized String getGroup() {
        if (!this.group__is_initialized)  {
            this.group = this.getGroup__Native();
            this.group__is_initialized = true;
        }
        return this.group;
    }
    private native String getGroup__Native();
    private boolean price__is_initialized = false;
    private String price;
    /**
     * Цена за час
     */
    public synchronized String getPrice() {
        if (!this.price__is_initialized)  {
            this.price = this.getPrice__Native();
            this.price__is_initialized = true;
        }
        return this.price;
    }
    private native String getPrice__Native();
    @Override
    public void serialize(Archive archive) {
        // Reader mode takes the stored buffer from the archive and rebuilds the peer with
        // loadNative; writer mode adds the buffer returned by saveNative.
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
    /**
     * Fully qualified native type name this class binds to.
     */
    public static String getNativeName()  {
        return "yandex::maps::mapkit::carparks::CarparksCarparkTapInfo";
    }
}
