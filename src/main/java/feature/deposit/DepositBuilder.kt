/*
 * Builder contract that takes a deposit context and produces a component builder.
 */
package feature.deposit

import deposit.DepositContext

interface DepositBuilder {

    fun withDepositContext(depositContext: DepositContext): DepositBuilder

    fun build(): DepositComponentBuilder
}
