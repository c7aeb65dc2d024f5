/*
 * Defines the closed set of loyalty errors the data layer raises, each a singleton Throwable whose
 * fixed toString gives logs a stable name.
 */
package com.fenretia.wallet.loyalty.data.network.error

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these classes.
 */
@Keep
sealed class LoyaltyDataException : Throwable() {

    data object Maintenance : LoyaltyDataException() {

        override fun toString(): String = "LoyaltyMaintenance"
    }

    data object MemberAlreadyRegistered : LoyaltyDataException() {
        override fun toString(): String = "LoyaltyMemberAlreadyRegistered"
    }

    data object RedeemFailure : LoyaltyDataException() {
        override fun toString(): String = "LoyaltyRedeemFailure"
    }

    data object GeneralFailure : LoyaltyDataException() {
        override fun toString(): String = "LoyaltyGeneralFailure"
    }
}
