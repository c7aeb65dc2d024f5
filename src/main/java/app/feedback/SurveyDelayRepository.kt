/*
 * Stores and reads a next-survey timestamp in milliseconds for each survey type. Every method
 * first maps the type to a preference name, so saving and reading share one key scheme in the data
 * store.
 */
package app.feedback

import com.fenretia.wallet.customerfeedback.internal.data.mapper.DataStorePreferenceNameMapper
import com.fenretia.wallet.customerfeedback.internal.domain.CustomerFeedbackDataStore
import com.fenretia.wallet.customerfeedback.internal.domain.SubmitSurveyDelayProvider
import java.util.Calendar

internal class SurveyDelayRepository(
    private val dataStore: CustomerFeedbackDataStore,
    private val submitSurveyDelayProvider: SubmitSurveyDelayProvider,
    private val dataStorePreferenceNameMapper: DataStorePreferenceNameMapper
) {
    /**
     * Writes the caller-supplied time as is, without adding any delay.
     */
    suspend fun saveNextSurveyTime(type: String, nextSurveyTime: Long) {
        val preferenceName = dataStorePreferenceNameMapper.preferenceNameFor(type)
        dataStore.writeTime(preferenceName, nextSurveyTime)
    }

    suspend fun saveNextSurveyTimeFromNow(type: String) {
        val preferenceName = dataStorePreferenceNameMapper.preferenceNameFor(type)
        val nowInMillis = Calendar.getInstance().timeInMillis
        // The delay provider moves the current time forward, and that later time is what gets
        // stored.
        val nextSurveyTime = submitSurveyDelayProvider.addSubmitDelay(nowInMillis)
        dataStore.writeTime(preferenceName, nextSurveyTime)
    }

    suspend fun getNextSurveyTime(type: String): Long {
        val preferenceName = dataStorePreferenceNameMapper.preferenceNameFor(type)
        // Returns whatever the data store reads for the mapped name.
        return dataStore.readTime(preferenceName)
    }
}
