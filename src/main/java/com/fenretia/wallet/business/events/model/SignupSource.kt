package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each JsonProperty repeats its constant's value string. A new source should use the same text in
 * both, or the keyed and raw forms of that source will differ.
 */
enum class SignupSource(val value: String){
    @JsonProperty("gateway")
    GATEWAY("gateway"),

    @JsonProperty("main")
    MAIN("main"),

    @JsonProperty("rm_unregistered")
    RM_UNREGISTERED("rm_unregistered"),

    @JsonProperty("refer_a_friend_main")
    REFER_A_FRIEND_MAIN("refer_a_friend_main"),

    @JsonProperty("refer_a_friend_smt")
    REFER_A_FRIEND_SMT("refer_a_friend_smt"),

    @JsonProperty("affiliate")
    AFFILIATE("affiliate"),

    @JsonProperty("invite_a_friend")
    INVITE_A_FRIEND("invite_a_friend"),

    @JsonProperty("other")
    OTHER("other"),

    @JsonProperty("crypto_payout")
    CRYPTO_PAYOUT("crypto_payout"),

    @JsonProperty("unified_onboarding")
    UNIFIED_ONBOARDING("unified_onboarding")
}
