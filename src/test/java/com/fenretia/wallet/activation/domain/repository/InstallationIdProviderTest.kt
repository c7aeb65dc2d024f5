/*
 * Checks that the supplied generator produces an installation id once and that the id is stored in
 * a file. A second provider built on the same file reads the id back without generating again.
 */
package com.fenretia.wallet.activation.domain.repository

import app.activation.repository.TextFile
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test

class InstallationIdProviderTest {

    @Test
    fun idIsCreatedOnceAndReadBackByTheNextProvider() {
        val file = File(Files.createTempDirectory("install").toFile(), "INSTALLATION")
        var generated = 0
        // The counter would make a second generation show up as id-2, and it lets the last
        // assertion count generator calls across both providers.
        val first = InstallationIdProvider(TextFile(file)) { generated++; "id-$generated" }

        assertEquals("id-1", first.getInstallationId())
        assertEquals("id-1", first.getInstallationId())

        // a new process reads the stored id instead of generating another one
        val second = InstallationIdProvider(TextFile(file)) { generated++; "id-$generated" }
        assertEquals("id-1", second.getInstallationId())
        assertEquals(1, generated)
    }
}
