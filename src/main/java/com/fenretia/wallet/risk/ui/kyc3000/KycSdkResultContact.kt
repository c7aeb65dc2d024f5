/*
 * An activity result contract that turns a KycSdkInput into the SDK's launch intent. Result
 * parsing is handed to the base class through the IntentResultMapper, so only intent creation is
 * defined here. The start configuration takes the session id and hash from the input, the
 * environment resolved at launch, and the permission rationales from the provider.
 */
package com.fenretia.wallet.risk.ui.kyc3000

import android.content.Context
import android.content.Intent
import activityresult.ParsingResultContract
import app.config.EnvironmentConfig
import app.config.IntentResultMapper
import app.config.PermissionRationales
import app.kyc2.KycResult
import app.kyc2.KycSdkInput
import kyc.config.TorviDexResultContracts
import kyc.config.KycStartConfiguration

internal class KycSdkResultContact(
    private val customerVerification: TorviDexResultContracts,
    private val buildEnvironmentProvider: EnvironmentConfig,
    private val rationalDialogContentProvider: PermissionRationales,
    kycSdkResultParser: IntentResultMapper,
) : ParsingResultContract<KycSdkInput, KycResult>(
    kycSdkResultParser
) {

    /**
     * A new SDK contract is created from customerVerification on each call, and only its intent
     * creation is used.
     */
    override fun createIntent(context: Context, input: KycSdkInput): Intent =
        customerVerification.createContract().createIntent(
            context,
            KycStartConfiguration(
                sessionId = input.sessionId,
                secureCodeHash = input.secureCodeHash,
                environment = buildEnvironmentProvider.resolveEnvironment(),
                rationaleMappings = rationalDialogContentProvider.getPermissionMessages(),
            )
        )
}
