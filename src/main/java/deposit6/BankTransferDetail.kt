/*
 * Holds the details of a bank transfer destination as strings plus a list of disclaimers, with
 * value-based equality, hashing and a readable string form. Every field has a default, strings
 * empty and the list empty, so a partly filled instance can be built by naming only the fields
 * that are known.
 */
package deposit6

class BankTransferDetail(
    val accountHolder: String = "",
    val accountNumber: String = "",
    val bankName: String = "",
    val city: String = "",
    val country: String = "",
    val currency: String = "",
    val iban: String = "",
    val payReference: String = "",
    val providerAmount: String = "",
    val street: String = "",
    val swift: String = "",
    val bankCode: String = "",
    val disclaimers: List<Disclaimer> = listOf()
) {

    /**
     * Two instances are equal only when all thirteen fields match; strings compare by content, and
     * disclaimers compares element by element in order, so the same disclaimers in another order
     * make the instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankTransferDetail) return false

        if (accountHolder != other.accountHolder) return false
        if (accountNumber != other.accountNumber) return false
        if (bankName != other.bankName) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (currency != other.currency) return false
        if (iban != other.iban) return false
        if (payReference != other.payReference) return false
        if (providerAmount != other.providerAmount) return false
        if (street != other.street) return false
        if (swift != other.swift) return false
        if (bankCode != other.bankCode) return false
        if (disclaimers != other.disclaimers) return false

        return true
    }

    /**
     * Folds each field's hash into a running total, multiplying by 31 before each addition and in
     * the same field order as equals, so instances that equals accepts hash alike; overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = accountHolder.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + payReference.hashCode()
        result = 31 * result + providerAmount.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + swift.hashCode()
        result = 31 * result + bankCode.hashCode()
        result = 31 * result + disclaimers.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankTransferDetail(accountHolder=$accountHolder, accountNumber=$accountNumber, bankName=$bankName, city=$city, country=$country, currency=$currency, iban=$iban, payReference=$payReference, providerAmount=$providerAmount, street=$street, swift=$swift, bankCode=$bankCode, disclaimers=$disclaimers)"
    }

}
