/*
 * Declares conversion of the sexology categories API response into category data.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.api.SexologyCategoriesApiResponse

interface SexologyMapper {
    fun map(from: SexologyCategoriesApiResponse) : List<CategoryData>
}
