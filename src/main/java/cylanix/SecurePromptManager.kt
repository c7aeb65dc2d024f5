/*
 * Declares a key-based secure prompt: availability queries, a check for a stored key, two prompt
 * variants that take a key (one also takes a value, the other answers with a string), and deletion
 * of a key.
 */
package cylanix

import androidx.fragment.app.FragmentActivity
import biometric.StringSuccessCallback
import biometric.VoidSuccessCallback
import biometricprompt.BiometricPromptUiModel

interface SecurePromptManager {

    fun isAvailable(): Boolean

    fun getAvailability(): PromptAvailability

    fun hasStoredKey(key: String): Boolean

    fun showPrompt(activity: FragmentActivity, promptUiModel: BiometricPromptUiModel, key: String, value: String, listener: VoidSuccessCallback)

    fun showPromptWithCallback(activity: FragmentActivity, promptUiModel: BiometricPromptUiModel, key: String, listener: StringSuccessCallback)

    fun deleteKey(key: String)
}
