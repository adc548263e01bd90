/*
 * Defines the Room table for sexology categories. Its key is a caller-supplied categoryId, and
 * serverIndex is stored and indexed separately from that key.
 */
package com.fensanix.kegel.database.entity.sexology

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on serverIndex speeds up queries that filter or sort categories by that column.
 */
@Entity(
    tableName = SexologyCategoryEntity.TABLE_NAME,
    indices = [
        Index(SexologyCategoryEntity.COLUMN_INDEX),
    ],
)
/**
 * categoryImageUrl is non-null, so every inserted category must carry an image URL string.
 */
data class SexologyCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val categoryId: Int,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "categoryImageUrl")
    val categoryImageUrl: String,

    @ColumnInfo(name = COLUMN_INDEX)
    val serverIndex: Int,
) {
    companion object {

        const val TABLE_NAME = "sexology_categories"

        const val COLUMN_INDEX = "serverIndex"
        const val COLUMN_ID = "categoryId"

    }
}
