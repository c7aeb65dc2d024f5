/*
 * Requests a new layout of motionLayout2. PostLayoutRunnable posts it after the animated result
 * transition ends.
 */
package com.fenretia.wallet.components.snowflakes.matchvoting

import app.ui.binding4.AnimatedCardsBinding

internal class RequestLayoutRunnable(
    private val binding: AnimatedCardsBinding,
) : Runnable {
    override fun run() {
        binding.motionLayout2.requestLayout()
    }
}
