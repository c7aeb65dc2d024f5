/*
 * Provides Moshi @FromJson hooks for DocumentUploadStatus and ComplianceAction. Both read through
 * their delegates with JsonReaders.readOrDefault and that enum's UNKNOWN fallback.
 */
package com.fenretia.wallet.risk.data.network.converter

import app.json.JsonReaders
import app.kyc.model.DocumentUploadStatus
import compliance.ComplianceAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import analytics.Logger2 as CrashTracker
class RestrictionsJsonConverters(private val crashTracker: CrashTracker) {

    @FromJson
    fun restrictionDocumentStatusFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<DocumentUploadStatus>
    ): DocumentUploadStatus =
        JsonReaders.readOrDefault(reader, delegate, DocumentUploadStatus.UNKNOWN, crashTracker)

    /**
     * ComplianceAction values are read here; Moshi binds this hook by type, so the method name is
     * only a label.
     */
    @FromJson
    fun restrictionResolutionFromJson(
        reader: JsonReader,
        delegate: JsonAdapter<ComplianceAction>
    ): ComplianceAction =
        JsonReaders.readOrDefault(reader, delegate, ComplianceAction.UNKNOWN, crashTracker)
}
