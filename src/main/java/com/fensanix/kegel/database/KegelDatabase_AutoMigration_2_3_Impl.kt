/*
 * Moves schema version 2 to 3 by rebuilding the table under a new name: it creates
 * `_new_practice_progress_data`, copies every row of `practice_state` into it, drops the old table
 * and renames the new one to `practice_progress_data`. The steps must run in this order, because
 * the copy needs both tables and dropping first would lose the rows. After the SQL, control passes
 * to the rename spec's post-migrate hook.
 */
package com.fensanix.kegel.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class KegelDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    /**
     * Hook that runs once the table swap is done; the spec class's overrides only forward to the
     * interface defaults.
     */
    private val _callback: AutoMigrationSpec = RenameTableFromPracticeStateToPracticeProgressDataSpec()

    override fun migrate(connection: SQLiteConnection) {
        // Same columns as the insert list below plus a nullable `finishTime`; `practiceId` is the
        // primary key, and the NOT NULL columns reject missing values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_practice_progress_data` (`practiceId` TEXT NOT NULL, `isInstructionPassed` INTEGER NOT NULL, `instructionProgress` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `isFinished` INTEGER NOT NULL, `practiceType` TEXT NOT NULL, `practiceProgress` INTEGER NOT NULL, `practiceName` TEXT NOT NULL, `courseId` TEXT NOT NULL, `repeatsCount` INTEGER NOT NULL, `greenFirstStepCompleted` INTEGER NOT NULL, `wasFinished` INTEGER NOT NULL, `weekId` TEXT NOT NULL, `date` INTEGER NOT NULL, `state` TEXT NOT NULL, `isSkipped` INTEGER NOT NULL, `stageNumber` INTEGER NOT NULL, `stageAccepted` INTEGER NOT NULL, `currentStageProgressDelight` INTEGER, `maxStageProgressDelight` INTEGER, `stageRepeatCountDelight` INTEGER, `currentStageProgressBridge` INTEGER, `maxStageProgressBridge` INTEGER, `stageRepeatCountBridge` INTEGER, `problemIndexBridge` INTEGER, `phrasesDirtyTalk` TEXT, `forbiddenFruitTime` INTEGER, `optionsStepBlue` TEXT, `currentIndexStepBlue` INTEGER, `optionStepBlue` TEXT, `imageStepBlue` TEXT, `startChangesStepBlue` INTEGER, `doNothingStepBlue` INTEGER, `questionsStepBlue` TEXT, `buttonTitleStepBlue` TEXT, `buttonEndTitleStepBlue` TEXT, `titleStepBlue` TEXT, `isTimerEndStepBlue` INTEGER, `finishTime` INTEGER, PRIMARY KEY(`practiceId`))")
        // Copies each listed column by name. `finishTime` is not listed, so it is NULL in every
        // copied row. A source row with NULL in a NOT NULL column, or two source rows with the
        // same `practiceId`, make this insert fail.
        connection.execSQL("INSERT INTO `_new_practice_progress_data` (`practiceId`,`isInstructionPassed`,`instructionProgress`,`isOpened`,`isFinished`,`practiceType`,`practiceProgress`,`practiceName`,`courseId`,`repeatsCount`,`greenFirstStepCompleted`,`wasFinished`,`weekId`,`date`,`state`,`isSkipped`,`stageNumber`,`stageAccepted`,`currentStageProgressDelight`,`maxStageProgressDelight`,`stageRepeatCountDelight`,`currentStageProgressBridge`,`maxStageProgressBridge`,`stageRepeatCountBridge`,`problemIndexBridge`,`phrasesDirtyTalk`,`forbiddenFruitTime`,`optionsStepBlue`,`currentIndexStepBlue`,`optionStepBlue`,`imageStepBlue`,`startChangesStepBlue`,`doNothingStepBlue`,`questionsStepBlue`,`buttonTitleStepBlue`,`buttonEndTitleStepBlue`,`titleStepBlue`,`isTimerEndStepBlue`) SELECT `practiceId`,`isInstructionPassed`,`instructionProgress`,`isOpened`,`isFinished`,`practiceType`,`practiceProgress`,`practiceName`,`courseId`,`repeatsCount`,`greenFirstStepCompleted`,`wasFinished`,`weekId`,`date`,`state`,`isSkipped`,`stageNumber`,`stageAccepted`,`currentStageProgressDelight`,`maxStageProgressDelight`,`stageRepeatCountDelight`,`currentStageProgressBridge`,`maxStageProgressBridge`,`stageRepeatCountBridge`,`problemIndexBridge`,`phrasesDirtyTalk`,`forbiddenFruitTime`,`optionsStepBlue`,`currentIndexStepBlue`,`optionStepBlue`,`imageStepBlue`,`startChangesStepBlue`,`doNothingStepBlue`,`questionsStepBlue`,`buttonTitleStepBlue`,`buttonEndTitleStepBlue`,`titleStepBlue`,`isTimerEndStepBlue` FROM `practice_state`")
        connection.execSQL("DROP TABLE `practice_state`")
        // Renaming comes last, so the rebuilt table takes its final name only after the data is in
        // it.
        connection.execSQL("ALTER TABLE `_new_practice_progress_data` RENAME TO `practice_progress_data`")
        _callback.onPostMigrate(connection)
    }
}
