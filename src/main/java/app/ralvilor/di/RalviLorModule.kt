/*
 * Supplies a RateAlertFragmentFactory, the RalviLor repository and a session holder; the factory
 * and the holder are new instances on each call.
 */
package app.ralvilor.di

import app.ralvilor.RalviLorFragmentFactoryImpl
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import ralvilor.RateAlertFragmentFactory
import valmerel.RalviLorRepositoryRegistry
import valmerel.RalviLorSessionHolder

class RalviLorModule {

    fun provideRalviLorDataSource() : RateAlertFragmentFactory = RalviLorFragmentFactoryImpl()

    /**
     * Delegates to the registry, so the result depends on the registry's state at call time.
     */
    fun provideRalviLorRepository(ralviLorRepositoryProvider: RalviLorRepositoryRegistry): RalviLorRepository =
        ralviLorRepositoryProvider.currentRepository()

    fun provideRalviLorProvider(): RalviLorSessionHolder = RalviLorSessionHolder()
}
