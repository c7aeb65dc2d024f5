/*
 * Converts each Variance constant to its matching TypeVariance, and the when needs no else because
 * it lists every constant.
 */
package app.types

import typesystem.Variance

fun Variance.toTypeVariance(): TypeVariance {
    return when (this) {
        Variance.INVARIANT -> TypeVariance.INV
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
}
