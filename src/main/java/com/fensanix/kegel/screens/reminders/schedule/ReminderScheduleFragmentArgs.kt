/*
 * Carries the nullable editDays argument for the reminder schedule screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "editDays". Writers store the value as
 * Parcelable if Days implements it, else as Serializable, and throw UnsupportedOperationException
 * if Days is neither; readers accept either kind and cast back to Days. The argument is required
 * but may be null: fromBundle and fromSavedStateHandle throw IllegalArgumentException only when
 * the key is absent, so toBundle followed by fromBundle returns equal args even for null.
 */
package com.fensanix.kegel.screens.reminders.schedule

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.fensanix.kegel.views.Days

import java.io.Serializable

data class ReminderScheduleFragmentArgs(
    val editDays: Days?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Days type implementing both interfaces is written with
        // putParcelable; a null editDays is still written, which keeps the key present.
        if (Parcelable::class.java.isAssignableFrom(Days::class.java)) {
            result.putParcelable("editDays", this.editDays as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Days::class.java)) {
            result.putSerializable("editDays", this.editDays as Serializable?)
        } else {
            throw UnsupportedOperationException(Days::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Days::class.java)) {
            result.set("editDays", this.editDays as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Days::class.java)) {
            result.set("editDays", this.editDays as Serializable?)
        } else {
            throw UnsupportedOperationException(Days::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderScheduleFragmentArgs {
            // Sets the bundle's class loader to this app's so the stored Days object can be
            // restored when the bundle is read.
            bundle.setClassLoader(ReminderScheduleFragmentArgs::class.java.classLoader)
            val __editDays : Days?
            if (bundle.containsKey("editDays")) {
                if (Parcelable::class.java.isAssignableFrom(Days::class.java) ||
                        Serializable::class.java.isAssignableFrom(Days::class.java)) {
                    __editDays = bundle.get("editDays") as Days?
                } else {
                    throw UnsupportedOperationException(Days::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editDays\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ReminderScheduleFragmentArgs(__editDays)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReminderScheduleFragmentArgs {
            val __editDays : Days?
            if (savedStateHandle.contains("editDays")) {
                if (Parcelable::class.java.isAssignableFrom(Days::class.java) ||
                        Serializable::class.java.isAssignableFrom(Days::class.java)) {
                    __editDays = savedStateHandle.get<Days?>("editDays")
                } else {
                    throw UnsupportedOperationException(Days::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editDays\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ReminderScheduleFragmentArgs(__editDays)
        }
    }
}
