/*
 * Shows the plan screen's sections in a RecyclerView, mixing view-binding layouts with rows drawn
 * by Compose. getItemViewType maps each PlanItem subtype to a PlanViewType ordinal.
 * onCreateViewHolder builds the holder for that ordinal, and onBindViewHolder casts the holder
 * back by the item's subtype before binding it. The constructor's click callbacks are attached
 * once, when each holder is created, so recycled holders keep their listeners. DiffCallback treats
 * any two items of the same subtype as the same row.
 */
package com.fensanix.kegel.feature.plan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemKegelFitnessBinding
import com.fensanix.kegel.databinding.ItemKegelStretchingBinding
import com.fensanix.kegel.databinding.ItemPlanKegelTrainingBinding
import com.fensanix.kegel.databinding.ItemPlanMeditationsBinding
import com.fensanix.kegel.databinding.ItemSigninOrCreateAccountBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem
import com.fensanix.kegel.feature.plan.ui.adapter.model.PlanViewType
import com.fensanix.kegel.feature.plan.ui.view.PlanCalendarView
import com.fensanix.kegel.feature.plan.ui.view.PlanIntimateAgeItem

/**
 * The seven callbacks are reached from the inner holder classes, which is why those holders are
 * declared inner.
 */
class PlanAdapter(
    private val onSignInClick: () -> Unit,
    private val onSignUpClick: () -> Unit,
    private val onKegelTrainingClick: () -> Unit,
    private val onMeditationsClick: () -> Unit,
    private val onStretchingClick: () -> Unit,
    private val onFitnessClick: () -> Unit,
    private val onIntimateAgeClick: () -> Unit
) : ListAdapter<PlanItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The when has no else, so it must cover every PlanItem subtype and fails to compile if one is
     * added without a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PlanItem.Auth -> PlanViewType.Auth.ordinal
        is PlanItem.KegelTraining -> PlanViewType.KegelTraining.ordinal
        is PlanItem.Meditations -> PlanViewType.Meditations.ordinal
        is PlanItem.Stretching -> PlanViewType.Stretching.ordinal
        is PlanItem.Fitness -> PlanViewType.Fitness.ordinal
        is PlanItem.IntimateAge -> PlanViewType.IntimateAge.ordinal
        is PlanItem.Calendar -> PlanViewType.Calendar.ordinal
    }

    /**
     * The viewType values handled here must be the same ordinals getItemViewType returns. Any
     * other value reaches else, and error() throws IllegalStateException. Each layout is inflated
     * with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            PlanViewType.Auth.ordinal -> AuthViewHolder(
                ItemSigninOrCreateAccountBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            PlanViewType.KegelTraining.ordinal -> KegelTrainingViewHolder(
                ItemPlanKegelTrainingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))

            PlanViewType.Meditations.ordinal -> MeditationsViewHolder(
                ItemPlanMeditationsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            PlanViewType.Stretching.ordinal -> StretchingViewHolder(
                ItemKegelStretchingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            PlanViewType.Fitness.ordinal -> FitnessViewHolder(
                ItemKegelFitnessBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The ComposeView starts empty; its content is set on every bind.
            PlanViewType.IntimateAge.ordinal -> IntimateAgeHolder(ComposeView(parent.context))

            PlanViewType.Calendar.ordinal -> CalendarHolder(ComposeView(parent.context))

            else -> error("Unsupported view type: $viewType")
        }

    /**
     * The casts assume the holder was created for this item's view type. That holds only while the
     * mapping here agrees with getItemViewType and onCreateViewHolder; if they disagree, the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = when (val item = getItem(position)) {
        is PlanItem.Auth -> (holder as AuthViewHolder).bind()
        is PlanItem.KegelTraining -> (holder as KegelTrainingViewHolder).bind(item)
        is PlanItem.Meditations -> (holder as MeditationsViewHolder).bind()
        is PlanItem.Stretching -> (holder as StretchingViewHolder).bind()
        is PlanItem.Fitness -> (holder as FitnessViewHolder).bind()
        is PlanItem.IntimateAge -> (holder as IntimateAgeHolder).bind(item)
        is PlanItem.Calendar -> (holder as CalendarHolder).bind(item)
    }

    inner class AuthViewHolder(binding: ItemSigninOrCreateAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set in init rather than in bind, so each holder gets them once no matter
         * how often it is rebound.
         */
        init {
            binding.createAccountCL.onClick { onSignUpClick() }
            binding.signinLL.onClick { onSignInClick() }
        }

        /**
         * The row shows no item data, so binding does nothing.
         */
        fun bind() {

        }
    }

    inner class KegelTrainingViewHolder(
        private val binding: ItemPlanKegelTrainingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.KegelTrainingImage.onClick { onKegelTrainingClick() }
            binding.headerKegelTrainingTitle.onClick { onKegelTrainingClick() }
        }

        /**
         * The month label comes from the month_arg format string. The day label is the day_single
         * string, a space, then the number; for day 5 that gives "<day_single> 5". The progress
         * state is passed straight to the custom progress view.
         */
        fun bind(item: PlanItem.KegelTraining) = with(binding) {
            val context = root.context
            kegelTrainingMonth.text = context.getString(R.string.month_arg, item.month)
            kegelTrainingDay.text = "${context.getString(R.string.day_single)} ${item.day}"
            kegelTrainingProgressView.updateViewState(state = item.progress)
        }
    }

    inner class MeditationsViewHolder(binding: ItemPlanMeditationsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.meditationsImage.onClick { onMeditationsClick() }
            binding.headerMeditationsTitle.onClick { onMeditationsClick() }
        }

        fun bind() {
        }
    }

    inner class StretchingViewHolder(binding: ItemKegelStretchingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.stretchingImage.onClick { onStretchingClick() }
            binding.headerTitle.onClick { onStretchingClick() }
        }

        fun bind() {
        }
    }

    inner class FitnessViewHolder(binding: ItemKegelFitnessBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.fitnessImage.onClick { onFitnessClick() }
            binding.headerFitnessTitle.onClick { onFitnessClick() }
        }

        fun bind() {
        }
    }

    inner class IntimateAgeHolder(private val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView) {
        /**
         * With this strategy the composition survives the detach and reattach that happen while
         * scrolling. It is disposed only when the view tree's lifecycle owner is destroyed.
         */
        init {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        /**
         * setContent replaces any earlier composition, so a recycled holder shows the new item's
         * viewState and click callback.
         */
        fun bind(item: PlanItem.IntimateAge) {
            composeView.setContent {
                PlanIntimateAgeItem(
                    viewState = item.viewState,
                    onIntimateAgeClick = onIntimateAgeClick,
                )
            }
        }
    }

    inner class CalendarHolder(private val composeView: ComposeView) :
            RecyclerView.ViewHolder(composeView) {
            /**
             * This uses the same disposal strategy as IntimateAgeHolder, so the calendar
             * composition outlives detach during scrolling.
             */
            init {
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
            }

            /**
             * Each bind sets fresh content from the item's viewState, replacing whatever an
             * earlier item put there.
             */
            fun bind(item: PlanItem.Calendar) {
                composeView.setContent {
                    PlanCalendarView(state = item.viewState)
                }
            }
        }

    companion object {
        /**
         * Identity is by subtype alone. For example, an old Calendar and a new Calendar count as
         * the same row, so DiffUtil then calls areContentsTheSame and rebinds only if they differ.
         * With two items of one subtype in a list, the rows cannot be told apart by identity.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<PlanItem>() {
            override fun areItemsTheSame(
                oldItem: PlanItem,
                newItem: PlanItem
            ): Boolean = oldItem::class == newItem::class

            // This relies on the subtypes' equals(): the row is rebound only when equals reports a
            // difference.
            override fun areContentsTheSame(
                oldItem: PlanItem,
                newItem: PlanItem
            ): Boolean = oldItem == newItem
        }
    }
}
