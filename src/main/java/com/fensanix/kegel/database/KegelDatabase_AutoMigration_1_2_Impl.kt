/*
 * Moves the schema from version 1 to 2 by creating the sexology step, activity and category
 * tables, a category–activity join table with two indexes, and the practice state table. Every
 * statement uses IF NOT EXISTS, so a table or index that is already present is left as it is
 * rather than raising an error.
 */
package com.fensanix.kegel.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class KegelDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    /**
     * Statements run in order on the given connection; the indexes come after their table, because
     * SQLite needs the table to exist before indexing it.
     */
    override fun migrate(connection: SQLiteConnection) {
        // The primary key is the pair of id and activityId, so the same step id may appear under
        // different activities.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_activity_steps` (`id` INTEGER NOT NULL, `activityId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `audioTitle` TEXT, `buttonTitle` TEXT, `url` TEXT, `imageName` TEXT, `alignment` TEXT, `body` TEXT, `endButtonTitle` TEXT, `imageUrl` TEXT, `info` TEXT, `startButtonTitle` TEXT, PRIMARY KEY(`id`, `activityId`))")
        // Only activityId, duration, title, type and withPartner are NOT NULL, so inserts must
        // supply them; the other columns may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_activities` (`activityId` TEXT NOT NULL, `aboutPractice` TEXT, `book` TEXT, `audio` TEXT, `duration` INTEGER NOT NULL, `howOftenToPractice` TEXT, `imageUrl` TEXT, `imageUrlSummary` TEXT, `repeatsCount` INTEGER, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `withPartner` INTEGER NOT NULL, PRIMARY KEY(`activityId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_categories` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `categoryImageUrl` TEXT NOT NULL, `serverIndex` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))")
        // Join table linking categories to activities; the composite primary key allows each
        // category and activity pair at most once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sexology_categories_with_activities` (`categoryId` INTEGER NOT NULL, `activityId` TEXT NOT NULL, `serverIndex` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `activityId`))")
        // Indexes on each column of the join table let lookups by category or by activity alone
        // avoid a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sexology_categories_with_activities_categoryId` ON `sexology_categories_with_activities` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sexology_categories_with_activities_activityId` ON `sexology_categories_with_activities` (`activityId`)")
        // One row per practiceId. The shared progress columns are NOT NULL, while columns with
        // suffixes such as Delight, Bridge, DirtyTalk or StepBlue, and forbiddenFruitTime, may be
        // null. SQLite has no boolean type, so flag-like columns such as isOpened are stored as
        // INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `practice_state` (`practiceId` TEXT NOT NULL, `isInstructionPassed` INTEGER NOT NULL, `instructionProgress` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `practiceType` TEXT NOT NULL, `practiceProgress` INTEGER NOT NULL, `practiceName` TEXT NOT NULL, `courseId` TEXT NOT NULL, `repeatsCount` INTEGER NOT NULL, `greenFirstStepCompleted` INTEGER NOT NULL, `wasFinished` INTEGER NOT NULL, `weekId` TEXT NOT NULL, `date` INTEGER NOT NULL, `state` TEXT NOT NULL, `isSkipped` INTEGER NOT NULL, `stageNumber` INTEGER NOT NULL, `stageAccepted` INTEGER NOT NULL, `currentStageProgressDelight` INTEGER, `maxStageProgressDelight` INTEGER, `stageRepeatCountDelight` INTEGER, `currentStageProgressBridge` INTEGER, `maxStageProgressBridge` INTEGER, `stageRepeatCountBridge` INTEGER, `problemIndexBridge` INTEGER, `phrasesDirtyTalk` TEXT, `forbiddenFruitTime` INTEGER, `optionsStepBlue` TEXT, `currentIndexStepBlue` INTEGER, `optionStepBlue` TEXT, `imageStepBlue` INTEGER, `startChangesStepBlue` INTEGER, `doNothingStepBlue` INTEGER, `questionsStepBlue` TEXT, `buttonTitleStepBlue` TEXT, `buttonEndTitleStepBlue` TEXT, `titleStepBlue` TEXT, `isTimerEndStepBlue` INTEGER, PRIMARY KEY(`practiceId`))")
    }
}
