/*
 * Supplies in-app update settings from remote feature configuration and decides whether a flexible
 * update prompt is due. Both settings are fetched again on every property read, not cached. The
 * current time comes from an injected provider so that tests can fix it.
 */
package com.solvibex.skrillpayments.v2.data.repository

import androidx.annotation.VisibleForTesting
import app.featureflags.FeatureClient
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class InAppUpdateRepository @VisibleForTesting constructor(
    private val taldaRiaFacade: FeatureClient,
    private val currentDateProvider: () -> Date,
) {

    constructor(taldaRiaFacade: FeatureClient) : this(
        taldaRiaFacade,
        { Calendar.getInstance().time },
    )

    val nextPromptInDays: Int
        get() = taldaRiaFacade.getIntVariable(
            CONFIG_INAPP_UPDATE,
            VARIABLE_NEXT_PROMPT
        )

    val updateType: String
        get() = taldaRiaFacade.getStringVariable(
            CONFIG_INAPP_UPDATE,
            VARIABLE_UPDATE_TYPE
        )

    /**
     * Returns true when no prompt was ever shown, or when the number of whole days elapsed reaches
     * flexibleUpdateNextPrompt. Example: last shown 3 days 20 hours ago with a prompt interval of
     * 3 gives toDays 3, so it returns true. With an interval of 4 it returns false, because
     * partial days are truncated. A shown date in the future gives a negative count, which returns
     * false for any non-negative interval.
     */
    fun isPromptDue(
        flexibleUpdateLastShownDate: Date?,
        flexibleUpdateNextPrompt: Int,
    ): Boolean {
        return flexibleUpdateLastShownDate == null ||
                TimeUnit.MILLISECONDS.toDays(
                    currentDateProvider().time - flexibleUpdateLastShownDate.time
                ) >= flexibleUpdateNextPrompt
    }

    companion object {

        @VisibleForTesting
        const val CONFIG_INAPP_UPDATE = "inapp_update_config"

        @VisibleForTesting
        const val VARIABLE_NEXT_PROMPT = "next_prompt_in_days"

        @VisibleForTesting
        const val VARIABLE_UPDATE_TYPE = "inapp_update_type"
    }
}
