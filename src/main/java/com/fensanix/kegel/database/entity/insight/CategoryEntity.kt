/*
 * Room table of insight categories keyed by categoryId. Its column-name constants are reused by
 * DAO queries, the Category relation and foreign keys, so a rename changes one place.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CategoryEntity.TABLE_NAME)
data class CategoryEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val categoryId: Int,
    @ColumnInfo(name = COLUMN_NAME) val name: String,
    @ColumnInfo(name = COLUMN_IS_TOP) val isTop: Boolean,
) {
    companion object {
        const val TABLE_NAME = "category"
        const val COLUMN_ID = "categoryId"
        const val COLUMN_NAME = "name"
        const val COLUMN_IS_TOP = "isTop"
    }
}
