package app.moneytransfer.model

/**
 * Enum class for delivery time types
 */
enum class DeliveryTimeType {
    /**
     * DeliveryTime writes these names to parcels, so renaming a constant breaks reading them back.
     */
    INSTANT,
    UP_TO,
    BETWEEN,
    UNKNOWN;
}
