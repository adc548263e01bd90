/*
 * Converts a sign-in success action and a back flag between a typed value and a Bundle or
 * SavedStateHandle, so they can be passed to a screen and restored later. The two writers store
 * both values under the keys "action" and "isBack", and the two companion readers look up those
 * same keys, so a key renamed on one side must be renamed on the other. Whether the action is
 * stored as Parcelable or Serializable is decided at runtime from the interfaces
 * SuccessSignAction's class implements. If it implements neither, every method throws
 * UnsupportedOperationException. The readers also throw IllegalArgumentException when a key is
 * missing or holds null.
 */
package com.fensanix.kegel.screens.main.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

data class ChooseRegisterTypeFragmentArgs(
    val action: SuccessSignAction,
    val isBack: Boolean
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a type implementing both is stored as
     * Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.putSerializable("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored last, under its own key; the readers require this key as well, since no default
        // is applied.
        result.putBoolean("isBack", this.isBack)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-first rule as toBundle, so either container can
     * be read back by its matching reader below.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.set("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
            result.set("action", this.action as Serializable)
        } else {
            throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isBack", this.isBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseRegisterTypeFragmentArgs {
            // Setting this class's loader lets a Parcelable action of an app class be rebuilt when
            // the bundle is unparcelled.
            bundle.setClassLoader(ChooseRegisterTypeFragmentArgs::class.java.classLoader)
            val __action : SuccessSignAction?
            if (bundle.containsKey("action")) {
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing inside the cast.
                    __action = bundle.get("action") as SuccessSignAction?
                } else {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The constructor takes a non-null action, so a null stored under the key is
                // rejected here with a clearer message.
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            val __isBack : Boolean
            // The key is checked first because getBoolean returns false for an absent key, which
            // would hide a missing argument.
            if (bundle.containsKey("isBack")) {
                __isBack = bundle.getBoolean("isBack")
            } else {
                throw IllegalArgumentException("Required argument \"isBack\" is missing and does not have an android:defaultValue")
            }
            return ChooseRegisterTypeFragmentArgs(__action, __isBack)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseRegisterTypeFragmentArgs {
            val __action : SuccessSignAction?
            if (savedStateHandle.contains("action")) {
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    // The type check mirrors fromBundle; the handle's typed get returns whatever
                    // object is stored under the key.
                    __action = savedStateHandle.get<SuccessSignAction?>("action")
                } else {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Read as a nullable Boolean because a SavedStateHandle can hold null under a key, and
            // there is no primitive default as there is for a Bundle.
            val __isBack : Boolean?
            if (savedStateHandle.contains("isBack")) {
                __isBack = savedStateHandle.get<Boolean?>("isBack")
                if (__isBack == null) {
                    throw IllegalArgumentException("Argument \"isBack\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isBack\" is missing and does not have an android:defaultValue")
            }
            return ChooseRegisterTypeFragmentArgs(__action, __isBack)
        }
    }
}
