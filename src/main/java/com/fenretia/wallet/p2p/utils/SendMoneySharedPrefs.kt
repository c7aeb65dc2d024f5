package com.fenretia.wallet.p2p.utils

import android.content.SharedPreferences

/**
 * SharedPreferences for send money prefs
 */
class SendMoneySharedPrefs(sharedPrefs: SharedPreferences) {

    /**
     * Uses the SharedPreferences passed in rather than opening its own.
     */
    private val prefs = sharedPrefs

    companion object {
    }
}
