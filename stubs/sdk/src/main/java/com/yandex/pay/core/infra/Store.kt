// Stand-in for the Yandex Pay SDK's store (the SDK is not served): it keeps the state it is given.
package com.yandex.pay.core.infra

import com.yandex.pay.core.state.AppState

internal class Store(var state: AppState = AppState())
