/*
 * Holds one KYC verification record as a mutable data class that Jackson maps to and from JSON.
 * Every field is nullable and defaults to null, so @JvmOverloads gives Java callers constructors
 * that take any leading run of the arguments, including one with no arguments.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Date

/**
 * Fixes the JSON key order to match the constructor order. createdTime is written as a UTC string
 * with milliseconds and an ISO zone designator, which appears as Z for UTC.
 */
@JsonPropertyOrder("category", "type", "subtype", "status", "statusReason", "statusReasons", "kycProvider", "kycTrigger", "processingType", "kycProviderSessionId", "createdTime")
data class KycVerificationDocument @JvmOverloads constructor(

    @JsonProperty("category")
    var category: String? = null,

    @JsonProperty("type")
    var type: String? = null,

    @JsonProperty("subtype")
    var subtype: String? = null,

    @JsonProperty("status")
    var status: String? = null,

    @JsonProperty("statusReason")
    var statusReason: String? = null,

    @JsonProperty("statusReasons")
    var statusReasons: List<String>? = null,

    @JsonProperty("kycProvider")
    var kycProvider: String? = null,

    @JsonProperty("kycTrigger")
    var kycTrigger: String? = null,

    @JsonProperty("processingType")
    var processingType: String? = null,

    @JsonProperty("kycProviderSessionId")
    var kycProviderSessionId: String? = null,

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", timezone = "UTC", shape = JsonFormat.Shape.STRING)
    @JsonProperty("createdTime")
    var createdTime: Date? = null

)
