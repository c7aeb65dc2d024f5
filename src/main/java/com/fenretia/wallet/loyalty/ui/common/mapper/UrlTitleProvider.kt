/*
 * Supplies titles by key for KeyValueStore: only the spin-the-wheel key resolves, to a localized
 * string, and every other key returns null.
 */
package com.fenretia.wallet.loyalty.ui.common.mapper

import android.content.res.Resources
import app.resources7.R
import welsavik.KeyValueStore

class UrlTitleProvider(
    private val resources: Resources
) : KeyValueStore {
    override fun get(key: String): String? {
        return when (key) {
            SPIN_THE_WHEEL_URL_KEY -> resources.getString(R.string.spin_wheel_toolbar_title)
            else -> null
        }
    }

    companion object {
        private const val SPIN_THE_WHEEL_URL_KEY = "SPIN_THE_WHEEL"
    }
}
