/*
 * Checks whether a deposit option has any sub-options, banks or issuers to offer.
 */
package depositcheck

import deposit6.DepositOption

class DepositOptionValidator {

    /**
     * Returns false only when all three lists are empty.
     */
    fun hasAnyOptions(depositOption: DepositOption): Boolean {
        return depositOption.subOptions.isNotEmpty()
                || depositOption.banks.isNotEmpty()
                || depositOption.issuers.isNotEmpty()
    }
}
