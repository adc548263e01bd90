/*
 * A debug screen whose buttons call StretchingCheatViewModel actions that reset tutorial and
 * progress flags, and which also deletes local video asset files and Glide's caches. setupView
 * wires the buttons, and setupObservers shows the completed-workout count from the view model's
 * state in the clear button's label. That label is set in two places: on each emitted state, and
 * to zero at once when the button is tapped.
 */
package com.fensanix.kegel.stretching.cheat

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentStretchingCheatBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.supervisorScope
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class StretchingCheatFragment :
    BaseFragment<FragmentStretchingCheatBinding>(
        FragmentStretchingCheatBinding::class.java
    ) {
    companion object {
        const val TAG = "StretchingCheatFragment"
    }

    private val viewModel: StretchingCheatViewModel by viewModel()

    override fun setupView() {
        super.setupView()

        bindButtons()
    }

    override fun setupObservers() {
        super.setupObservers()

        val lifecycleOwner = viewLifecycleOwner
        // Uses the view's lifecycle so collection ends with the view that binding refers to.
        // flowWithLifecycle pauses collection below STARTED and restarts it on return.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    setCompleteCountButtonText(state.completesCount)
                }
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        parentFragmentManager.popBackStack()
    }

    private fun bindButtons() {
        binding.clearHowItWorksProgress.onClick {
            viewModel.clearHowItWorksProgress()
        }

        binding.setTutorialAsWatched.onClick {
            viewModel.setTutorialAsWatched()
        }

        binding.setTutorialAsNotWatched.onClick {
            viewModel.setTutorialAsNotWatched()
        }

        binding.skipTutorial.onClick {
            viewModel.skipTutorial()
        }

        binding.clearExercisesAssets.onClick {
            clearAppCache()
        }

        // Debounced so rapid repeated taps don't trigger several clears.
        binding.clearCompleteWorkoutsCount.setDebounceClick {
            // Shows 0 without waiting for a new state. The next emitted state overwrites it with
            // the view model's count.
            setCompleteCountButtonText(0)
            viewModel.clearCompleteWorkoutsCount()
        }
    }

    private fun clearAppCache() {
        clearAssets()
        clearGlideCache()
    }

    private fun clearAssets() {
        val path = "${context?.getExternalFilesDir(null)?.path}${File.separator}video_assets"
        val directory = File(path)
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        val files: Array<File>? = directory.listFiles()
        if (files != null) {
            // Deletes only direct children. File.delete returns false, without throwing, on a
            // non-empty subdirectory.
            for (file in files) {
                file.delete()
            }
        }
    }

    private fun clearGlideCache() {
        supervisorScope.launch {
            // Memory cache must be cleared on the main thread, disk cache off it
            withContext(Dispatchers.Main) {
                context?.let { Glide.get(it).clearMemory() }
            }
            // Runs after the main-thread block completes.
            context?.let { Glide.get(it).clearDiskCache() }
        }
    }

    fun setCompleteCountButtonText(completeCount: Int) {
        val text = "Clear Complete Workout Count: $completeCount"
        binding.clearCompleteWorkoutsCount.text = text
    }

}
