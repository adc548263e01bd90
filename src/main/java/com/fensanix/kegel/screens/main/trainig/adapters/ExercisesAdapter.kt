/*
 * Builds three view-binding delegates for the training screen, each matched to one data class.
 * getVerticalAdapter makes a row whose nested horizontal list uses a DelegatesAdapter built from
 * the other two delegates, so one row can hold both exercise cards and an all-exercises card. The
 * create blocks attach click listeners that read holdItem when tapped, and the bind blocks fill
 * views from the item. Every click goes to the same onClick callback as a KegelInteractionEvent.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.kegel.databinding.ItemAllExercisesBinding
import com.fensanix.kegel.databinding.ItemHorizontalExercisesBinding
import com.fensanix.kegel.databinding.ItemHorizontalListBinding
import com.fensanix.kegel.extensions.loadDrawable
import com.fensanix.kegel.extensions.submitListToAdapter
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.DelegatesAdapter
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.AllKegelTrainingExercise
import com.fensanix.kegel.screens.main.trainig.data.KegelTrainingExerciseData
import com.fensanix.kegel.screens.main.trainig.data.KegelTrainingExercisesListData

fun getExercisesAdapter(onClick: (KegelInteractionEvent) -> Unit): BindItemBindingDelegate<KegelTrainingExerciseData, ItemHorizontalExercisesBinding> =
    LayoutItemDelegateBinding(KegelTrainingExerciseData::class.java, ItemHorizontalExercisesBinding::inflate)
        .create {
            binding.root.setOnClickListener {
                // holdItem is read when the tap happens, not when the listener is set, so the
                // event matches the item bound at that moment; a null holdItem sends nothing.
                holdItem?.let { item ->
                    val data = item as KegelTrainingExerciseData
                    // An open exercise opens its tutorial, keyed by its name string resource id; a
                    // locked one sends the generic all-exercises event instead.
                    if (data.isOpen) {
                        onClick.invoke(KegelInteractionEvent.ExerciseTutorialEvent(data.nameId))
                    } else {
                        onClick.invoke(KegelInteractionEvent.AllExercisesEvent)
                    }
                }
            }
        }
        .bind { item ->
            with(binding) {
                exerciseImage.loadDrawable(item.image)
                exerciseLockIcon.isGone = item.isOpen
                exerciseName.text = root.context.getString(item.nameId)

                // Locked exercises show their unlock progress instead of the availability label
                if (!item.isOpen) {
                    // The max is set before the progress because ProgressBar clamps progress to
                    // the current max. For example, with max 200 and progress 150, setting
                    // progress first against the default max of 100 would store 100.
                    progressBar.max = item.maxProgress
                    progressBar.progress = item.currentProgress
                    availableTV.isGone = true
                    progressBar.isVisible = true
                } else {
                    progressBar.isGone = true
                    availableTV.isVisible = true
                }
            }
        }


fun getAllExercisesAdapter(onClick: (KegelInteractionEvent) -> Unit): BindItemBindingDelegate<AllKegelTrainingExercise, ItemAllExercisesBinding> =
    LayoutItemDelegateBinding(AllKegelTrainingExercise::class.java, ItemAllExercisesBinding::inflate)
        .create {
            binding.root.setOnClickListener {
                holdItem?.let { item ->
                    item as AllKegelTrainingExercise
                    onClick.invoke(KegelInteractionEvent.AllExercisesEvent)
                }
            }
        }
        .bind {
        }

fun getVerticalAdapter(onClick: (KegelInteractionEvent) -> Unit): BindItemBindingDelegate<KegelTrainingExercisesListData, ItemHorizontalListBinding> =
    LayoutItemDelegateBinding(KegelTrainingExercisesListData::class.java, ItemHorizontalListBinding::inflate)
        .create {
            binding.root.setOnClickListener {
                holdItem?.let { item ->
                    item as KegelTrainingExercisesListData
                    onClick.invoke(KegelInteractionEvent.AllExercisesEvent)
                }
            }
            // The nested adapter gets the same onClick, so taps on inner cards reach the handler
            // that this row's own clicks use.
            binding.horizontalList.adapter =
                DelegatesAdapter(getExercisesAdapter(onClick), getAllExercisesAdapter(onClick))
        }
        .bind { item ->
            with(binding) {
                // Each bind hands this row's exercises to the nested list, replacing what the
                // previous item showed.
                horizontalList.submitListToAdapter(item.exercises)
            }
        }
