/*
 * Holds a contact's first name, last name, email and mobile number, each nullable, read by Gson
 * from same-named JSON keys.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.google.gson.annotations.SerializedName

data class BackendContact(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mobileNumber")
    val mobileNumber: String?
)
