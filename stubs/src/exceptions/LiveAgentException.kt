// Stand-in for a piece of the chat SDK that its sources here lack: the failure of a live-agent session that the
// chat retries.
package exceptions

class LiveAgentException(message: String? = null) : Exception(message)
