/*
 * Turns a choice of practice screen into a navigation request that carries the same three
 * arguments for every target. Each companion function builds one private data class that
 * implements NavDirections, pairing a fixed action resource id with a Bundle assembled on demand
 * from its fields. Callers hand the returned NavDirections to the navigation library, which reads
 * actionId to pick the transition and arguments to fill the destination. Nothing is shared between
 * calls and no call order matters, because each call makes a new immutable value.
 */
package com.fensanix.kegel.screens.course.practice.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion functions as the only way in, and an instance of
 * the outer class is never needed.
 */
class PracticeOverviewFragmentDirections private constructor() {
  companion object {
    /**
     * The result is typed as NavDirections, so callers cannot see or depend on the concrete class.
     * courseId may be null while practiceId may not, matching the nullability of the fields it is
     * passed into.
     */
    fun actionPracticeOverviewFragmentToPracticeFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeFragment(courseId, practiceId, isNeedShowRate)

    /**
     * Takes the same three arguments as the function above and differs only in the action id
     * carried by the returned value, so picking the wrong function sends the same data to a
     * different screen.
     */
    fun actionPracticeOverviewFragmentToPracticeDelightFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeDelightFragment(courseId, practiceId,
        isNeedShowRate)

    fun actionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(courseId,
        practiceId, isNeedShowRate)

    fun actionPracticeOverviewFragmentToPracticeDollFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeDollFragment(courseId, practiceId,
        isNeedShowRate)

    fun actionPracticeOverviewFragmentToPracticeBeliesFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeBeliesFragment(courseId, practiceId,
        isNeedShowRate)

    fun actionPracticeOverviewFragmentToPracticeBridgeFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeBridgeFragment(courseId, practiceId,
        isNeedShowRate)

    fun actionPracticeOverviewFragmentToPracticeDirtyTalkFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeDirtyTalkFragment(courseId, practiceId,
        isNeedShowRate)

    fun actionPracticeOverviewFragmentToEightMirrorsFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToEightMirrorsFragment(courseId, practiceId,
        isNeedShowRate)

    fun actionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(courseId,
        practiceId, isNeedShowRate)

    /**
     * This is the last of ten factories, each one line that forwards its arguments unchanged. A
     * new practice screen needs a new function here and a new class below with its own action id.
     */
    fun actionPracticeOverviewFragmentToPracticeWorkingHoursFragment(
      courseId: String?,
      practiceId: String,
      isNeedShowRate: Boolean,
    ): NavDirections = ActionPracticeOverviewFragmentToPracticeWorkingHoursFragment(courseId,
        practiceId, isNeedShowRate)
  }

  /**
   * As a data class it gets equals and hashCode over the three fields, so two requests built from
   * the same values, for example (null, "p1", true) twice, compare equal.
   */
  private data class ActionPracticeOverviewFragmentToPracticeFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    /**
     * This is the resource id of the navigation action. It is fixed per class and does not depend
     * on the arguments.
     */
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceFragment

    /**
     * A getter with no backing field, so each read builds a new Bundle. Changes a caller makes to
     * one returned Bundle do not show up in the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // When courseId is null the key is still written and holds null, so the Bundle always
        // contains all three keys.
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        // The flag is stored as a primitive boolean. The three key strings are the only link to
        // whatever reads the Bundle, so they have to be spelled the same way in every class below.
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  /**
   * Has the same shape as the class above, and only actionId differs.
   */
  private data class ActionPracticeOverviewFragmentToPracticeDelightFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceDelightFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToRewriteScenarioPracticeFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_rewriteScenarioPracticeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToPracticeDollFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceDollFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToPracticeBeliesFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceBeliesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToPracticeBridgeFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceBridgeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToPracticeDirtyTalkFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceDirtyTalkFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  /**
   * Like every class here, it differs from the others only in actionId, and its arguments getter
   * is identical.
   */
  private data class ActionPracticeOverviewFragmentToEightMirrorsFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_eightMirrorsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToPracticeForbiddenFruitFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceForbiddenFruitFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }

  private data class ActionPracticeOverviewFragmentToPracticeWorkingHoursFragment(
    val courseId: String?,
    val practiceId: String,
    val isNeedShowRate: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceWorkingHoursFragment

    /**
     * This getter repeats the same three keys as every other class, so a change to the argument
     * set has to be made in all ten getters at once.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("practiceId", this.practiceId)
        result.putBoolean("isNeedShowRate", this.isNeedShowRate)
        return result
      }
  }
}
