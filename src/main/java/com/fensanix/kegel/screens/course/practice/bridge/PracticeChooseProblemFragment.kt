/*
 * Shows the first bridge practice screen, where the user picks one of seven problem options. Each
 * pick is sent as a Problem value to a ChooseProblemCallBack, and a tap on the toolbar's right
 * area is sent as an info request. After the first layout, the screen measures whether its content
 * overflows the scroll view and, only then, shows a bottom gradient and adds a bottom margin. The
 * callback is set only by newInstance, and every use goes through a safe call, so while it is null
 * nothing responds.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.FragmentPracticeChooseProblemBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.screens.course.extensions.getStepTitle

class PracticeChooseProblemFragment :
    BaseFragment<FragmentPracticeChooseProblemBinding>(FragmentPracticeChooseProblemBinding::class.java) {

    /**
     * Held only in this field; nothing here saves it, so only newInstance gives the fragment a
     * working callback.
     */
    private var chooseProblemCallBack: ChooseProblemCallBack? = null

    override fun setupView() {
        super.setupView()
        setupToolbar()
        setupButtons()
        setupBottomGradient()
    }

    private fun setupToolbar() {
        binding.chooseProblemToolbar.apply {
            // The title always uses step 1, from DEFAULT_STEP_NUMBER.
            setShowText(getStepTitle(DEFAULT_STEP_NUMBER))
            setTextFont(R.font.roboto_medium)
            setTextSize(16)
            setTitleColor(R.color.white_70)
            setBackButtonVisibility(false)
            // The back button is hidden, so the only toolbar action is this info tap.
            rightContainer.onClick {
                chooseProblemCallBack?.onInfoPupUpClicked()
            }
        }

    }

    /**
     * Each button maps to exactly one Problem; setDebounceClick is used so rapid repeated taps do
     * not send the same choice over and over.
     */
    private fun setupButtons() = with(binding) {
        iCanFromMasturbationBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.ICanFromMasturbation)
        }
        iCanInCertainPositionBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.ICanInCertainPosition)
        }
        iCanFromOralSexBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.ICanFromOralSex)
        }
        myPartnerCanFromMasturbationBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.MyPartnerCanFromMasturbation)
        }
        myPartnerCanInCertainPositionBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.MyPartnerCanInCertainPosition)
        }
        myPartnerCanFromOralSexBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.MyPartnerCanFromOralSex)
        }
        // The no-problem choice goes through the same onButtonClick as the six problem choices;
        // the receiver tells them apart by the Problem value.
        iDontHaveProblemsBtn.setDebounceClick {
            chooseProblemCallBack?.onButtonClick(Problem.IDoNotHaveProblems)
        }
    }

    override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.None

    private fun setupBottomGradient() = with(binding) {
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the check runs once; later
                // size changes do not update the gradient or the margin.
                nestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The gradient is shown only when the content is taller than the scroll view
                val isScrollAvailable =
                    (nestedScrollView.height < (linearContainer.height + nestedScrollView.paddingTop + nestedScrollView.paddingBottom))
                chooseProblemGradient.visibility =
                    if (isScrollAvailable) View.VISIBLE else View.GONE

                if (isScrollAvailable) {
                    val contentParams =
                        linearContainer.layoutParams as FrameLayout.LayoutParams
                    // Adds SCROLL_MARGIN (72) converted through toDp; without a context the margin
                    // is 0. Reassigning layoutParams on the next line applies the change.
                    contentParams.bottomMargin = context?.toDp(SCROLL_MARGIN) ?: 0
                    linearContainer.layoutParams = contentParams
                }
            }
        })
    }

    companion object {
        private const val DEFAULT_STEP_NUMBER = 1
        private const val SCROLL_MARGIN = 72

        /**
         * Use this factory and not the empty constructor; it is the only place the callback gets
         * set.
         */
        fun newInstance(stepCallBack: ChooseProblemCallBack): PracticeChooseProblemFragment {
            return PracticeChooseProblemFragment().apply {
                this.chooseProblemCallBack = stepCallBack
            }
        }
    }

}
