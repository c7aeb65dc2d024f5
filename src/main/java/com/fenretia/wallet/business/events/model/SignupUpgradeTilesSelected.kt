package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each value equals its PropertyKey string, and that string is what gets reported, so renaming a
 * constant alone changes no data.
 */
enum class SignupUpgradeTilesSelected (val value: String){
    @PropertyKey("pay_online_gateway")
    PAY_ONLINE_GATEWAY("pay_online_gateway"),

    @PropertyKey("pay_online")
    PAY_ONLINE("pay_online"),

    @PropertyKey("ppc")
    PPC("ppc"),

    @PropertyKey("crypto")
    CRYPTO("crypto"),

    @PropertyKey("send_money_p2p")
    SEND_MONEY_P2P("send_money_p2p"),

    @PropertyKey("send_money_smt")
    SEND_MONEY_SMT("send_money_smt"),

    @PropertyKey("follow_the_game")
    FOLLOW_THE_GAME("follow_the_game"),

    @PropertyKey("loyalty")
    LOYALTY("loyalty")
}
