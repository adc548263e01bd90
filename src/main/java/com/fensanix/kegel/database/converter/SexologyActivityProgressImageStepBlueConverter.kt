/*
 * Persists ActivityProgressImageStepBlue values as their name text; reading goes through
 * getByName, so that function decides what an unknown name returns.
 */
package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import com.fensanix.kegel.database.entity.sexology.ActivityProgressImageStepBlue

class SexologyActivityProgressImageStepBlueConverter {

    @TypeConverter
    fun fromImageStep(value: ActivityProgressImageStepBlue): String {
        return value.name
    }

    @TypeConverter
    fun toImageStep(value: String): ActivityProgressImageStepBlue {
        return ActivityProgressImageStepBlue.getByName(value)
    }
}
