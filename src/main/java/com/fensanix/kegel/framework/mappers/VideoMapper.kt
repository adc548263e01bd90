/*
 * Declares the conversion of an info video response into a list of strings.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse

interface VideoMapper {
    fun map(response: InfoVideoResponse): List<String>
}
