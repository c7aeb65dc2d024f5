package com.tortazo.threatmetrix

/** Stand-in for the ThreatMetrix SDK (not served by any registry): profiling result codes. */
enum class TMXStatusCode(val desc: String) {
    TMX_OK("Okay"),
    TMX_NotYet("Not yet"),
    TMX_Connection_Error("Connection error"),
    TMX_Internal_Error("Internal error"),
    TMX_Interrupted_Error("Interrupted"),
}
