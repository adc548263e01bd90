package com.fensanix.kegel.database.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.database.entity.sexology.ActivityProgressDataEntity
import com.fensanix.kegel.database.entity.sexology.ActivityProgressImageStepBlue
import com.fensanix.kegel.database.entity.sexology.AllSexologyDataEntity
import com.fensanix.kegel.database.entity.sexology.CategoryWithActivityListEntity
import com.fensanix.kegel.database.entity.sexology.SexologyActivityEntity
import com.fensanix.kegel.database.entity.sexology.SexologyActivityStepEntity
import com.fensanix.kegel.database.entity.sexology.SexologyActivityWithSimpleProgressDataEntity
import com.fensanix.kegel.database.entity.sexology.SexologyCategoryEntity
import com.fensanix.kegel.database.entity.sexology.SexologyCategoryRefActivityEntity
import com.fensanix.kegel.database.mapper.sexology.SexologyActivitySorter
import com.fensanix.kegel.model.sexology.BridgeStorageData
import com.fensanix.kegel.model.sexology.CategoryData
import com.fensanix.kegel.model.sexology.DelightStorageData
import com.fensanix.kegel.model.sexology.DirtyTalkStorageData
import com.fensanix.kegel.model.sexology.ForbiddenFruitStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.model.sexology.SexologyActivityData
import com.fensanix.kegel.model.sexology.SexologyActivityStepData
import com.fensanix.kegel.screens.course.practice.StepBlueData
import java.util.Date

/**
 * Holds no state besides the sorter, so one instance can serve any number of conversions.
 */
