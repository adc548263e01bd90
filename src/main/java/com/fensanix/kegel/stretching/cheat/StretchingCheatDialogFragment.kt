/*
 * Full-screen dialog of buttons that reset stretching tutorial and workout-count state through
 * StretchingCheatViewModel and delete locally cached exercise assets. setupViews wires each button
 * to either a view-model call or local cleanup. setupObservers collects viewState while the view
 * is at least STARTED and copies completesCount into one button's label.
 */
package com.fensanix.kegel.stretching.cheat

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseDialogFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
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

private const val TAG = "StretchingCheatFragment"

class StretchingCheatDialogFragment :
    BaseDialogFragment<FragmentStretchingCheatBinding>(FragmentStretchingCheatBinding::class.java) {

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.onlySystemBars

    override fun getTheme(): Int = R.style.Dialog_FullScreen

    /**
     * Shows the dialog under the file-level TAG, so callers only need to pass a FragmentManager.
     */
    fun show(fm: FragmentManager) = show(fm, TAG)

    private val viewModel: StretchingCheatViewModel by viewModel()

    override fun setupViews() {
        super.setupViews()
        bindButtons()
    }

    override fun setupObservers() {
        super.setupObservers()
        val lifecycleOwner = viewLifecycleOwner
        // Uses viewLifecycleOwner so collection ends with the view rather than the fragment, and
        // flowWithLifecycle pauses it below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    setCompleteCountButtonText(it.completesCount)
                }
        }
    }

    private fun bindButtons() {
        binding.clearHowItWorksProgress.onClick { viewModel.clearHowItWorksProgress() }
        binding.setTutorialAsWatched.onClick { viewModel.setTutorialAsWatched() }
        binding.setTutorialAsNotWatched.onClick { viewModel.setTutorialAsNotWatched() }
        binding.skipTutorial.onClick { viewModel.skipTutorial() }
        binding.clearExercisesAssets.onClick { clearAppCache() }
        binding.clearCompleteWorkoutsCount.setDebounceClick {
            // The label shows 0 at once; any later viewState emission overwrites it with the count
            // the view model then holds.
            setCompleteCountButtonText(0)
            viewModel.clearCompleteWorkoutsCount()
        }
    }

    private fun clearAppCache() {
        clearAssets()
        clearGlideCache()
    }

    private fun clearAssets() {
        val path = context?.getExternalFilesDir(null)?.path.toString() + File.separator + "video_assets"
        val files = File(path).listFiles()
        // listFiles returns null for a missing directory, and the safe call then skips deletion;
        // only direct children are deleted, and File.delete fails on non-empty subdirectories.
        files?.forEach { it.delete() }
    }

    private fun clearGlideCache() {
        // Glide requires clearMemory on the main thread, hence the Main block, and requires
        // clearDiskCache off the main thread, so that call stays outside the block.
        supervisorScope.launch {
            withContext(Dispatchers.Main) {
                context?.let { Glide.get(it).clearMemory() }
            }
            context?.let { Glide.get(it).clearDiskCache() }
        }
    }

    private fun setCompleteCountButtonText(completeCount: Int) {
        binding.clearCompleteWorkoutsCount.text = "Clear Complete Workout Count: $completeCount"
    }
}
