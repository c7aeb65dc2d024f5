/*
 * Pairs each ad event kind with the fixed title string it carries.
 */
package com.solvibex.skrillpayments.v2.data.model.ads

enum class AdsEventType(val title: String) {
    BANNER_SHOWN("adobe meta data"),
    BANNER_CLICKED("Adobe Clicks")
}
