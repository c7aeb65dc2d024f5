/*
 * Declares Recipient, one model used both for JSON through Moshi and as a Room row in the
 * recipients table keyed by recipient_id. Each property pairs a JSON key with a column name, and
 * the nested display values use the RecipientDisplay type.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.p2p.model.TransferType

/**
 * Recipient as read from JSON and stored in the "recipients" table.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "recipients", primaryKeys = ["recipient_id"])
data class Recipient(
    @ColumnInfo(name = "recipient_id", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "recipientId")
    var recipientId: String = "",
    @ColumnInfo(name = "type", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "type")
    val type: TransferType,
    @ColumnInfo(name = "last_modified_date", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "lastModifiedDate")
    val lastModifiedDate: String?,
    @ColumnInfo(name = "date_of_birth", typeAffinity = ColumnInfo.TEXT)
    @Json(name = "dateOfBirth")
    val dateOfBirth: String?,
    @ColumnInfo(name = "recipient_details")
    @Json(name = "recipientDetails")
    val recipientDetails: Map<String, String>,
    @ColumnInfo(name = "list_item_details")
    @Json(name = "listItemDetails")
    val listItemDetails: RecipientDisplay,
    @ColumnInfo(name = "summary_details")
    @Json(name = "summaryDetails")
    val summaryDetails: List<RecipientDisplay>,
) {
    /**
     * A read-only alias of recipientId; because recipientId is a var, id reflects any later
     * reassignment.
     */
    val id: String
        get() = recipientId

    companion object
}
