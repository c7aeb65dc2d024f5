package app.promotions.shared

/**
 * Both title and subtitle are non-null String values.
 */
internal interface DisplayLabel {
    val title: String
    val subtitle: String
}
