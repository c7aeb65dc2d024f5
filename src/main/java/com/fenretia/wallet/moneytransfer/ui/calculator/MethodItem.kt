package com.fenretia.wallet.moneytransfer.ui.calculator

import androidx.annotation.DrawableRes

/**
 * Represents a method item in UI
 */
interface MethodItem {
    /**
     * Shared by delivery and payment models so one adapter base renders both. The icon must be a
     * drawable resource id.
     */
    val title: String
    @get:DrawableRes
    val icon: Int
}
