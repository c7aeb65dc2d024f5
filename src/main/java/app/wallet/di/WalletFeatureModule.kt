package app.wallet.di

import app.core.SystemClock2
import session.Clock

/**
 * Provides the wallet feature's [Clock].
 */
class WalletFeatureModule {

    /**
     * Returns a new SystemClock2 on each call; nothing here caches it.
     */
    fun provideWalletFeature(): Clock = SystemClock2()
}
