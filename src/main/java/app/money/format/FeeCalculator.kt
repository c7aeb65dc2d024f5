/*
 * Computes fees and fee-adjusted amounts from tiered fee rules or a fallback fee factor. The three
 * public methods share calculateFee and pass it two lambdas: one for a flat fee and one for a
 * fractional rate. calculateFee asks findFeeTier for the matching tier, which is skipped for
 * crypto. It then applies either the flat value or a rate taken from the tier or from feeFactor.
 */
package app.money.format

import app.crypto2.FeeDetailsUiModel
import app.crypto2.FeeType
import app.crypto2.FeesUiModel
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Calculates fee amounts based on fee rules and currency type
 */
class FeeCalculator {

    fun calculateFeeAmount(amount: BigDecimal, isCrypto: Boolean, feeFactor: BigDecimal, fees: FeesUiModel): BigDecimal {
        return calculateFee(
            amount = amount,
            isCrypto = isCrypto,
            feeFactor = feeFactor,
            fees = fees,
            calculateAmountWithFlatFee = { it },
            calculateAmountWithFeeFactor = { amount.multiply(it) }
        )
    }

    /**
     * Net is what remains after the fee. A flat fee is subtracted, while a rate divides the
     * available amount: 101 at 0.01 gives 101 / 1.01 = 100, truncated to 8 significant digits.
     */
    fun calculateNetAmount(availableAmount: BigDecimal, isCrypto: Boolean, feeFactor: BigDecimal, fees: FeesUiModel): BigDecimal {
        return calculateFee(
            amount = availableAmount,
            isCrypto = isCrypto,
            feeFactor = feeFactor,
            fees = fees,
            calculateAmountWithFlatFee = { availableAmount.subtract(it) },
            calculateAmountWithFeeFactor = { availableAmount.divide(BigDecimal.ONE.add(it), MathContext(8, RoundingMode.DOWN)) }
        )
    }

    /**
     * This is the inverse of net: the gross amount whose fee leaves toAmount. For example, 99 at
     * 0.01 gives 99 / 0.99 = 100. A factor of exactly 1 makes the divisor zero and throws
     * ArithmeticException.
     */
    fun calculateGrossAmount(toAmount: BigDecimal, isCrypto: Boolean, feeFactor: BigDecimal, fees: FeesUiModel): BigDecimal {
        return calculateFee(
            amount = toAmount,
            isCrypto = isCrypto,
            feeFactor = feeFactor,
            fees = fees,
            calculateAmountWithFlatFee = { toAmount.add(it) },
            calculateAmountWithFeeFactor = { toAmount.divide(BigDecimal.ONE.subtract(it), MathContext(8, RoundingMode.HALF_UP)) }
        )
    }

    private fun calculateFee(
        amount: BigDecimal,
        isCrypto: Boolean,
        feeFactor: BigDecimal,
        fees: FeesUiModel,
        calculateAmountWithFlatFee: (BigDecimal) -> BigDecimal,
        calculateAmountWithFeeFactor: (BigDecimal) -> BigDecimal
    ): BigDecimal {
        val feeTier = findFeeTier(amount, fees, isCrypto)
        return if (feeTier?.feeType == FeeType.FLAT) {
            calculateAmountWithFlatFee(feeTier.value)
        } else {
            val fee = feeTier?.let {
                // A PERCENT value is a whole percentage, so 1.5 becomes 0.015. Any other non-flat
                // tier type falls back to feeFactor.
                if (it.feeType == FeeType.PERCENT) it.value.divide(BigDecimal(100), MathContext(8, RoundingMode.HALF_UP)) else feeFactor
            } ?: feeFactor
            calculateAmountWithFeeFactor(fee)
        }
    }

    private fun findFeeTier(amount: BigDecimal, fees: FeesUiModel, isCrypto: Boolean): FeeDetailsUiModel? {
        if (isCrypto) return null

        // Ranges are sorted by upper bound with open-ended ones last, so where tiers share a
        // boundary value, the lower tier matches first because both bounds are inclusive.
        val comparator = nullsLast(naturalOrder<BigDecimal>())
        val nullSafeComparator = FeeTierComparator(comparator)

        return fees.feeRanges
            .sortedWith(nullSafeComparator)
            .find { feeRange ->
                (amount >= feeRange.from) && (feeRange.to == null || (amount <= feeRange.to))
            }
    }

    /**
     * Orders fee ranges by their upper bound.
     */
    private class FeeTierComparator(private val comparator: Comparator<BigDecimal?>) : Comparator<FeeDetailsUiModel> {
        override fun compare(o1: FeeDetailsUiModel, o2: FeeDetailsUiModel): Int {
            return comparator.compare(o1.to, o2.to)
        }
    }
}
