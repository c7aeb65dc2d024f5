/*
 * Moshi-mapped model of one withdrawal destination field: its type, which defaults to UNKNOWN when
 * the key is absent, plus a required validation list.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.withdrawal.AddressType as CryptoWithdrawFieldType

@JsonClass(generateAdapter = true)
data class DestinationFieldResponse(
    @Json(name = "field") val field: CryptoWithdrawFieldType = CryptoWithdrawFieldType.UNKNOWN,
    @Json(name = "validations") val validations: List<DestinationFieldValidation>,
)
