/*
 * Pairs the sender's payment-instrument fields and the recipient list from JSON with two flags. It
 * also serves as a Room table row in which only the two flags are stored; Room ignores the lists,
 * and they are reset to empty when a row is built through the two-argument constructor.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "sender_and_recipients_data")
data class SenderAndRecipientsListData
@Ignore
constructor(
    @Json(name = "senderFields")
    @field:Ignore
    val senderFields: List<PaymentInstrumentFieldResponse>,

    @Json(name = "recipientsList")
    @field:Ignore
    val recipientsList: List<Recipient>,

    @field:ColumnInfo(name = "should_fetch_recipients")
    @field:PrimaryKey
    val shouldFetchRecipients: Boolean?,

    @Json(name = "isSendToBusinessAvailable")
    @field:ColumnInfo(name = "is_send_to_business_available")
    val isSendToBusinessAvailable: Boolean?,
) {
    // Room uses this constructor because the primary one is marked @Ignore.
    constructor(
        shouldFetchRecipients: Boolean,
        isSendToBusinessAvailable: Boolean,
    ) : this(
        senderFields = emptyList(), // Handling the empty list inside the constructor
        recipientsList = emptyList(), // Handling the empty list inside the constructor
        shouldFetchRecipients,
        isSendToBusinessAvailable
    )
}
