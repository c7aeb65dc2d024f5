package app.file

enum class ImageType {
    JPEG,
    PNG,
    PDF,
    UNSUPPORTED_IMAGE,
    UNKNOWN,
}
