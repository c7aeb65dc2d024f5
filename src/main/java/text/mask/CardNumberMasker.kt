package text.mask

internal class CardNumberMasker {

    // Replaces every character other than digits and spaces with the mask symbol
    fun maskCardNumber(cardNumber: String, maskSymbol: String): String {
        // For example, "XXXX 1234" with "*" becomes "**** 1234".
        return cardNumber.replace("[^0-9 ]".toRegex(), maskSymbol)
    }
}
