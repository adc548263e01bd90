/*
 * Shows a screen where the user types a free-text comment about stretching difficulty. The title
 * comes from the navigation action argument, which is also saved to instance state and reapplied
 * on restore. Each text edit goes to the view model, whose state flow then enables or disables the
 * submit button. A submit tap hands the text to the view model, which logs it and replies with a
 * Continue event that navigates back to the stretching main screen. The toolbar's right container
 * takes the same route back without sending anything, and state, events and keyboard insets are
 * collected only while the view is STARTED.
 */
package com.fensanix.kegel.stretching.difficulty.comment

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.insets.InsetsSubscriber
import com.fensanix.kegel.databinding.FragmentStretchingCommentDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.difficulty.comment.presentation.StretchingCommentDifficultyViewModel
import com.fensanix.kegel.stretching.difficulty.comment.presentation.StretchingCommentDifficultyViewModel.StretchingCommentDifficultyNavEvent
import com.fensanix.kegel.stretching.difficulty.comment.presentation.model.StretchingCommentDifficultyUIState
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the same text as the key literal used when saving and restoring the action below.
 */
private const val ARG_ACTION_KEY = "ARG_ACTION_KEY"

class StretchingCommentDifficultyFragment : BaseFragment<FragmentStretchingCommentDifficultyBinding>(
    FragmentStretchingCommentDifficultyBinding::class.java
) {

    /**
     * Read from the fragment arguments; fromBundle throws IllegalArgumentException if the "action"
     * key is absent, though a stored null is accepted.
     */
    private val args: StretchingCommentDifficultyFragmentArgs by navArgs()
    private val viewModel: StretchingCommentDifficultyViewModel by viewModel()
    private val router: StretchingInternalRouter by injectRouterWithNavController()
    private val insetsSubscriber: InsetsSubscriber by inject()

    /**
     * The Job from subscribeInsets is dropped here; it runs in the view lifecycle scope, so it
     * ends when the view is destroyed.
     */
    override fun setupView() {
        super.setupView()
        subscribeInsets()
        setupEditText()
        setupListener()
        setupUI(args.action)
    }

    /**
     * Both collectors pause below STARTED. Because events come from a rendezvous channel, a
     * Continue sent while the screen is stopped waits until collection resumes and is then handled
     * once.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.apply {
            val stateOwner = viewLifecycleOwner
            stateOwner.lifecycleScope.launch {
                viewState.flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleUiState(it) }
            }
            val eventOwner = viewLifecycleOwner
            eventOwner.lifecycleScope.launch {
                event.flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { handleEvent(it) }
            }
        }
    }

    private fun handleUiState(uiState: StretchingCommentDifficultyUIState) {
        binding.commentSubmitButton.isEnabled = uiState.isSubmitButtonEnabled
    }

    private fun handleEvent(event: StretchingCommentDifficultyNavEvent) {
        when (event) {
            StretchingCommentDifficultyNavEvent.Continue -> navigateToNextScreen()
        }
    }

    /**
     * A null action leaves the title as it is in the layout. Increased picks the highest-title
     * string, and any other action picks the lowest-title string.
     */
    private fun setupUI(action: RateDifficultyAction?) {
        action ?: return

        val headerString = if (action == RateDifficultyAction.Increased) {
            R.string.difficultyRate_inputHighestTitle
        } else {
            R.string.difficultyRate_inputLowestTitle
        }

        binding.commentTitleTV.text = getString(headerString)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ARG_ACTION_KEY", args.action)
    }

    /**
     * Reapplies the title from the saved action, for example Increased is saved and the highest
     * title is set again. An absent or mismatched value leaves the title unchanged.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val restoredValue =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable("ARG_ACTION_KEY", RateDifficultyAction::class.java)
                } else {
                    savedInstanceState.getParcelable<android.os.Parcelable>("ARG_ACTION_KEY") as? RateDifficultyAction
                }
            restoredValue?.let { action -> setupUI(action) }
        }
    }

    private fun setupListener() {
        binding.apply {
            // Skipping goes straight back without calling the view model, so no comment event is
            // logged.
            commentToolbar.rightContainer.onClick { navigateToNextScreen() }
            // The text is read at tap time, so it includes the latest edit.
            commentSubmitButton.setDebounceClick {
                viewModel.sendComment(commentEditText.text.toString())
            }
        }
    }

    private fun setupEditText() {
        binding.commentEditText.apply {
            // Update UI state
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                // Gets the full current text on every change, so clearing the field to "" disables
                // submit again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.updateSubmitState(s)
                }
            })

            // Keep the parent from intercepting touches until the finger is lifted
            setOnTouchListener { view, event ->
                view.performClick()
                // This runs on every touch event, not only the last one. The listener then returns
                // false so the EditText still handles the touch itself for cursor and selection.
                view.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer index bits. Only the final ACTION_UP matches, not
                // ACTION_POINTER_UP from a second finger.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                return@setOnTouchListener false
            }
        }
    }

    private fun navigateToNextScreen() {
        router.navigate(StretchingDestination.BackToStretchingMainScreen)
    }

    // Scroll to the bottom whenever the keyboard is shown
    private fun subscribeInsets(): Job {
        val commentNestedSV = binding.commentNestedSV
        val insets = insetsSubscriber.insets
        val owner = viewLifecycleOwner
        return owner.lifecycleScope.launch {
            insets.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
                with(commentNestedSV) {
                    if (it.ime.isVisible) {
                        // Posting defers the scroll until queued layout work has run. The scroll
                        // repeats on every inset emission while the keyboard stays visible.
                        post { fullScroll(View.FOCUS_DOWN) }
                    }
                }
            }
        }
    }
}
