/*
 * Four referral kinds; Jackson reads and writes each constant as its JsonProperty name, which
 * equals the value it carries.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class ReferralType(val value: String) {
    @JsonProperty("Agent")
    AGENT("Agent"),

    @JsonProperty("Affiliate")
    AFFILIATE("Affiliate"),

    @JsonProperty("ReferAFriend")
    REFER_A_FRIEND("ReferAFriend"),

    @JsonProperty("NotReferred")
    NOT_REFERRED("NotReferred")
}
