package app.attestation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable flow state: Empty, NotValidated and Valid carry no data, while each Error variant
 * carries its own message.
 */
sealed class DepositFlowType : Parcelable {
    @Parcelize
    data object Empty : DepositFlowType()
    @Parcelize
    data object NotValidated : DepositFlowType()
    @Parcelize
    data object Valid : DepositFlowType()

    // Abstract sealed subclass for errors
    sealed class Error : DepositFlowType() {
        // Abstract property that all error subclasses must implement
        abstract val errorMessage: String

        // Data class for remote errors
        @Parcelize
        data class Remote(override val errorMessage: String) : Error()

        // Data class for local errors
        @Parcelize
        data class Local(override val errorMessage: String) : Error()
    }
}
