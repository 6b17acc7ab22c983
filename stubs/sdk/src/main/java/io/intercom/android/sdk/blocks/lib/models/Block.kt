// Stand-in for the support-chat SDK's content block (not served): keeps its type and text.
package io.intercom.android.sdk.blocks.lib.models

class Block(val type: String, val text: String)
