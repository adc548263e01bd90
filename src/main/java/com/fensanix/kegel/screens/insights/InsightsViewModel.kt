/*
 * Turns the repository's stored categories into UI state, starting a fetch when created and
 * mapping each emission into Top or Usual category items. Each story's purchase status is read at
 * mapping time. An empty emission keeps the progress indicator running; a non-empty one publishes
 * the list and stops it. After a purchase, the last cached categories are remapped so locks
 * reflect the new status.
 */
package com.fensanix.kegel.screens.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseNetworkViewModel
import com.fensanix.kegel.database.entity.insight.Category
import com.fensanix.kegel.database.mapper.InsightMapper
import com.fensanix.kegel.framework.repository.InsightRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsightsViewModel(
    private val insightRepository: InsightRepository,
    private val purchaseRepository: UserPurchaseRepository,
    private val insightMapper: InsightMapper
) : BaseNetworkViewModel() {

    private val _insightsLiveDate = MutableLiveData<InsightViewState>()
    val insightsLiveDate: LiveData<InsightViewState> = _insightsLiveDate

    private val _categories: LiveData<List<Category>>
    /**
     * Observed forever, so it must be removed in onCleared or it keeps this view model and the
     * flow collection alive.
     */
    private val dataObserver = Observer<List<Category>> { categories ->
        if (categories.isEmpty()) {
            startProgress()
        } else {
            _insightsLiveDate.postValue(
                InsightViewState.InsightsData(
                    processData(categories)
                )
            )
            stopProgress()
        }
    }

    private fun mapCategory(category: Category):CategoryUI{
        // false sorts before true, so unviewed stories come first and the stable sort keeps their
        // order: viewed A, unviewed B, viewed C becomes B, A, C.
        val stories = category.stories.sortedBy { it.isViewed }
            .map { insightMapper.map(it, category.category.categoryId, purchaseRepository.hasActivePurchases()) }
        return when (category.category.isTop) {
            true -> CategoryUI.Top(
                category.category.categoryId,
                category.category.name,
                stories
            )
            false -> CategoryUI.Usual(
                category.category.categoryId,
                category.category.name,
                stories
            )
        }
    }

    private fun processData(categories: List<Category>): List<CategoryUI> {
        return categories.map { category ->
            mapCategory(category)
        }
    }

    init {
        _categories = insightRepository.categories.asLiveData()
        _categories.observeForever(dataObserver)
        viewModelScope.launch(Dispatchers.IO) { insightRepository.fetchInsights() }
    }

    override fun onCleared() {
        super.onCleared()
        _categories.removeObserver(dataObserver)
    }

    fun updateDataWithPurchase(){
        // Null before the first emission, and then nothing is posted; hasActivePurchases is read
        // again for every story.
        _categories.value?.let { categories ->
            _insightsLiveDate.postValue(
                InsightViewState.InsightsData(
                    processData(categories)
                )
            )
        }
    }
}
