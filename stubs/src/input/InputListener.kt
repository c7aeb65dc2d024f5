// Stand-in for a piece of the chat SDK that its sources here lack: the chat input's listener (text typed, send
// tapped), which a live-agent chat uses for its typing state.
package input

interface InputListener {
    fun onTyping()
    fun onSendClicked()
}
