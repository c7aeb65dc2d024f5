/*
 * Adds Moshi @FromJson hooks for four app.enums2 types. Each is read with
 * JsonReaders.readOrDefault against its own UNKNOWN constant, passing the crash tracker along.
 */
package com.fenretia.wallet.risk.data.network.converter

import app.enums2.ExposureLevel2 as UsLimitsPriority
import app.enums2.IdDocumentType
import app.enums2.MatchMode
import app.enums2.ProgressStatus
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
class UsLimitsJsonConverters(private val crashTracker: CrashTracker) {

    /**
     * Binds to MatchMode, since Moshi matches hooks by parameter and return types rather than
     * method name.
     */
    @FromJson
    fun completionRequirementFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<MatchMode>,
    ): MatchMode =
        JsonReaders.readOrDefault(reader, delegate, MatchMode.UNKNOWN, crashTracker)

    /**
     * UsLimitsPriority is the import alias of ExposureLevel2, so this hook handles every
     * ExposureLevel2 value parsed by a Moshi instance that has this adapter registered.
     */
    @FromJson
    fun usLimitsPriorityFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<UsLimitsPriority>,
    ): UsLimitsPriority =
        JsonReaders.readOrDefault(reader, delegate, UsLimitsPriority.UNKNOWN, crashTracker)

    @FromJson
    fun usLimitsStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ProgressStatus>,
    ): ProgressStatus =
        JsonReaders.readOrDefault(reader, delegate, ProgressStatus.UNKNOWN, crashTracker)

    /**
     * Binds to IdDocumentType through its delegate and return types.
     */
    @FromJson
    fun usLimitsTranslationKeyFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<IdDocumentType>,
    ): IdDocumentType =
        JsonReaders.readOrDefault(reader, delegate, IdDocumentType.UNKNOWN, crashTracker)
}
