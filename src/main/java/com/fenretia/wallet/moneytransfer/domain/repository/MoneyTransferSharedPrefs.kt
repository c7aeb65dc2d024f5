/*
 * Keeps money transfer screen state in one SharedPreferences instance. Each getter reads one key
 * and each setter writes that same key, with the pairs matched through the key constants in the
 * companion object. Writes go through the core-ktx edit block, which uses apply(): the new value
 * is visible in memory at once and is saved to disk later. Only the recipient country and currency
 * have a non-null fallback, and the two Boolean flags can only be set to true here.
 */
package com.fenretia.wallet.moneytransfer.domain.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

class MoneyTransferSharedPrefs(
    private val sharedPrefs: SharedPreferences
) {

    fun getPayWithMethod(): String? = sharedPrefs.getString(SMT_PAY_WITH_METHOD, null)
    /**
     * The Elvis fallback covers only the nullable platform return type, since getString already
     * returns the default when the key is absent.
     */
    fun getRecipientCountry(): String =
        sharedPrefs.getString(SMT_RECIPIENT_COUNTRY, DEFAULT_SMT_RECIPIENT_COUNTRY) ?: DEFAULT_SMT_RECIPIENT_COUNTRY
    fun getRecipientCurrency(): String =
        sharedPrefs.getString(SMT_RECIPIENT_CURRENCY, DEFAULT_SMT_RECIPIENT_CURRENCY) ?: DEFAULT_SMT_RECIPIENT_CURRENCY
    fun getSenderAmount(): String? = sharedPrefs.getString(SMT_SENDER_AMOUNT, null)
    fun getSenderCurrency(): String? = sharedPrefs.getString(SMT_SENDER_CURRENCY, null)
    fun getDismissedAnnouncements(): Set<String> = sharedPrefs.getStringSet(SMT_DISMISSED_ANNOUNCEMENTS, mutableSetOf()) ?: mutableSetOf()
    fun isRalviLorMenuClicked(): Boolean = sharedPrefs.getBoolean(SMT_IS_RATE_ALERTS_MENU_CLICKED, false)
    fun isRecipientListOpened(): Boolean = sharedPrefs.getBoolean(IS_MONEY_TRANSFER_RECIPIENT_LIST_OPENED, false)

    /**
     * Passing null makes putString remove the key, so getPayWithMethod returns null afterwards;
     * the sender amount and currency setters behave the same way.
     */
    fun setPayWithMethod(value: String?) = sharedPrefs.edit {
        putString(SMT_PAY_WITH_METHOD, value)
    }

    fun setRecipientCountry(value: String) = sharedPrefs.edit {
        putString(SMT_RECIPIENT_COUNTRY, value)
    }

    fun setRecipientCurrency(value: String) = sharedPrefs.edit {
        putString(SMT_RECIPIENT_CURRENCY, value)
    }

    fun setSenderAmount(value: String?) = sharedPrefs.edit {
        putString(SMT_SENDER_AMOUNT, value)
    }

    fun setSenderCurrency(value: String?) = sharedPrefs.edit {
        putString(SMT_SENDER_CURRENCY, value)
    }

    /**
     * Copies the stored set before adding because the set returned by getStringSet must not be
     * changed in place. Adding an id that is already present leaves the set as it was, so {"a"}
     * plus "a" stays {"a"}.
     */
    fun addDismissedAnnouncement(id: String) = sharedPrefs.edit {
        val currentValues = getDismissedAnnouncements().toMutableSet()
        currentValues.add(id)
        putStringSet(SMT_DISMISSED_ANNOUNCEMENTS, currentValues)
    }

    /**
     * Writes the SMT_IS_RATE_ALERTS_MENU_CLICKED key, which is the key isRalviLorMenuClicked
     * reads.
     */
    fun setRalviLorMenuClicked() = sharedPrefs.edit {
        putBoolean(SMT_IS_RATE_ALERTS_MENU_CLICKED, true)
    }

    fun setRecipientListOpened() = sharedPrefs.edit {
        putBoolean(IS_MONEY_TRANSFER_RECIPIENT_LIST_OPENED, true)
    }

    companion object {
        @VisibleForTesting
        const val SMT_PAY_WITH_METHOD = "SMT_PAY_WITH_METHOD"
        @VisibleForTesting
        const val SMT_RECIPIENT_COUNTRY = "SMT_RECIPIENT_COUNTRY"
        @VisibleForTesting
        const val SMT_RECIPIENT_CURRENCY = "SMT_RECIPIENT_CURRENCY"
        @VisibleForTesting
        const val SMT_SENDER_AMOUNT = "SMT_SENDER_AMOUNT"
        @VisibleForTesting
        const val SMT_SENDER_CURRENCY = "SMT_SENDER_CURRENCY"
        @VisibleForTesting
        const val SMT_DISMISSED_ANNOUNCEMENTS = "SMT_DISMISSED_ANNOUNCEMENTS"
        @VisibleForTesting
        const val SMT_IS_RATE_ALERTS_MENU_CLICKED = "SMT_IS_RATE_ALERTS_MENU_CLICKED"
        @VisibleForTesting
        const val IS_MONEY_TRANSFER_RECIPIENT_LIST_OPENED = "IS_MONEY_TRANSFER_RECIPIENT_LIST_OPENED"
        @VisibleForTesting
        const val DEFAULT_SMT_RECIPIENT_COUNTRY = "IND"
        @VisibleForTesting
        const val DEFAULT_SMT_RECIPIENT_CURRENCY = "INR"
    }
}
