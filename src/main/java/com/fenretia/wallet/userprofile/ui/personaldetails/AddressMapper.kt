/*
 * Builds a display string for a primary address, skipping any part that AddressFormatter
 * normalizes to null. The two street lines each end with a newline, while city, state, postal code
 * and country share the last line. For example, "1 Main St", "Springfield", "IL", "62701" and
 * "United States" give "1 Main St\nSpringfield IL, 62701, United States".
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress

class AddressMapper {

    fun formatAddress(address: PrimaryAddress?, country: Country): String {
        // checkNotNull throws IllegalStateException here, so a composite with no primary address
        // makes buildDetailItems fail.
        checkNotNull(address) { "Primary address cannot be null" }

        val sb = StringBuilder()

        val line1 = AddressFormatter.normalizeOrNull(address.addressLine1)
        if (line1 != null) {
            sb.append(line1).append('\n')
        }

        val line2 = AddressFormatter.normalizeOrNull(address.addressLine2)
        if (line2 != null) {
            sb.append(line2).append('\n')
        }

        val city = AddressFormatter.normalizeOrNull(address.city)
        if (city != null) {
            sb.append("$city ")
        }
        val state = AddressFormatter.normalizeOrNull(address.stateId)
        if (state != null) {
            sb.append("$state, ")
        }
        val postalCode = AddressFormatter.normalizeOrNull(address.postalCode)
        if (postalCode != null) {
            sb.append("$postalCode, ")
        }
        val countryName = AddressFormatter.normalizeOrNull(country.name)
        if (countryName != null) {
            sb.append(countryName)
        }

        return sb.toString()
    }
}
