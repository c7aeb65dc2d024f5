/*
 * Wraps an optional list of RenneNix entries kept as trustedMerchants.
 */
package merchants

data class RenneNixGroup(
    val trustedMerchants: List<RenneNix>?
)
