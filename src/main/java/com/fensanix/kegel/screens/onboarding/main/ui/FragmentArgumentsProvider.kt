package com.fensanix.kegel.screens.onboarding.main.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Ленивый провайдер аргументов фрагмента.
 */
internal class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {

    /**
     * Возвращает arguments фрагмента или бросает IllegalStateException,
     * если их нет.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: error("Fragment $fragment has null arguments")
}
