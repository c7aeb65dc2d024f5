/*
 * Checks InAppUpdateRepository against a fixed flag client and a fixed current time. The update
 * type comes from the string variable and the interval from the int variable. isPromptDue is tried
 * with no last prompt, with one just under the interval, with one exactly at it, and with one in
 * the future.
 */
package com.solvibex.skrillpayments.v2.data.repository

import app.featureflags.FeatureClient
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launcher's flexible-update prompt comes back only after the configured number of days. */
class InAppUpdateRepositoryTest {

    /**
     * Day 100 after the epoch, so the dates below, up to three days either side, stay well above
     * zero.
     */
    private val now = Date(TimeUnit.DAYS.toMillis(100))

    /**
     * Answers "flexible" and 2 only for the repository's own variable keys, and "" or 0 for any
     * other key, so a lookup under a wrong key fails an assertion.
     */
    private val flags = object : FeatureClient {
        override suspend fun initialize() {}
        override fun isInitialized() = true
        override suspend fun refresh() {}
        override fun isFeatureEnabled(featureKey: String) = true
        override fun getStringVariable(featureKey: String, variableKey: String) =
            if (variableKey == InAppUpdateRepository.VARIABLE_UPDATE_TYPE) "flexible" else ""
        override fun getIntVariable(featureKey: String, variableKey: String) =
            if (variableKey == InAppUpdateRepository.VARIABLE_NEXT_PROMPT) 2 else 0
        override fun getBooleanVariable(featureKey: String, variableKey: String) = false
    }

    /**
     * The trailing lambda always returns the fixed now.
     */
    private val repository = InAppUpdateRepository(flags) { now }

    @Test
    fun promptIsDueWhenNeverShownOrAfterWholeDaysOfTheInterval() {
        assertEquals("flexible", repository.updateType)
        val interval = repository.nextPromptInDays

        // A null last prompt means never shown, which counts as due.
        assertTrue(repository.isPromptDue(null, interval))
        // 47 hours are one whole day: an interval of 2 is not yet due
        assertFalse(repository.isPromptDue(Date(now.time - TimeUnit.HOURS.toMillis(47)), interval))
        assertTrue(repository.isPromptDue(Date(now.time - TimeUnit.HOURS.toMillis(48)), interval))
        // a clock set back is never due
        assertFalse(repository.isPromptDue(Date(now.time + TimeUnit.DAYS.toMillis(3)), interval))
    }
}
