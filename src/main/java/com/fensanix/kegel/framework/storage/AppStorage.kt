/*
 * Keeps the app's user state in one private SharedPreferences file and exposes it through the
 * Storage interface as plain properties, one-shot setters and Flows. Scalars go straight into
 * typed entries. Lists, maps and sets of model objects are stored as JSON strings, written either
 * by a fresh Gson or by the injected gsonWrapper, depending on the property. Most setters use the
 * non-blocking androidx edit, so other reads in this process see the new value at once and the
 * disk write happens later; the Sync methods and a few setters pass commit = true instead. Flow
 * properties read the same keys through preference helpers, so they observe what these setters
 * write.
 */
package com.fensanix.kegel.framework.storage

import android.content.Context
import androidx.core.content.edit
import com.fensanix.kegel.base.billing.BillingScreenType
import com.fensanix.kegel.base.billing.GiftScreenType
import com.fensanix.kegel.base.billing.asValue
import com.fensanix.kegel.extensions.getBooleanPreference
import com.fensanix.kegel.extensions.getIntPreference
import com.fensanix.kegel.extensions.getLongPreference
import com.fensanix.kegel.extensions.getStringPreference
import com.fensanix.kegel.extensions.getStringSetPreference
import com.fensanix.kegel.framework.repository.LessonFormat
import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.model.GiftBannerType
import com.fensanix.kegel.model.reminders.Day
import com.fensanix.kegel.model.sexology.CourseData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.TextTheme
import com.fensanix.kegel.utils.GsonWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * gsonWrapper serialises the opened practices and the last-lesson map in both directions, while
 * the other JSON-backed properties build a new Gson on each call. A value must therefore be read
 * back with the same serialiser that wrote it.
 */
