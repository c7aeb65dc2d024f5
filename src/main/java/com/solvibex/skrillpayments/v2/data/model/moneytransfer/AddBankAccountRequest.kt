/*
 * Holds the four string fields of a request to add a bank account, with the JSON key for each
 * field kept in a top-level constant.
 */
package com.solvibex.skrillpayments.v2.data.model.moneytransfer

import com.google.gson.annotations.SerializedName

/**
 * Gson takes these names through SerializedName, so changing one changes the key that gets
 * serialized.
 */
const val ADD_BANK_ACCOUNT_REQUEST_TYPE = "type"
const val ADD_BANK_ACCOUNT_REQUEST_COUNTRY = "country"
const val ADD_BANK_ACCOUNT_REQUEST_COUNTRY_ID = "countryId"
const val ADD_BANK_ACCOUNT_REQUEST_PAYMENT_OPTION = "paymentOption"

data class AddBankAccountRequest(
    @SerializedName(ADD_BANK_ACCOUNT_REQUEST_TYPE) val type: String,
    @SerializedName(ADD_BANK_ACCOUNT_REQUEST_COUNTRY) val country: String,
    @SerializedName(ADD_BANK_ACCOUNT_REQUEST_COUNTRY_ID) val countryId: String,
    @SerializedName(ADD_BANK_ACCOUNT_REQUEST_PAYMENT_OPTION) val paymentOption: String

)
