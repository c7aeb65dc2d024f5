package app.p2p.model

/**
 * Various bonus types
 */
enum class BonusType {
    /**
     * CodeApplied parcels these by name, so renaming a constant makes valueOf reject it on read.
     */
    RAF,

    PRM,

    FTC,

    /**
     * Unknown bonus type
     */
    UNKNOWN
}
