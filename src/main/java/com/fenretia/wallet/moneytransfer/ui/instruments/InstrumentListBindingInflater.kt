/*
 * Adapts the generated RecyclerListBinding.inflate to a function value, so screens can pass it
 * where a binding-inflater lambda is expected.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.layout.binding.RecyclerListBinding

internal object InstrumentListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RecyclerListBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): RecyclerListBinding =
        RecyclerListBinding.inflate(inflater, container, attachToRoot)

}
