/*
 * Displays a fixed list of exercise items in a RecyclerView using two row layouts. getItemViewType
 * maps each item's subtype to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item to the subtype its holder expects. Open-exercise rows report
 * taps to actionListener, and progress rows show a bar, a counter and the days left.
 */
package com.fensanix.kegel.screens.main.allexercises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ItemExerciseProgressBinding
import com.fensanix.kegel.databinding.ItemOpenExercisesBinding
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.extensions.setTextId
import com.fensanix.kegel.model.ExerciseItem

class AllExercisesAdapter(
    private val values: List<ExerciseItem>,
    private val actionListener: ExerciseActionListener,
) : RecyclerView.Adapter<AllExercisesAdapter.ExerciseViewHolder<*>>() {

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder, so both must stay in
         * step.
         */
        private const val OPEN_EXERCISE = 0
        private const val PROGRESS_EXERCISE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            OPEN_EXERCISE -> {
                val binding = ItemOpenExercisesBinding.inflate(inflater, parent, false)
                OpenExerciseViewHolder(binding)
            }

            PROGRESS_EXERCISE -> {
                val binding = ItemExerciseProgressBinding.inflate(inflater, parent, false)
                ProgressExerciseViewHolder(binding)
            }

            else -> {
                val binding = ItemOpenExercisesBinding.inflate(inflater, parent, false)
                OpenExerciseViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder<*>, position: Int) {
        val item = values[position]
        // The casts hold only because getItemViewType pairs each subtype with its holder; a
        // mismatch throws ClassCastException.
        if (holder is OpenExerciseViewHolder) {
            holder.bind(item as ExerciseItem.OpenExercise)
        } else if (holder is ProgressExerciseViewHolder) {
            holder.bind(item as ExerciseItem.ProgressExercise)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression with no else branch, so the compiler requires these two
        // branches to cover every ExerciseItem subtype.
        return when (values[position]) {
            is ExerciseItem.OpenExercise -> OPEN_EXERCISE
            is ExerciseItem.ProgressExercise -> PROGRESS_EXERCISE
        }
    }

    inner class OpenExerciseViewHolder(val binding: ItemOpenExercisesBinding) :
        ExerciseViewHolder<ExerciseItem.OpenExercise>(binding.root) {
        override fun bind(data: ExerciseItem.OpenExercise) {
            binding.titleTextView.setTextId(data.nameId)
            binding.statusTV.setTextId(data.status)
            binding.currentExerciseIV.loadDrawable(data.image)
        }

        /**
         * The click listener is set once per holder, and the position is read at click time
         * because the holder is rebound to other rows.
         */
        init {
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the row no longer maps to an adapter item, so the click is
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    actionListener.onExerciseClock(values[position])
                }
            }
        }
    }

    inner class ProgressExerciseViewHolder(val binding: ItemExerciseProgressBinding) :
        ExerciseViewHolder<ExerciseItem.ProgressExercise>(binding.root) {
        override fun bind(data: ExerciseItem.ProgressExercise) {
            binding.apply {
                currentExerciseIV.loadDrawable(data.image)
                titleTextView.text = root.context.getString(data.nameId)
                // The frontClamp exercise shows a first-session message and hides the counter.
                if (data.nameId == R.string.frontClamp) {
                    statusTV.text = root.context.getString(R.string.complete_first_session)
                    progressTextView.visibility = View.GONE
                } else {
                    // Days left are max minus current, so max 10 and current 3 put 7 between the
                    // two strings.
                    statusTV.text =
                        root.context.getString(R.string.practiceCenter_complete) + " " + (data.maxProgress - data.currentProgress) + " " + root.context.getString(
                            R.string.practiceCenter_trainingDays
                        )
                    progressTextView.visibility = View.VISIBLE
                }
                // Max is set before progress so that progress is clamped against the new max, not
                // the old one.
                progressBar.max = data.maxProgress
                progressBar.progress = data.currentProgress
                // The counter is written even when it is hidden.
                progressTextView.text = "${data.currentProgress}/${data.maxProgress}"
            }
        }
    }

    /**
     * Generic base class, so each holder's bind takes only its own item subtype.
     */
    abstract class ExerciseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(data: T)
    }
}
