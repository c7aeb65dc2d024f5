package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * When adding entries, keep the value and PropertyKey identical, because the strings are the
 * reported data, not the names.
 */
enum class SourceScreenType(val value: String) {
    @PropertyKey("pay_online")
    PAY_ONLINE("pay_online"),

    @PropertyKey("send_money")
    SEND_MONEY("send_money"),

    @PropertyKey("crypto")
    CRYPTO("crypto"),

    @PropertyKey("ppc")
    PPC("ppc"),

    @PropertyKey("receive_money")
    RECEIVE_MONEY("receive_money"),

    @PropertyKey("follow_the_game")
    FOLLOW_THE_GAME("follow_the_game"),

    @PropertyKey("loyalty")
    LOYALTY("loyalty"),

    @PropertyKey("general")
    GENERAL("general")

}
