/*
 * Pairs a customer id with a map of nullable attribute values.
 */
package app.customer

data class CustomerContext(
    val customerId: String,
    val customerAttributes: Map<String, Any?>
)
