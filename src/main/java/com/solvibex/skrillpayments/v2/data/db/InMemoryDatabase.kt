/*
 * Declares a Room database over ten entity classes covering countries, currencies, crypto exchange
 * rates and options, recipients, payment instruments, configuration, sender lists, help cases and
 * wallet contacts. Room builds the concrete class from these annotations and implements each
 * abstract getter for the DAO type it returns. Fifteen converter classes translate the column
 * types those entities use.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.countries.data.CaseDao
import app.crypto.data.ConfigurationDao
import app.crypto.data.PaymentInstrumentDao
import app.crypto.data.RecipientDao
import app.crypto.room.CryptoExchangeOptionDao
import app.crypto.room.CryptoExchangeRateDao
import app.data.dao.CountryDao
import app.data.dao.CurrencyDao
import app.friends.db.FriendsContactsDao
import app.db.converters.RelationshipTypeConverter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.helpcenter.data.database.converter.MyCaseCommentsConverter
import com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SenderAndRecipientsListData
import contacts2.WalletContact
import converters.FormInfoConverter
import crypto.cache.CryptoExchangeOptionEntity
import crypto.cache.CryptoExchangeRateEntity
import crypto.maintenance.converter.CryptoMaintenanceResponseConverter
import ixriza.BigDecimalConverter
import ixriza.CalendarConverter
import ixriza.CurrencyAmountConverter
import ixriza.LimitsConverter
import ixriza.MapConverter
import ixriza.MoneyTransferCountryListConverter
import ixriza.PlaidCredentialStatusConverter
import ixriza.RecipientDisplayConverter
import ixriza.SenderConverter
import ixriza.EnumConverter
import helpcenter.cases2.MyCaseEntity

/**
 * Room compares this schema version with the one stored on the device. Any change to an entity's
 * columns needs a higher version, plus a migration or fallback for the step.
 */
@Database(
    entities = [
        Country::class,
        Currency::class,
        CryptoExchangeRateEntity::class,
        CryptoExchangeOptionEntity::class,
        Recipient::class,
        PaymentInstrument::class,
        MyCaseEntity::class,
        ConfigurationResponse::class,
        SenderAndRecipientsListData::class,
        WalletContact::class,
    ],
    version = 54
)
/**
 * Converters listed here apply to every entity and DAO in this database.
 */
@TypeConverters(
    BigDecimalConverter::class,
    BooleanTypeConverter::class,
    CalendarConverter::class,
    CryptoMaintenanceResponseConverter::class,
    CurrencyAmountConverter::class,
    LimitsConverter::class,
    SenderConverter::class,
    MapConverter::class,
    MyCaseCommentsConverter::class,
    FormInfoConverter::class,
    RelationshipTypeConverter::class,
    RecipientDisplayConverter::class,
    MoneyTransferCountryListConverter::class,
    EnumConverter::class,
    PlaidCredentialStatusConverter::class,
)
abstract class InMemoryDatabase : RoomDatabase() {
    /**
     * Room implements each getter from its return type alone, and the method name plays no part.
     * Callers get the DAO type shown in the signature.
     */
    abstract fun getRecipientDao(): FriendsContactsDao

    abstract fun getPaymentInstrumentDao(): CountryDao

    abstract fun getSenderDao(): CryptoExchangeOptionDao

    abstract fun getSenderRecipientDao(): CryptoExchangeRateDao

    abstract fun getCurrencyDao(): CurrencyDao

    abstract fun getCaseDao(): ConfigurationDao

    abstract fun getCaseCommentDao(): RecipientDao

    abstract fun getHelpDao(): PaymentInstrumentDao

    abstract fun getConfigurationDao(): CaseDao
}
