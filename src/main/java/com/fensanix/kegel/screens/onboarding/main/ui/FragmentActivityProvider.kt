/*
 * Supplies the fragment's host activity on demand, for use as a lazy producer.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * requireActivity throws IllegalStateException if the fragment is unattached when invoked.
 */
internal class FragmentActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {

    /**
     * Возвращает Activity, к которой принадлежит текущий фрагмент.
     */
    override fun invoke(): FragmentActivity =
        fragment.requireActivity()
}
