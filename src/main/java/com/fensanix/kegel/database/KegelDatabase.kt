/*
 * Defines the Room database with five DAO accessors and a factory that builds it under a fixed
 * name. Room generates the concrete class, and callers take DAOs from the built instance.
 */
package com.fensanix.kegel.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fensanix.kegel.database.converter.RoomListConverter
import com.fensanix.kegel.database.entity.fitness.FitnessProgressDao
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueDao
import com.fensanix.kegel.database.entity.progress.UserProgressDao
import com.fensanix.kegel.database.entity.sexology.SexologyDao
import com.fensanix.kegel.database.entity.stretching.StretchingProgressDao
import com.google.gson.Gson

abstract class KegelDatabase : RoomDatabase() {

    abstract val sexologyDao: SexologyDao
    abstract val fitnessProgressDao: FitnessProgressDao
    abstract val stretchingProgressDao: StretchingProgressDao
    abstract val userProgressDao: UserProgressDao
    abstract fun getNetworkQueueDao(): NetworkQueueDao

    companion object {

        fun create(context: Context, gson: Gson): KegelDatabase {
            return Room.databaseBuilder(
                context = context,
                klass = KegelDatabase::class.java,
                name = DATABASE_NAME_VALUE,
            )
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .build()
        }

        /**
         * Name of the database Room opens; changing it makes the app open a separate, empty
         * database.
         */
        private const val DATABASE_NAME_VALUE = "KEGEL_DATABASE"
    }
}
