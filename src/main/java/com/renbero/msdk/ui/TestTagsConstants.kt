/*
 * Defines the string tags that UI tests use to find screen elements. Most tags are assembled at
 * compile time from a base word plus shared prefix and suffix constants, so every tag of one kind
 * ends with the same suffix. Only the text-field, button, regular and express fragments are
 * private to this object; the rest can be read outside it.
 */
package com.renbero.msdk.ui

/**
 * Common UI test tags
 */
internal object TestTagsConstants {

    //<editor-fold desc="Prefix and postfix constants">
    private const val POSTFIX_BUTTON = "_BUTTON"
    /**
     * Used only for the card-entry field tags in the buttons region below.
     */
    private const val POSTFIX_TEXT_FIELD = "_TEXT_FIELD"
    const val POSTFIX_TEXT = "_TEXT"
    const val POSTFIX_LABEL = "_LABEL"
    const val POSTFIX_CUSTOMER_FIELD = "_CUSTOMER_FIELD"
    const val POSTFIX_REMOTE = "_REMOTE"
    const val POSTFIX_LOCAL = "_LOCAL"
    const val POSTFIX_DEFAULT = "_DEFAULT"
    const val POSTFIX_ICON = "_ICON"
    const val POSTFIX_LINK = "_LINK"
    const val POSTFIX_VALUE = "_VALUE"
    /**
     * The regular and express fragments are used only by the two recurring-agreement tags.
     */
    private const val POSTFIX_REGULAR = "_REGULAR"
    private const val POSTFIX_EXPRESS = "_EXPRESS"
    const val PREFIX_SAVE_CARD = "SAVE_CARD_"
    const val PREFIX_NEW_CARD = "NEW_CARD_"
    const val PREFIX_GOOGLE_PAY = "GOOGLE_PAY_"
    const val PREFIX_APS = "APS_"

    //</editor-fold>

    // region shared buttons
    const val SCREEN_CLOSE_BUTTON = "SCREEN_CLOSE_BUTTON"
    /**
     * These shared buttons are written as plain literals rather than built from POSTFIX_BUTTON,
     * but their values still end in "_BUTTON".
     */
    const val CANCEL_PAYMENT_BUTTON = "CANCEL_PAYMENT_BUTTON"
    const val FREE_SPACE_CLOSE_PAYMENT_BUTTON = "FREE_SPACE_CLOSE_PAYMENT_BUTTON"
    const val SCREEN_BACK_BUTTON = "SCREEN_BACK_BUTTON"

    /**
     * Expands to "CARD_SCANNING_BUTTON".
     */
    internal const val CARD_SCANNING_BUTTON = "CARD_SCANNING$POSTFIX_BUTTON"

    // endregion

    // region shared UI elements
    const val ADDRESS_LABEL_TEXT = "ADDRESS$POSTFIX_LABEL$POSTFIX_TEXT"
    /**
     * Label and value tags for one item differ only in the middle fragment: "ADDRESS_VALUE_TEXT"
     * here and "ADDRESS_LABEL_TEXT" above. The label or value fragment always comes before
     * "_TEXT".
     */
    const val ADDRESS_VALUE_TEXT = "ADDRESS$POSTFIX_VALUE$POSTFIX_TEXT"
    /**
     * The prefix already ends in an underscore, so it joins the name directly, giving
     * "APS_PAYMENT_DISCLAIMER_TEXT".
     */
    const val APS_PAYMENT_DISCLAIMER_TEXT = "${PREFIX_APS}PAYMENT_DISCLAIMER$POSTFIX_TEXT"
    const val TOTAL_PRICE_TITLE_TEXT = "TOTAL_PRICE_TITLE$POSTFIX_TEXT"
    const val ADDITIONAL_DATA_DISCLAIMER_TEXT = "ADDITIONAL_DATA_DISCLAIMER$POSTFIX_TEXT"
    const val PAYMENT_ID_LABEL_TEXT = "PAYMENT_ID$POSTFIX_LABEL$POSTFIX_TEXT"
    const val PAYMENT_ID_VALUE_TEXT = "PAYMENT_ID$POSTFIX_VALUE$POSTFIX_TEXT"
    const val BUTTON_AMOUNT_TEXT = "BUTTON_AMOUNT$POSTFIX_TEXT"
    const val BUTTON_CURRENCY_TEXT = "BUTTON_CURRENCY$POSTFIX_TEXT"
    const val BUTTON_LABEL_TEXT = "BUTTON_LABEL$POSTFIX_TEXT"
    /**
     * Image tags such as this one and LOGO_IMAGE are bare literals with no suffix constant.
     */
    const val FOOTER_IMAGE = "FOOTER_IMAGE"
    const val FOOTER_LABEL_TEXT = "FOOTER$POSTFIX_LABEL$POSTFIX_TEXT"
    const val PAYMENT_DESCRIPTION_LABEL_TEXT = "PAYMENT_DESCRIPTION$POSTFIX_LABEL$POSTFIX_TEXT"
    const val PAYMENT_DESCRIPTION_VALUE_TEXT = "PAYMENT_DESCRIPTION$POSTFIX_VALUE$POSTFIX_TEXT"
    const val SCREEN_TITLE_TEXT = "SCREEN_TITLE$POSTFIX_TEXT"
    const val PAYMENT_DETAILS_BUTTON = "PAYMENT_DETAILS$POSTFIX_BUTTON"
    const val LOGO_IMAGE = "LOGO_IMAGE"
    const val VAT_INCLUDED_LABEL_TEXT = "VAT_INCLUDED$POSTFIX_LABEL$POSTFIX_TEXT"

