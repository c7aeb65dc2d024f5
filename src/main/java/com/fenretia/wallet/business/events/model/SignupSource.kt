package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each PropertyKey repeats its constant's value string. A new source should use the same text in
 * both, or the keyed and raw forms of that source will differ.
 */
enum class SignupSource(val value: String){
    @PropertyKey("gateway")
    GATEWAY("gateway"),

    @PropertyKey("main")
    MAIN("main"),

    @PropertyKey("rm_unregistered")
    RM_UNREGISTERED("rm_unregistered"),

    @PropertyKey("refer_a_friend_main")
    REFER_A_FRIEND_MAIN("refer_a_friend_main"),

    @PropertyKey("refer_a_friend_smt")
    REFER_A_FRIEND_SMT("refer_a_friend_smt"),

    @PropertyKey("affiliate")
    AFFILIATE("affiliate"),

    @PropertyKey("invite_a_friend")
    INVITE_A_FRIEND("invite_a_friend"),

    @PropertyKey("other")
    OTHER("other"),

    @PropertyKey("crypto_payout")
    CRYPTO_PAYOUT("crypto_payout"),

    @PropertyKey("unified_onboarding")
    UNIFIED_ONBOARDING("unified_onboarding")
}
