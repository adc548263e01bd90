/*
 * Builds the list-row delegates for a course details page, one factory per LessonItem subtype:
 * done, current, locked and skipped lessons, an active practice, and the active-practice heading.
 * Each factory pairs the subtype's class with its binding inflater. Its create block attaches at
 * most one debounced click listener per row view, and its bind block fills that row from the item
 * each time it is bound. The private helpers map a CourseLessonType to an icon and to the three
 * string ids passed to getQuantityStringSafety, and they treat every type other than LESSON as a
 * practice.
 */
package com.fensanix.kegel.screens.course.course_details.page

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemActivePracticeTitleBinding
import com.fensanix.kegel.databinding.ItemCourseDetailsPageLessonCurrentBinding
import com.fensanix.kegel.databinding.ItemCourseDetailsPageLessonDoneBinding
import com.fensanix.kegel.databinding.ItemCourseDetailsPageLessonLockedBinding
import com.fensanix.kegel.databinding.ItemCourseDetailsPageLessonSkippedBinding
import com.fensanix.kegel.databinding.ItemCoursePageDetailsActivePracticeBinding
import com.fensanix.kegel.extensions.getQuantityStringSafety
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.model.sexology.CourseActivePracticeState
import com.fensanix.kegel.model.sexology.CourseLessonType
import com.fensanix.kegel.views.tools.DebounceClick

/**
 * The caller's click receives, in order: courseId, id, a flag that only the current-lesson row
 * fills from the item, initialLessonInCourse and the lesson type.
 */
fun getCoursePageDoneLessonAdapter(
    click: (String, String, Boolean, Boolean, CourseLessonType) -> Unit
): BindItemBindingDelegate<LessonItem.DoneLesson, ItemCourseDetailsPageLessonDoneBinding> =
    LayoutItemDelegateBinding(
        LessonItem.DoneLesson::class.java,
        ItemCourseDetailsPageLessonDoneBinding::inflate
    ).create {
        // The listener is set once in create, not in bind, so a reused row view does not stack
        // listeners. Taps closer together than 200 ms are debounced.
        with(DebounceClick) { binding.root.clickWithDebounce(200L) { _ ->
            holdItem?.let {
                // holdItem is read when the tap happens, so a recycled row reports the item it
                // shows now. If no item is held yet, the tap is ignored. Done rows always pass
                // false as the third argument.
                click.invoke(it.courseId, it.id, false, it.initialLessonInCourse, it.typeLesson)
            }
        } }
    }.bind { item ->
        binding.itemCourseDetailsPageLessonDoneTitle.text = item.title.getString(binding.root.context)
        // A count of 1 is passed, so the subtitle uses the singular lesson or practice wording
        // whatever the item holds.
        binding.itemCourseDetailsPageLessonDoneSubtitle.text =
            binding.root.context.getQuantityStringSafety(
                getStringId(item.type),
                getSingleStringId(item.type),
                getPluralStringId(item.type),
                1
            )
        binding.itemCourseDetailsPageLessonDoneIcon.loadDrawable(getDrawableByType(item.typeLesson))
        // This is set on every bind, so a reused view never keeps the completed mark of an earlier
        // item.
        binding.itemCourseDetailsPageLessonDoneCompleted.isVisible = item.isCompleted
    }

fun getCoursePageCurrentLessonAdapter(
    click: (String, String, Boolean, Boolean, CourseLessonType) -> Unit
): BindItemBindingDelegate<LessonItem.CurrentLesson, ItemCourseDetailsPageLessonCurrentBinding> =
    LayoutItemDelegateBinding(
        LessonItem.CurrentLesson::class.java,
        ItemCourseDetailsPageLessonCurrentBinding::inflate
    ).create {
        with(DebounceClick) { binding.root.clickWithDebounce(200L) { _ ->
            holdItem?.let {
                // Only this adapter forwards the item's own isLastLessonInWeek. The done and
                // skipped rows pass false in that position.
                click.invoke(it.courseId, it.id, it.isLastLessonInWeek, it.initialLessonInCourse, it.typeLesson)
            }
        } }
    }.bind { item ->
        binding.itemCourseDetailsPageLessonCurrentTitle.text = item.title.getString(binding.root.context)
        binding.itemCourseDetailsPageLessonCurrentSubtitle.text =
            binding.root.context.getQuantityStringSafety(
                getStringId(item.type),
                getSingleStringId(item.type),
                getPluralStringId(item.type),
                1
            )
        binding.itemCourseDetailsPageLessonCurrentIcon.loadDrawable(getDrawableByType(item.typeLesson))
        // Both branches set the time view's visibility, because the view may be reused from a row
        // of the other type. Only LESSON rows show a duration.
        if (item.typeLesson == CourseLessonType.LESSON) {
            binding.itemCourseDetailsPageLessonCurrentTime.isVisible = true
            // For example, a duration of 15 gives "15 " followed by the min_en string.
            binding.itemCourseDetailsPageLessonCurrentTime.text =
                item.duration.toString() + " " + binding.root.context.getString(R.string.min_en)
        } else {
            binding.itemCourseDetailsPageLessonCurrentTime.isVisible = false
        }
    }

