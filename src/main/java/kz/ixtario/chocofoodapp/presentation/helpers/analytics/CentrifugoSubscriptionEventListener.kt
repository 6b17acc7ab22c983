/*
 * Base for Centrifuge subscription listeners that gives subclasses an injected ErrorEventsHelper
 * and a Tagger companion; reading the helper before injection throws
 * UninitializedPropertyAccessException.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import io.github.centrifugal.centrifuge.SubscriptionEventListener

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Tagger

abstract class CentrifugoSubscriptionEventListener : SubscriptionEventListener() {

    @Inject
    lateinit var errorEventsHelper: ErrorEventsHelper

    companion object : Tagger()
}
