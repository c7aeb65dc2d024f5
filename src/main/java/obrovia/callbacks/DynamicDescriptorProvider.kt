/*
 * Contract for suspend-fetching a nullable AvailableLimit and for looking up nullable Int ids and
 * codes by descriptor string.
 */
package obrovia.callbacks

import app.limits.available.AvailableLimit

interface DynamicDescriptorProvider {
    suspend fun fetchDescriptorConfig(): AvailableLimit?

    fun lookupDescriptorId(dynamicDescriptor: String): Int?

    fun lookupDescriptorCode(dynamicDescriptor: String): Int?
}
