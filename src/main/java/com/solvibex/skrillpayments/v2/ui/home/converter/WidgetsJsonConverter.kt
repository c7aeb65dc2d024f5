/*
 * Supplies a Moshi adapter method that decodes WidgetCode values by passing the reader, the next
 * WidgetCode adapter, UNKNOWN and the crash tracker to JsonEnumReader.
 */
package com.solvibex.skrillpayments.v2.ui.home.converter

import com.solvibex.skrillpayments.v2.data.model.editwidgets.WidgetCode
import com.fenretia.wallet.shared.utils.JsonEnumReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import analytics.Logger2 as CrashTracker
class WidgetsJsonConverter(
    private val crashTracker: CrashTracker
) {

    /**
     * Once registered with Moshi, this runs for every WidgetCode field, and delegate is the
     * adapter that comes after this one.
     */
    @FromJson
    @Throws(IOException::class)
    fun widgetCodeFromJson(reader: JsonReader, delegate: JsonAdapter<WidgetCode>): WidgetCode {
        return JsonEnumReader.read(reader, delegate, WidgetCode.UNKNOWN, crashTracker)
    }

}
