/*
 * Carries the inputs for fetching payment options, mostly strings plus a flag and an optional
 * deposit context, as a value object whose equals, hashCode and toString cover all seven fields.
 */
package deposit6

class PaymentOptionsParameters(
    val limitsCurrency: String,
    val direction: String,
    val plaidAndroidPackageName: String,
    val plaidLanguage: String,
    val isFromNonGamblingCountry: Boolean,
    val amount: String,
    val depositContext: String?
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionsParameters) return false

        if (limitsCurrency != other.limitsCurrency) return false
        if (direction != other.direction) return false
        if (plaidAndroidPackageName != other.plaidAndroidPackageName) return false
        if (plaidLanguage != other.plaidLanguage) return false
        if (isFromNonGamblingCountry != other.isFromNonGamblingCountry) return false
        if (amount != other.amount) return false
        // depositContext is nullable; Kotlin's != handles null on either side, so two instances
        // that both have a null context still compare equal here.
        if (depositContext != other.depositContext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = limitsCurrency.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + plaidAndroidPackageName.hashCode()
        result = 31 * result + plaidLanguage.hashCode()
        result = 31 * result + isFromNonGamblingCountry.hashCode()
        result = 31 * result + amount.hashCode()
        // A null depositContext adds 0, so a null context and a context whose hash happens to be 0
        // hash alike while equals still tells them apart.
        result = 31 * result + (depositContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentOptionsParameters(limitsCurrency=$limitsCurrency, direction=$direction, plaidAndroidPackageName=$plaidAndroidPackageName, plaidLanguage=$plaidLanguage, isFromNonGamblingCountry=$isFromNonGamblingCountry, amount=$amount, depositContext=$depositContext)"
    }

}
