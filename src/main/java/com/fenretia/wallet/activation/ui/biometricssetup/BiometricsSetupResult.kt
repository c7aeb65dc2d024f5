/*
 * Describes how the biometrics setup screen ended. ResultParser picks the variant from the
 * activity result code. All three variants carry the same email and flag fields copied from the
 * result intent.
 */
package com.fenretia.wallet.activation.ui.biometricssetup

sealed class BiometricsSetupResult {

    /**
     * Nullable because the result intent may be missing or may lack the email extra.
     */
    abstract val email: String?
    abstract val shouldSetPin: Boolean
    abstract val shouldSetSca: Boolean

    data class Success(
        override val email: String?,
        override val shouldSetPin: Boolean,
        override val shouldSetSca: Boolean,
    ) : BiometricsSetupResult()

    data class Canceled(
        override val email: String?,
        override val shouldSetPin: Boolean,
        override val shouldSetSca: Boolean,
    ) : BiometricsSetupResult()

    data class Failure(
        override val email: String?,
        override val shouldSetPin: Boolean,
        override val shouldSetSca: Boolean,
    ) : BiometricsSetupResult()
}
