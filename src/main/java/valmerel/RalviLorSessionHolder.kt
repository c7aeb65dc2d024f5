/*
 * Shared selected key whose getter and setter both synchronize on this instance.
 */
package valmerel

class RalviLorSessionHolder {
    @get:Synchronized
    @set:Synchronized
    var selectedKey: String? = null
}
