/*
 * Keeps the intimate age progress stage and three flags in a key-value store, with the stage
 * stored as a JSON string encoded through the shared JsonHolder. Each flag is a separate boolean
 * key read with a fixed default, so a flag that was never written reads as that default. The stage
 * uses a string key where an empty value means nothing has been saved. Every setter overwrites its
 * key directly, with no merging of old and new values.
 */
package com.fensanix.kegel.feature.intimateage.common.data.storage

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.intimateage.common.data.model.IntimateAgeProgressStageDto

internal class IntimateAgeStorageImpl(
    private val storeApi: KeyValueStoreApi,
    private val jsonHolder: JsonHolder,
) : IntimateAgeStorage {

    override suspend fun getIntimateAgeProgressStage(): IntimateAgeProgressStageDto? {
        // The empty-string default for a missing key becomes null through takeIf before decoding,
        // so decodeFromString never receives empty input. A non-empty string that does not match
        // the DTO would make decoding throw.
        return storeApi.getString(
            key = KEY_INTIMATE_AGE_STATUS,
            defaultValue = "",
        ).takeIf { it.isNotEmpty() }?.let {
            jsonHolder.json.decodeFromString<IntimateAgeProgressStageDto?>(it)
        }
    }

    override suspend fun setIntimateAgeProgressStage(value: IntimateAgeProgressStageDto) {
        // Encodes with the DTO's explicit serializer, so the stored string has the shape the
        // getter decodes as the nullable DTO.
        storeApi.putString(
            key = KEY_INTIMATE_AGE_STATUS,
            value = jsonHolder.json.encodeToString(IntimateAgeProgressStageDto.serializer(), value),
        )
    }

    override suspend fun shouldShowAfterVibroTraining(): Boolean {
        return storeApi.getBoolean(
            key = KEY_SHOULD_SHOW_AFTER_VIBRO_TRAINING,
            defaultValue = DEFAULT_SHOULD_SHOW_AFTER_VIBRO_TRAINING,
        )
    }

    override suspend fun setShouldShowAfterVibroTraining(value: Boolean) {
        storeApi.putBoolean(
            key = KEY_SHOULD_SHOW_AFTER_VIBRO_TRAINING,
            value = value,
        )
    }

    override suspend fun shouldShowDontWantToFindOut(): Boolean {
        return storeApi.getBoolean(
            key = KEY_SHOULD_SHOW_DONT_WANT_TO_FIND_OUT,
            defaultValue = DEFAULT_SHOULD_SHOW_DONT_WANT_TO_FIND_OUT,
        )
    }

    override suspend fun setShouldShowDontWantToFindOut(value: Boolean) {
        storeApi.putBoolean(
            key = KEY_SHOULD_SHOW_DONT_WANT_TO_FIND_OUT,
            value = value,
        )
    }

    override suspend fun shouldResetRemoteProgress(): Boolean = storeApi.getBoolean(
        key = KEY_SHOULD_RESET_REMOTE_PROGRESS,
        defaultValue = DEFAULT_SHOULD_RESET_REMOTE_PROGRESS,
    )

    override suspend fun setShouldResetRemoteProgress(value: Boolean) {
        storeApi.putBoolean(
            key = KEY_SHOULD_RESET_REMOTE_PROGRESS,
            value = value,
        )
    }
}

private const val KEY_INTIMATE_AGE_STATUS = "KEY_INTIMATE_AGE_STATUS"

private const val KEY_SHOULD_SHOW_AFTER_VIBRO_TRAINING = "KEY_SHOULD_SHOW_AFTER_VIBRO_TRAINING"

private const val KEY_SHOULD_SHOW_DONT_WANT_TO_FIND_OUT = "KEY_SHOULD_SHOW_DONT_WANT_TO_FIND_OUT"

private const val KEY_SHOULD_RESET_REMOTE_PROGRESS = "KEY_SHOULD_RESET_REMOTE_PROGRESS"

/**
 * shouldShowAfterVibroTraining returns true until a false value is stored, while the other two
 * flags read false until set.
 */
private const val DEFAULT_SHOULD_SHOW_AFTER_VIBRO_TRAINING = true

private const val DEFAULT_SHOULD_SHOW_DONT_WANT_TO_FIND_OUT = false

private const val DEFAULT_SHOULD_RESET_REMOTE_PROGRESS = false
