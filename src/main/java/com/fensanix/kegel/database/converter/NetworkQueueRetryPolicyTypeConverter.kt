/*
 * Stores RetryPolicyType values in Room as their constant names and restores them by name.
 */
package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import com.fensanix.kegel.database.entity.networkqueue.RetryPolicyType

class NetworkQueueRetryPolicyTypeConverter {
    @TypeConverter
    fun fromType(value: RetryPolicyType): String {
        return value.name
    }

    @TypeConverter
    fun toType(value: String): RetryPolicyType {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant, so
        // renaming a constant breaks existing rows.
        return RetryPolicyType.valueOf(value)
    }
}
