/*
 * A fragment that shows one timer step of a practice course: toolbar, title, body, an optional
 * tip, a countdown, a bottom gradient and action buttons. The step data and callback are set
 * directly by newInstance; after recreation the data comes back from the arguments bundle and the
 * callback from the parent PracticeForbiddenFruitFragment. setupView runs the setup methods in a
 * fixed order, and most of them branch on isInfoTooltipVisible. The CountDownTimer is held in a
 * field and cancelled in onDestroyView, and clicks are forwarded to FruitTimerCallBack.
 */
package com.fensanix.kegel.screens.course.practice.fruit.timer

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeFruitTimerStepBinding
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.screens.course.extensions.getStepTitle
import com.fensanix.kegel.screens.course.practice.fruit.PracticeForbiddenFruitFragment

class PracticeFruitTimerStepFragment :
    BaseFragment<FragmentPracticeFruitTimerStepBinding>(
        FragmentPracticeFruitTimerStepBinding::class.java
    ) {
    companion object {
        private const val ARG_STEP_DATA = "PracticeFruitTimerStepFragment.arg_prac_step_data"

        private const val SCROLL_MARGIN_WITH_INFO = 100
        private const val SCROLL_MARGIN_WITHOUT_INFO = 16

        private const val TIMER_TICK_TIME = 1_000L

        /**
         * 86,400,000 ms per day times 7 gives 604,800,000 ms, which still fits in an Int and is
         * promoted to Long in initTimer.
         */
        private const val MILLIS_IN_SEVEN_DAYS = 86_400_000 * 7

        fun newInstance(
            step: FruitTimerStepData,
            stepCallBack: FruitTimerCallBack
        ) = PracticeFruitTimerStepFragment().apply {
            arguments = bundleOf(
                ARG_STEP_DATA to step
            )
            // The fields are filled here so a new instance needs no bundle lookup. The callback is
            // never put in the bundle, so after recreation only the parent fallback in setupView
            // can restore it.
            timerStepData = step
            timerCallBack = stepCallBack
        }
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private var timerStepData: FruitTimerStepData? = null
    /**
     * Evaluated on first access during setupToolbar, so a context must be attached by then. It is
     * false when info is null or its text is blank. Once computed, the value stays fixed for this
     * fragment instance.
     */
    private val isInfoTooltipVisible: Boolean by lazy {
        timerStepData?.info?.getString(requireContext())?.isNotBlank() == true
    }

    private var timer: CountDownTimer? = null

    private var timerCallBack: FruitTimerCallBack? = null

    override fun setupView() {
        super.setupView()
        if (timerStepData == null) {
            @Suppress("DEPRECATION")
            timerStepData = arguments?.get(ARG_STEP_DATA) as? FruitTimerStepData
        }
        if (timerCallBack == null) {
            // If the parent is not a PracticeForbiddenFruitFragment, the callback stays null and
            // every click handler silently does nothing.
            timerCallBack = (parentFragment as? PracticeForbiddenFruitFragment)?.callBack
        }
        setupToolbar()
        setupTitle()
        setupBody()
        setupInfo()
        initTimer()
        setupBottomGradient()
        setupButtons()
    }

    override fun onDestroyView() {
        // Cancelling before the view is torn down stops onTick and onFinish from updating the
        // timer view after it is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    private fun setupToolbar() = with(binding) {
        timerStepData?.let { timerStepData ->
            practiceFruitTimerToolbar.apply {
                setBackButtonVisibility(timerStepData.isBackButtonVisible)
                backButton.setDebounceClick {
                    timerCallBack?.previousStep()
                }
                rightContainer.setDebounceClick {
                    timerCallBack?.onInfoPupUpClick()
                }
                // When a tip is shown, the toolbar displays the step title and the subtitle below
                // it shows toolbarTitle. Without a tip, the subtitle is hidden.
                if (isInfoTooltipVisible) {
                    setShowText(getStepTitle(timerStepData.stepNumber))
                    setTextFont(R.font.roboto_medium)
                    setTextSize(16)
                    setTitleColor(R.color.white_70)
                }
            }

            practiceFruitTimerSubtitleTextToolbar.apply {
                visibility = if (isInfoTooltipVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = timerStepData.toolbarTitle.getString(requireContext())
            }
        }
    }

    private fun setupTitle() = with(binding) {
        practiceFruitTimerTitle.setTextId(
            if (isInfoTooltipVisible) {
                R.string.practice_fruit_time_starts_now
            } else {
                R.string.practice_fruit_time_not_up_yet
            }
        )
    }

    private fun setupBody() = with(binding) {
        // A null body leaves the text view with the text it already has from the layout.
        timerStepData?.body?.let {
            practiceFruitTimerTextView.text = it.getString(requireContext())
        }
    }

    private fun setupInfo() = with(binding) {
        practiceFruitTimerTipContainer.visibility = if (isInfoTooltipVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Falls back to an empty string when info is null.
        practiceFruitTimerTipTV.text = timerStepData?.info?.getString(requireContext()) ?: ""
    }

    // Counts down until seven days have passed since the step time.
    private fun initTimer() = with(binding) {
        val startTime = (timerStepData?.time ?: 0L)
        // The result is in milliseconds, because it is passed as millisInFuture. For example, a
        // step time two days before now leaves 432,000,000 ms. A missing time is treated as 0.
        val leftSeconds = startTime - getCurrentTime() + MILLIS_IN_SEVEN_DAYS
        // Once the seven days have already passed, no timer is created and the view shows its
        // initial state immediately.
        if (leftSeconds <= 0L) {
            practiceFruitTimer.setInitState()
        } else {
            // Ticks every 1,000 ms, and onTick receives the milliseconds still remaining.
            timer = object : CountDownTimer(leftSeconds, TIMER_TICK_TIME) {
                override fun onTick(millisUntilFinished: Long) {
                    practiceFruitTimer.updateTimer(millisUntilFinished)
                }

                override fun onFinish() {
                    practiceFruitTimer.setInitState()
                }
            }
            timer!!.start()
        }
    }

    // Shows the bottom gradient only when the content doesn't fit into the scroll view.
    private fun setupBottomGradient() = with(binding) {
        // The listener removes itself on its first call, so the heights are measured once per view
        // creation after layout.
        practiceFruitTimerNestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    practiceFruitTimerNestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    val isGradientVisible = if (isInfoTooltipVisible) {
                        val scrollViewHeight = practiceFruitTimerNestedScrollView.height
                        // With a tip shown, the content height is the scroll container plus the
                        // tip container plus the tip's bottom margin, which is 0 if it has no
                        // margin params.
                        val internalScrollViewHeight =
                            practiceFruitTimerLinearScrollContainer.height + practiceFruitTimerTipContainer.height + ((practiceFruitTimerTipContainer.layoutParams as? ViewGroup.MarginLayoutParams)
                                ?.bottomMargin ?: 0)

                        scrollViewHeight < internalScrollViewHeight
                    } else {
                        val scrollViewHeight = practiceFruitTimerNestedScrollView.height
                        val linearInternalViewHeight =
                            practiceFruitTimerLinearScrollContainer.height
                        scrollViewHeight < linearInternalViewHeight
                    }
                    practiceFruitTimerBottomGradient.visibility = if (isGradientVisible) {
                        val practiceFruitTimerStepLayout = practiceFruitTimerLinearScrollContainer
                        val pLayoutParams =
                            practiceFruitTimerStepLayout.layoutParams as FrameLayout.LayoutParams

                        (if (isInfoTooltipVisible) {
                            practiceFruitTimerBottomGradient.layoutParams =
                                (practiceFruitTimerBottomGradient.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    // Enlarges the gradient's top margin by half. Because the
                                    // listener runs only once, this scaling is applied only once
                                    // per view.
                                    topMargin = (topMargin * 1.5).toInt()
                                }

                            (context?.toDp(SCROLL_MARGIN_WITH_INFO) ?: 0)
                        } else {
                            (context?.toDp(SCROLL_MARGIN_WITHOUT_INFO) ?: 0)
                        }).also {
                            pLayoutParams.bottomMargin = it
                        }

                        // The params are reassigned so the container is laid out again with the
                        // new bottom margin.
                        practiceFruitTimerStepLayout.layoutParams = pLayoutParams

                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        )
    }

    private fun setupButtons() = with(binding) {
        practiceFruitTimerIGotItButton.setDebounceClick { timerCallBack?.onIGotItButtonClick() }

        practiceFruitTimerWeFailedButton.apply {
            // The "we failed" button appears only when no tip is shown.
            visibility = if (!isInfoTooltipVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setDebounceClick { timerCallBack?.onWeFailedButtonClick() }
        }
    }
}
