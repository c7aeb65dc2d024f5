/*
 * Holds one funding instrument for deposits, with its limits, fees, last-use data and display
 * fields. Most properties are read-only, but verification, isLastUsed and nickname are var. It
 * acts like a data class for equality: equals, hashCode and toString are written out by hand and
 * cover every constructor property, private ones included. There are no copy or component
 * functions, so callers build new instances through the named, defaulted constructor parameters.
 */
package com.fenretia.wallet.deposit.domain.repository.model

import deposit6.AccountKind
import deposit6.CardBrand
import deposit6.ConsentState
import deposit6.DepositChannel
import deposit6.DepositLimits
import deposit6.DepositVerification
import deposit6.Disclaimer
import deposit6.FundsSourceType
import deposit6.InstrumentAmount
import deposit6.PurposePicker
import deposit6.TransactionType
import app.payment.PaymentAmount
import java.math.BigDecimal

/**
 * Most parameters default to empty strings, UNKNOWN enum values, false or null, and fee defaults
 * to -1 rather than zero. verification, perTransactionLimit, displayInstrumentMaxAmount,
 * remainingLimits, totalLimits, instrumentMinAmount, instrumentMaxAmount and supportedPurpose have
 * no default and must always be passed. Private properties such as accountNumber, bankCode and
 * accountHolderName can be read only inside this class, yet they still decide equality and appear
 * in toString.
 */
