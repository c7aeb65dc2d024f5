/*
 * The three availability states that SecurePromptManager.getAvailability can return.
 */
package cylanix

enum class PromptAvailability {
    CONFIGURED,
    NOT_CONFIGURED,
    UNAVAILABLE
}
