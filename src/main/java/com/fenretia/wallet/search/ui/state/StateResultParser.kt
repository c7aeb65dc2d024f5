/*
 * Maps the state search screen's result code and Intent to a SearchState. Cancel becomes
 * Dismissed, OK becomes Success with the State read from "extra_item", and any other code becomes
 * Failed.
 */
package com.fenretia.wallet.search.ui.state

import activityresult.ActivityResultMapper
import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import wallet.model.State

/**
 * Implementation of [ActivityResultMapper] that parses results from [StateSearchActivity].
 * Is used as mapper in [activityresult.ParsingResultContract].
 */
class StateResultParser : ActivityResultMapper<SearchState> {
    override fun parseResult(resultCode: Int, intent: Intent?): SearchState = when (resultCode) {
        Activity.RESULT_CANCELED -> SearchState.Dismissed
        Activity.RESULT_OK -> SearchState.Success(extractState(intent))
        else -> SearchState.Failed
    }

    /**
     * Throws IllegalStateException if the intent is null or lacks the extra, so an OK result never
     * yields an empty Success.
     */
    private fun extractState(intent: Intent?): State = intent?.let { data ->
        IntentCompat.getParcelableExtra(data, "extra_item", State::class.java)
    } ?: error("Missing state extra")
}
