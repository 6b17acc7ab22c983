/*
 * Marks an activity or fragment that exposes a classic component.
 */
package com.yandex.pay.core.di.infra

import com.yandex.pay.core.di.classic.ClassicComponent

internal interface ClassicComponentHost {
    val component: ClassicComponent
}
