// Stand-in for the support-chat SDK's metric event (not served): only its type is handed on.
package io.intercom.android.sdk.m5.conversation.metrics

class MetricData
