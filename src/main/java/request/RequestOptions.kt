package request

/**
 * The image loader's per-request options (context, size, file system…), as the vendored
 * mappers, keyers and fetchers name them.
 */
typealias RequestOptions = coil3.request.Options
