/*
 * The navigation argument screenType drives this screen. It goes to the view model and picks the
 * navbar state. Back navigation and the toolbar back button are enabled only for a lesson. For the
 * main tab, it starts the sexology flow and shows progress. Once observers are set, the user id is
 * shown as text.
 */
package com.fensanix.kegel.screens.course.nowifi

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.nowifi.ui.BaseNoWiFiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Экран отсутствия интернета для курсов сексологии.
 */
class SexologyNoWifiFragment : BaseNoWiFiFragment() {

    private val args: SexologyNoWifiFragmentArgs by navArgs()
    /**
     * parametersOf passes screenType to the view model's Koin definition.
     */
    override val viewModel: SexologyNoWiFiViewModel by viewModel { parametersOf(args.screenType) }
    override val navbarState: NavBarState by lazy {
        if(args.screenType is SexologyNoWifiAction.CourseDetailsLesson) NavBarState.Invisible else NavBarState.Visible
    }

    override fun setupView() {
        super.setupView()
        isCanBackPress = args.screenType is SexologyNoWifiAction.CourseDetailsLesson
        binding.noWifiToolbar.setBackButtonVisibility(args.screenType is SexologyNoWifiAction.CourseDetailsLesson)

        // Only the main tab variant starts the flow here. The lesson variant just offers back
        // navigation.
        if(args.screenType is SexologyNoWifiAction.MainCourseTab) {
            viewModel.startSexologyFlow()
            showProgress()
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // A null id is shown as an empty string.
        observe(viewModel.userId) { binding.userIdTextView.setUserId(it.orEmpty()) }
    }
}
