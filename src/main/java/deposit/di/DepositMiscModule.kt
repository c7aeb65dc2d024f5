/*
 * Supplies a new AmountHolder instance on every call.
 */
package deposit.di

import app.deposit.model.AmountHolder

class DepositMiscModule {
    fun provideDepositMisc(): AmountHolder = AmountHolder()
}
