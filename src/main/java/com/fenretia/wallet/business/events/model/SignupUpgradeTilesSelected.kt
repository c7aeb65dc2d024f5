package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each value equals its JsonProperty string, and that string is what gets reported, so renaming a
 * constant alone changes no data.
 */
enum class SignupUpgradeTilesSelected (val value: String){
    @JsonProperty("pay_online_gateway")
    PAY_ONLINE_GATEWAY("pay_online_gateway"),

    @JsonProperty("pay_online")
    PAY_ONLINE("pay_online"),

    @JsonProperty("ppc")
    PPC("ppc"),

    @JsonProperty("crypto")
    CRYPTO("crypto"),

    @JsonProperty("send_money_p2p")
    SEND_MONEY_P2P("send_money_p2p"),

    @JsonProperty("send_money_smt")
    SEND_MONEY_SMT("send_money_smt"),

    @JsonProperty("follow_the_game")
    FOLLOW_THE_GAME("follow_the_game"),

    @JsonProperty("loyalty")
    LOYALTY("loyalty")
}
