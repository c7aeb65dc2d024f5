package com.fenretia.wallet.business.events.model

import com.fenretia.wallet.business.events.properties.PropertyKey

/**
 * ALL is a value of its own, listed beside NBA and NFL.
 */
enum class SportLeague(val value: String) {
    @PropertyKey("NBA") NBA("NBA"),
    @PropertyKey("NFL") NFL("NFL"),
    @PropertyKey("ALL") ALL("ALL")
}
