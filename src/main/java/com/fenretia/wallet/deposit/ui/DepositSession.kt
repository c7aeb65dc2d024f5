/*
 * Holds the dependency component for the current deposit and exposes values read from it.
 * startSession builds the component from a DepositContext, and each getter or setter resolves the
 * DepositComponent through EntryPointProvider, giving null or doing nothing when no session
 * exists. All public access synchronizes on the instance, so lifecycle callbacks and readers see a
 * consistent component.
 */
package com.fenretia.wallet.deposit.ui

import deposit.DepositContext
import app.deposit.model.AmountHolder
import feature.deposit.DepositBuilder
import feature.deposit.DepositComponent
import feature.deposit.DepositComponentBuilder
import java.math.BigDecimal
import com.fenretia.wallet.deposit.ui.EntryPointProvider as EntryPointsWrapperAndroidHelper

class DepositSession(
    private val depositContextComponentBuilder: DepositBuilder,
    private val entryPointsWrapperAndroidHelper: EntryPointsWrapperAndroidHelper
) {
    /**
     * Null before startSession and after clear; each startSession replaces any earlier component
     * and the state inside it.
     */
    private var depositComponent: DepositComponentBuilder? = null

    val depositContext: DepositContext?
        @Synchronized
        get() = findComponent()?.getDepositContext()

    val depositReference: String?
        get() = synchronized(this) {
            findComponent()?.getDepositDetails()?.description
        }

    @Synchronized
    fun hasComponent(): Boolean = depositComponent != null

    @Synchronized
    fun startSession(depositContext: DepositContext) {
        depositComponent = depositContextComponentBuilder
            .withDepositContext(depositContext)
            .build()
    }

    /**
     * Does nothing when no session exists, so a reference set before startSession is lost.
     */
    fun setDepositReference(value: String?) {
        synchronized(this) {
            findComponent()?.getDepositDetails()?.description = value
        }
    }

    /**
     * Does not lock on its own; every caller shown calls it while already holding the instance
     * monitor.
     */
    private fun findComponent(): DepositComponent? = depositComponent?.let {
        entryPointsWrapperAndroidHelper.get(
            it,
            DepositComponent::class.java
        )
    }

    /**
     * Resolves the component directly instead of through findComponent, with the same null result
     * when no session exists.
     */
    val amountController: AmountHolder?
        @Synchronized
        get() = depositComponent?.let {
            entryPointsWrapperAndroidHelper.get(
                it,
                DepositComponent::class.java
            ).getDepositFlow()
        }

    @Synchronized
    fun setAmount(amount: BigDecimal?) {
        // Re-enters the monitor through the amountController getter, which is allowed because JVM
        // locks are reentrant; with no session the amount is dropped.
        amountController?.amount = amount
    }

    @Synchronized
    fun clear() {
        depositComponent = null
    }

    private companion object
}
