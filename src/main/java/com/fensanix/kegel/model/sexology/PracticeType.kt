/*
 * Two practice kinds, each bound to a label string and an icon. getByType returns WithPartner when
 * the flag is true and Individual otherwise.
 */
package com.fensanix.kegel.model.sexology

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fensanix.kegel.R

enum class PracticeType(@StringRes val stringRes: Int, @DrawableRes val drawableRes: Int) {
    Individual(R.string.individual_en, R.drawable.ic_person),
    WithPartner(R.string.with_partner_en, R.drawable.ic_people);


    companion object {
        fun getByType(isWithPartner: Boolean) = if (isWithPartner) WithPartner else Individual
    }
}
