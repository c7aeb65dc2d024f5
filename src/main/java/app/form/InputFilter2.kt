package app.form

/**
 *  Filter for accepted characters
 */
enum class InputFilter2 {
    /**
     * Persisted by name in InputField parcels, so renaming a constant breaks reading them.
     */
    DEFAULT,
    NO_WHITE_SPACE
}
