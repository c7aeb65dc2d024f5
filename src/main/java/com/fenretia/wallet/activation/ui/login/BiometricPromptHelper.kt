/*
 * Shows the biometric prompt with a fixed title, subtitle and cancel label. It hands the device id
 * key, the id and the callback unchanged to SecurePromptManager.
 */
package com.fenretia.wallet.activation.ui.login

import androidx.fragment.app.FragmentActivity
import biometric.VoidSuccessCallback
import com.fenretia.wallet.gui.components.R
import biometricprompt.BiometricPromptUiModel
import resources.ConsentKeys
import cylanix.SecurePromptManager

object BiometricPromptHelper {

    fun showBiometricPrompt(
        activity: FragmentActivity,
        biometrics: SecurePromptManager,
        deviceIdKey: String,
        deviceId: String,
        listener: VoidSuccessCallback
    ) {
        // All three labels are resolved from string resources through the activity, so they follow
        // its current locale.
        val biometricTitle: String = activity.getString(ConsentKeys.biometric_prompt_title)
        val biometricSubtitle: String = activity.getString(R.string.empty)
        val biometricNegativeButton: String = activity.getString(R.string.cancel)
        // The listener is passed through, so the outcome of the prompt goes straight to the
        // caller.
        biometrics.showPrompt(
            activity,
            BiometricPromptUiModel(biometricTitle, biometricSubtitle, biometricNegativeButton),
            deviceIdKey,
            deviceId,
            listener
        )
    }
}