    const val PROCEED_BUTTON = "PROCEED$POSTFIX_BUTTON"
    const val PAYMENT_METHOD_ITEM_SECTION = "PAYMENT_METHOD_ITEM_SECTION"
    internal const val LOADING_TITLE_TEXT = "LOADING_TITLE$POSTFIX_TEXT"
    internal const val LOADING_SUB_TITLE_TEXT = "LOADING_SUB_TITLE$POSTFIX_TEXT"

    const val COINS_VALUE_TEXT = "COINS$POSTFIX_VALUE$POSTFIX_TEXT"
    const val CURRENCY_VALUE_TEXT = "CURRENCY$POSTFIX_VALUE$POSTFIX_TEXT"
    // endregion

    // region buttons
    const val DONE_BUTTON = "DONE$POSTFIX_BUTTON"
    const val GOOGLE_PAY_BUTTON = "GOOGLE_PAY$POSTFIX_BUTTON"
    const val AUTHORIZE_BUTTON = "AUTHORIZE$POSTFIX_BUTTON"
    const val PAY_BUTTON = "PAY$POSTFIX_BUTTON"
    const val SAVE_BUTTON = "SAVE$POSTFIX_BUTTON"
    const val CONFIRMATION_BUTTON = "CONFIRMATION$POSTFIX_BUTTON"
    const val TRY_AGAIN_BUTTON = "TRY_AGAIN$POSTFIX_BUTTON"
    const val CLOSE_BUTTON = "CLOSE$POSTFIX_BUTTON"
    const val DELETE_CARD_BUTTON = "DELETE_CARD$POSTFIX_BUTTON"
    const val CVV_INFO_BUTTON = "CVV_INFO$POSTFIX_BUTTON"
    /**
     * The card-entry field tags sit in the buttons region but end in "_TEXT_FIELD", e.g.
     * "PAN_TEXT_FIELD".
     */
    const val PAN_TEXT_FIELD = "PAN$POSTFIX_TEXT_FIELD"
    const val EXPIRY_TEXT_FIELD = "EXPIRY$POSTFIX_TEXT_FIELD"
    const val CVV_TEXT_FIELD = "CVV$POSTFIX_TEXT_FIELD"
    const val CARDHOLDER_TEXT_FIELD = "CARDHOLDER$POSTFIX_TEXT_FIELD"

    // endregion

    // region recurring agreements
    internal const val RECURRING_AGREEMENTS_REGULAR_LABEL_TEXT =
        "RECURRING_AGREEMENTS$POSTFIX_REGULAR$POSTFIX_LABEL$POSTFIX_TEXT"
    /**
     * Expands to "RECURRING_AGREEMENTS_EXPRESS_LABEL_TEXT". It differs from the regular tag only
     * in its second segment.
     */
    internal const val RECURRING_AGREEMENTS_EXPRESS_LABEL_TEXT =
        "RECURRING_AGREEMENTS$POSTFIX_EXPRESS$POSTFIX_LABEL$POSTFIX_TEXT"
    // endregion

    // region payment method item
    const val PAYMENT_METHOD_ITEM_TITLE_TEXT = "PAYMENT_METHOD_ITEM_TITLE$POSTFIX_TEXT"
    // endregion

    // region themes
    const val LIGHT_THEME = "LIGHT"
    /**
     * Theme values are the bare words "LIGHT" and "DARK", with no prefix or suffix.
     */
    const val DARK_THEME = "DARK"
    // endregion
}
