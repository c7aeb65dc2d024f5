// Stand-in for a piece of the chat SDK that its sources here lack: the result of the camera permission request
// (app.message.Granted / Denied).
package app.message

interface PermissionState
