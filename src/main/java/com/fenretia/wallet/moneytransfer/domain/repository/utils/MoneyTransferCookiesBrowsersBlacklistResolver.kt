/*
 * Chooses the SameSite cookie attribute for a user agent by matching it against a regex pattern
 * that is read as JSON from remote config. A match leaves the attribute out, and every other
 * outcome adds it.
 */
package com.fenretia.wallet.moneytransfer.domain.repository.utils

import analytics.Logger2 as CrashTracker
import com.fenretia.wallet.moneytransfer.data.network.model.SmtCookiesBrowsersBlacklist
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import com.squareup.moshi.Moshi

class MoneyTransferCookiesBrowsersBlacklistResolver(
    private val remoteConfigRepository: MoneyTransferRemoteConfig,
    private val moshi: Moshi,
    private val crashTracker: CrashTracker
) {
    /**
     * A failed read, a JSON parse error or an invalid regex all reach the catch, which logs the
     * error and returns true from the function. For example, with the pattern "Chrome/5[0-9]" a
     * user agent containing "Chrome/51" matches, so this returns false.
     */
    private fun isSameSiteNeeded(userAgent: String): Boolean {
        val adapter = moshi.adapter(SmtCookiesBrowsersBlacklist::class.java)
        val isBlacklisted = try {
            val jsonData = remoteConfigRepository.getSameSiteBrowsersBlacklist()
            val sameSiteBrowsersBlacklist = adapter.fromJson(jsonData)?.sameSiteBrowsersBlackList ?: ""
            Regex(sameSiteBrowsersBlacklist).containsMatchIn(userAgent)
        } catch (e: Exception) {
            crashTracker.logError(Exception("Could not parse Firebase config_smt_cookies_browsers_blacklist!"))
            return true // Assume SameSite is needed as fallback
        }
        return !isBlacklisted
    }

    fun getSameSiteAttribute(userAgent: String): String = if (isSameSiteNeeded(userAgent))
        "SameSite=None;" else ""

    companion object
}
