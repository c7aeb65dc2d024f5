package path.glob

import java.nio.file.Files
import java.nio.file.Path

/**
 * Utilities for dealing with [Path]s
 */
internal open class PathGlobs : PathGlobBase()
{
    companion object
    {
        /**
         * Returns a list of all of the matching children along this path
         *
         * @receiver [Path] to retrieve children from
         * @param glob [String] filter (uses [Path.getFileSystem]'s `glob`
         *    filtering)
         * @return [List] of [Path]
         */
        @JvmStatic
        fun Path.globFiles(
            glob: String = "*"
        ): List<Path> = Files
            .newDirectoryStream(this, glob)
            .use { it.toList() }
    }
}
