/*
 * Fragment built on BaseFragment with the FragmentOldMainCourseBinding class. It holds an
 * OldMainCourseViewModel supplied by Koin.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentOldMainCourseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OldMainCourseFragment : BaseFragment<FragmentOldMainCourseBinding>(
    FragmentOldMainCourseBinding::class.java
) {

    /**
     * Resolved lazily by Koin on first access.
     */
    private val viewModel by viewModel<OldMainCourseViewModel>()
}
