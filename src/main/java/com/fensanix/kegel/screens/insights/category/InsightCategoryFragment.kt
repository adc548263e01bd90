/*
 * Shows one insight category: the category id from the navigation arguments goes to the view
 * model. The observed category then puts its name in the toolbar and its stories in the list.
 * setupView attaches the adapter and the back button, and setupObservers pushes each non-null
 * update into both.
 */
package com.fensanix.kegel.screens.insights.category

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentInsightCategoryBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.screens.insights.handleInsightInteractions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InsightCategoryFragment :
    BaseFragment<FragmentInsightCategoryBinding>(FragmentInsightCategoryBinding::class.java) {

    private val args by navArgs<InsightCategoryFragmentArgs>()
    /**
     * The view model gets the category id from args, so the navigation arguments must be readable
     * when viewModel is first accessed.
     */
    private val viewModel by viewModel<InsightCategoryViewModel> {
        parametersOf(args.categoryId)
    }

    private val categoryAdapter by lazy {
        InsightCategoryAdapter(handleInsightInteractions(navigator))
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(category) { ui ->
                ui?.let {
                    binding.insightCategoryToolbar.setShowText(it.name)
                    categoryAdapter.submitList(it.stories)
                }
            }
        }
    }

    override fun setupView() {
        super.setupView()
        binding.insightCategoryToolbar.setBackButtonVisibility(true)
        binding.insightCategoryToolbar.backButton.onClick {
            activity?.onBackPressed()
        }

        binding.insightCategoryRecycler.adapter = categoryAdapter
    }
}
