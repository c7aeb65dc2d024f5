package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * ALL is a value of its own, listed beside NBA and NFL.
 */
enum class SportLeague(val value: String) {
    @PropertyKey("NBA") NBA("NBA"),
    @PropertyKey("NFL") NFL("NFL"),
    @PropertyKey("ALL") ALL("ALL")
}
