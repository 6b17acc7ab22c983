/*
 * Says how request parameters are encoded, exposed only as a kind.
 */
package com.yandex.xplat.common

interface RequestEncoding {
    public val kind: RequestEncodingKind
}
