/*
 * Single-column projection holding an image URL, filled by DAO queries that select imageUrl.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.ColumnInfo

data class Image(
    @ColumnInfo(name = ImageEntity.COLUMN_IMAGE_URL) val imageUrl: String
)
