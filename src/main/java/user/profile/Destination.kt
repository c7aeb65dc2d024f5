/*
 * Parcelable profile navigation targets: one top-level main target and a scoped group holding its
 * own main and trusted-merchants targets.
 */
package user.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface Destination : Parcelable {

    @Parcelize
    data object MainDestination : Destination {
        override fun toString(): String = "Main"
    }

    sealed class ScopedDestination : Destination {

        @Parcelize
        data object ScopedMainDestination : ScopedDestination() {
            /**
             * Prints like MainDestination, so tell the two apart by type, not by toString.
             */
            override fun toString(): String = "Main"
        }

        @Parcelize
        data object TrustedMerchantsDestination : ScopedDestination() {
            override fun toString(): String = "TrustedMerchants"
        }
    }
}
