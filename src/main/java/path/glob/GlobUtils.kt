package path.glob

/**
 * Miscellaneous utility methods for working with [Path] instances
 */
internal class GlobUtils : PathGlobs()
