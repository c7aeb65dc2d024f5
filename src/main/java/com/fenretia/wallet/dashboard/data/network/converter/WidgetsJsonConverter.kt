/*
 * Moshi hook that reads each HomeTile through the delegate adapter and passes HomeTile.UNKNOWN to
 * JsonReaders.readOrDefault as the default, along with the crash tracker.
 */
package com.fenretia.wallet.dashboard.data.network.converter

import analytics.Logger2
import app.dashboard.model.HomeTile
import app.json.JsonReaders
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class WidgetsJsonConverter(private val crashTracker: Logger2) {

    @FromJson
    fun widgetCodeFromJson(reader: JsonReader, delegate: JsonAdapter<HomeTile>): HomeTile {
        return JsonReaders.readOrDefault(reader, delegate, HomeTile.UNKNOWN, crashTracker)
    }

}
