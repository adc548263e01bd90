/*
 * Enum of agreement kinds passed through Android Bundles: each constant parcels itself as its name
 * string and is rebuilt with valueOf, and toBundle stores it under ARG_KEY.
 */
package com.fensanix.kegel.core.agreements.common.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

enum class AgreementsTypeArg : Parcelable {
    PrivacyPolicy,
    BillingTerms,
    TermsOfUse;

    companion object {
        const val ARG_KEY: String = "agreementType"

        @JvmField
        val CREATOR: Parcelable.Creator<AgreementsTypeArg> = Creator()

        fun AgreementsTypeArg.toBundle(): Bundle {
            return bundleOf(ARG_KEY to this)
        }
    }

    class Creator: Parcelable.Creator<AgreementsTypeArg> {
        override fun createFromParcel(parcel: Parcel): AgreementsTypeArg {
            // Throws if the parcel holds null or a name that no constant matches, for example
            // after a constant is renamed.
            return AgreementsTypeArg.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AgreementsTypeArg?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

}
