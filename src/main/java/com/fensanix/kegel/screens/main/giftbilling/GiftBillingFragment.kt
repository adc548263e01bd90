/*
 * Shows a gift subscription offer that loops a promotional video, displays the gift's image, title
 * and yearly price, and offers purchase, restore and agreement links. The media type comes from
 * navigation arguments and is handed to GiftBillingViewModel, whose flows drive the screen: a
 * media item builds and starts an ExoPlayer, product state toggles the poor-internet banner and
 * continue button, a download flag shows the placeholder and requests the video, and an active
 * purchase downloads story data and moves to the trial reminder. A settings observer held between
 * onAttach and onDetach keeps player volume and the sound icon in step with the system music
 * volume.
 */
package com.fensanix.kegel.screens.main.giftbilling

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentGiftBillingBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showNothingToRestoreSnackBar
import com.fensanix.kegel.extensions.showRetryPurchaseSnackBar
import com.fensanix.kegel.extensions.toDp
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.screens.profile.settings.AgreementsFragment
import com.fensanix.kegel.views.poorinternet.analytics.manager.billing.initPoorInternetAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GiftBillingFragment : BaseFragment<FragmentGiftBillingBinding>(FragmentGiftBillingBinding::class.java) {

    private val args: GiftBillingFragmentArgs by navArgs()

    /**
     * Koin builds the view model with two parameters: the gift media type from the arguments and
     * this fragment's simple class name.
     */
    internal val viewModel: GiftBillingViewModel by viewModel { parametersOf(args.giftBillingMediaType, javaClass.simpleName) }

    /**
     * Null until the first media item is prepared and again after onDestroyView, so every use goes
     * through a safe call.
     */
    private var player: ExoPlayer? = null

    // Refreshes the sound toggle when system settings (such as volume) change
    private val settingsContentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Any change under system settings, not only volume, re-derives the sound state from
            // the music stream, so a manual toggle is overwritten on the next settings change.
            updateVolumeImageButton()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // notifyForDescendants is true so changes to any URI below the system settings root fire
        // the observer; onDetach removes it.
        this.context?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver)
    }

    override fun onResume() {
        super.onResume()
        // When the player is null the comparison is false, so resuming before prepare does
        // nothing.
        if (player?.isPlaying == false) {
            player?.play()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDetach() {
        context?.contentResolver?.unregisterContentObserver(settingsContentObserver)
        super.onDetach()
    }

    override fun onDestroyView() {
        // The player is tied to giftPlayerView, which goes away with the view; nulling it turns
        // onResume and onPause into no-ops until a new item is prepared.
        player?.release()
        player = null

        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()

        initPoorInternetAnalytics(
            fragment = this@GiftBillingFragment,
            poorViewBanner = binding.giftNoInternetLL,
            billingSource = PoorInternet.BillingSource.ChecklistGiftBilling
        )
        setupAgreements()
        setListeners()
        setGiftInfo(args.giftBillingMediaType)
    }

    override fun setupObservers() {
        super.setupObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected from CREATED rather than STARTED, so an item emitted while the view is
            // stopped still builds the player.
            viewModel.mediaItemFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect { mediaItem -> prepare(mediaItem) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.giftProduct
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is GiftBillingViewModel.GiftProductState.Success -> {
                            // Success hides the banner and enables continue; Loading and Failure
                            // both show the banner and disable continue.
                            checkPoorInternetConnection(true)
                            binding.perYearCancelAnytimeTv.text = getString(R.string.seven_days_trial_top_title, state.price, getString(R.string.year))
                        }

                        is GiftBillingViewModel.GiftProductState.Loading -> {
                            checkPoorInternetConnection(false)
                        }

                        is GiftBillingViewModel.GiftProductState.Failure -> {
                            checkPoorInternetConnection(false)
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadInProgressState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.giftPlaceholder.visibility = if (it) View.VISIBLE else View.GONE
                    // True shows the placeholder image and asks for the video file; false only
                    // hides the placeholder.
                    if (it) {
                        viewModel.requestBillingVideoFile()
                    }
                }
        }

        viewModel.hasActivePurchasesLiveData.observe {
            // A false value is ignored; story data download is requested before leaving the
            // screen.
            if (it) {
                viewModel.downloadStoryData()
                navigateToTrialReminder()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorPurchaseEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    showRetryPurchaseSnackBar(this@GiftBillingFragment, view?.rootView) { tryPurchase() }
                }
        }

        // Collected in the fragment's own lifecycleScope rather than the view's, so it runs until
        // the fragment itself is destroyed.
        viewModel.errorRestoreEvent.onEach {
            val insets = view?.rootView?.rootWindowInsets
            val rootView = view?.rootView
            // The 56 margin is passed through toDp only when the root window reports insets;
            // otherwise null goes to the snackbar helper.
            val bottomMargin = if (insets?.hasInsets() == true) context?.toDp(SNACK_BAR_BOTTOM_MARGIN) else null
            showNothingToRestoreSnackBar(this@GiftBillingFragment, rootView, bottomMargin)
        }.launchIn(lifecycleScope)
    }

    private fun setListeners() {
        binding.closeBillingIV.onClick { findNavController().navigateUp() }
        // A missing player counts as volume 0, so the tap enables sound; with volume 1f the tap
        // sets 0f and shows the sound-off icon.
        binding.billingToggleSoundIV.onClick { setVolumeEnable(!((player?.volume ?: 0f) > 0f)) }

        binding.giftNoInternetLL.setOnRetryClickListener {
            // The banner is shown first and hidden again only when the network is up and the gift
            // is loaded, so an offline retry leaves it visible and calls showPoorInternetWithTimer
            // again.
            checkPoorInternetConnection(isConnectionAvailable = false)
            if (isNetworkAvailable() && viewModel.isGiftLoaded()) {
                checkPoorInternetConnection(isConnectionAvailable = true)
            }
        }

        // Taps closer together than DEBOUNCE_DELAY (1000 ms) are passed to setDebounceClick to be
        // filtered.
        binding.billingRestore.setDebounceClick(DEBOUNCE_DELAY) {
            if (isNetworkAvailable()) {
                viewModel.restorePurchases()
            } else {
                checkPoorInternetConnection(isConnectionAvailable = false)
            }
        }

        binding.billingContinue.setDebounceClick(DEBOUNCE_DELAY) { tryPurchase() }
    }

    private fun prepare(mediaItem: MediaItem) {
        binding.billingToggleSoundIV.visibility = View.VISIBLE
        // Built with the default renderers and media source factory, then attached to the player
        // view before the item is set.
        player = ExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext()), DefaultMediaSourceFactory(requireContext())).build()
        binding.giftPlayerView.player = player
        // resetPosition is true, REPEAT_MODE_ONE loops the single item, and playWhenReady starts
        // playback once buffering is done.
        player?.setMediaItem(mediaItem, true)
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.prepare()
        player?.playWhenReady = true
    }

    private fun setVolumeEnable(isEnable: Boolean) {
        if (isEnable) setToggleSoundIVEnabled() else setToggleSoundIVDisabled()
    }

    private fun updateVolumeImageButton() {
        // Any music stream volume above 0 turns sound on; 0 mutes the player.
        setVolumeEnable(getSystemVolume() > 0)
    }

    private fun setToggleSoundIVEnabled() {
        player?.volume = 1f
        binding.billingToggleSoundIV.setImageResource(R.drawable.ic_sound_on)
    }

    private fun setToggleSoundIVDisabled() {
        player?.volume = 0f
        binding.billingToggleSoundIV.setImageResource(R.drawable.ic_sound_off)
    }

    /**
     * Returns 0 when the fragment has no context or the service is not an AudioManager, which
     * leads to the muted state.
     */
    private fun getSystemVolume(): Int = (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

    internal fun tryPurchase() {
        // Offline taps show the banner and disable continue instead of opening the billing flow.
        if (isNetworkAvailable()) {
            viewModel.createPurchase(requireActivity())
        } else {
            checkPoorInternetConnection(isConnectionAvailable = false)
        }
    }

    private fun setGiftInfo(type: GiftBillingMediaType) {
        binding.giftPlaceholder.setImageResource(type.giftImage)
        // The title string resource is formatted with the gift's daysFree value.
        binding.giftDaysFreeTv.text = getString(type.title, type.daysFree)
    }

    internal fun checkPoorInternetConnection(isConnectionAvailable: Boolean) {
        binding.giftNoInternetLL.visibility = if (isConnectionAvailable) View.GONE else View.VISIBLE
        if (isConnectionAvailable) binding.giftNoInternetLL.hidePoorInternet() else binding.giftNoInternetLL.showPoorInternetWithTimer()
        binding.billingDisabledContinue.visibility = if (isConnectionAvailable) View.GONE else View.VISIBLE
        binding.billingContinue.isClickable = isConnectionAvailable
        // INVISIBLE rather than GONE keeps the button's layout space while billingDisabledContinue
        // is shown in its place.
        binding.billingContinue.visibility = if (isConnectionAvailable) View.VISIBLE else View.INVISIBLE
    }

    private fun setupAgreements() {
        binding.billingTerms.onClick { navigateToAgreements(AgreementsFragment.Companion.Type.TERMS_CONDITIONS) }
        binding.billingPrivacy.onClick { navigateToAgreements(AgreementsFragment.Companion.Type.PRIVACY_POLICY) }
    }

    /**
     * The enum ordinal is passed, so reordering the Type constants changes which agreement opens.
     */
    private fun navigateToAgreements(type: AgreementsFragment.Companion.Type) = goTo(Destination.Agreements.FromSevenDaysBilling(type.ordinal))

    private fun navigateToTrialReminder() = goTo(Destination.Main.ChecklistGiftTrialReminder(args.giftBillingMediaType))

    companion object {
        private const val DEBOUNCE_DELAY = 1000L
        private const val SNACK_BAR_BOTTOM_MARGIN = 56
    }
}
