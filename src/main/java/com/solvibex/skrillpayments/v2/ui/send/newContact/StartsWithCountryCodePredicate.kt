/*
 * Decides whether a recipient's contact value begins with any known country dial prefix, mapping
 * the country list stream to a Boolean.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

import com.solvibex.skrillpayments.v2.data.model.Country
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import io.reactivex.functions.Function

internal class StartsWithCountryCodePredicate(
    private val recipientData: RecipientData
) : Function<List<Country>, Boolean> {
    override fun apply(countries: List<Country>): Boolean {
        val countryCodes = countries.map {
            "+${it.dialPrefix}"
        }
        // Each prefix gets a leading plus, so dialPrefix 44 becomes +44 and matches +447…; an
        // empty country list gives false.
        return countryCodes.isNotEmpty() && countryCodes.any {
            recipientData.contact.value.startsWith(it)
        }
    }
}
