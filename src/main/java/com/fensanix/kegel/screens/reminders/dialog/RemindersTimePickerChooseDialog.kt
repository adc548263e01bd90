/*
 * Bottom-sheet dialog that lets the user pick an hour and minute for a numbered session and
 * returns the choice through a callback. newInstance packs the session number and an optional time
 * into arguments, onCreate unpacks them, and setupView builds the title, message, buttons and time
 * ticker in order. The callback is stored only by the show overload that takes it, so a dialog
 * shown any other way reports nothing when Set is pressed. Each ticker change goes to
 * handleIsWrongTimeSelected, which updates the message and turns the Set button on or off.
 */
package com.fensanix.kegel.screens.reminders.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogRemindersTimePickerChooseBinding
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.extensions.is24HourLocale
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import java.util.Calendar

class RemindersTimePickerChooseDialog : BaseBottomSheetFragment<DialogRemindersTimePickerChooseBinding>(DialogRemindersTimePickerChooseBinding::class.java) {
	
	private var sessionNumber: Int = 0
	/**
	 * Initial time in epoch milliseconds; null means the ticker starts at getDefaultTime.
	 */
	private var time: Long? = null
	
	private var onTimeSet: ((Int, Int) -> Unit)? = null
	
	companion object {
		private const val TAG = "RemindersTimePickerChooseDialog"
		private const val ARG_SESSION_NUMBER = "session_number"
		private const val ARG_TIME = "time"
		
		fun newInstance(sessionNumber: Int, time: Long? = null) =
			RemindersTimePickerChooseDialog().apply {
				arguments = Bundle().apply {
					putInt(ARG_SESSION_NUMBER, sessionNumber)
					// The time key is only written when a time is given, so onCreate can tell it apart
					if (time != null) {
						putLong(ARG_TIME, time)
					}
				}
			}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.apply {
			sessionNumber = getInt(ARG_SESSION_NUMBER)
			time = if (containsKey(ARG_TIME)) getLong(ARG_TIME) else null
		}
	}
	
	override fun setupView() {
		super.setupView()
		setupDialog()
		setTitle()
		setMessage()
		setupButtons()
		setupTicker()
	}
	
	private fun setupDialog() {
		dialog?.apply {
			// The sheet container is looked up by the Material library id; if it is missing, the
			// sheet keeps its default height and behavior.
			findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
				
				bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
				
				BottomSheetBehavior.from(bottomSheet).apply {
					// Opened fully expanded, with the collapsed state skipped and dragging off, so
					// it cannot be pulled down or left half open.
					state = BottomSheetBehavior.STATE_EXPANDED
					skipCollapsed = true
					isDraggable = false
				}
			}
		}
	}
	
	private fun setTitle() {
		binding.remindersTimePickerTitle.text = getString(R.string.set_session_time_title, sessionNumber)
	}
	
	private fun setMessage() {
		binding.remindersTimePickerMessage.setInitialTextBySessionNumber(sessionNumber)
	}
	
	private fun setupButtons() {
		with(binding) {
			remindersTimePickerSetButton.onClick {
				// Hours and minutes are read from the ticker at click time and passed to the
				// callback, if one was set, before the sheet closes.
				remindersTimePickerTicker.getCurrentlySelectedHoursAndMinutes().also { (hours, minutes) ->
					onTimeSet?.invoke(hours, minutes)
				}
				dismiss()
			}
			remindersTimePickerCancelBtn.onClick {
				dismiss()
			}
		}
	}
	
	private fun setupTicker() {
		with(binding.remindersTimePickerTicker) {
			
			// 12-hour mode is used exactly when the context's locale is not a 24-hour one.
			shouldBeIn12HourFormat = !this.context.is24HourLocale()
			
			launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
				// The initial time is applied 100 ms after the view reaches RESUMED; with no
				// stored time, the ticker starts at 10:00 today.
				delay(100)
				setInitialSelectedTime(time ?: getDefaultTime())
			}
			
			onTimeChanged(::handleIsWrongTimeSelected)
		}
	}
	
	private fun handleIsWrongTimeSelected(isTimeWrong: Boolean) {
		with(binding) {
			remindersTimePickerMessage.handleIsWrongTimeSelected(isTimeWrong)
			// Set is enabled only while the time is not flagged wrong; for example, true disables
			// it.
			remindersTimePickerSetButton.isEnabled = isTimeWrong.not()
		}
	}
	
	/**
	 * Today's date in the locale calendar with the hour set to 10 and the minute to 0; seconds and
	 * milliseconds keep their current values.
	 */
	private fun getDefaultTime() =
		getCalendarInstanceByLocale().apply {
			set(Calendar.HOUR_OF_DAY, 10)
			set(Calendar.MINUTE, 0)
		}.timeInMillis
	
	/**
	 * The callback is stored before the dialog is shown under TAG, so the Set button can report
	 * the chosen time.
	 */
	fun show(manager: FragmentManager, onTimeSet: (Int, Int) -> Unit) {
		this.onTimeSet = onTimeSet
		show(manager, TAG)
	}
}