class SexologyEntityMapperImpl(
    private val sexologyActivitySorter: SexologyActivitySorter
) : SexologyEntityMapper {

    /**
     * Keeps the category order of the input list.
     */
    override fun toDomain(from: List<CategoryWithActivityListEntity>): List<CategoryData> = from.map(this::toDomain)

    /**
     * The activities are reordered by the sorter, using the id and server-index pairs, before they
     * are mapped. As a result, dataList follows that sorted order rather than the raw order of
     * from.activities.
     */
    override fun toDomain(from: CategoryWithActivityListEntity) = CategoryData(
        categoryId = from.category.categoryId,
        name = from.category.name,
        imageUrlCategory = from.category.categoryImageUrl,
        dataList = toActivityDomain(sexologyActivitySorter.sortActivities(from.activityIdWithServerIndexEntities, from.activities))
    )

    /**
     * A null book or audio becomes an empty value, and the four local* progress fields are null
     * when the activity has no progress row. localMaxProgress falls back to the step count when
     * repeatsCount is null: with repeatsCount null and 4 practiceSteps it is 4, and with
     * repeatsCount 10 it is 10 whatever the steps.
     */
    override fun toActivityDomain(from: SexologyActivityWithSimpleProgressDataEntity) = SexologyActivityData(
        aboutPractice = from.aboutPractice,
        book = from.book.orEmpty(),
        audio = from.audio.orEmpty(),
        duration = from.duration,
        howOftenToPractice = from.howOftenToPractice,
        imageUrl = from.imageUrl,
        imageUrlSummary = from.imageUrlSummary,
        practiceSteps = mapFromSexologyActivityStepEntities(from.practiceSteps),
        repeatsCount = from.repeatsCount,
        title = from.title,
        type = from.type,
        withPartner = from.withPartner,
        localState = from.localActivitySimpleProgressDataEntity?.state,
        localProgress = from.localActivitySimpleProgressDataEntity?.practiceProgress,
        id = from.activityId,
        localMaxProgress = from.repeatsCount ?: from.practiceSteps.size,
        daysLeftTime = from.localActivitySimpleProgressDataEntity?.forbiddenFruitTime,
        stageNumber = from.localActivitySimpleProgressDataEntity?.stageNumber
    )

    /**
     * Maps element by element in order, and an empty list gives an empty list.
     */
    override fun toActivityDomain(from: List<SexologyActivityWithSimpleProgressDataEntity>) = from.map(this::toActivityDomain)

    /**
     * Copies only the display fields; the entity's id and activityId are not carried into the
     * domain step.
     */
    private fun map(from: SexologyActivityStepEntity) = SexologyActivityStepData(
        type = from.type,
        title = from.title,
        audioTitle = from.audioTitle,
        buttonTitle = from.buttonTitle,
        url = from.url,
        imageName = from.imageName,
        alignment = from.alignment,
        body = from.body,
        endButtonTitle = from.endButtonTitle,
        imageUrl = from.imageUrl,
        info = from.info,
        startButtonTitle = from.startButtonTitle
    )

    private fun mapFromSexologyActivityStepEntities(from: List<SexologyActivityStepEntity>) = from.map(this::map)

    /**
     * Flattens the category tree into four row lists. Categories keep their list position in
     * serverIndex, and each activity keeps its position within its category in the ref row's
     * serverIndex.
     */
    override fun fromDomain(from: List<CategoryData>): AllSexologyDataEntity {
        // All four lists are filled in a single pass over the categories and handed to
        // AllSexologyDataEntity together.
        val allCategories = mutableListOf<SexologyCategoryEntity>()
        val allActivityData = mutableListOf<SexologyActivityEntity>()
        val allCategoryActivityData = mutableListOf<SexologyCategoryRefActivityEntity>()
        val allStepData = mutableListOf<SexologyActivityStepEntity>()

        // The category's position in the input becomes its serverIndex, so the first category gets
        // 0.
        from.forEachIndexed { categoryIndex, item ->
            allCategories.add(
                SexologyCategoryEntity(
                    categoryId = item.categoryId,
                    name = item.name,
                    categoryImageUrl = item.imageUrlCategory,
                    serverIndex = categoryIndex
                )
            )

            // Activities are appended once per category that lists them. An activity shared by two
            // categories therefore yields two activity entities with the same id.
            allActivityData.addAll(mapFromSexologyActivityData(item.dataList))

            // Steps are numbered per activity starting at 0, so steps of different activities can
            // share an id and differ only by activityId.
            item.dataList.forEach {
                allStepData.addAll(mapFromSteps(it.practiceSteps, it.id))
            }

            // Each reference row records the activity's position inside this category. For
            // example, the second activity of category "a" gets serverIndex 1, and the same
            // activity may sit at another index in a different category.
            item.dataList.forEachIndexed { activityIndex, activity ->
                allCategoryActivityData.add(
                    SexologyCategoryRefActivityEntity(
                        categoryId = item.categoryId,
                        serverIndex = activityIndex,
                        activityId = activity.id
                    )
                )
            }
        }

        // An empty category list produces four empty lists.
        return AllSexologyDataEntity(
            categories = allCategories,
            activities = allActivityData,
            steps = allStepData,
            refEntities = allCategoryActivityData
        )
    }

    /**
     * Reverses mapToActivityProgressImageStepBlue. Both a missing value and Undefined read back as
     * no image, so the two can't be told apart after a round trip.
     */
    private fun mapToBlueImage(data: ActivityProgressDataEntity): Int? = when (data.imageStepBlue) {
        null -> null
        ActivityProgressImageStepBlue.Undefined -> null
        ActivityProgressImageStepBlue.DecartSquareStep1 -> R.drawable.pic_step_1
        ActivityProgressImageStepBlue.DecartSquareStep2 -> R.drawable.pic_step_2
        ActivityProgressImageStepBlue.DecartSquareStep3 -> R.drawable.pic_step_3
        ActivityProgressImageStepBlue.DecartSquareStep4 -> R.drawable.pic_step_4
        ActivityProgressImageStepBlue.DecartSquareStep5 -> R.drawable.pic_step_5
        ActivityProgressImageStepBlue.DecartSquareStep6 -> R.drawable.pic_step_6
        ActivityProgressImageStepBlue.BodyMapStep1 -> R.drawable.img_body_map_step_1
        ActivityProgressImageStepBlue.BodyMapStep2 -> R.drawable.img_body_map_step_2
        ActivityProgressImageStepBlue.BodyMapStep3 -> R.drawable.img_body_map_step_3
        ActivityProgressImageStepBlue.BodyMapStep4 -> R.drawable.img_body_map_step_4
        ActivityProgressImageStepBlue.BodyMapStep5 -> R.drawable.img_body_map_step_5
    }

    /**
     * Both options and currentIndexStepBlue must be present, while option, image, startChanges and
     * doNothing may still be null. The options are copied into a mutable list so the domain object
     * does not share the entity's list.
     */
    private fun mapBlueData(from: ActivityProgressDataEntity): StepBlueData? {
        return if (from.optionsStepBlue != null && from.currentIndexStepBlue != null) {
            StepBlueData(
                options = from.optionsStepBlue.toMutableList(),
                currentIndex = from.currentIndexStepBlue,
                option = from.optionStepBlue,
                image = mapToBlueImage(from),
                startChanges = from.startChangesStepBlue,
                doNothing = from.doNothingStepBlue,
            )
        } else {
            null
        }
    }

    /**
     * All three delight counters are required, and stageNumber and stageAccepted come from the
     * shared columns that every practice kind uses.
     */
    private fun mapTpDelight(from: ActivityProgressDataEntity): DelightStorageData? {
        return if (from.currentStageProgressDelight != null && from.maxStageProgressDelight != null && from.stageRepeatCountDelight != null) {
            DelightStorageData(
                stageNumber = from.stageNumber,
                currentStageProgress = from.currentStageProgressDelight,
                maxStageProgress = from.maxStageProgressDelight,
                stageRepeatCount = from.stageRepeatCountDelight,
                stageAccepted = from.stageAccepted
            )
        } else {
            null
        }
    }

    /**
     * Unlike delight, bridge data also needs problemIndexBridge. A row that has the three stage
     * counters but no problem index yields no bridge data.
     */
    private fun mapToBridgeStorageData(from: ActivityProgressDataEntity): BridgeStorageData? {
        return if (
            from.currentStageProgressBridge != null &&
            from.maxStageProgressBridge != null &&
            from.stageRepeatCountBridge != null &&
            from.problemIndexBridge != null
        ) {
            BridgeStorageData(
                stageNumber = from.stageNumber,
                currentStageProgress = from.currentStageProgressBridge,
                maxStageProgress = from.maxStageProgressBridge,
                stageRepeatCount = from.stageRepeatCountBridge,
                stageAccepted = from.stageAccepted,
                problemIndex = from.problemIndexBridge
            )
        } else {
            null
        }
    }

    /**
     * The phrases column alone decides whether dirty-talk data exists. The stage fields are taken
     * from the shared columns.
     */
    private fun mapToDirtyTalkStorageData(from: ActivityProgressDataEntity): DirtyTalkStorageData? {
        return if (from.phrasesDirtyTalk == null) {
            null
        } else {
            DirtyTalkStorageData(
                stageNumber = from.stageNumber,
                stageAccepted = from.stageAccepted,
                phrases = from.phrasesDirtyTalk
            )
        }
    }

    /**
     * Builds unconditionally, so the caller must check forbiddenFruitTime first.
     */
    private fun mapToForbiddenFruitStorageData(from: ActivityProgressDataEntity) = ForbiddenFruitStorageData(
        stageNumber = from.stageNumber,
        forbiddenFruitTime = from.forbiddenFruitTime,
        stageAccepted = from.stageAccepted
    )

    override fun toDomain(from: ActivityProgressDataEntity): PracticeStorageData {
        // The blue data is skipped only when both the options list and the chosen option are null.
        // Otherwise mapBlueData still needs options and currentIndex. Because fromDomain always
        // writes currentIndexStepBlue as at least 0, for rows written here the options list is
        // what decides.
        val blue = if (from.optionsStepBlue == null && from.optionStepBlue == null) {
            null
        } else {
            mapBlueData(from)
        }

        // Forbidden-fruit data exists exactly when its time column is set.
        val forbiddenFruit = if (from.forbiddenFruitTime != null) {
            mapToForbiddenFruitStorageData(from)
        } else {
            null
        }

        // These three mappers do their own null checks and return null when their columns are
        // incomplete.
        val delight = mapTpDelight(from)
        val bridge = mapToBridgeStorageData(from)
        val dirtyTalk = mapToDirtyTalkStorageData(from)

        // The stored stage number belongs to the doll practice only when no other practice data is present
        val stageNumber = if (blue == null && delight == null && bridge == null && dirtyTalk == null && forbiddenFruit == null) {
            // For example, a row holding stageNumber 3 and no other practice columns gives
            // dollStageNumber 3. The same row with phrasesDirtyTalk set gives dollStageNumber 0,
            // and the 3 goes to the dirty-talk data instead.
            from.stageNumber
        } else 0

        // The stored date is epoch milliseconds and is wrapped in a Date. finishTime is converted
        // through toLong into a Date and stays null when absent.
        return PracticeStorageData(
            practiceId = from.practiceId,
            isInstructionPassed = from.isInstructionPassed,
            instructionProgress = from.instructionProgress,
            isOpened = from.isOpened,
            isFinished = from.isFinished,
            practiceType = from.practiceType,
            practiceProgress = from.practiceProgress,
            practiceName = from.practiceName,
            courseId = from.courseId,
            repeatsCount = from.repeatsCount,
            isGreenFirstStepCompleted = from.isGreenFirstStepCompleted,
            blueData = blue,
            delightStorageData = delight,
            dollStageNumber = stageNumber,
            bridgeStorageData = bridge,
            wasFinished = from.wasFinished,
            weekId = from.weekId,
            date = Date(from.date),
            state = from.state,
            isSkipped = from.isSkipped,
            dirtyTalkStorageData = dirtyTalk,
            forbiddenFruitStorageData = forbiddenFruit,
            finishDate = from.finishTime?.toLong()?.let { Date(it) }
        )
    }

    /**
     * Writes every column of the flat row, leaving a sub-object's columns null when that
     * sub-object is absent. There are two exceptions: currentIndexStepBlue defaults to 0 and
     * imageStepBlue defaults to Undefined.
     */
    override fun fromDomain(from: PracticeStorageData): ActivityProgressDataEntity {
        // Only one stage number and one accepted flag fit in the row, so both are chosen by the
        // priority order in getStageNumber and getStageAccepted.
        val stageNumber = getStageNumber(from)
        val stageAccepted = getStageAccepted(from)
        // The drawable id held by the domain data is stored as an enum value rather than as the
        // raw resource int.
        val imageStepBlue = mapToActivityProgressImageStepBlue(from.blueData)

        return ActivityProgressDataEntity(
            practiceId = from.practiceId,
            isInstructionPassed = from.isInstructionPassed,
            instructionProgress = from.instructionProgress,
            isOpened = from.isOpened,
            isFinished = from.isFinished,
            practiceType = from.practiceType,
            practiceProgress = from.practiceProgress,
            practiceName = from.practiceName,
            courseId = from.courseId,
            repeatsCount = from.repeatsCount,
            isGreenFirstStepCompleted = from.isGreenFirstStepCompleted,
            wasFinished = from.wasFinished,
            weekId = from.weekId,
            date = from.date.time,
            state = from.state,
            isSkipped = from.isSkipped,
            stageNumber = stageNumber,
            stageAccepted = stageAccepted,

            currentStageProgressDelight = from.delightStorageData?.currentStageProgress,
            maxStageProgressDelight = from.delightStorageData?.maxStageProgress,
            stageRepeatCountDelight = from.delightStorageData?.stageRepeatCount,

            currentStageProgressBridge = from.bridgeStorageData?.currentStageProgress,
            maxStageProgressBridge = from.bridgeStorageData?.maxStageProgress,
            stageRepeatCountBridge = from.bridgeStorageData?.stageRepeatCount,
            problemIndexBridge = from.bridgeStorageData?.problemIndex,

            phrasesDirtyTalk = from.dirtyTalkStorageData?.phrases,

            forbiddenFruitTime = from.forbiddenFruitStorageData?.forbiddenFruitTime,

            optionsStepBlue = from.blueData?.options,
            currentIndexStepBlue = from.blueData?.currentIndex ?: 0,
            optionStepBlue = from.blueData?.option,
            imageStepBlue = imageStepBlue,
            startChangesStepBlue = from.blueData?.startChanges,
            doNothingStepBlue = from.blueData?.doNothing,

            finishTime = from.finishDate?.time
        )
    }

    /**
     * Converts each practice independently, keeping the list order.
     */
    override fun fromDomain(from: List<PracticeStorageData>): List<ActivityProgressDataEntity> = from.map(this::fromDomain)

    /**
     * The first present source wins, in this order: forbidden fruit, dirty talk, bridge, delight,
     * doll. For example, with bridge stageNumber 2 and delight stageNumber 5, the row stores 2. If
     * the bridge data has a null stageNumber, the delight value 5 is used. With no source at all
     * the result is 0.
     */
    private fun getStageNumber(data: PracticeStorageData): Int {
        data.forbiddenFruitStorageData?.let { return it.stageNumber }
        data.dirtyTalkStorageData?.let { return it.stageNumber }
        data.bridgeStorageData?.stageNumber?.let { return it }
        data.delightStorageData?.stageNumber?.let { return it }
        data.dollStageNumber?.let { return it }
        return 0
    }

    /**
     * Uses the same priority as getStageNumber, but the doll has no accepted flag, so a doll-only
     * practice stores false.
     */
    private fun getStageAccepted(data: PracticeStorageData): Boolean {
        data.forbiddenFruitStorageData?.let { return it.stageAccepted }
        data.dirtyTalkStorageData?.let { return it.stageAccepted }
        data.bridgeStorageData?.stageAccepted?.let { return it }
        data.delightStorageData?.stageAccepted?.let { return it }
        return false
    }

    /**
     * Compares the drawable id against the known step images. A missing blue data, a null image
     * and any unlisted drawable all become Undefined.
     */
    private fun mapToActivityProgressImageStepBlue(data: StepBlueData?): ActivityProgressImageStepBlue {
        return when (data?.image) {
            null -> ActivityProgressImageStepBlue.Undefined
            R.drawable.pic_step_1 -> ActivityProgressImageStepBlue.DecartSquareStep1
            R.drawable.pic_step_2 -> ActivityProgressImageStepBlue.DecartSquareStep2
            R.drawable.pic_step_3 -> ActivityProgressImageStepBlue.DecartSquareStep3
            R.drawable.pic_step_4 -> ActivityProgressImageStepBlue.DecartSquareStep4
            R.drawable.pic_step_5 -> ActivityProgressImageStepBlue.DecartSquareStep5
            R.drawable.pic_step_6 -> ActivityProgressImageStepBlue.DecartSquareStep6

            R.drawable.img_body_map_step_1 -> ActivityProgressImageStepBlue.BodyMapStep1
            R.drawable.img_body_map_step_2 -> ActivityProgressImageStepBlue.BodyMapStep2
            R.drawable.img_body_map_step_3 -> ActivityProgressImageStepBlue.BodyMapStep3
            R.drawable.img_body_map_step_4 -> ActivityProgressImageStepBlue.BodyMapStep4
            R.drawable.img_body_map_step_5 -> ActivityProgressImageStepBlue.BodyMapStep5
            else -> ActivityProgressImageStepBlue.Undefined
        }
    }

    /**
     * Only catalogue fields are stored. practiceSteps are written separately through mapFromSteps,
     * and the local progress fields are not part of this entity.
     */
    private fun map(from: SexologyActivityData) = SexologyActivityEntity(
        aboutPractice = from.aboutPractice,
        book = from.book,
        audio = from.audio,
        duration = from.duration,
        howOftenToPractice = from.howOftenToPractice,
        imageUrl = from.imageUrl,
        imageUrlSummary = from.imageUrlSummary,
        type = from.type,
        withPartner = from.withPartner,
        title = from.title,
        id = from.id,
        repeatsCount = from.repeatsCount
    )

    /**
     * Converts each activity in order, producing one entity per input activity.
     */
    private fun mapFromSexologyActivityData(from: List<SexologyActivityData>) = from.map(this::map)

    /**
     * Steps are keyed by activityId and their list position, so the order of practiceSteps is kept
     * in id.
     */
    private fun mapFromSteps(from: List<SexologyActivityStepData>, activityId: String): List<SexologyActivityStepEntity> =
        from.mapIndexed { index, item ->
            SexologyActivityStepEntity(
                id = index,
                activityId = activityId,
                type = item.type,
                title = item.title,
                audioTitle = item.audioTitle,
                buttonTitle = item.buttonTitle,
                imageUrl = item.imageUrl,
                url = item.url,
                imageName = item.imageName,
                alignment = item.alignment,
                body = item.body,
                endButtonTitle = item.endButtonTitle,
                info = item.info,
                startButtonTitle = item.startButtonTitle
            )
        }
}
