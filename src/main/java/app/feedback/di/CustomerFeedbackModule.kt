/*
 * Supplies the FeedbackScope objects for the feedback component: the survey launcher and
 * displayer, a presenter factory, and a preferences store backed by a DataStore. Every provider is
 * scoped, so each exists once per component. The DataStore provider calls the file provider method
 * directly and does not go through Dagger, while PreferenceStoreImpl receives that same DataStore.
 */
package app.feedback.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.feedback.data.SurveyDisplayerImpl as DefaultSurveyDisplayer
import app.feedback.data.EligibilityChecker
import app.feedback.domain.SurveyDisplayer
import app.feedback.domain.SurveyLauncher
import app.feedback.preferences.PreferenceStore
import app.feedback.preferences.PreferenceStoreImpl
import app.feedback.storage.CustomerFeedbackRepository
import app.mvp.MvpPresenter
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.mvp.PresenterFactory
import dagger.Module
import dagger.Provides
import java.io.File
import kotlinx.coroutines.CoroutineScope
import coroutines.DispatcherProvider
import coroutines.JobFactory
import javax.inject.Provider

@Module
class CustomerFeedbackModule {

    @FeedbackScope
    @Provides
    fun provideFeedbackRepository(
        customerFeedbackRepository: CustomerFeedbackRepository,
    ): SurveyLauncher {
        // The SDK instance is looked up when this provider first runs, so CustomerFeedbackSdk must
        // already be available before anything asks for a SurveyLauncher.
        return EligibilityChecker(
            customerFeedbackRepository,
            CustomerFeedbackSdk.getInstance().getEventListener(),
        )
    }

    @FeedbackScope
    @Provides
    fun provideFeedbackStore(): SurveyDisplayer {
        return DefaultSurveyDisplayer()
    }

    @FeedbackScope
    @Provides
    fun providePresenterFactory(
        creators: @JvmSuppressWildcards Map<Class<out MvpPresenter<*>>, Provider<Any>>,
    ): PresenterFactory {
        // Each map entry pairs a presenter class with a provider, and create casts the provider's
        // result to P without a check, so every provider must produce the class it is keyed by.
        return PresenterFactory.fromMap(creators) {
            object : PresenterFactory.PresenterCreator {
                override fun <P : MvpPresenter<*>> create(): P {
                    return it.get() as P
                }
            }
        }
    }

    @FeedbackScope
    @Provides
    fun provideFeedbackPreferences(
        dataStore: DataStore<Preferences>,
    ): PreferenceStore {
        return PreferenceStoreImpl(dataStore = dataStore)
    }

    @FeedbackScope
    @Provides
    fun providePreferencesDataStore(
        appContext: Context,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler(produceNewData = {
            emptyPreferences()
        }),
        scope = CoroutineScope(DispatcherProvider.dispatcher() + JobFactory.newJob()),
        produceFile = providePreferencesFileProvider(appContext),
    )

    @FeedbackScope
    @Provides
    fun providePreferencesFileProvider(
        appContext: Context,
    ): () -> File = { createPreferencesFile(appContext) }

    private fun createPreferencesFile(context: Context): File {
        // preferencesDataStoreFile adds the ".preferences_pb" suffix and places the file in the
        // app's datastore directory, so changing this name starts from an empty store.
        return context.preferencesDataStoreFile(
            "com.fenretia.wallet.customerfeedback_preferences",
        )
    }
}
