package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonFormat as k
import com.fasterxml.jackson.annotation.JsonProperty as w_2
import com.fasterxml.jackson.annotation.JsonPropertyOrder as y_2
import java.util.Date

@y_2("category", "type", "subtype", "status", "statusReason", "statusReasons", "kycProvider", "kycTrigger", "processingType", "kycProviderSessionId", "createdTime")
data class KycVerificationDocument @JvmOverloads constructor(

    @w_2("category")
    var category: String? = null,

    @w_2("type")
    var type: String? = null,

    @w_2("subtype")
    var subtype: String? = null,

    @w_2("status")
    var status: String? = null,

    @w_2("statusReason")
    var statusReason: String? = null,

    @w_2("statusReasons")
    var statusReasons: List<String>? = null,

    @w_2("kycProvider")
    var kycProvider: String? = null,

    @w_2("kycTrigger")
    var kycTrigger: String? = null,

    @w_2("processingType")
    var processingType: String? = null,

    @w_2("kycProviderSessionId")
    var kycProviderSessionId: String? = null,

    @k(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSX", timezone = "UTC", shape = k.Shape.STRING)
    @w_2("createdTime")
    var createdTime: Date? = null

)
