/*
 * Supplies authentication dependencies to Dagger. It builds a SecureStore whose error callback
 * reports through the crash tracker, a ForegroundObserver, and an AuthenticationLifecycleListener.
 * The listener is assembled from that observer and from the token and session collaborators
 * injected alongside it.
 */
package activation.di

import android.app.Application
import analytics.AnalyticsHub
import analytics.Logger2
import app.auth.BackgroundSessionAuthenticator
import app.lifecycle.ForegroundObserver
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener
import com.fenretia.wallet.security.securestore.SecureStore
import dagger.Module
import dagger.Provides

@Module
class AuthenticationModule {

    @Provides
    fun provideSecureStore(app: Application, crashTracker: Logger2): SecureStore {
        // Any Throwable that SecureStore passes to this lambda goes to handleError, which only
        // logs it. What the store does after the error is left to SecureStore.
        return SecureStore.from(app, { handleError(crashTracker, it) })
    }

    private fun handleError(crashTracker: Logger2, error: Throwable) {
        crashTracker.logError(error)
    }

    @Provides
    fun provideAppLifecycleOwner() = ForegroundObserver()

    @Provides
    fun provideAuthenticationLifecycleListener(
        tracker: AnalyticsHub,
        tokenProvider: TokenProvider,
        appLifecycleOwner: ForegroundObserver,
        authenticationTokenInteractor: AuthenticationTokenInteractor,
        backgroundSessionAuthenticator: BackgroundSessionAuthenticator
    ) = AuthenticationLifecycleListener(
        tracker,
        tokenProvider,
        appLifecycleOwner,
        authenticationTokenInteractor,
        backgroundSessionAuthenticator
    )
}
