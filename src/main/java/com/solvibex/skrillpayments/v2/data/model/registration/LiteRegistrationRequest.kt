/*
 * Request body for a lite registration, sent as JSON by Gson under keys equal to the property
 * names.
 */
package com.solvibex.skrillpayments.v2.data.model.registration

import com.google.gson.annotations.SerializedName

data class LiteRegistrationRequest(

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("acceptTermsAndConditions")
    val acceptTermsAndConditions: Boolean = true,

    @SerializedName("countryId")
    val countryId: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("currencyId")
    val currencyId: String?,

    @SerializedName("referredBy")
    val referredBy: String?,

    @SerializedName("clientId")
    val clientId: String,
)
