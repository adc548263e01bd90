/*
 * Shows a user id inside a formatted string and copies the raw id to the clipboard on a debounced
 * tap. After copying, the text fades to a "copied" message and then back to the previous text, and
 * the view's isEnabled flag is off while that swap runs. setUserId should be called before
 * tapping, because the copy reads the stored id.
 */
package com.fensanix.kegel.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewUseridBinding
import com.fensanix.kegel.extensions.getString
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.setTextWithAnimation

class UserIdView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding(ViewUseridBinding::class.java)
    /**
     * Raw id without formatting; stays null until setUserId is called.
     */
    private var userId: String? = null

    init {
        initClick()
    }

    fun setUserId(userId: String) {
        this.userId = userId
        binding.userIdTextView.text = getString(R.string.user_id_arg, userId)
    }

    private fun initClick() {
        binding.root.setDebounceClick {
            // Captures the displayed text before it is replaced, so the second animation can
            // restore it.
            val oldText = binding.userIdTextView.text.toString()
            copyToClipBoard()
            binding.userIdTextView.setTextWithAnimation(
                binding.getString(R.string.copied_to_clipdoard),
                duration = 200,
                doOnFadedOut = {
                    isEnabled = false
                },
                doOnComplete = {
                    binding.userIdTextView.setTextWithAnimation(
                        oldText,
                        duration = 200,
                        doOnComplete = {
                            isEnabled = true
                        }
                    )
                }
            )
        }
    }

    private fun copyToClipBoard() {
        // A null clipboard service means nothing is copied, but the animation still runs.
        val clipboard: ClipboardManager? = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText("Kegel", userId)
        clipboard?.setPrimaryClip(clip)
    }
}