/**
 * Locked rows get no create block content, so no click listener is set and tapping them does
 * nothing.
 */
fun getCoursePageLockedLessonAdapter(): BindItemBindingDelegate<LessonItem.LockedLesson, ItemCourseDetailsPageLessonLockedBinding> =
    LayoutItemDelegateBinding(
        LessonItem.LockedLesson::class.java,
        ItemCourseDetailsPageLessonLockedBinding::inflate
    ).create {
    }.bind { item ->
        binding.itemCourseDetailsPageLessonLockedTitle.text = item.title.getString(binding.root.context)
        binding.itemCourseDetailsPageLessonLockedSubtitle.text =
            binding.root.context.getQuantityStringSafety(
                getStringId(item.type),
                getSingleStringId(item.type),
                getPluralStringId(item.type),
                1
            )
        binding.itemCourseDetailsPageLessonLockedIcon.loadDrawable(getDrawableByType(item.typeLesson))
        // Here the colour filter and the time view are set in both branches. A reused icon would
        // otherwise keep the grey tint from an earlier LESSON row.
        if (item.typeLesson == CourseLessonType.LESSON) {
            // Only locked LESSON icons are tinted with slate_grey. getColor takes the context
            // theme so the colour resolves against it.
            binding.itemCourseDetailsPageLessonLockedIcon.setColorFilter(
                binding.root.context.resources.getColor(
                    R.color.slate_grey,
                    binding.root.context.theme
                )
            )
            binding.itemCourseDetailsPageLessonLockedTime.isVisible = true
            binding.itemCourseDetailsPageLessonLockedTime.text =
                item.duration.toString() + " " + binding.root.context.getString(R.string.min_en)
        } else {
            // Passing 0 clears any tint left on the icon from a previous bind.
            binding.itemCourseDetailsPageLessonLockedIcon.setColorFilter(0)
            binding.itemCourseDetailsPageLessonLockedTime.isVisible = false
        }
    }

fun getCoursePageSkippedLessonAdapter(
    click: (String, String, Boolean, Boolean, CourseLessonType) -> Unit
): BindItemBindingDelegate<LessonItem.SkippedLesson, ItemCourseDetailsPageLessonSkippedBinding> =
    LayoutItemDelegateBinding(
        LessonItem.SkippedLesson::class.java,
        ItemCourseDetailsPageLessonSkippedBinding::inflate
    ).create {
        // This is the same debounced, holdItem-based click wiring as the done row. The third
        // argument is again fixed to false.
        with(DebounceClick) { binding.root.clickWithDebounce(200L) { _ ->
            holdItem?.let {
                click.invoke(it.courseId, it.id, false, it.initialLessonInCourse, it.typeLesson)
            }
        } }
    }.bind { item ->
        binding.itemCourseDetailsPageLessonSkippedTitle.text = item.title.getString(binding.root.context)
        // Unlike the done, current and locked rows, this call passes a second trailing 1 after the
        // count.
        binding.itemCourseDetailsPageLessonSkippedSubtitle.text =
            binding.root.context.getQuantityStringSafety(
                getStringId(item.type),
                getSingleStringId(item.type),
                getPluralStringId(item.type),
                1,
                1
            )
        binding.itemCourseDetailsPageLessonSkippedIcon.loadDrawable(getDrawableByType(item.typeLesson))
        // The skipped mark follows item.isSkipped on every bind, so a reused view never keeps a
        // stale state.
        binding.itemCourseDetailsPageLessonSkippedCompleted.isVisible = item.isSkipped
    }

/**
 * LESSON gets the lessob drawable. Every other type, including PRACTICE, gets head.
 */
private fun getDrawableByType(type: CourseLessonType) =
    if (type == CourseLessonType.LESSON) R.drawable.lessob else R.drawable.head

/**
 * This returns the plurals resource. The two functions below return the single and plural string
 * fallbacks for the same type, so all three must stay in step when a type is added.
 */
private fun getStringId(type: CourseLessonType): Int {
    return when (type) {
        CourseLessonType.LESSON -> R.plurals.lesson_en
        else -> R.plurals.practice_en
    }
}

private fun getSingleStringId(type: CourseLessonType): Int {
    return when (type) {
        CourseLessonType.LESSON -> R.string.lesson_single_en
        else -> R.string.practice_single_en
    }
}

private fun getPluralStringId(type: CourseLessonType): Int {
    return when (type) {
        CourseLessonType.LESSON -> R.string.lesson_plural_en
        else -> R.string.practice_plural_en
    }
}

