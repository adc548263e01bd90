/*
 * Shows the FAQ list in a RecyclerView fed by the view model's state flow, and routes taps from
 * both row delegates through one shared handler. Expand taps go back to the view model, and image
 * taps open checklist screens through the external router. State and one-off events are collected
 * in separate coroutines tied to the view lifecycle. Events ask the fragment either to jump to a
 * position or to nudge a row fully into view.
 */
package com.fensanix.kegel.feature.main.faq.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentMainFaqBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.main.faq.common.model.MainFaqImage
import com.fensanix.kegel.feature.main.faq.common.navigation.router.external.FaqExternalFeatureRouter
import com.fensanix.kegel.feature.main.faq.presentation.MainFaqViewModel
import com.fensanix.kegel.feature.main.faq.presentation.model.KegelFaqInteraction
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqEvent
import com.fensanix.kegel.feature.main.faq.presentation.model.MainFaqUI
import com.fensanix.kegel.feature.main.faq.ui.adapter.getMainFAQExpandableAdapter
import com.fensanix.kegel.feature.main.faq.ui.adapter.getMainFAQImageAdapter
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFaqFragment : BaseFragment<FragmentMainFaqBinding>(
    FragmentMainFaqBinding::class.java
) {

    private val viewModel: MainFaqViewModel by viewModel()

    private val externalRouter: FaqExternalFeatureRouter by injectRouterWithNavController()

    /**
     * Expandable rows report their adapter position to the view model, and image rows carry a
     * MainFaqImage that picks the destination screen.
     */
    private val interactionsHandler: (KegelFaqInteraction) -> Unit = { interactions ->
        when (interactions) {
            is KegelFaqInteraction.ExpandableText -> viewModel.onExpandableItemClick(interactions.itemPosition)
            is KegelFaqInteraction.Image -> handleNavigation(interactions.faqNavigation)
        }
    }

    /**
     * Declared after interactionsHandler, so the handler is already initialised when the lazy
     * block first runs.
     */
    private val faqAdapter: DelegatesAdapter<MainFaqUI> by lazy {
        DelegatesAdapter(
            getMainFAQImageAdapter(interactionsHandler),
            getMainFAQExpandableAdapter(interactionsHandler)
        )
    }

    override fun setupView() {
        super.setupView()
        setupListeners()
        setupRecyclerView()
    }

    override fun setupObservers() {
        super.setupObservers()
        // flowWithLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so the list is never submitted to a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    faqAdapter.submitList(state.items)
                }
        }

        // This needs its own coroutine because each collect suspends until cancelled, and sharing
        // one coroutine would leave the second flow uncollected.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mainFaqEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    handleEvent(event)
                }
        }
    }

    private fun handleEvent(event: MainFaqEvent) = when (event) {
        is MainFaqEvent.PreScrollToPosition -> scrollToRevealFully(event.position)
        is MainFaqEvent.ShowFirstItemFully -> showItemFully(event.position)
    }

    private fun setupListeners() = binding.toolbar.backButton.onClick {
        goBack()
    }

    private fun setupRecyclerView() = with(binding) {
        recyclerView.adapter = faqAdapter
        recyclerView.itemAnimator = null
    }

    /**
     * This is a when expression over the enum, so adding a MainFaqImage value fails to compile
     * until it gets a branch here.
     */
    private fun handleNavigation(navigation: MainFaqImage) = when (navigation) {
        MainFaqImage.HOW_KEGEL_WORKS -> externalRouter.openChecklistFirstPartScreen()
        MainFaqImage.USE_PF_MUSCLES -> externalRouter.openChecklistSecondPartScreen()
        MainFaqImage.BASIC_KEGEL_EXERCISE -> externalRouter.openChecklistThirdPartScreen()
    }

    private fun showItemFully(itemPosition: Int) = with(binding) {
        recyclerView.scrollToPosition(itemPosition)
    }

    // Scrolls just enough to bring the item at the given position fully into view
    private fun scrollToRevealFully(itemPosition: Int) = with(binding.recyclerView) {
        // post defers the measurement until queued layout work has run, and a row that is not laid
        // out gives null, so nothing scrolls.
        post {
            val layoutManager = layoutManager ?: return@post
            val holder = layoutManager.findViewByPosition(itemPosition) ?: return@post

            val top = holder.top
            // For example, with a height of 1000 and a bottom of 1150, the row scrolls up by 150.
            // A top of -40 scrolls by -40 instead, and the top is checked first, so a row taller
            // than the list aligns to its top.
            val bottomOverflow = holder.bottom - height
            when {
                top < 0 -> smoothScrollBy(0, top)
                bottomOverflow > 0 -> smoothScrollBy(0, bottomOverflow)
            }
        }
    }
}
