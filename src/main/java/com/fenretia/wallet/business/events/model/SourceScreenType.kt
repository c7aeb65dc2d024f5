package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When adding entries, keep the value and JsonProperty identical, because the strings are the
 * reported data, not the names.
 */
enum class SourceScreenType(val value: String) {
    @JsonProperty("pay_online")
    PAY_ONLINE("pay_online"),

    @JsonProperty("send_money")
    SEND_MONEY("send_money"),

    @JsonProperty("crypto")
    CRYPTO("crypto"),

    @JsonProperty("ppc")
    PPC("ppc"),

    @JsonProperty("receive_money")
    RECEIVE_MONEY("receive_money"),

    @JsonProperty("follow_the_game")
    FOLLOW_THE_GAME("follow_the_game"),

    @JsonProperty("loyalty")
    LOYALTY("loyalty"),

    @JsonProperty("general")
    GENERAL("general")

}
