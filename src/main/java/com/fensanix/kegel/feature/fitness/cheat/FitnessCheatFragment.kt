/*
 * Screen that shows the stored count of completed workouts and offers buttons to reset that count,
 * reset the first-session flag, and wipe the fitness video files and Glide's caches. The view
 * model owns the state and the resets: the fragment collects viewState and forwards button taps to
 * it. The file wipe and cache clearing run here in the fragment.
 */
package com.fensanix.kegel.feature.fitness.cheat

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentFitnessCheatBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.supervisorScope
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FitnessCheatFragment : BaseFragment<FragmentFitnessCheatBinding>(FragmentFitnessCheatBinding::class.java) {

    private val viewModel: FitnessCheatViewModel by viewModel()

    override fun setupView() {
        super.setupView()

        bindButtons()
    }

    override fun setupObservers() {
        super.setupObservers()
        val viewState = viewModel.viewState

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // text is only updated while the screen is visible.
            viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                binding.clearCompleteWorkoutsCountText.text = "Current Complete Workout Counts: ${state.completeCounts}"
            }
        }
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The callback is not used; back always pops this fragment from the parent's back stack.
        parentFragmentManager.popBackStack()
    }

    private fun bindButtons() {
        binding.clearExercisesAssets.onClick {
            clearAppCache()
        }

        binding.clearCompleteWorkoutsCount.setDebounceClick {
            viewModel.clearCompleteWorkoutsCount()
        }

        binding.clearWasFirstSessionCompleted.onClick {
            viewModel.clearWasFirstSessionCompleted()
        }
    }

    private fun clearAppCache() {
        clearAssets()
        clearGlideCache()
    }

    private fun clearAssets() {
        val path = "${context?.getExternalFilesDir(null)?.path}${File.separator}video_assets/fitness"
        // listFiles() returns null when the folder is missing or not a directory, so the safe call
        // below makes that case a no-op.
        val fileOrDir = File(path).listFiles()

        // Only direct children are deleted; delete() removes a directory only if it is empty, and
        // its result is not checked.
        fileOrDir?.forEach {
            it.delete()
        }
    }

    private fun clearGlideCache() {
        supervisorScope.launch {
            // Glide clears the memory cache on the main thread and the disk cache off it.
            withContext(Dispatchers.Main) {
                context?.let { Glide.get(it).clearMemory() }
            }
            // context is read again here because the fragment may detach while the main-thread
            // step runs.
            context?.let { Glide.get(it).clearDiskCache() }
        }
    }

    companion object {
        const val TAG = "FitnessCheatFragment"
    }
}
