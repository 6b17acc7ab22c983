/*
 * Holds the authorization view model that an auth component exposes.
 */
package com.yandex.pay.core.di.auth

import com.yandex.pay.core.viewmodels.AuthorizationViewModel

class AuthComponent(val viewModel: AuthorizationViewModel)
