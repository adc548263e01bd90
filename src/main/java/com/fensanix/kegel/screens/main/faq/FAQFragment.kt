/*
 * Shows the Q&A screen: a toolbar whose visible back button dispatches a back press, and a
 * recycler filled by FAQAdapter with the FAQ list from a new KegelData instance, set up once in
 * setupView.
 */
package com.fensanix.kegel.screens.main.faq

import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentFaqBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.exercise.KegelData

class FAQFragment : BaseFragment<FragmentFaqBinding>(
  FragmentFaqBinding::class.java
) {
  /**
   * The getter builds a new event object on each read instead of keeping one stored instance.
   */
  override val logScreenShownEvent: AnalyticsData.SingleEvent
    get() = AnalyticsData.SingleEvent("Q&A Shown")

  override fun setupView() {
    super.setupView()

    binding.apply {
      faqToolbar.setBackButtonVisibility(true)
      faqToolbar.backButton.onClick { dispatchBackPressed() }
      faqRecycler.adapter = FAQAdapter(KegelData().faqData)
    }
  }
}
