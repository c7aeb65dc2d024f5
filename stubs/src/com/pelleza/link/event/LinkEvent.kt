package com.pelleza.link.event

/** Stand-in: an event of the bank-linking SDK's flow, with the members the app reads. */
class LinkEvent(val eventName: LinkEventName, val metadata: LinkEventMetadata)

class LinkEventName(val json: String)

class LinkEventViewName(val jsonValue: String)

class LinkEventMetadata(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorType: String? = null,
    val exitStatus: String? = null,
    val institutionSearchQuery: String? = null,
    val linkSessionId: String? = null,
    val mfaType: String? = null,
    val viewName: LinkEventViewName? = null,
    val requestId: String? = null,
    val timestamp: String? = null,
)
