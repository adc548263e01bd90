/*
 * Lets a system property read at run time redirect base URLs to another server.
 */
package com.fensanix.kegel.framework.di.modules

/**
 * The backend a run talks to. With the Java system property kegel.server set (for example
 * http://127.0.0.1:8787/, the stand-in server in stubs/server), a base URL keeps its path and takes
 * that server's scheme, host and port: "https://api-two.example/api/" becomes
 * "http://127.0.0.1:8787/api/". Without the property (or with it empty) the code's own URL is returned unchanged.
 */
object ServerUrl {
    fun of(url: String): String {
        // The property is read on every call. Trailing slashes are trimmed because the kept path
        // brings its own leading slash.
        val server = System.getProperty("kegel.server")?.trimEnd('/')?.takeIf { it.isNotBlank() } ?: return url
        val hostAndPath = url.substringAfter("://")
        // If the URL has no slash after the host, indexOf gives -1, the kept path is empty, and
        // the bare server string is returned.
        return server + hostAndPath.substring(hostAndPath.indexOf('/').takeIf { it >= 0 } ?: hostAndPath.length)
    }
}
