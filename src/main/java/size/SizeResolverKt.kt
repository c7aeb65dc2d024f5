package size

import coil.size.Size

/**
 * Create a [SizeResolver] that always returns [size].
 */
public fun SizeResolver(size: Size): SizeResolver = FixedSizeResolver(size)
