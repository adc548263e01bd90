/*
 * Builds the navigation requests that leave the intimate age main screen, each pairing an action
 * id with a Bundle of arguments for the target screen. Six private data classes implement
 * NavDirections, and the companion object creates them while exposing only the NavDirections type.
 * A caller gets a direction from a companion function and passes it to a navigation controller.
 * The controller then reads actionId and arguments. The arguments getter decides, for each value,
 * whether to store it as Parcelable or Serializable, and it throws if the declared type is
 * neither.
 */
package com.fensanix.kegel.feature.intimateage.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin
import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so the companion functions are the only
 * entry point.
 */
class IntimateAgeMainFragmentDirections private constructor() {
  /**
   * Being a data class, two directions built with equal source and origin values compare equal and
   * share a hash code.
   */
  private data class ActionIntimateAgeMainFragmentToIntimateAgeStoryFragment(
    public val source: IntimateAgeFeatureEntryPointArg,
    public val origin: IntimateAgeIntroStoriesOrigin,
  ) : NavDirections {
    /**
     * This id selects the navigation action and so the destination; arguments travel separately in
     * the Bundle below.
     */
    public override val actionId: Int =
        R.id.action_intimateAgeMainFragment_to_intimateAgeStoryFragment

    /**
     * There is no backing field, so each read builds a new Bundle from the current fields, and
     * editing one returned Bundle does not change later reads.
     */
    public override val arguments: Bundle
      /**
       * The casts below are guarded by the isAssignableFrom test on the declared class, so the
       * cast warning is silenced here.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable. A Kotlin enum extends java.lang.Enum, which implements Serializable; an
        // enum with no Parcelable interface therefore takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // This failure is raised when arguments is read, not when the direction is constructed,
          // so a bad type only shows up at navigation time.
          throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The second value goes under its own "origin" key and runs the same
        // Parcelable-then-Serializable test independently of "source". The destination can only
        // read each value back under the key it was stored with.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeIntroStoriesOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the Bundle holds exactly two entries, "source" and "origin".
        return result
      }
  }

  /**
   * This is the single-argument form of the same pattern: the Bundle contains only "origin", typed
   * as IntimateAgeRecountOrigin.
   */
  private data class ActionIntimateAgeMainFragmentToIntimateAgeRecountAvailableFragment(
    public val origin: IntimateAgeRecountOrigin,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_intimateAgeMainFragment_to_intimateAgeRecountAvailableFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeRecountOrigin::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeRecountOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This class and the seven-day one below take the same argument type under the same "source"
   * key. Only their action ids differ, so swapping the two factories would silently open the other
   * screen.
   */
  private data class
      ActionIntimateAgeMainFragmentToIntimateAgeRecapFourteenDaysAvailableFragment(
    public val source: IntimateAgeRecapAvailableSourceArg,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_intimateAgeMainFragment_to_intimateAgeRecapFourteenDaysAvailableFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapAvailableSourceArg::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeRecapAvailableSourceArg::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeRecapAvailableSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This class has the same layout as the fourteen-day direction above but points at the seven-day
   * action id.
   */
  private data class ActionIntimateAgeMainFragmentToIntimateAgeRecapSevenDaysAvailableFragment(
    public val source: IntimateAgeRecapAvailableSourceArg,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_intimateAgeMainFragment_to_intimateAgeRecapSevenDaysAvailableFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapAvailableSourceArg::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeRecapAvailableSourceArg::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeRecapAvailableSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This direction stores an IntimateAgeUnlockOrigin under the "origin" key. That key name is
   * shared with the story and recount directions, but each of them stores a different type under
   * it.
   */
  private data class
      ActionIntimateAgeMainFragmentToIntimateAgeUnlockTwentyOneDaysCongratsFragment(
    public val origin: IntimateAgeUnlockOrigin,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_intimateAgeMainFragment_to_intimateAgeUnlockTwentyOneDaysCongratsFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeUnlockOrigin::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeUnlockOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the only direction that carries two different argument classes: an entry point under
   * "source" and a measurement source under "measureSource".
   */
  private data class
      ActionIntimateAgeMainFragmentToIntimateAgeTakeMeasurementIntroFragment(
    public val source: IntimateAgeFeatureEntryPointArg,
    public val measureSource: IntimateAgeMeasureSourceArg,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_intimateAgeMainFragment_to_intimateAgeTakeMeasurementIntroFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key here is "measureSource", not "source", so this value does not overwrite the
        // entry point stored just above.
        if (Parcelable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
          result.putParcelable("measureSource", this.measureSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IntimateAgeMeasureSourceArg::class.java)) {
          result.putSerializable("measureSource", this.measureSource as Serializable)
        } else {
          throw UnsupportedOperationException(IntimateAgeMeasureSourceArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, which keeps the concrete data classes
   * private while callers still get actionId and arguments.
   */
  public companion object {
    public fun actionIntimateAgeMainFragmentToIntimateAgeStoryFragment(source:
        IntimateAgeFeatureEntryPointArg, origin: IntimateAgeIntroStoriesOrigin): NavDirections =
        ActionIntimateAgeMainFragmentToIntimateAgeStoryFragment(source, origin)

    public fun actionIntimateAgeMainFragmentToIntimateAgeRecountAvailableFragment(origin:
        IntimateAgeRecountOrigin): NavDirections =
        ActionIntimateAgeMainFragmentToIntimateAgeRecountAvailableFragment(origin)

    /**
     * The analyzing screen takes no arguments, so a library ActionOnlyNavDirections holding just
     * the action id is used instead of a private class.
     */
    public fun actionIntimateAgeMainFragmentToIntimateAgeAnalyzingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intimateAgeMainFragment_to_intimateAgeAnalyzingFragment)

    public fun actionIntimateAgeMainFragmentToIntimateAgeRecapFourteenDaysAvailableFragment(source:
        IntimateAgeRecapAvailableSourceArg): NavDirections =
        ActionIntimateAgeMainFragmentToIntimateAgeRecapFourteenDaysAvailableFragment(source)

    public fun actionIntimateAgeMainFragmentToIntimateAgeRecapSevenDaysAvailableFragment(source:
        IntimateAgeRecapAvailableSourceArg): NavDirections =
        ActionIntimateAgeMainFragmentToIntimateAgeRecapSevenDaysAvailableFragment(source)

    public fun actionIntimateAgeMainFragmentToIntimateAgeUnlockTwentyOneDaysCongratsFragment(origin:
        IntimateAgeUnlockOrigin): NavDirections =
        ActionIntimateAgeMainFragmentToIntimateAgeUnlockTwentyOneDaysCongratsFragment(origin)

    /**
     * Parameters are passed in declaration order (source, then measureSource), and both are
     * non-null types, so a null cannot reach the Bundle code.
     */
    public fun
        actionIntimateAgeMainFragmentToIntimateAgeTakeMeasurementIntroFragment(source:
        IntimateAgeFeatureEntryPointArg, measureSource: IntimateAgeMeasureSourceArg): NavDirections
        =
        ActionIntimateAgeMainFragmentToIntimateAgeTakeMeasurementIntroFragment(source,
        measureSource)
  }
}
