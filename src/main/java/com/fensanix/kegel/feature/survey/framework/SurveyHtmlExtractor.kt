/*
 * Finds an HTML file under a filesystem path, or null.
 */
package com.fensanix.kegel.feature.survey.framework

import java.io.File

interface SurveyHtmlExtractor {
    suspend fun getFile(filePath: String): File?
}
