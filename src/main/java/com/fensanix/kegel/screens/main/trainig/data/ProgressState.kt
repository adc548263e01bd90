/*
 * Pairs each progress state with title and description string resource ids, and maps a session
 * count to a state.
 */
package com.fensanix.kegel.screens.main.trainig.data

import androidx.annotation.StringRes
import com.fensanix.kegel.R

enum class ProgressState(@StringRes val title: Int, @StringRes val description: Int) {
    Standard(R.string.completed_1_arg, R.string.complete_session_msg),
    ExtraSession(R.string.training_day_complete, R.string.kegel_training_in_progress_extra_session_desccription),
    Completed(R.string.training_day_complete, R.string.take_rest_msg),
    ZeroCompleted(R.string.kegel_FAQ_button, R.string.kegel_FAQ_button),
    FirstCompleted(R.string.kegel_FAQ_button, R.string.kegel_FAQ_button),
    SecondCompleted(R.string.kegel_FAQ_button, R.string.kegel_FAQ_button),
    ThirdCompleted(R.string.kegel_FAQ_button, R.string.kegel_FAQ_button);

    companion object {
        /**
         * Maps 0 to 3 to their matching states; any other value, such as 5 or -1, falls back to
         * ZeroCompleted, so Standard, ExtraSession and Completed never come from here.
         */
        fun getStateBySessionNumber(session: Int): ProgressState = when (session) {
            0 -> ZeroCompleted
            1 -> FirstCompleted
            2 -> SecondCompleted
            3 -> ThirdCompleted
            else -> ZeroCompleted
        }
    }
}
