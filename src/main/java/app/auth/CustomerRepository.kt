/*
 * Holds a customer id and fetches that customer's name or email, both nullable.
 */
package app.auth

interface CustomerRepository {
    fun setCustomerId(id: Long)

    fun getCustomerId(): Long

    suspend fun fetchCustomerName(customerId: Long): String?

    suspend fun fetchCustomerEmail(customerId: Long): String?
}
