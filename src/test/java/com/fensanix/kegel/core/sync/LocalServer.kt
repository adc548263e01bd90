/*
 * Starts a local server process through run.sh once per test class and publishes its address in
 * the kegel.server system property; after() undoes both.
 */
package com.fensanix.kegel.core.sync

import org.junit.rules.ExternalResource
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files

/**
 * The stand-in backend (stubs/server/run.sh) on a free loopback port for one test class, found by walking up from
 * the working directory. As a @ClassRule it sets kegel.server before Robolectric creates the App of the first test,
 * so every Retrofit base URL and network-queue task goes to it; afterwards the server stops and the property goes.
 */
class LocalServer : ExternalResource() {
    lateinit var url: String
        private set
    private lateinit var pidFile: File

    override fun before() {
        // Checks the working directory and then each parent in turn, so the tests find the server
        // whether they run from the module or from a directory above it.
        val dir = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server") }.firstOrNull { File(it, "run.sh").isFile }
            ?: error("stubs/server not found above ${System.getProperty("user.dir")}")
        // Asks the OS for a free port and closes the socket at once, which leaves the port free
        // for run.sh to bind.
        val port = ServerSocket(0).use { it.localPort }
        pidFile = File(Files.createTempDirectory("kegel-server").toFile(), "server.pid")
        val run = ProcessBuilder("bash", File(dir, "run.sh").path, "$port", pidFile.path).redirectErrorStream(true).start()
        // readText returns only when run.sh's output closes, so the script must exit once the
        // server is up. Its output goes into the failure message.
        val out = run.inputStream.bufferedReader().readText()
        check(run.waitFor() == 0) { "stand-in server did not start: $out" }
        url = "http://127.0.0.1:$port/"
        System.setProperty("kegel.server", url)
    }

    override fun after() {
        System.clearProperty("kegel.server")
        // The process id is read from the file that run.sh wrote.
        ProcessHandle.of(pidFile.readText().trim().toLong()).ifPresent { it.destroy() }
        pidFile.parentFile.deleteRecursively()
    }
}
