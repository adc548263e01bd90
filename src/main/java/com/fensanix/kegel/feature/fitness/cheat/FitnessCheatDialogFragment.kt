/*
 * A full-screen dialog of debug buttons that reset fitness data and delete cached exercise media.
 * setupViews wires the buttons, and setupObservers mirrors the view model's completed-workout
 * count into a text view. Two buttons call view model methods. The asset button deletes files
 * under the fitness video folder and clears Glide's caches: memory first on the main thread, then
 * disk.
 */
package com.fensanix.kegel.feature.fitness.cheat

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseDialogFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentFitnessCheatBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.supervisorScope
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Name the dialog is registered under when shown through show(fm).
 */
private const val TAG = "FitnessCheatFragment"

class FitnessCheatDialogFragment : BaseDialogFragment<FragmentFitnessCheatBinding>(FragmentFitnessCheatBinding::class.java) {

    private val viewModel by viewModel<FitnessCheatViewModel>()
    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlySystemBars

    override fun getTheme(): Int = R.style.Dialog_FullScreen

    fun show(fm: FragmentManager) = show(fm, TAG)

    override fun setupViews() {
        super.setupViews()

        bindButtons()
    }

    override fun setupObservers() {
        super.setupObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.clearCompleteWorkoutsCountText.text =
                        "Current Complete Workout Counts: ${it.completeCounts}"
                }
        }
    }

    private fun bindButtons() = with(binding) {
        clearExercisesAssets.onClick {
            clearAppCache()
        }

        // Only this button uses the debounced click helper.
        clearCompleteWorkoutsCount.setDebounceClick {
            viewModel.clearCompleteWorkoutsCount()
        }

        clearWasFirstSessionCompleted.onClick {
            viewModel.clearWasFirstSessionCompleted()
        }
    }

    private fun clearAppCache() {
        clearAssets()
        clearGlideCache()
    }

    private fun clearAssets() {
        // listFiles returns null when the folder is missing, so nothing is deleted; only direct
        // children are removed, and failed deletes are ignored.
        val assetsFolder =
            context?.getExternalFilesDir(null)?.path + File.separator + "video_assets/fitness"
        val files = File(assetsFolder).listFiles()
        files?.forEach(File::delete)
    }

    /**
     * The disk clear starts only after the main-thread block returns, on whatever dispatcher
     * supervisorScope uses.
     */
    private fun clearGlideCache() = supervisorScope.launch {
        // Glide only allows clearing the memory cache on the main thread
        withContext(Dispatchers.Main) {
            context?.let {
                Glide
                    .get(it)
                    .clearMemory()
            }
        }
        // Context is read again because the fragment may have detached during the main-thread
        // switch; if it is null, the disk clear is skipped.
        context?.let {
            Glide
                .get(it)
                .clearDiskCache()
        }
    }
}
