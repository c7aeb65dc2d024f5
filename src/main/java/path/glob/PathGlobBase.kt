/*
 * An open internal class that adds nothing to PathGlobRoot.
 */
package path.glob

internal open class PathGlobBase : PathGlobRoot()