class AppStorage internal constructor(
    private val context: Context,
    internal val gsonWrapper: GsonWrapper
) : Storage {

    /**
     * Lazy, so constructing AppStorage does not open the file; the first property access opens it.
     * Every property, setter and Flow in the class shares this one instance.
     */
    private val sharedPreferences by lazy {
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A missing entry reaches Gson as a null string and comes back as null. Setting null stores
     * the JSON text null, which Gson also parses back to null.
     */
    override var reminders: List<Day>?
        get() = Gson().fromJson(
            sharedPreferences.getString(KEY_REMINDERS, null),
            object : TypeToken<List<Day>>() {}.type
        )
        set(value) = sharedPreferences.edit {
            putString(KEY_REMINDERS, Gson().toJson(value))
        }

    /**
     * Missing entry reads as false until the setter is called.
     */
    override var isReminderSkipDialogShown: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_REMINDERS_SKIP_DIALOG_SHOWN,
            KEY_REMINDERS_SKIP_DIALOG_SHOWN_DEFAULT
        )
        set(value) = sharedPreferences.edit {
            putBoolean(KEY_REMINDERS_SKIP_DIALOG_SHOWN, value)
        }

    /**
     * Each access builds a new Flow, and every emitted JSON string is parsed by a new Gson. A null
     * string therefore emits null rather than an empty list.
     */
    override val remindersFlow: Flow<List<Day>?>
        get() = sharedPreferences.getStringPreference(KEY_REMINDERS)
            .asFlow
            .map { json -> Gson().fromJson<List<Day>>(json, object : TypeToken<List<Day>>() {}.type) }

    /**
     * Watches the key that saveCoursesDataToStorage writes with a new Gson. Stored text must stay
     * in that form for this parse to work.
     */
    override val coursesDataFromStorageAsFlow: Flow<List<CourseData>?>
        get() = sharedPreferences.getStringPreference(KEY_SAVED_COURSES_DATA)
            .asFlow
            .map { json -> Gson().fromJson<List<CourseData>>(json, object : TypeToken<List<CourseData>>() {}.type) }

    /**
     * Shares its key with isProgressHintShownFlow, so writing it here is what that Flow observes.
     */
    override var isProgressHintShown: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_IS_SEXOLOGY_PROGRESS_HINT_SHOWN,
            DEFAULT_IS_SEXOLOGY_PROGRESS_HINT_SHOWN
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_IS_SEXOLOGY_PROGRESS_HINT_SHOWN, value) }
        }

    override val isProgressHintShownFlow: Flow<Boolean>
        get() = sharedPreferences.getBooleanPreference(
            KEY_IS_SEXOLOGY_PROGRESS_HINT_SHOWN,
            DEFAULT_IS_SEXOLOGY_PROGRESS_HINT_SHOWN
        ).asFlow

    /**
     * The default (what a null is stored as) is read back as null: no reminder is set.
     */
    override val nearestReminderFlow: Flow<Long?>
        get() = sharedPreferences.getLongPreference(KEY_NEAREST_REMINDER, DEFAULT_NEAREST_REMINDER)
            .asFlow
            .map { it?.takeIf { it != DEFAULT_NEAREST_REMINDER } }

    /**
     * Non-blocking write. The nullable input is collapsed into the 0L sentinel, so the setter and
     * the Flow above must agree on that value.
     */
    override fun setNearestReminder(value: Long?) = sharedPreferences.edit {
        putLong(KEY_NEAREST_REMINDER, value ?: 0L)
    }

    /**
     * Reads 0 until a count is stored.
     */
    override var showRemindersAfterSessionCount: Int
        get() = sharedPreferences.getInt(
            KEY_REMINDERS_AFTER_SESSION_COUNT,
            DEFAULT_REMINDERS_AFTER_SESSION_COUNT
        )
        set(value) = sharedPreferences.edit {
            putInt(KEY_REMINDERS_AFTER_SESSION_COUNT, value)
        }

    /**
     * currentMonth, currentDay and currentSession default to 1, 1 and 0. clearProgress puts all
     * three back to those values, and the matching Sync methods write the same keys with commit.
     */
    override var currentMonth: Int
        get() = sharedPreferences.getInt(KEY_CURRENT_MONTH, DEFAULT_CURRENT_MONTH)
        set(value) {
            sharedPreferences.edit {
                putInt(KEY_CURRENT_MONTH, value)
            }
        }

    override var currentDay: Int
        get() = sharedPreferences.getInt(KEY_CURRENT_DAY, DEFAULT_CURRENT_DAY)
        set(value) {
            sharedPreferences.edit {
                putInt(KEY_CURRENT_DAY, value)
            }
        }

    override var currentSession: Int
        get() = sharedPreferences.getInt(KEY_CURRENT_SESSION, DEFAULT_CURRENT_SESSION)
        set(value) {
            sharedPreferences.edit { putInt(KEY_CURRENT_SESSION, value) }
        }

    /**
     * The platform does not keep the stored data consistent if the set returned by getStringSet is
     * modified. Callers must pass a new set to the setter rather than editing the one they read.
     * The elvis covers a null return.
     */
    override var discoveredExercises: Set<String>
        get() = sharedPreferences.getStringSet(
            KEY_DISCOVERED_EXERCISES,
            DEFAULT_DISCOVERED_EXERCISES
        ) ?: DEFAULT_DISCOVERED_EXERCISES
        set(value) {
            sharedPreferences.edit {
                putStringSet(KEY_DISCOVERED_EXERCISES, value)
            }
        }

    /**
     * Kept under its own key, separate from discoveredExercises, and subject to the same rule of
     * passing a new set instead of mutating the one read.
     */
    override var tempDiscoveredExercises: Set<String>
        get() = sharedPreferences.getStringSet(
            KEY_TEMP_DISCOVERED_EXERCISES,
            DEFAULT_TEMP_DISCOVERED_EXERCISES
        ) ?: DEFAULT_TEMP_DISCOVERED_EXERCISES
        set(value) {
            sharedPreferences.edit {
                putStringSet(KEY_TEMP_DISCOVERED_EXERCISES, value)
            }
        }

    /**
     * Reads -1 until a time is stored; lastTimeCheckedFlow watches the same key.
     */
    override var lastTimeChecked: Long
        get() = sharedPreferences.getLong(KEY_LAST_TIME_CHECKED, DEFAULT_LAST_TIME_CHECKED)
        set(value) {
            sharedPreferences.edit {
                putLong(KEY_LAST_TIME_CHECKED, value)
            }
        }

    /**
     * lastDayChecked and lastYearChecked both read -1 until first written.
     */
    override var lastDayChecked: Int
        get() = sharedPreferences.getInt(KEY_LAST_DAY_CHECKED, DEFAULT_LAST_DAY_CHECKED)
        set(value) {
            sharedPreferences.edit {
                putInt(KEY_LAST_DAY_CHECKED, value)
            }
        }

    override var lastYearChecked: Int
        get() = sharedPreferences.getInt(KEY_LAST_YEAR_CHECKED, DEFAULT_LAST_YEAR_CHECKED)
        set(value) {
            sharedPreferences.edit {
                putInt(KEY_LAST_YEAR_CHECKED, value)
            }
        }

    /**
     * Reads 2 until changed; difficultyLevelFlow watches the same key.
     */
    override var difficultyLevel: Int
        get() = sharedPreferences.getInt(
            KEY_DIFFICULTY_LEVEL,
            DEFAULT_DIFFICULTY_LEVEL
        )
        set(value) {
            sharedPreferences.edit { putInt(KEY_DIFFICULTY_LEVEL, value) }
        }

    /**
     * Paired with difficultyLevelChangedFlow on the same key; reads false until set.
     */
    override var difficultyLevelChanged: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_DIFFICULTY_LEVEL_CHANGED,
            DEFAULT_DIFFICULTY_LEVEL_CHANGED
        )
        set(value) {
            sharedPreferences.edit {
                putBoolean(KEY_DIFFICULTY_LEVEL_CHANGED, value)
            }
        }

    override var isUpdateInProcess: Boolean
        get() = sharedPreferences.getBoolean(KEY_UPDATE_IN_PROGRESS, DEFAULT_UPDATE_IN_PROGRESS)
        set(value) {
            sharedPreferences.edit {
                putBoolean(KEY_UPDATE_IN_PROGRESS, value)
            }
        }

    /**
     * firstTimeLaunch and lastTimeOpened both read -1 until a value is stored.
     */
    override var firstTimeLaunch: Long
        get() = sharedPreferences.getLong(
            KEY_FIRST_TIME, DEFAULT_FIRST_TIME
        )
        set(value) {
            sharedPreferences.edit { putLong(KEY_FIRST_TIME, value) }
        }

    override var lastTimeOpened: Long
        get() = sharedPreferences.getLong(
            KEY_LAST_TIME_OPENED, DEFAULT_LAST_TIME_OPENED
        )
        set(value) {
            sharedPreferences.edit { putLong(KEY_LAST_TIME_OPENED, value) }
        }

    // An extra purchase keeps access active for 24 hours after its stored time, then gets reset.
    override var hasActivePurchases: Boolean
        get() {
            // Computed before the reset below, so that reset cannot change this call's result.
            // Example: a stored time of 1_000_000 read at 4_600_000 gives a gap of 3_600_000,
            // under LONG_24_HOURS (86_400_000), so the getter returns true even when the paid flag
            // is false.
            val extraPurchase = System.currentTimeMillis() - provideExtraPurchaseTill < LONG_24_HOURS

            // The paid flag is read first. The also block runs its cleanup on every call before
            // the or with extraPurchase, so reading this property can write to storage.
            return sharedPreferences.getBoolean(
                KEY_ACTIVE_PURCHASES,
                DEFAULT_ACTIVE_PURCHASES
            ).also {
                // Strictly greater than: at a gap of exactly 86_400_000 the extra purchase has
                // already stopped counting above but is not cleared yet. With the default 0 the
                // gap is the whole current time, so 0 is written again on each read.
                if (System.currentTimeMillis() - provideExtraPurchaseTill > LONG_24_HOURS) {
                    provideExtraPurchaseTill = 0L
                }
            } || extraPurchase
        }
        set(value) {
            // Touches only the paid flag; the extra-purchase time is kept under its own key.
            sharedPreferences.edit {
                putBoolean(KEY_ACTIVE_PURCHASES, value)
            }
        }

    override val hasActivePurchasesFlow: Flow<Boolean>
        get() {
            // filterNotNull keeps combine's lambda working with non-null Long and Boolean values.
            val extraPurchaseFlow: Flow<Long> = sharedPreferences.getLongPreference(
                KEY_EXTRA_PURCHASES,
                DEFAULT_EXTRA_PURCHASES
            ).asFlow.filterNotNull()

            val payedPurchaseFlow: Flow<Boolean> = sharedPreferences.getBooleanPreference(
                KEY_ACTIVE_PURCHASES,
                DEFAULT_ACTIVE_PURCHASES
            ).asFlow.filterNotNull()

            // combine emits only after both sources have emitted once, then again whenever either
            // key changes. The 24-hour test runs only inside the lambda, so this Flow does not
            // emit when the window ends on its own. Unlike hasActivePurchases, it never resets the
            // stored time.
            return combine(
                extraPurchaseFlow,
                payedPurchaseFlow
            ) { extraPurchaseTill, payedPurchase ->
                payedPurchase || System.currentTimeMillis() - extraPurchaseTill < LONG_24_HOURS
            }
        }

    /**
     * A millisecond time compared against System.currentTimeMillis() by both purchase checks. The
     * default 0 counts as no extra purchase because its gap from now far exceeds 24 hours.
     * provideExtraPurchaseTillSync writes the same key with a blocking commit.
     */
    override var provideExtraPurchaseTill: Long
        get() = sharedPreferences.getLong(
            KEY_EXTRA_PURCHASES,
            DEFAULT_EXTRA_PURCHASES
        )
        set(value) {
            sharedPreferences.edit {
                putLong(KEY_EXTRA_PURCHASES, value)
            }
        }

    override var webSubscriptionUpdateTime: Long
        get() = sharedPreferences.getLong(KEY_SUBSCRIPTION_TIME_UPDATE, DEFAULT_SUBSCRIPTION_TIME_UPDATE)
        set(value) {
            sharedPreferences.edit { putLong(KEY_SUBSCRIPTION_TIME_UPDATE, value) }
        }

    /**
     * Reads true until set to false; firstTimeStoryLaunchFlow watches the same key.
     */
    override var firstTimeStoryLaunch: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_FIRST_TIME_STORY, DEFAULT_FIRST_TIME_STORY
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_FIRST_TIME_STORY, value) }
        }

    override val firstTimeStoryLaunchFlow: Flow<Boolean>
        get() = sharedPreferences.getBooleanPreference(
            KEY_FIRST_TIME_STORY, DEFAULT_FIRST_TIME_STORY
        ).asFlow

    override var userId: String?
        get() = sharedPreferences.getString(KEY_USER_ID, null)
        set(value) {
            // On Android, putString with null is the same as removing the entry, so setting null
            // makes the getter return its null default again.
            sharedPreferences.edit {
                putString(KEY_USER_ID, value)
            }
        }

    /**
     * The default here is the literal true rather than a named constant.
     */
    override var isSavedWhenBackToCourse: Boolean
        get() {
            return sharedPreferences.getBoolean(
                KEY_INTERNAL_SAVE_WHEN_BACK_COURSE, true
            )
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(
                    KEY_INTERNAL_SAVE_WHEN_BACK_COURSE, value
                )
            }
        }

    override var billingScreenType: BillingScreenType
        get() {
            // -1 can only come back when nothing has been written, because the getter tests for
            // exactly that sentinel.
            val type = sharedPreferences.getInt(KEY_BILLING_SCREEN_TYPE, DEFAULT_BILLING_SCREEN_TYPE)
            // If nothing is stored, type 0 is returned with its variation set to an empty string.
            // Otherwise the stored number goes to getType, so getType must accept whatever asValue
            // produces for the setter's value to round-trip.
            return if (type == DEFAULT_BILLING_SCREEN_TYPE) BillingScreenType.getType(0).also { it.variation = "" }
            else BillingScreenType.getType(type)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(KEY_BILLING_SCREEN_TYPE, value.asValue())
            }
        }

    override var onboardingBillingVariation: String
        get() {
            // Falls back to "1" both when the key is absent and if getString returns null.
            return sharedPreferences.getString(
                KEY_ONBOARDING_BILLING_VARIATION,
                DEFAULT_KEY_ONBOARDING_BILLING_VARIATION
            ) ?: DEFAULT_KEY_ONBOARDING_BILLING_VARIATION
        }
        set(value) {
            sharedPreferences.edit {
                putString(
                    KEY_ONBOARDING_BILLING_VARIATION,
                    value
                )
            }
        }

    override var giftScreenType: GiftScreenType
        get() {
            val type = sharedPreferences.getInt(KEY_GIFT_SCREEN_TYPE, DEFAULT_GIFT_SCREEN_TYPE)
            // Same sentinel rule as billingScreenType: -1 means never written and yields type 0
            // with its variation emptied.
            return if (type == DEFAULT_GIFT_SCREEN_TYPE) GiftScreenType.getType(0).also { it.variation = "" }
            else GiftScreenType.getType(type)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(KEY_GIFT_SCREEN_TYPE, value.asValue())
            }
        }

    override var webSubscription: String?
        get() = sharedPreferences.getString(KEY_WEB_SUBSCRIPTION_TOKEN, null)
        set(value) {
            // Setting null removes the entry, as with userId. forceScreen below behaves the same
            // way.
            sharedPreferences.edit { putString(KEY_WEB_SUBSCRIPTION_TOKEN, value) }
        }

    override var forceScreen: String?
        get() = sharedPreferences.getString(KEY_FORCE_SCREEN, null)
        set(value) {
            sharedPreferences.edit { putString(KEY_FORCE_SCREEN, value) }
        }

    /**
     * Stored by enum name, so reordering GiftPush entries keeps old values valid. Renaming an
     * entry makes old values fall back to GiftPushNow, which is also the result when nothing is
     * stored.
     */
    override var giftPush: Storage.GiftPush
        get() = sharedPreferences.getString(KEY_GIFT_PUSH, null)
            ?.let { name -> Storage.GiftPush.entries.find { it.name == name } }
            ?: Storage.GiftPush.GiftPushNow
        set(value) {
            sharedPreferences.edit { putString(KEY_GIFT_PUSH, value.name) }
        }

    override var isSessionGoingNow: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_IS_SESSION_GOING_NOW, DEFAULT_KEY_IS_SESSION_GOING_NOW
        )
        set(value) {
            sharedPreferences.edit {
                putBoolean(KEY_IS_SESSION_GOING_NOW, value)
            }
        }

    override var isNeedUpdateProgressAfterEndOfSession: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_NEED_UPDATE_PROGRESS_AFTER_END_SESSION,
            DEFAULT_KEY_NEED_UPDATE_PROGRESS_AFTER_END_SESSION
        )
        set(value) {
            // Reads false until set; only this pair of accessors touches the key.
            sharedPreferences.edit { putBoolean(KEY_NEED_UPDATE_PROGRESS_AFTER_END_SESSION, value) }
        }

    override var lessonFormat: LessonFormat
        get() {
            // Stored by ordinal, so reordering LessonFormat entries changes what existing stored
            // numbers mean. A missing entry reads as UNSELECTED's ordinal.
            return LessonFormat.getType(
                sharedPreferences.getInt(
                    KEY_LESSON_FORMAT,
                    LessonFormat.UNSELECTED.ordinal
                )
            )
        }
        set(value) {
            sharedPreferences.edit { putInt(KEY_LESSON_FORMAT, value.ordinal) }
        }

    override var textPageTheme: TextTheme
        get() {
            // Stored by ordinal like lessonFormat, so the same ordering rule applies; a missing
            // entry reads as DARK.
            return TextTheme.getType(
                sharedPreferences.getInt(
                    KEY_LESSON_TEXT_THEME,
                    TextTheme.DARK.ordinal
                )
            )
        }
        set(value) {
            sharedPreferences.edit { putInt(KEY_LESSON_TEXT_THEME, value.ordinal) }
        }

    override var openedCourse: Map<String, Boolean>
        get() = sharedPreferences.run {
            // A missing entry reads as the text of an empty JSONObject, "{}", which parses to an
            // empty map. The setter writes the key that openedCourseFlow watches.
            val mapFromStorage =
                getString(KEY_OPENED_COURSES, JSONObject().toString())
            val listType = object : TypeToken<Map<String, Boolean>>() {}.type
            Gson().fromJson(mapFromStorage, listType)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_OPENED_COURSES, Gson().toJson(value))
            }
        }

    override var finishedCourse: Map<String, Boolean>
        get() = sharedPreferences.run {
            // Same empty-map default as openedCourse; finishedCourseFlow watches this key.
            val mapFromStorage =
                getString(KEY_FINISHED_COURSES, JSONObject().toString())
            val listType = object : TypeToken<Map<String, Boolean>>() {}.type
            Gson().fromJson(mapFromStorage, listType)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_FINISHED_COURSES, Gson().toJson(value))
            }
        }

    override var interactionCourses: Map<String, Long>
        get() = sharedPreferences.run {
            // Values are Long per course key; a missing entry reads as an empty map, and
            // interactionCoursesFlow watches the same key.
            val mapFromStorage =
                getString(KEY_INTERACTIONS_COURSES, JSONObject().toString())
            val listType = object : TypeToken<Map<String, Long>>() {}.type
            Gson().fromJson(mapFromStorage, listType)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_INTERACTIONS_COURSES, Gson().toJson(value))
            }
        }

    override var coursesProgress: Map<String, Int>
        get() = sharedPreferences.run {
            // Same empty-map default; coursesProgressFlow reads this key through MapPreference.
            val mapFromStorage =
                getString(KEY_PROGRESS_COURSES, JSONObject().toString())
            val listType = object : TypeToken<Map<String, Int>>() {}.type
            Gson().fromJson(mapFromStorage, listType)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_PROGRESS_COURSES, Gson().toJson(value))
            }
        }

    override var openedPractice: List<PracticeStorageData>?
        get() = sharedPreferences.run {
            val listType = object : TypeToken<List<PracticeStorageData>>() {}.type
            // A missing entry is read as an empty string and passed to gsonWrapper as is.
            // saveCourseOpenedPracticesSync writes the same key with a blocking commit.
            val mapFromStorage =
                getString(KEY_OPENED_PRACTICE_DATA, "") ?: ""
            gsonWrapper.fromJson(
                mapFromStorage,
                listType
            )
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_OPENED_PRACTICE_DATA, gsonWrapper.toJson(value))
            }
        }

    override fun saveCourseOpenedPracticesSync(values: List<PracticeStorageData>) {
        // commit = true writes to disk on the calling thread and returns only after the write
        // ends. Use it where the value must be persisted before the caller goes on.
        sharedPreferences.edit(commit = true) {
            putString(KEY_OPENED_PRACTICE_DATA, gsonWrapper.toJson(values))
        }
    }

    override val coursesProgressFlow: Flow<Map<String, Int>>
        get() {
            // Int::class.javaObjectType gives java.lang.Integer. Plain Int::class.java would be
            // the primitive int, which cannot serve as a generic type argument for Gson.
            return Preference.MapPreference<String, Int>(
                sharedPreferences,
                KEY_PROGRESS_COURSES,
                mapOf(),
                TypeToken.getParameterized(Map::class.java, String::class.java, Int::class.javaObjectType).type
            ).asFlow
        }

    override val openedCourseFlow: Flow<Map<String, Boolean>>
        get() {
            // filterNotNull drops any null emission, so collectors only ever receive maps.
            return Preference.MapPreference<String, Boolean>(
                sharedPreferences,
                KEY_OPENED_COURSES,
                mapOf(),
                TypeToken.getParameterized(Map::class.java, String::class.java, Boolean::class.javaObjectType).type
            ).asFlow.filterNotNull()
        }

    override val openedPracticeFlow: Flow<List<PracticeStorageData>>
        get() {
            // filterNotNull drops a null string before parsing, and orEmpty turns a null parse
            // result into an empty list, so collectors always get a list.
            return sharedPreferences.getStringPreference(
                KEY_OPENED_PRACTICE_DATA,
                ""
            ).asFlow.filterNotNull()
                .map { json ->
                    gsonWrapper.fromJson<List<PracticeStorageData>?>(
                        json,
                        object : TypeToken<List<PracticeStorageData>>() {}.type
                    ).orEmpty()
                }
        }

    override val finishedCourseFlow: Flow<Map<String, Boolean>>
        get() {
            // Same map Flow shape as openedCourseFlow, on the finished-courses key.
            return Preference.MapPreference<String, Boolean>(
                sharedPreferences,
                KEY_FINISHED_COURSES,
                mapOf(),
                TypeToken.getParameterized(Map::class.java, String::class.java, Boolean::class.javaObjectType).type
            ).asFlow.filterNotNull()
        }

    override val interactionCoursesFlow: Flow<Map<String, Long>>
        get() {
            // Long::class.javaObjectType gives java.lang.Long, for the same reason as the Integer
            // case above.
            return Preference.MapPreference<String, Long>(
                sharedPreferences,
                KEY_INTERACTIONS_COURSES,
                mapOf(),
                TypeToken.getParameterized(Map::class.java, String::class.java, Long::class.javaObjectType).type
            ).asFlow.filterNotNull()
        }

    /**
     * Reads 18 until a value is stored.
     */
    override var textSize: Int
        get() = sharedPreferences.getInt(KEY_LESSON_TEXT_BRIGHTNESS, 18)
        set(value: Int) {
            sharedPreferences.edit { putInt(KEY_LESSON_TEXT_BRIGHTNESS, value) }
        }

    /**
     * Reads 0.7 until a value is stored.
     */
    override var textBrightness: Float
        get() = sharedPreferences.getFloat(KEY_LESSON_TEXT_SIZE, 0.7f)
        set(value) {
            sharedPreferences.edit { putFloat(KEY_LESSON_TEXT_SIZE, value) }
        }

    override var lastLessonTime: Map<String, LessonStorageData>
        get() = sharedPreferences.run {
            // The default is "{}". The trailing elvis only applies if getString returns null.
            val mapFromStorage =
                getString(KEY_LAST_LESSON_PROGRESS, JSONObject().toString()) ?: ""
            val listType = object : TypeToken<Map<String, LessonStorageData>>() {}.type
            gsonWrapper.fromJson(
                mapFromStorage,
                listType
            )
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_LAST_LESSON_PROGRESS, gsonWrapper.toJson(value))
            }
        }

    override fun saveLastLessonTimeSync(values: Map<String, LessonStorageData>) {
        // Blocking twin of the lastLessonTime setter, writing the same key through gsonWrapper
        // with commit = true.
        sharedPreferences.edit(commit = true) {
            putString(
                KEY_LAST_LESSON_PROGRESS,
                gsonWrapper.toJson(values)
            )
        }
    }

    override val lastLessonTimeFlow: Flow<Map<String, LessonStorageData>>
        get() {
            // LessonStorageData::class.java is already a reference type, so it needs no
            // javaObjectType.
            return Preference.MapPreference<String, LessonStorageData>(
                sharedPreferences,
                KEY_LAST_LESSON_PROGRESS,
                mapOf(),
                TypeToken.getParameterized(Map::class.java, String::class.java, LessonStorageData::class.java).type
            ).asFlow.filterNotNull()
        }

    override var cachedHlsAudios: Set<String>
        get() {
            // Same rule as discoveredExercises: do not mutate the returned set; pass a new one to
            // the setter.
            return sharedPreferences.getStringSet(KEY_DOWNLOADED_HLS_AUDIOS, setOf()) ?: setOf()
        }
        set(value) {
            sharedPreferences.edit { putStringSet(KEY_DOWNLOADED_HLS_AUDIOS, value) }
        }

    @Deprecated(
        message = "Use ChecklistFeatureStorage.getChecklistProgress() or ChecklistFeatureStorage.setChecklistProgress() instead",
        replaceWith = ReplaceWith("checklistFeatureStorage.getChecklistProgress()")
    )
    /**
     * Reads 0 until written.
     */
    override var checklistProgress: Int
        get() = sharedPreferences.getInt(KEY_CHECKLIST_PROGRESS, DEFAULT_CHECKLIST_PROGRESS)
        set(value) {
            sharedPreferences.edit { putInt(KEY_CHECKLIST_PROGRESS, value) }
        }

    override var isMediaPlaybackMuted: Boolean
        get() = sharedPreferences.getBoolean(KEY_MEDIA_PLAYBACK_MUTED, DEFAULT_MEDIA_PLAYBACK_MUTED)
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_MEDIA_PLAYBACK_MUTED, value) }
        }

    override val isMediaPlaybackMutedFlow: Flow<Boolean>
        get() = sharedPreferences.getBooleanPreference(
            KEY_MEDIA_PLAYBACK_MUTED,
            DEFAULT_MEDIA_PLAYBACK_MUTED
        ).asFlow.filterNotNull()

    override var giftBannerType: GiftBannerType
        get() {
            // The stored number is the ordinal written by the setter.
            val len = sharedPreferences.getInt(KEY_GIFT_BANNER, DEFAULT_KEY_GIFT_BANNER)
            // Used directly as an index into entries, so the stored value must be a valid ordinal,
            // from 0 up to entries.size - 1. A missing entry reads as 0, the first entry.
            return GiftBannerType.entries[len]
        }
        set(value) {
            sharedPreferences.edit { putInt(KEY_GIFT_BANNER, value.ordinal) }
        }

    @Deprecated(
        message = "Use ChecklistFeatureStorage.isChecklistFunnelEnabled() instead",
        replaceWith = ReplaceWith("checklistFeatureStorage.isChecklistFunnelEnabled()")
    )
    /**
     * Reads true until set.
     */
    override var isChecklistFunnelStateActive: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_CHECKLIST_FUNNEL_STATE,
            DEFAULT_CHECKLIST_FUNNEL_STATE
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_CHECKLIST_FUNNEL_STATE, value) }
        }

    override var checklistVideos: Map<String, String>?
        get() = sharedPreferences.run {
            // A missing entry gives an empty map. A stored JSON null, written when the setter gets
            // null, gives null.
            val mapFromStorage = getString(KEY_CHECKLIST_VIDEO_URLS, JSONObject().toString())
            val listType = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson(mapFromStorage, listType)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_CHECKLIST_VIDEO_URLS, Gson().toJson(value))
            }
        }

    override var checklistShowedStories: Set<ChecklistStory>?
        get() = sharedPreferences.run {
            // A missing entry reaches Gson as a null string, so the property is null until a set
            // is first written.
            val setFromStorage: String? = getString(KEY_CHECKLIST_SHOWED_STORY, null)
            val listType = object : TypeToken<Set<ChecklistStory>>() {}.type
            Gson().fromJson(setFromStorage, listType)
        }
        set(value) {
            sharedPreferences.edit {
                putString(KEY_CHECKLIST_SHOWED_STORY, Gson().toJson(value))
            }
        }

    /**
     * Reads false until set.
     */
    override var isNeedResetProgress: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_IS_NEED_RESET_PROGRESS, DEFAULT_IS_NEED_RESET_PROGRESS
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_IS_NEED_RESET_PROGRESS, value) }
        }

    /**
     * Watches the key lastTimeChecked writes, with the same -1 default.
     */
    override val lastTimeCheckedFlow: Flow<Long>
        get() = sharedPreferences.getLongPreference(
            KEY_LAST_TIME_CHECKED,
            DEFAULT_LAST_TIME_CHECKED
        ).asFlow

    /**
     * currentMonthFlow, currentDayFlow and currentSessionFlow see writes from the plain setters,
     * the Sync methods and clearProgress alike.
     */
    override val currentMonthFlow: Flow<Int>
        get() = sharedPreferences.getIntPreference(
            KEY_CURRENT_MONTH,
            DEFAULT_CURRENT_MONTH
        ).asFlow

    override val currentDayFlow: Flow<Int>
        get() = sharedPreferences.getIntPreference(
            KEY_CURRENT_DAY,
            DEFAULT_CURRENT_DAY
        ).asFlow

    override val currentSessionFlow: Flow<Int>
        get() = sharedPreferences.getIntPreference(
            KEY_CURRENT_SESSION,
            DEFAULT_CURRENT_SESSION
        ).asFlow

    /**
     * Default 2, matching the difficultyLevel getter.
     */
    override val difficultyLevelFlow: Flow<Int>
        get() = sharedPreferences.getIntPreference(
            KEY_DIFFICULTY_LEVEL,
            DEFAULT_DIFFICULTY_LEVEL
        ).asFlow

    override val difficultyLevelChangedFlow: Flow<Boolean>
        get() = sharedPreferences.getBooleanPreference(
            KEY_DIFFICULTY_LEVEL_CHANGED,
            DEFAULT_DIFFICULTY_LEVEL_CHANGED
        ).asFlow

    /**
     * Reads false until set.
     */
    override var isCurrentGoalAchieved: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_CURRENT_GOAL_ACHIEVED,
            DEFAULT_CURRENT_GOAL_ACHIEVED
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_CURRENT_GOAL_ACHIEVED, value) }
        }

    /**
     * Reads 0 until set.
     */
    override var currentGoalId: Int
        get() = sharedPreferences.getInt(
            KEY_CURRENT_GOAL_ID,
            DEFAULT_CURRENT_GOAL_ID
        )
        set(value) {
            sharedPreferences.edit { putInt(KEY_CURRENT_GOAL_ID, value) }
        }

    override var currentExercisesProgressDay: Int
        get() = sharedPreferences.getInt(
            KEY_CURRENT_EXERCISE_PROGRESS_DAY,
            DEFAULT_CURRENT_EXERCISE_PROGRESS_DAY
        )
        set(value) {
            // Unlike its neighbours, this setter commits synchronously and blocks until the write
            // is on disk. progressOfDaysFlow watches the same key.
            sharedPreferences.edit(commit = true) { putInt(KEY_CURRENT_EXERCISE_PROGRESS_DAY, value) }
        }

    /**
     * Reads 2 until set.
     */
    override var progressToOpenCurrentGoal: Int
        get() = sharedPreferences.getInt(
            KEY_PROGRESS_TO_OPEN_CURRENT_GOAL,
            DEFAULT_PROGRESS_TO_OPEN_CURRENT_GOAL
        )
        set(value) {
            sharedPreferences.edit { putInt(KEY_PROGRESS_TO_OPEN_CURRENT_GOAL, value) }
        }

    override var newExerciseOpened: Boolean
        get() = sharedPreferences.getBoolean(
            KEY_IS_EXERCISE_OPENED,
            DEFAULT_IS_EXERCISE_OPENED
        )
        set(value) {
            sharedPreferences.edit { putBoolean(KEY_IS_EXERCISE_OPENED, value) }
        }

    /**
     * Watches the key newExerciseOpened writes, with the same false default.
     */
    override val isNewExerciseOpenedFlow: Flow<Boolean>
        get() = sharedPreferences.getBooleanPreference(
            KEY_IS_EXERCISE_OPENED,
            DEFAULT_IS_EXERCISE_OPENED
        ).asFlow

    /**
     * setCurrentMonthSync, setCurrentDaySync and setCurrentSessionSync are blocking twins of the
     * currentMonth, currentDay and currentSession setters and write the same keys.
     */
    override fun setCurrentMonthSync(month: Int) {
        sharedPreferences.edit(commit = true) { putInt(KEY_CURRENT_MONTH, month) }
    }

    override fun setCurrentDaySync(day: Int) {
        sharedPreferences.edit(commit = true) { putInt(KEY_CURRENT_DAY, day) }
    }

    override fun setCurrentSessionSync(sessionNumber: Int) {
        sharedPreferences.edit(commit = true) { putInt(KEY_CURRENT_SESSION, sessionNumber) }
    }

    /**
     * Blocking twin of the provideExtraPurchaseTill setter, on the key both purchase checks read.
     */
    override fun provideExtraPurchaseTillSync(timeTill: Long) {
        sharedPreferences.edit(commit = true) { putLong(KEY_EXTRA_PURCHASES, timeTill) }
    }

    /**
     * One edit block, so the three keys are applied together. Only month, day and session are
     * reset; discovered exercises, difficulty, goals and exercise progress stay as they are. The
     * write is non-blocking.
     */
    override fun clearProgress() {
        sharedPreferences.edit {
            putInt(KEY_CURRENT_SESSION, DEFAULT_CURRENT_SESSION)
            putInt(KEY_CURRENT_DAY, DEFAULT_CURRENT_DAY)
            putInt(KEY_CURRENT_MONTH, DEFAULT_CURRENT_MONTH)
        }
    }

    /**
     * Reads the key that currentExercisesProgressDay writes with commit.
     */
    override val progressOfDaysFlow: Flow<Int>
        get() = sharedPreferences.getIntPreference(
            KEY_CURRENT_EXERCISE_PROGRESS_DAY,
            DEFAULT_CURRENT_EXERCISE_PROGRESS_DAY
        ).asFlow

    /**
     * Blocking write; userEmail and userEmailFlow read the same key.
     */
    override fun saveUserEmailSync(email: String) {
        sharedPreferences.edit(commit = true) { putString(KEY_USER_EMAIL, email) }
    }

    override val userEmail: String
        get() = sharedPreferences.getString(KEY_USER_EMAIL, DEFAULT_USER_EMAIL) ?: KEY_USER_EMAIL

    /**
     * Emits the raw stored string with no conversion.
     */
    override val userEmailFlow: Flow<String?>
        get() {
            return sharedPreferences.getStringPreference(
                KEY_USER_EMAIL,
                DEFAULT_USER_EMAIL
            ).asFlow
        }

    /**
     * One-way flag: this class only ever sets it to true and has no method that sets it back.
     */
    override fun isSignupAfterSessionShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_SIGNUP_SHOWN, DEFAULT_SIGNUP_SHOWN)
    }

    override fun saveSignupAfterSessionShown() {
        sharedPreferences.edit { putBoolean(KEY_SIGNUP_SHOWN, true) }
    }

    /**
     * Non-blocking write with a new Gson. Both coursesDataFromStorage and
     * coursesDataFromStorageAsFlow read this key.
     */
    override fun saveCoursesDataToStorage(courses: List<CourseData>) {
        sharedPreferences.edit { putString(KEY_SAVED_COURSES_DATA, Gson().toJson(courses)) }
    }

    override val coursesDataFromStorage: List<CourseData>?
        get() {
            val format = object : TypeToken<List<CourseData>>() {}.type
            // A missing entry reads as an empty string, which Gson parses to null, so the result
            // is null until courses have been saved.
            return Gson().fromJson(sharedPreferences.getString(KEY_SAVED_COURSES_DATA, ""), format)
        }

    /**
     * toMutableSet hands the helper its own copy of the empty default rather than the shared set.
     */
    override val discoveredExercisesFlow: Flow<Set<String>>
        get() = sharedPreferences.getStringSetPreference(
            KEY_DISCOVERED_EXERCISES,
            DEFAULT_DISCOVERED_EXERCISES.toMutableSet()
        ).asFlow

    /**
     * Changing any key string or SHARED_PREFERENCES_NAME leaves values already stored under the
     * old name unread.
     */
    companion object {
        /**
         * The name of the preferences file that the lazy sharedPreferences opens in private mode.
         */
        private const val SHARED_PREFERENCES_NAME = "KEGEL_SHARED_PREFERENCES"

        private const val KEY_USER_ID = "key_user_id"

        private const val KEY_LESSON_TEXT_SIZE = "key_lesson_text_size"
        private const val KEY_LESSON_TEXT_BRIGHTNESS = "key_lesson_text_brightness"
        private const val KEY_LESSON_FORMAT = "key_lesson_format"
        private const val KEY_LESSON_TEXT_THEME = "key_lesson_text_page_theme"
        private const val KEY_OPENED_PRACTICE_DATA = "key_opened_practice_data"

        private const val KEY_INTERNAL_SAVE_WHEN_BACK_COURSE = "key_course_internal_save_when_back"

        private const val KEY_LAST_LESSON_PROGRESS = "key_last_lesson_progress"
        private const val KEY_OPENED_COURSES = "key_opened_courses"
        private const val KEY_INTERACTIONS_COURSES = "key_interactions_courses"
        private const val KEY_FINISHED_COURSES = "key_finished_courses"
        private const val KEY_SAVED_COURSES_DATA = "key_saved_courses_data"

        private const val KEY_PROGRESS_COURSES = "key_progress_courses"
        private const val KEY_CHECKLIST_PROGRESS = "key_checklist_progress"
        private const val KEY_FIRST_TIME = "key_first_time"
        private const val KEY_FIRST_TIME_STORY = "key_first_time_story"
        private const val KEY_ACTIVE_PURCHASES = "key_active_purchase"
        /**
         * Holds the millisecond time that hasActivePurchases, hasActivePurchasesFlow and
         * provideExtraPurchaseTill all compare or write.
         */
        private const val KEY_EXTRA_PURCHASES = "key_extra_purchase"
        private const val KEY_SUBSCRIPTION_TIME_UPDATE = "key_subscription_time_update"
        private const val KEY_BILLING_SCREEN_TYPE = "key_billing_screen_type"
        private const val KEY_ONBOARDING_BILLING_VARIATION = "key_onboarding_billing_variation"
        private const val KEY_GIFT_SCREEN_TYPE = "key_gift_screen_type"

        private const val KEY_IS_SESSION_GOING_NOW = "key_is_session_going_now"
        private const val KEY_NEED_UPDATE_PROGRESS_AFTER_END_SESSION =
            "key_need_update_progress_after_end_session"

        private const val KEY_LAST_TIME_OPENED = "key_last_time_opened"
        private const val KEY_UPDATE_IN_PROGRESS = "key_update_in_progress"

        private const val KEY_CURRENT_MONTH = "key_current_month"
        private const val KEY_CURRENT_DAY = "key_current_day"
        private const val KEY_CURRENT_SESSION = "key_current_session"
        private const val KEY_DISCOVERED_EXERCISES = "key_discovered_exercises"
        private const val KEY_TEMP_DISCOVERED_EXERCISES = "key_temp_discovered_exercises"
        private const val KEY_LAST_TIME_CHECKED = "key_last_time_checked"
        private const val KEY_LAST_DAY_CHECKED = "key_last_day_checked"
        private const val KEY_LAST_YEAR_CHECKED = "key_last_year_checked"
        private const val KEY_DIFFICULTY_LEVEL = "key_difficulty_level"
        private const val KEY_DIFFICULTY_LEVEL_CHANGED = "key_difficulty_level_changed"

        private const val KEY_IS_NEED_RESET_PROGRESS = "KEY_IS_NEED_RESET_PROGRESS"
        private const val KEY_CHECKLIST_FUNNEL_STATE = "key_checklist_funnel_state"
        private const val KEY_CHECKLIST_VIDEO_URLS = "key_checklist_video_urls"
        private const val KEY_CHECKLIST_SHOWED_STORY = "key_checklist_showed_story"

        private const val KEY_MEDIA_PLAYBACK_MUTED = "key_media_playback_muted"
        private const val KEY_WEB_SUBSCRIPTION_TOKEN = "key_web_subscription_token"
        private const val KEY_FORCE_SCREEN = "key_force_screen"
        private const val KEY_GIFT_PUSH = "key_gift_push"
        private const val KEY_DOWNLOADED_HLS_AUDIOS = "key_downloaded_hls_audios"

        private const val KEY_CURRENT_GOAL_ACHIEVED = "key_current_goal_achieved"
        private const val KEY_CURRENT_GOAL_ID = "key_current_goal_id"
        private const val KEY_CURRENT_EXERCISE_PROGRESS_DAY = "key_current_goal_progress"
        private const val KEY_PROGRESS_TO_OPEN_CURRENT_GOAL = "key_progress_to_open_current_day"
        private const val KEY_IS_EXERCISE_OPENED = "key_is_new_exercise_opened"

        private const val KEY_GIFT_BANNER = "key_gift_banner"
        private const val KEY_REMINDERS = "key_reminders"
        private const val KEY_REMINDERS_SKIP_DIALOG_SHOWN = "key_reminders_skip_dialog_shown"
        private const val KEY_REMINDERS_SKIP_DIALOG_SHOWN_DEFAULT = false
        private const val KEY_REMINDERS_AFTER_SESSION_COUNT =
            "KEY_REMINDERS_AFTER_SESSION_COUNT"
        private const val KEY_IS_SEXOLOGY_PROGRESS_HINT_SHOWN =
            "KEY_IS_SEXOLOGY_PROGRESS_HINT_SHOWN"
        private const val KEY_NEAREST_REMINDER = "KEY_NEAREST_REMINDER"
        private const val KEY_USER_EMAIL = "key_user_email"
        private const val KEY_SIGNUP_SHOWN = "key_signup_shown"

        private const val DEFAULT_IS_SEXOLOGY_PROGRESS_HINT_SHOWN = false
        /**
         * The sentinel that setNearestReminder writes for null and nearestReminderFlow turns back
         * into null.
         */
        private const val DEFAULT_NEAREST_REMINDER = 0L
        private const val DEFAULT_FIRST_TIME = -1L
        private const val DEFAULT_LAST_TIME_OPENED = -1L
        private const val DEFAULT_ACTIVE_PURCHASES = false
        /**
         * 0 is far more than 24 hours before any current time, so the default never counts as an
         * active extra purchase.
         */
        private const val DEFAULT_EXTRA_PURCHASES = 0L
        private const val DEFAULT_SUBSCRIPTION_TIME_UPDATE = 0L
        /**
         * Only the getters test for -1; any other stored number is passed to getType.
         */
        private const val DEFAULT_BILLING_SCREEN_TYPE = -1
        private const val DEFAULT_GIFT_SCREEN_TYPE = -1
        private const val DEFAULT_FIRST_TIME_STORY = true
        private const val DEFAULT_UPDATE_IN_PROGRESS = false
        private const val DEFAULT_CURRENT_MONTH = 1
        private const val DEFAULT_CURRENT_DAY = 1
        private const val DEFAULT_CURRENT_SESSION = 0
        private val DEFAULT_DISCOVERED_EXERCISES = emptySet<String>()
        private val DEFAULT_TEMP_DISCOVERED_EXERCISES = emptySet<String>()
        private const val DEFAULT_LAST_TIME_CHECKED = -1L
        private const val DEFAULT_LAST_DAY_CHECKED = -1
        private const val DEFAULT_LAST_YEAR_CHECKED = -1
        private const val DEFAULT_DIFFICULTY_LEVEL = 2
        private const val DEFAULT_DIFFICULTY_LEVEL_CHANGED = false
        private const val DEFAULT_IS_NEED_RESET_PROGRESS = false
        private const val DEFAULT_CHECKLIST_FUNNEL_STATE = true
        private const val DEFAULT_MEDIA_PLAYBACK_MUTED = false
        private const val DEFAULT_CURRENT_GOAL_ACHIEVED = false
        private const val DEFAULT_CURRENT_GOAL_ID = 0
        private const val DEFAULT_CURRENT_EXERCISE_PROGRESS_DAY = 0
        private const val DEFAULT_IS_EXERCISE_OPENED = false
        private const val DEFAULT_CHECKLIST_PROGRESS = 0
        private const val DEFAULT_PROGRESS_TO_OPEN_CURRENT_GOAL = 2
        private const val DEFAULT_KEY_ONBOARDING_BILLING_VARIATION = "1"

        private const val DEFAULT_USER_EMAIL = ""
        private const val DEFAULT_SIGNUP_SHOWN = false

        private const val DEFAULT_REMINDERS_AFTER_SESSION_COUNT = 0

        /**
         * 24 × 60 × 60 = 86_400, then × 1_000L = 86_400_000 milliseconds. The L on the last factor
         * makes the final product a Long.
         */
        private const val LONG_24_HOURS = 24 * 60 * 60 * 1_000L

        private const val DEFAULT_KEY_IS_SESSION_GOING_NOW = false
        /**
         * Ordinal 0, so a missing entry maps to the first GiftBannerType entry.
         */
        private const val DEFAULT_KEY_GIFT_BANNER = 0
        private const val DEFAULT_KEY_NEED_UPDATE_PROGRESS_AFTER_END_SESSION = false
    }
}
