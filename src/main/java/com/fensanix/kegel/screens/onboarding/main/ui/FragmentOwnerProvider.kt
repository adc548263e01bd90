package com.fensanix.kegel.screens.onboarding.main.ui

import androidx.fragment.app.Fragment

/**
 * Ленивый провайдер текущего фрагмента.
 */
internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    /**
     * Возвращает переданный фрагмент-владелец.
     */
    override fun invoke(): Fragment = fragment
}
