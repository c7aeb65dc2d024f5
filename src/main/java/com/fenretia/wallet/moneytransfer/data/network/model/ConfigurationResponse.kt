/*
 * Holds the money-transfer configuration: the countries that can send, the countries that can
 * receive, and a terms-acceptance flag. The same class is a Room row in
 * money_transfer_configuration, keyed on the sender list, and a JSON model.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "money_transfer_configuration")
@JsonClass(generateAdapter = true)
data class ConfigurationResponse(

    @PrimaryKey
    @ColumnInfo(name = "sender_countries")
    @Json(name = "senderCountries")
    var senderCountries: List<MoneyTransferCountryResponse>,

    @ColumnInfo(name = "recipient_countries")
    @Json(name = "recipientCountries")
    var recipientCountries: List<MoneyTransferCountryResponse>,

    @ColumnInfo(name = "should_inc_customer_accept_terms")
    @Json(name = "shouldIncCustomerAcceptTerms")
    var shouldIncCustomerAcceptTerms: Boolean
)
