package network

/**
 * Retrofit @Tag value of the API methods whose request must carry the app's package name;
 * PackageNameHeaderInterceptor looks the tag up by this type and adds the header when present.
 */
sealed class PackageNameHeader {
    object RequiresPackageNameHeader : PackageNameHeader()
}
