// Stand-in for a piece of the chat SDK that its sources here lack: what disabled the chat's input (an
// attachment form waiting, or a live-agent request pending).
package inputsource

enum class InputDisableSource { FILE_ATTACHMENT, LIVE_AGENT }
