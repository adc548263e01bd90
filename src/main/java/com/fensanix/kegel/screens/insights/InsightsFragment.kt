/*
 * Shows the insight categories in a list, sends clicks to navigation, and remembers a locked story
 * so it can open once a purchase succeeds. The view model's state feeds the adapter and the
 * progress bar. A successful billing result asks the view model to remap the data with the new
 * purchase status and then navigates to the remembered story.
 */
package com.fensanix.kegel.screens.insights

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.kegel.base.BaseHandlerFragment
import com.fensanix.kegel.base.BaseNetworkViewModel
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentInsightBinding
import com.fensanix.kegel.extensions.subscribeOnBillingFragmentResult
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.navigation.Destination
import org.koin.android.ext.android.inject

class InsightsFragment : BaseHandlerFragment<FragmentInsightBinding>(
    FragmentInsightBinding::class.java
) {

    private val viewModel: InsightsViewModel by inject()
    override val baseViewModel: BaseNetworkViewModel
        get() = viewModel
    override var navbarState: NavBarState = NavBarState.Visible

    // Remembers a blocked story so it can be opened after a successful purchase
    private val billingInterceptor: (InsightClickInteraction) -> Boolean = { interaction ->
        when(interaction) {
            is InsightClickInteraction.OpenStory -> {
                if (interaction.isBlocked) {
                    payEventDestination = Destination.Insights.InsightStoryScreen(
                        interaction.categoryId,
                        interaction.storyId
                    )
                }
                false
            }
            else -> false
        }
    }

    /**
     * Built lazily on first use, so navigator is read at that moment; each delegate gets its own
     * interaction handler, and both share the same interceptor.
     */
    private val adapter: DelegatesAdapter<CategoryUI> by lazy {
        DelegatesAdapter(
            getTopInsightVerticalBindingDelegate(
                handleInsightInteractions(navigator, billingInterceptor)
            ),
            getInsightVerticalBindingDelegate(
                handleInsightInteractions(navigator, billingInterceptor)
            ),
        )
    }

    /**
     * Null until a blocked story is clicked; while it is null, a successful purchase only
     * refreshes the data.
     */
    private var payEventDestination: Destination.Insights.InsightStoryScreen? = null

    override fun setupObservers() {
        super.setupObservers()

        // States other than InsightsData are ignored here.
        observe(viewModel.insightsLiveDate) { state ->
            if (state is InsightViewState.InsightsData) {
                binding.insightProgress.isGone = true
                adapter.submitList(state.insights)
            }
        }
        observe(viewModel.progressEvent) {
            binding.insightProgress.isVisible = it
        }

        subscribeOnBillingFragmentResult { result ->
            if (result) {
                viewModel.updateDataWithPurchase()
                payEventDestination?.let { dest -> goTo(dest) }
            }
        }
    }

    override fun setupView() {
        super.setupView()

        binding.insightsRV.adapter = adapter
    }
}
