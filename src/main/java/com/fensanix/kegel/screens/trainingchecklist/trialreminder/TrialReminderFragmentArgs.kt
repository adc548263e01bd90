/*
 * Carries the two navigation arguments for the trial reminder screen and converts them to and from
 * a Bundle or a SavedStateHandle. The writers toBundle and toSavedStateHandle store each value
 * under the same string key that the readers fromBundle and fromSavedStateHandle look up, so a key
 * renamed in one place must be renamed in all four. giftBillingMediaType is stored as Parcelable
 * when its class is Parcelable, and otherwise as Serializable. Both readers reject a missing key
 * or a null value with IllegalArgumentException rather than falling back to a default.
 */
package com.fensanix.kegel.screens.trainingchecklist.trialreminder

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fensanix.kegel.model.GiftBillingMediaType
import java.io.Serializable

data class TrialReminderFragmentArgs(
    val giftBillingMediaType: GiftBillingMediaType,
    val isNeedSubscriptionResult: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is always written
        // with putParcelable. The test is on the class, so every instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
            result.putParcelable("giftBillingMediaType", this.giftBillingMediaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
            result.putSerializable(
                "giftBillingMediaType",
                this.giftBillingMediaType as Serializable,
            )
        } else {
            // Reached only when the type is neither Parcelable nor Serializable, and then no
            // argument bundle can be built at all.
            throw UnsupportedOperationException(
                GiftBillingMediaType::class.java.getName()
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Stored as a plain boolean, so it needs no type check.
        result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch order as toBundle, so both paths store the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
            result.set("giftBillingMediaType", this.giftBillingMediaType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
            result.set("giftBillingMediaType", this.giftBillingMediaType as Serializable)
        } else {
            throw UnsupportedOperationException(
                GiftBillingMediaType::class.java.getName()
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrialReminderFragmentArgs {
            val __giftBillingMediaType: GiftBillingMediaType?
            bundle.classLoader = TrialReminderFragmentArgs::class.java.classLoader
            // Both arguments are required, so a missing key throws instead of producing default
            // values.
            if (bundle.containsKey("giftBillingMediaType")) {
                if (!Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        GiftBillingMediaType::class.java.getName()
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // bundle.get returns an untyped value, and the cast accepts null, which is then
                // rejected explicitly below.
                __giftBillingMediaType =
                    bundle.get("giftBillingMediaType") as GiftBillingMediaType?
                if (__giftBillingMediaType == null) {
                    throw IllegalArgumentException("Argument \"giftBillingMediaType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftBillingMediaType\" is missing and does not have an android:defaultValue")
            }
            val __isNeedSubscriptionResult: Boolean
            // The containsKey check is needed because getBoolean would silently return false for a
            // missing key and hide the absent argument.
            if (bundle.containsKey("isNeedSubscriptionResult")) {
                __isNeedSubscriptionResult = bundle.getBoolean("isNeedSubscriptionResult")
            } else {
                throw IllegalArgumentException("Required argument \"isNeedSubscriptionResult\" is missing and does not have an android:defaultValue")
            }
            return TrialReminderFragmentArgs(__giftBillingMediaType, __isNeedSubscriptionResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TrialReminderFragmentArgs {
            val __giftBillingMediaType: GiftBillingMediaType?
            if (savedStateHandle.contains("giftBillingMediaType")) {
                if (!Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        GiftBillingMediaType::class.java.getName()
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                __giftBillingMediaType =
                    savedStateHandle.get<GiftBillingMediaType?>("giftBillingMediaType")
                // A SavedStateHandle can hold an explicit null under a present key, so the key
                // being present does not prove the value is usable.
                if (__giftBillingMediaType == null) {
                    throw IllegalArgumentException("Argument \"giftBillingMediaType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftBillingMediaType\" is missing and does not have an android:defaultValue")
            }
            val isNeedSubscriptionResult: Boolean?
            if (savedStateHandle.contains("isNeedSubscriptionResult")) {
                // Read as a nullable Boolean because the handle stores boxed values, and a stored
                // null throws below rather than being treated as false.
                isNeedSubscriptionResult =
                    savedStateHandle.get<Boolean?>("isNeedSubscriptionResult")
                if (isNeedSubscriptionResult == null) {
                    throw IllegalArgumentException("Argument \"isNeedSubscriptionResult\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isNeedSubscriptionResult\" is missing and does not have an android:defaultValue")
            }
            return TrialReminderFragmentArgs(__giftBillingMediaType, isNeedSubscriptionResult)
        }
    }
}
