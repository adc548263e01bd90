/*
 * Screen for picking a difficulty level. The level passed in navigation arguments starts checked.
 * Tapping a row saves that level through the view model, logs an analytics event only when the
 * level differs, pauses briefly, then navigates back. The toolbar back button navigates back
 * without saving.
 */
package com.fensanix.kegel.screens.profile.changedifficulty

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentProfileChangeDifficultyBinding
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.model.ProfileChangeLevelItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileChangeDifficultyFragment :
    BaseFragment<FragmentProfileChangeDifficultyBinding>(FragmentProfileChangeDifficultyBinding::class.java) {
    override val logScreenShownEvent
        get() = AnalyticsData.SingleEvent("Difficulty Settings Shown")

    private val viewModel: ProfileChangeDifficultyViewModel by viewModel()

    private val args: ProfileChangeDifficultyFragmentArgs by navArgs()

    /**
     * Lazy because the navigation arguments are read only on first use. args.currentLevel must be
     * 1 to 6; for example, 4 checks index 3, and any value outside that range makes get throw.
     */
    private val levelList by lazy {
        Levels.all.map { ProfileChangeLevelItem(it) }.apply {
            get(args.currentLevel - 1).isChecked = true
        }
    }


    private val levelAdapter =
        ProfileChangeDifficultyAdapter(onClick = debounceClick { level ->
            lifecycleScope.launch {
                // Saved even when the chosen level equals the current one.
                viewModel.setLevel(level.value)

                if (args.currentLevel != level.value) {
                    log(AnalyticsData.DifficultyChanged(
                        "Difficulty Changed",
                        args.currentLevel,
                        level.value,
                        viewModel.currentMonth,
                        viewModel.currentDay,
                        ""
                    ))
                }

                // Keeps the new selection on screen for 350 ms before leaving.
                delay(350)

                dispatchBackPressed()
            }
        })

    override fun setupView() {
        super.setupView()
        // The same item list is given to the adapter, so its isChecked flags reflect the starting
        // level.
        binding.profileDifficultyRecycler.adapter = levelAdapter.apply {
            setData(levelList)
        }
        binding.profileDifficultyToolbar.backButton.setOnClickListener {
            dispatchBackPressed()
        }
    }
}
