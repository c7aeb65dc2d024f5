package text.mask

internal class ExpiryDateMasker {

    // Replaces every character other than the slash with the mask symbol
    fun maskExpiryDate(expiryDate: String, maskSymbol: String): String {
        return expiryDate.replace("[^/]".toRegex(), maskSymbol)
    }
}
