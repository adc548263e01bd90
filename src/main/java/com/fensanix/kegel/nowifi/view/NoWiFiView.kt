/*
 * Layout that shows the no-connection message, a retry button, back and close buttons, and a user
 * id. It holds three optional callbacks: one for retry clicks and two for analytics. A retry tap
 * calls the click callback first and then the retry analytics callback. The shown callback fires
 * each time this view itself becomes visible. updateViewState pushes the user id and loading flag,
 * and all callbacks are cleared on detach.
 */
package com.fensanix.kegel.nowifi.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewNoWifiBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import org.koin.core.component.KoinComponent

class NoWiFiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NoWiFiAnalyticsView, KoinComponent {

    private val binding by inflateViewBinding<ViewNoWifiBinding>()
    /**
     * Any callback that is null is simply skipped when its event happens.
     */
    private var onRetryAnalyticsListener: (() -> Unit)? = null
    private var onShownAnalyticsListener: (() -> Unit)? = null
    private var onRetryClickedListener: (() -> Unit)? = null

    init {
        binding.noWiFiRetryButton.apply {
            setText(context.getString(R.string.wifi_btn))
            onClick {
                onRetryClickedListener?.invoke()
                onRetryAnalyticsListener?.invoke()
            }
        }
    }

    val backButton: View
        get() = binding.noWiFiBackButton

    val closeButton: View
        get() = binding.noWiFiCloseButton

    /**
     * Replaces any earlier click listener. This is separate from setOnRetryListener, which sets
     * the analytics callback; both fire on a single tap.
     */
    fun setOnRetryLister(listener: () -> Unit) {
        onRetryClickedListener = listener
    }

    fun updateViewState(state: NoWiFiViewState) {
        with(binding) {
            noWiFiUserIdView.setUserId(state.userId)
            noWiFiRetryButton.setLoading(state.isLoading)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestors are ignored. Becoming VISIBLE again, for example GONE
        // then VISIBLE, fires the callback again.
        if (changedView == this && visibility == VISIBLE) {
            onShownAnalyticsListener?.invoke()
        }
    }

    override fun setOnShownListener(action: () -> Unit) {
        onShownAnalyticsListener = action
    }

    override fun setOnRetryListener(action: () -> Unit) {
        onRetryAnalyticsListener = action
    }

    /**
     * After the view is reattached, nothing fires until the callbacks are set again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onShownAnalyticsListener = null
        onRetryAnalyticsListener = null
        onRetryClickedListener = null
    }
}
