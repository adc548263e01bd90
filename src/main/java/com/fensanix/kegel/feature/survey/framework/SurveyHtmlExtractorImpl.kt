/*
 * Searches a path depth-first for the first regular file with an html or htm extension, ignoring
 * case. It returns null when the path is missing or the search throws.
 */
package com.fensanix.kegel.feature.survey.framework

import java.io.File

internal class SurveyHtmlExtractorImpl: SurveyHtmlExtractor {

    private val typeSet = HashSet<String>(listOf("html", "htm"))

    override suspend fun getFile(filePath: String): File? = runCatching {
        val currentDir = File(filePath)
        findHtmlFile(currentDir)
    }.getOrNull()

    private fun findHtmlFile(dir: File): File? {
        if (!dir.exists()) return null

        // walkTopDown visits the start path itself first, so a path that points straight at an
        // .html file returns that file.
        return dir.walkTopDown().firstOrNull { file ->
            file.isFile && file.extension.lowercase() in typeSet
        }
    }
}
