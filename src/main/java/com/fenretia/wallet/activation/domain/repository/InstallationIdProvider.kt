/*
 * Gives each install a stable id stored in a file, creating a random one the first time it is
 * needed and caching it in memory afterwards.
 */
package com.fenretia.wallet.activation.domain.repository

import android.content.Context
import app.activation.repository.TextFile
import java.io.File
import java.util.UUID

class InstallationIdProvider(
    private val installationFile: TextFile,
    private val provideRandomId: () -> String
) {

    /**
     * Lazy, so the file is read or created only on the first getInstallationId call and at most
     * once per instance.
     */
    private val cachedInstallationId by lazy { readOrCreateId() }

    constructor(context: Context) : this(
        installationFile = TextFile(File(context.filesDir, "INSTALLATION")),
        provideRandomId = { UUID.randomUUID().toString() }
    )

    fun getInstallationId() = cachedInstallationId

    @Synchronized
    private fun readOrCreateId(): String {
        // When the file is missing, a new random id is written, and is then read back so the value
        // returned always matches what was stored.
        if (!installationFile.exists()) {
            installationFile.writeText(provideRandomId())
        }
        return installationFile.readText()
    }

    companion object
}