/**
 * Active practice rows show a fixed practice icon and subtitle, and their look is driven by
 * item.state rather than by a lesson type.
 */
fun getCoursePageActivePracticeAdapter(
    click: (String, String, Boolean, Boolean, CourseLessonType) -> Unit
): BindItemBindingDelegate<LessonItem.ActivePractice, ItemCoursePageDetailsActivePracticeBinding> =
    LayoutItemDelegateBinding(
        LessonItem.ActivePractice::class.java,
        ItemCoursePageDetailsActivePracticeBinding::inflate
    ).create {
        with(DebounceClick) { binding.root.clickWithDebounce(200L) { _ ->
            holdItem?.let {
                // Both flags are fixed to false and the type is fixed to PRACTICE, whatever the
                // item holds.
                click.invoke(it.courseId, it.id, false, false, CourseLessonType.PRACTICE)
            }
        } }
    }.bind { item ->
        binding.itemCourseDetailsPageActivePracticeTitle.text = item.title.getString(binding.root.context)
        // These are the practice resource ids that getStringId and its companions return for
        // non-LESSON types, passed here directly.
        binding.itemCourseDetailsPageActivePracticeSubtitle.text =
            binding.root.context.getQuantityStringSafety(
                R.plurals.practice_en,
                R.string.practice_single_en,
                R.string.practice_plural_en,
                1,
                1
            )
        binding.itemCourseDetailsPageActivePracticeIcon.loadDrawable(R.drawable.head)
        // Each branch sets the visibility of all three status views, hiding the two it does not
        // use. This ensures a reused row shows only the view for the current state.
        when (item.state) {
            is CourseActivePracticeState.InProgress -> {
                binding.itemCourseDetailsPageActivePracticeProgress.isVisible = true
                binding.itemCourseDetailsPageActivePracticeDaysLeft.isVisible = false
                binding.itemCourseDetailsPageActivePracticeResponseNeeded.isVisible = false
                // The progress text is built as currentProgress + "/" + maxProgress, for example 3
                // and 10 give "3/10", and inserted into in_progress_1_arg_en. The span end comes
                // from formatting that same template with an empty argument and subtracting one
                // character.
                val spannable = SpannableString(
                    binding.root.resources.getString(
                        R.string.in_progress_1_arg_en,
                        (item.state as CourseActivePracticeState.InProgress).currentProgress.toString() + "/" +
                                (item.state as CourseActivePracticeState.InProgress).maxProgress.toString()
                    )
                )
                // Colour only the label part, up to where the progress value is inserted
                spannable.setSpan(
                    ForegroundColorSpan(
                        binding.root.resources.getColor(
                            R.color.white,
                            binding.root.context?.theme
                        )
                    ),
                    0,
                    binding.root.resources.getString(R.string.in_progress_1_arg_en, "").length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.itemCourseDetailsPageActivePracticeProgress.text = spannable
            }

            is CourseActivePracticeState.DaysLeft -> {
                binding.itemCourseDetailsPageActivePracticeDaysLeft.isVisible = true
                // Days are both the leading number and the quantity that picks the wording, so 3
                // gives "3 " followed by the form chosen for 3.
                val days = (item.state as CourseActivePracticeState.DaysLeft).days
                binding.itemCourseDetailsPageActivePracticeDaysLeft.text =
                    "$days ${
                        binding.root.context.getQuantityStringSafety(
                            R.plurals.day_left_en,
                            R.string.day_left_single_en,
                            R.string.day_left_plural_en,
                            (item.state as CourseActivePracticeState.DaysLeft).days,
                            (item.state as CourseActivePracticeState.DaysLeft).days
                        )
                    }"
                binding.itemCourseDetailsPageActivePracticeResponseNeeded.isVisible = false
                binding.itemCourseDetailsPageActivePracticeProgress.isVisible = false
            }

            is CourseActivePracticeState.ResponseNeeded -> {
                // This branch sets no text. It only reveals the response-needed view and hides the
                // other two.
                binding.itemCourseDetailsPageActivePracticeResponseNeeded.isVisible = true
                binding.itemCourseDetailsPageActivePracticeDaysLeft.isVisible = false
                binding.itemCourseDetailsPageActivePracticeProgress.isVisible = false
            }
        }
    }

/**
 * The heading has no click listener. Its text is the active_practices_en label followed by the
 * count in brackets, so 4 gives the label plus " (4)".
 */
fun getCoursePageActivePracticeTitleAdapter(): BindItemBindingDelegate<LessonItem.ActivePracticeTitle, ItemActivePracticeTitleBinding> =
    LayoutItemDelegateBinding(
        LessonItem.ActivePracticeTitle::class.java,
        ItemActivePracticeTitleBinding::inflate
    ).create {
    }.bind { item ->
        binding.activePracticeTitle.text = binding.root.context.getString(R.string.active_practices_en) +
                " (" + item.amountOfPractice + ")"
    }
