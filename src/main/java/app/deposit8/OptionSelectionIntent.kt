/*
 * Describes where an option selection leads, as a closed set of destinations with their arguments.
 * Each subclass is Parcelable through @Parcelize, and its internal constructor limits creation to
 * this module. Defaults fill in any flags that callers omit.
 */
package app.deposit8

import android.os.Parcelable
import deposit3.DepositFlowParams
import deposit6.DepositOptionType
import kotlinx.parcelize.Parcelize

sealed class OptionSelectionIntent : Parcelable {

    @Parcelize
    data class AddBankAccount internal constructor(
        val includeCountries: List<String>,
        val paymentOptionType: DepositOptionType
    ) : OptionSelectionIntent(), Parcelable

    @Parcelize
    data class AddCard internal constructor(val isGamblingPurpose: Boolean = false) : OptionSelectionIntent(), Parcelable

    @Parcelize
    data class DepositDashboard internal constructor(val fastForwardMode: Boolean = false) : OptionSelectionIntent(),
        Parcelable

    @Parcelize
    data class Instruments internal constructor(
        val depositFlowParams: DepositFlowParams,
        val shouldShowAddButton: Boolean = true
    ) : OptionSelectionIntent(), Parcelable
}
