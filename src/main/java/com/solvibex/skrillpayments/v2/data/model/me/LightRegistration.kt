/*
 * Gson fills the two string lists from the JSON keys completed and notCompleted; an absent key
 * leaves that list null.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import com.google.gson.annotations.SerializedName

data class LightRegistration(
    @SerializedName("completed")
    val completed: MutableList<String>? = null,
    @SerializedName("notCompleted")
    val notCompleted: MutableList<String>? = null
)
