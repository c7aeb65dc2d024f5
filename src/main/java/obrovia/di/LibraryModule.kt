/*
 * Dagger module that supplies a PresenterFactory built from the multibound map of presenter
 * classes to providers, plus Resources and an IntegrityManager derived from the bound Context.
 */
package obrovia.di

import android.content.Context
import android.content.res.Resources
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import app.mvp.MvpPresenter
import com.fenretia.wallet.mvp.PresenterFactory
import javax.inject.Provider
import dagger.Module
import dagger.Provides

@Module
class LibraryModule {

    // region PresenterFactory
    @Provides
    fun providePresenterFactory(creators: Map<Class<out MvpPresenter<*>>, @JvmSuppressWildcards Provider<Any>>): PresenterFactory =
        PresenterFactory.fromMap(creators, ::createPresenterFactoryCreator)

    /**
     * Wraps each map provider so PresenterFactory can ask it for a presenter; each create() call
     * asks the provider again.
     */
    private fun createPresenterFactoryCreator(
        presenterProvider: Provider<Any>
    ): PresenterFactory.PresenterCreator = PresenterFactoryAdapter(presenterProvider)

    private class PresenterFactoryAdapter(
        private val presenterProvider: Provider<Any>
    ) : PresenterFactory.PresenterCreator {

        override fun <P : MvpPresenter<*>> create(): P {
            // The cast is unchecked: the caller's P must match what the provider yields for that
            // class key.
            @Suppress("UNCHECKED_CAST")
            return presenterProvider.get() as P
        }
    }

    // endregion

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    @Provides
    fun provideIntegrityManager(context: Context): IntegrityManager = IntegrityManagerFactory.create(context)
}
