package com.fenretia.wallet.risk.utils

/**
 * Checks a US social security number as typed in the SSN fields: separators are ignored, nine
 * digits remain, and the area, group and serial parts are ones that can be issued.
 */
class SsnValidator {

    fun isValid(ssn: String?): Boolean {
        val digits = ssn?.removeSeparators() ?: return false
        if (digits.length != SSN_LENGTH || !digits.all { it.isDigit() }) return false
        val area = digits.substring(0, 3)
        val group = digits.substring(3, 5)
        val serial = digits.substring(5)
        return area != "000" && area != "666" && !area.startsWith("9") &&
            group != "00" && serial != "0000"
    }

    fun validate(ssn: String): Boolean = isValid(ssn)

    private companion object {
        const val SSN_LENGTH = 9
    }
}
