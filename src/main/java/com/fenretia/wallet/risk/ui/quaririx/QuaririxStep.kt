/*
 * Next steps a flow can lead to; the two KYC-related steps carry a KycStatus, while FullSsnStep
 * carries nothing and is a singleton.
 */
package com.fenretia.wallet.risk.ui.quaririx

import kyc3.KycStatus

sealed interface QuaririxStep {
    data class KycStep(val kycStatus: KycStatus) : QuaririxStep {
        /**
         * Prints the short name Kyc rather than the class name.
         */
        override fun toString(): String {
            return "Kyc(kycStatus=$kycStatus)"
        }
    }

    data class VerifyAddressStep(val kycStatus: KycStatus) : QuaririxStep {
        override fun toString(): String {
            return "VerifyAddress(kycStatus=$kycStatus)"
        }
    }

    object FullSsnStep : QuaririxStep {
        override fun hashCode(): Int {
            return -269530042
        }

        override fun toString(): String {
            return "FullSsn"
        }
    }
}
