package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class ReferralType(val value: String) {
    @PropertyKey("Agent")
    AGENT("Agent"),

    @PropertyKey("Affiliate")
    AFFILIATE("Affiliate"),

    @PropertyKey("ReferAFriend")
    REFER_A_FRIEND("ReferAFriend"),

    @PropertyKey("NotReferred")
    NOT_REFERRED("NotReferred")
}
