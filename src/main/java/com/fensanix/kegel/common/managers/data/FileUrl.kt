/*
 * Wraps a URL string checked to end in a non-blank file name, which fileName then returns.
 */
package com.fensanix.kegel.common.managers.data

@JvmInline
value class FileUrl private constructor(val value: String) {
    companion object {
        fun of(url: String): FileUrl {
            // For example, "files/a.zip" passes and gives "a.zip", while "files/" throws
            // IllegalArgumentException.
            require(url.substringAfterLast("/").isNotBlank()) {
                "URL must contain a filename as the last path segment, got: $url"
            }
            return FileUrl(url)
        }
    }
    val fileName: String get() = value.substringAfterLast("/")
}
