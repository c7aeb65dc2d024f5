package com.pelleza.link.result

/** Stand-in: what the bank-linking SDK's flow hands back. */
sealed class LinkResult

/** The user linked an account: the public token the server exchanges, and what was picked. */
class LinkSuccess(val publicToken: String, val metadata: LinkSuccessMetadata) : LinkResult()

/** The user left the flow, or it failed (error set). */
class LinkExit(val error: LinkError?, val metadata: LinkExitMetadata) : LinkResult(), android.os.Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeParcelable(error, flags)
        dest.writeParcelable(metadata, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<LinkExit> {
            override fun createFromParcel(source: android.os.Parcel) = LinkExit(
                source.readParcelable(LinkError::class.java.classLoader),
                source.readParcelable(LinkExitMetadata::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<LinkExit>(size)
        }
    }
}
