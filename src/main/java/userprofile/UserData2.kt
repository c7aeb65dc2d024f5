/*
 * Bundles a customer composite, an optional country, biometric prompt availability and whether
 * biometrics are in use.
 */
package userprofile

import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import cylanix.PromptAvailability

data class UserData2(
    val customerComposite: CustomerComposite,
    val country: Country?,
    val biometricsStatus: PromptAvailability,
    val isBiometricsCurrentlyUsed: Boolean
) {
    /**
     * Replaces the generated data-class string so it prints the name UserData, not UserData2.
     */
    override fun toString(): String =
        "UserData(customerComposite=$customerComposite, country=$country, biometricsStatus=$biometricsStatus" +
            ", isBiometricsCurrentlyUsed=$isBiometricsCurrentlyUsed)"
}
