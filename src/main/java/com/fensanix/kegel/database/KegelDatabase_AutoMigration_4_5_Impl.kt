/*
 * Moves schema version 4 to 5 by rebuilding `practice_progress_data` with fewer columns: it
 * creates a temporary table, copies the kept columns across, drops the old table and renames the
 * temporary one into its place. Compared with the table built by the 2 to 3 step,
 * `questionsStepBlue`, `buttonTitleStepBlue`, `buttonEndTitleStepBlue`, `titleStepBlue` and
 * `isTimerEndStepBlue` are left out, so their values are lost. The V5 spec's hook runs after the
 * swap.
 */
package com.fensanix.kegel.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class KegelDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    private val _callback: AutoMigrationSpec = DeleteAllDeprecatedTablesDataSpecV5()

    override fun migrate(connection: SQLiteConnection) {
        // This column list matches the one made by the 2 to 3 step, minus the five dropped
        // columns, and still keeps `finishTime`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_practice_progress_data` (`practiceId` TEXT NOT NULL, `isInstructionPassed` INTEGER NOT NULL, `instructionProgress` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `practiceType` TEXT NOT NULL, `practiceProgress` INTEGER NOT NULL, `practiceName` TEXT NOT NULL, `courseId` TEXT NOT NULL, `repeatsCount` INTEGER NOT NULL, `greenFirstStepCompleted` INTEGER NOT NULL, `wasFinished` INTEGER NOT NULL, `weekId` TEXT NOT NULL, `date` INTEGER NOT NULL, `state` TEXT NOT NULL, `isSkipped` INTEGER NOT NULL, `stageNumber` INTEGER NOT NULL, `stageAccepted` INTEGER NOT NULL, `currentStageProgressDelight` INTEGER, `maxStageProgressDelight` INTEGER, `stageRepeatCountDelight` INTEGER, `currentStageProgressBridge` INTEGER, `maxStageProgressBridge` INTEGER, `stageRepeatCountBridge` INTEGER, `problemIndexBridge` INTEGER, `phrasesDirtyTalk` TEXT, `forbiddenFruitTime` INTEGER, `optionsStepBlue` TEXT, `currentIndexStepBlue` INTEGER, `optionStepBlue` TEXT, `imageStepBlue` TEXT, `startChangesStepBlue` INTEGER, `doNothingStepBlue` INTEGER, `finishTime` INTEGER, PRIMARY KEY(`practiceId`))")
        // Unlike the 2 to 3 copy, this one carries `finishTime` over, so finish times stored since
        // then survive. The dropped columns appear in neither list.
        connection.execSQL("INSERT INTO `_new_practice_progress_data` (`practiceId`,`isInstructionPassed`,`instructionProgress`,`isOpened`,`isFinished`,`practiceType`,`practiceProgress`,`practiceName`,`courseId`,`repeatsCount`,`greenFirstStepCompleted`,`wasFinished`,`weekId`,`date`,`state`,`isSkipped`,`stageNumber`,`stageAccepted`,`currentStageProgressDelight`,`maxStageProgressDelight`,`stageRepeatCountDelight`,`currentStageProgressBridge`,`maxStageProgressBridge`,`stageRepeatCountBridge`,`problemIndexBridge`,`phrasesDirtyTalk`,`forbiddenFruitTime`,`optionsStepBlue`,`currentIndexStepBlue`,`optionStepBlue`,`imageStepBlue`,`startChangesStepBlue`,`doNothingStepBlue`,`finishTime`) SELECT `practiceId`,`isInstructionPassed`,`instructionProgress`,`isOpened`,`isFinished`,`practiceType`,`practiceProgress`,`practiceName`,`courseId`,`repeatsCount`,`greenFirstStepCompleted`,`wasFinished`,`weekId`,`date`,`state`,`isSkipped`,`stageNumber`,`stageAccepted`,`currentStageProgressDelight`,`maxStageProgressDelight`,`stageRepeatCountDelight`,`currentStageProgressBridge`,`maxStageProgressBridge`,`stageRepeatCountBridge`,`problemIndexBridge`,`phrasesDirtyTalk`,`forbiddenFruitTime`,`optionsStepBlue`,`currentIndexStepBlue`,`optionStepBlue`,`imageStepBlue`,`startChangesStepBlue`,`doNothingStepBlue`,`finishTime` FROM `practice_progress_data`")
        // The old table must be dropped before the rename, because the new name is the same as the
        // old one and SQLite will not rename a table onto an existing one.
        connection.execSQL("DROP TABLE `practice_progress_data`")
        connection.execSQL("ALTER TABLE `_new_practice_progress_data` RENAME TO `practice_progress_data`")
        _callback.onPostMigrate(connection)
    }
}