class DepositInstrument(
    val id: String = "",
    private val primary: Boolean = false,
    val bankName: String = "",
    val brand: CardBrand = CardBrand.UNKNOWN,
    private val accountNumber: String = "",
    private val bankCode: String = "",
    val type: FundsSourceType = FundsSourceType.UNKNOWN,
    private val country: String = "",
    var verification: DepositVerification,
    val perTransactionLimit: InstrumentAmount,
    val displayInstrumentMaxAmount: InstrumentAmount,
    private val joint: Boolean = false,
    private val promoted: Boolean = false,
    private val accountType: AccountKind = AccountKind.UNKNOWN,
    private val cardType: TransactionType = TransactionType.UNKNOWN,
    val number: String = "",
    val remainingLimits: DepositLimits,
    val totalLimits: DepositLimits,
    val limitMaxCase: String = "",
    private val accountHolderName: String = "",
    private val bankStreet1: String = "",
    var isLastUsed: Boolean = false,
    val name: String = "",
    val instrumentMinAmount: InstrumentAmount,
    val instrumentMaxAmount: InstrumentAmount,
    val disclaimer: Disclaimer? = null,
    val fee: BigDecimal = BigDecimal.valueOf(-1),
    val feeUnit: String = "",
    private val supportedPurpose: DepositChannel,
    val bin: String? = null,
    val plaidReconnectLinkToken: String? = null,
    val lastUsedAmount: InstrumentAmount = InstrumentAmount(),
    private val lastUsedPurpose: String = "",
    private val isLastUsedPurposeForGambling: Boolean = false,
    val purposePicker: PurposePicker = PurposePicker(),
    val expiryDate: String = "",
    val storeReason: ConsentState = ConsentState.UNKNOWN,
    var nickname: String? = null,
    val feeConfiguration: PaymentAmount? = null,
) {

    // Declares no members; its presence lets extension functions and properties be attached as
    // DepositInstrument.Companion.
    companion object

    // Exposes the private flag of the same name as a function rather than as a property getter;
    // lastUsedPurpose itself has no outside accessor.
    fun isLastUsedPurposeForGambling() = isLastUsedPurposeForGambling


    // Compares every constructor property, private ones included, so two instruments with the same
    // id but a different nickname or isLastUsed are not equal. Checks run in declaration order and
    // stop at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositInstrument) return false

        if (id != other.id) return false
        if (primary != other.primary) return false
        if (bankName != other.bankName) return false
        if (brand != other.brand) return false
        if (accountNumber != other.accountNumber) return false
        if (bankCode != other.bankCode) return false
        if (type != other.type) return false
        if (country != other.country) return false
        if (verification != other.verification) return false
        if (perTransactionLimit != other.perTransactionLimit) return false
        if (displayInstrumentMaxAmount != other.displayInstrumentMaxAmount) return false
        if (joint != other.joint) return false
        if (promoted != other.promoted) return false
        if (accountType != other.accountType) return false
        if (cardType != other.cardType) return false
        if (number != other.number) return false
        if (remainingLimits != other.remainingLimits) return false
        if (totalLimits != other.totalLimits) return false
        if (limitMaxCase != other.limitMaxCase) return false
        if (accountHolderName != other.accountHolderName) return false
        if (bankStreet1 != other.bankStreet1) return false
        if (isLastUsed != other.isLastUsed) return false
        if (name != other.name) return false
        if (instrumentMinAmount != other.instrumentMinAmount) return false
        if (instrumentMaxAmount != other.instrumentMaxAmount) return false
        if (disclaimer != other.disclaimer) return false
        // BigDecimal.equals also compares scale, so a fee of 1.0 and one of 1.00 count as
        // different; BigDecimal.hashCode follows the same rule, which keeps equals and hashCode
        // consistent.
        if (fee != other.fee) return false
        if (feeUnit != other.feeUnit) return false
        if (supportedPurpose != other.supportedPurpose) return false
        if (bin != other.bin) return false
        if (plaidReconnectLinkToken != other.plaidReconnectLinkToken) return false
        if (lastUsedAmount != other.lastUsedAmount) return false
        if (lastUsedPurpose != other.lastUsedPurpose) return false
        if (isLastUsedPurposeForGambling != other.isLastUsedPurposeForGambling) return false
        if (purposePicker != other.purposePicker) return false
        if (expiryDate != other.expiryDate) return false
        if (storeReason != other.storeReason) return false
        if (nickname != other.nickname) return false
        if (feeConfiguration != other.feeConfiguration) return false

        return true
    }

    // Folds each property into the running result with the usual multiply-by-31 step, in the same
    // order as equals, so equal instances always get equal hashes. verification, isLastUsed and
    // nickname are var and feed this hash. Changing one of them while the instance is a key in a
    // HashMap or HashSet leaves it in the wrong bucket, so remove the instance first and re-add it
    // after the change.
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so with an id hash h this step
        // yields 31 * h + 1231 for a primary instrument; Int overflow simply wraps.
        result = 31 * result + primary.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + bankCode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + verification.hashCode()
        result = 31 * result + perTransactionLimit.hashCode()
        result = 31 * result + displayInstrumentMaxAmount.hashCode()
        result = 31 * result + joint.hashCode()
        result = 31 * result + promoted.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + remainingLimits.hashCode()
        result = 31 * result + totalLimits.hashCode()
        result = 31 * result + limitMaxCase.hashCode()
        result = 31 * result + accountHolderName.hashCode()
        result = 31 * result + bankStreet1.hashCode()
        result = 31 * result + isLastUsed.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + instrumentMinAmount.hashCode()
        result = 31 * result + instrumentMaxAmount.hashCode()
        // A null property adds 0, which matches equals, where two nulls compare equal.
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + fee.hashCode()
        result = 31 * result + feeUnit.hashCode()
        result = 31 * result + supportedPurpose.hashCode()
        result = 31 * result + (bin?.hashCode() ?: 0)
        result = 31 * result + (plaidReconnectLinkToken?.hashCode() ?: 0)
        result = 31 * result + lastUsedAmount.hashCode()
        result = 31 * result + lastUsedPurpose.hashCode()
        result = 31 * result + isLastUsedPurposeForGambling.hashCode()
        result = 31 * result + purposePicker.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + storeReason.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (feeConfiguration?.hashCode() ?: 0)
        return result
    }

    // Prints every property by name and value in constructor order, private ones included; nested
    // values print through their own toString.
    override fun toString(): String {
        return "DepositInstrument(id=$id, primary=$primary, bankName=$bankName, brand=$brand, accountNumber=$accountNumber, bankCode=$bankCode, type=$type, country=$country, verification=$verification, perTransactionLimit=$perTransactionLimit, displayInstrumentMaxAmount=$displayInstrumentMaxAmount, joint=$joint, promoted=$promoted, accountType=$accountType, cardType=$cardType, number=$number, remainingLimits=$remainingLimits, totalLimits=$totalLimits, limitMaxCase=$limitMaxCase, accountHolderName=$accountHolderName, bankStreet1=$bankStreet1, isLastUsed=$isLastUsed, name=$name, instrumentMinAmount=$instrumentMinAmount, instrumentMaxAmount=$instrumentMaxAmount, disclaimer=$disclaimer, fee=$fee, feeUnit=$feeUnit, supportedPurpose=$supportedPurpose, bin=$bin, plaidReconnectLinkToken=$plaidReconnectLinkToken, lastUsedAmount=$lastUsedAmount, lastUsedPurpose=$lastUsedPurpose, isLastUsedPurposeForGambling=$isLastUsedPurposeForGambling, purposePicker=$purposePicker, expiryDate=$expiryDate, storeReason=$storeReason, nickname=$nickname, feeConfiguration=$feeConfiguration)"
    }

}
