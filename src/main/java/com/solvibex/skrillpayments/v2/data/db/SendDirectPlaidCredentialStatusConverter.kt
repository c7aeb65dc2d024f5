/*
 * Room converter pair that saves a SendDirectPlaidCredentialStatus as Gson JSON text and restores
 * it, keeping null as null.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectPlaidCredentialStatus

class SendDirectPlaidCredentialStatusConverter {

    @TypeConverter
    fun fromString(stringValue: String?): SendDirectPlaidCredentialStatus? {
        if (stringValue == null) return null

        val type = object: TypeToken<SendDirectPlaidCredentialStatus>() {}.type
        return Gson().fromJson(stringValue, type)
    }

    @TypeConverter
    fun convertToString(value: SendDirectPlaidCredentialStatus?): String? {
        // The safe call skips Gson for null and returns null, matching the early return in
        // fromString.
        return value?.let { Gson().toJson(it) }
    }
}
