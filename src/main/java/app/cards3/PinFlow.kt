package app.cards3

/**
 * Two PIN flow values, UNKNOWN and SET_PIN, with no attached behavior.
 */
enum class PinFlow {
    UNKNOWN,
    SET_PIN,
}
