package deposit6

/**
 * Funds availability.
 */
enum class FundsAvailability {
    /**
     * Declaration order sets each entry's ordinal and compareTo ordering, so inserting or moving
     * entries changes both for any code that stores or sorts by them.
     */
    INSTANT,

    DAYS_1_5,

    DAYS_2_5,

    DAYS_3_5,

    /**
     * The user will have access to account 10 days later
     */
    DAYS_10,

    /**
     * The user will have access to account 21 days later
     */
    DAYS_21,

    /**
     * The user will have access to account 1 working days later maximum
     */
    WORKING_DAYS_MAX_1,

    /**
     * The user will have access to account 2 working days later maximum
     */
    WORKING_DAYS_MAX_2,

    /**
     * The user will have access to account 3 working days later maximum
     */
    WORKING_DAYS_MAX_3,

    /**
     * The user will have access to account 5 working days later maximum
     */
    WORKING_DAYS_MAX_5,

    /**
     * The user will have access to account 1-2 working days later
     */
    WORKING_DAYS_1_2,

    /**
     * The user will have access to account 1 hour maximum later
     */
    MAX_1_HOUR,

    /**
     * Unknown
     */
    UNKNOWN,
}
