package biometricprompt

/**
 * Texts of the system biometric prompt.
 */
data class BiometricPromptUiModel(
    val title: String,
    val subtitle: String,
    val negativeButtonText: String,
)
