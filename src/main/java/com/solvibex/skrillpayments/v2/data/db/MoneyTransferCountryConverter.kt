/*
 * Stores a list of MoneyTransferCountryResponse in one Room column as a Gson JSON array and parses
 * it back into a list.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenretia.wallet.moneytransfer.data.network.model.MoneyTransferCountryResponse

class MoneyTransferCountryConverter {
    @TypeConverter
    fun convertFromStringToMoneyTransferCountryList(stringValue: String?): List<MoneyTransferCountryResponse> {
        // Reads are not symmetric: a null column comes back as an empty list, never null.
        if (stringValue == null) return emptyList()

        val type =
            object : TypeToken<List<MoneyTransferCountryResponse>>() {}.type
        return Gson().fromJson(stringValue, type)
    }

    @TypeConverter
    fun convertToString(value: List<MoneyTransferCountryResponse>?): String? {
        if (value == null) return null
        return Gson().toJson(value)
    }
}
