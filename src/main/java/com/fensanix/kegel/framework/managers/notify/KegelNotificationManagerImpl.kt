/*
 * Builds the app's notifications from string resources and posts or clears them through the
 * injected NotificationManager wrapper. Most notifications share one pattern: the title is the
 * type's title and subtitle resources joined by stringFormater, the body is a single resource, and
 * the tap intent opens MainActivity carrying an extra string. The three enums fix which resources
 * each stage of the free-access, onboarding and checklist flows uses. The platform
 * NotificationManager is looked up once and cached in systemNotificationManager. Every show and
 * clear call goes through getNM.
 */
package com.fensanix.kegel.framework.managers.notify

import android.app.Notification
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.StringRes
import com.fensanix.kegel.R
import com.fensanix.kegel.activities.MainActivity
import com.fensanix.kegel.framework.util.string.StringFormater

/**
 * The constructor context is used only by the clear methods that take no context argument; the
 * other methods use the context they are given.
 */
class KegelNotificationManagerImpl(
    private val notificationManager: NotificationManager,
    private val stringFormater: StringFormater,
    private val context: Context
) : KegelNotificationManager {

    /**
     * Filled on the first getNM call and reused afterwards, whichever context later calls pass.
     */
    private var systemNotificationManager: android.app.NotificationManager? = null

    /**
     * Onboarding push stages; title and subtitle are joined into the notification title and text
     * becomes the body.
     */
    enum class OnBoardingPushType(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @StringRes val text: Int
    ) {
        PUSH_NOW(
            R.string.discover_push_1_title,
            R.string.discover_push_1_subtitle,
            R.string.discover_push_1_body
        ),
        PUSH_FIFTEEN_SECONDS(
            R.string.discover_push_2_title,
            R.string.discover_push_2_subtitle,
            R.string.discover_push_2_body
        ),
        PUSH_ONE_HOUR(
            R.string.vibro_training_remainder_title_1_second,
            R.string.discover_push_3_subtitle,
            R.string.discover_push_3_body
        )
    }

    /**
     * Checklist push stages with the same layout as OnBoardingPushType; PUSH_NOW and
     * PUSH_FIFTEEN_SECONDS share one title resource, which PUSH_ONE_HOUR uses as its subtitle.
     */
    enum class ChecklistPushType(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @StringRes val text: Int
    ) {
        PUSH_NOW(
            R.string.checklist_push_3_subtitle,
            R.string.checklist_push_1_subtitle,
            R.string.checklist_push_1_body
        ),
        PUSH_FIFTEEN_SECONDS(
            R.string.checklist_push_3_subtitle,
            R.string.checklist_push_2_subtitle,
            R.string.checklist_push_2_body
        ),
        PUSH_ONE_HOUR(
            R.string.vibro_training_remainder_title_1_second,
            R.string.checklist_push_3_subtitle,
            R.string.checklist_push_3_body
        )
    }

    /**
     * Free-access pushes, one per stage of the flow started after a gift is chosen.
     */
    enum class PushType(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @StringRes val text: Int
    ) {
        PushNow(
            R.string.try_vibro_after_gift_1_title_1,
            R.string.try_vibro_after_gift_1_title_2,
            R.string.try_vibro_after_gift_1_message
        ),
        PushTenSeconds(
            R.string.try_vibro_after_gift_1_title_1_second,
            R.string.try_vibro_after_gift_1_title_2_second,
            R.string.try_vibro_after_gift_1_message_second
        ),
        PushOneHour(
            R.string.try_vibro_after_gift_1_title_1_third,
            R.string.try_vibro_after_gift_1_title_2_third,
            R.string.try_vibro_after_gift_1_message_third
        )
    }

    /**
     * Always builds the PushNow stage and returns it unposted, so the caller decides how it is
     * shown.
     */
    override fun getFreeAccessNotificationNow(context: Context, extraString: String): Notification =
        getPushNotification(context, extraString, PushType.PushNow.title, PushType.PushNow.subtitle, PushType.PushNow.text)

    /**
     * Builds the notification from the given stage's three resources and posts it through the
     * wrapper on the cached system service.
     */
    override fun showFreeAccessNotification(context: Context, extraString: String, type: PushType) {
        val notification = getPushNotification(context, extraString, type.title, type.subtitle, type.text)
        notificationManager.showNotification(getNM(context), notification)
    }

    /**
     * The first gift push has a single title line.
     */
    override fun getGiftNotificationNow(context: Context, extraString: String): Notification =
        notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            context.getString(R.string.special_gift),
            context.getString(R.string.try_vibro_gift_1_message),
            notificationManager.getClearPending(context, MainActivity::class.java, extraString)
        )

    /**
     * Posts the single-title gift notification built by getGiftNotificationNow.
     */
    override fun showGiftNotificationNow(context: Context, extraString: String) {
        notificationManager.showNotification(getNM(context), getGiftNotificationNow(context, extraString))
    }

    /**
     * The later gift stages take their resources directly rather than from an enum, but share
     * getPushNotification's joined-title layout.
     */
    override fun showGiftNotificationTenSeconds(context: Context, extraString: String) {
        val notification = getPushNotification(
            context,
            extraString,
            R.string.try_vibro_gift_1_title_1_second,
            R.string.try_vibro_gift_1_title_2_second,
            R.string.try_vibro_gift_1_message_second
        )
        notificationManager.showNotification(getNM(context), notification)
    }

    override fun showGiftNotificationOneHour(context: Context, extraString: String) {
        val notification = getPushNotification(
            context,
            extraString,
            R.string.try_vibro_gift_1_title_1_third,
            R.string.try_vibro_gift_1_title_2_third,
            R.string.try_vibro_gift_1_message_third
        )
        notificationManager.showNotification(getNM(context), notification)
    }

    /**
     * Shared builder: the title is the title and subtitle resources joined by
     * concatenateAndAddMiddleSeparation and resolved with the context, the body is the text
     * resource, and tapping opens MainActivity carrying extraString.
     */
    private fun getPushNotification(
        context: Context,
        extraString: String,
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @StringRes text: Int
    ): Notification = notificationManager.createNotification(
        context,
        R.drawable.ic_notification,
        stringFormater.concatenateAndAddMiddleSeparation(title, subtitle).getString(context),
        context.getString(text),
        notificationManager.getClearPending(context, MainActivity::class.java, extraString)
    )

    /**
     * Fixed step texts; the notification is returned unposted and tapping opens MainActivity with
     * the caller's extraString.
     */
    override fun getStepNotification(context: Context, extraString: String): Notification {
        val pendingIntent = notificationManager.getClearPending(
            context,
            MainActivity::class.java,
            extraString
        )

        val title = context.getString(R.string.thirty_six_questions_head)
        val text = context.getString(R.string.thirty_six_questions_body)

        return notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            title,
            text,
            pendingIntent
        )
    }

    /**
     * Builds the media playback notification; the token is passed through so
     * createMusicNotification can link it to the media session.
     */
    override fun getLessonAudioPlayNotification(
        context: Context,
        token: MediaSessionCompat.Token
    ): Notification {
        // An empty extra string is attached, so this tap intent carries none of the companion
        // keys.
        val pendingIntent = notificationManager.getClearPending(context, MainActivity::class.java, "")
        // Title and body are literal strings, not string resources.
        return notificationManager.createMusicNotification(
            context = context,
            iconId = R.drawable.ic_notification,
            title = "Chapter 1",
            text = "Lesson title",
            pendingIntent = pendingIntent,
            token = token
        )
    }

    /**
     * Single-resource title and body, unlike the joined titles of the staged pushes; returned
     * unposted.
     */
    override fun getReminderNotificationOneHour(
        context: Context,
        extraString: String
    ): Notification {
        val pendingIntent = notificationManager.getClearPending(
            context,
            MainActivity::class.java,
            extraString
        )

        val title = context.getString(R.string.reminder_notification_title)
        val text = context.getString(R.string.reminder_notification_message)

        return notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            title,
            text,
            pendingIntent
        )
    }

    override fun clearDefaultNotifications() {
        // Relies on the constructor context because this method takes no context argument.
        notificationManager.clearDefaultNotifications(getNM(context))
    }

    override fun showRequestNotification(context: Context) {
        // Built with empty title and body and no tap intent; the wrapper's showRequestNotification
        // does the posting.
        val notification = notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            "",
            "",
            null
        )

        notificationManager.showRequestNotification(getNM(context), notification)
    }

    override fun showTrialReminderNotification(context: Context) {
        // Passes null as the tap intent, unlike the staged pushes, which open MainActivity.
        val notification = notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            context.getString(R.string.checklist_push_3_title),
            context.getString(R.string.checklist_push_trial_end),
            null
        )

        showTrialNotification(context, notification)
    }

    override fun clearRemindersNotifications(context: Context) {
        notificationManager.clearRemindersNotification(getNM(context))
    }

    /**
     * Same content as showOnBoardingFreeAccessNotification, but it uses the caller's extraString
     * and returns the notification without posting it.
     */
    override fun getOnBoardNotification(
        context: Context,
        extraString: String,
        type: OnBoardingPushType
    ): Notification {
        // The tap intent carries the caller's extraString instead of a fixed key.
        val pendingIntent = notificationManager.getClearPending(
            context,
            MainActivity::class.java,
            extraString
        )

        val title =
            stringFormater.concatenateAndAddMiddleSeparation(type.title, type.subtitle).getString(context)
        val text = context.getString(type.text)

        return notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            title,
            text,
            pendingIntent
        )
    }

    override fun getChecklistNotification(
        context: Context,
        extraString: String,
        type: ChecklistPushType
    ): Notification {
        val pendingIntent = notificationManager.getClearPending(
            context,
            MainActivity::class.java,
            extraString
        )

        val title =
            stringFormater.concatenateAndAddMiddleSeparation(type.title, type.subtitle).getString(context)
        val text = context.getString(type.text)

        return notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            title,
            text,
            pendingIntent
        )
    }

    /**
     * The tap extra is fixed to ON_BOARDING_KEY, and the caller's notificationId is passed on to
     * the wrapper when posting.
     */
    override fun showOnBoardingFreeAccessNotification(
        context: Context,
        type: OnBoardingPushType,
        notificationId: Int
    ) {
        val pendingIntent = notificationManager.getClearPending(
            context,
            MainActivity::class.java,
            KegelNotificationManager.ON_BOARDING_KEY
        )

        val title =
            stringFormater.concatenateAndAddMiddleSeparation(type.title, type.subtitle).getString(context)
        val text = context.getString(type.text)

        val notification = notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            title,
            text,
            pendingIntent
        )

        showOnBoardChecklistNotification(context, notification, notificationId)
    }

    /**
     * Mirrors the onboarding variant, but the tap extra is CHECKLIST_KEY.
     */
    override fun showChecklistReminderNotification(
        context: Context,
        type: ChecklistPushType,
        notificationId: Int
    ) {
        val pendingIntent = notificationManager.getClearPending(
            context,
            MainActivity::class.java,
            KegelNotificationManager.CHECKLIST_KEY
        )

        val title =
            stringFormater.concatenateAndAddMiddleSeparation(type.title, type.subtitle).getString(context)
        val text = context.getString(type.text)

        val notification = notificationManager.createNotification(
            context,
            R.drawable.ic_notification,
            title,
            text,
            pendingIntent
        )

        showOnBoardChecklistNotification(context, notification, notificationId)
    }

    private fun showTrialNotification(context: Context, notification: Notification) {
        notificationManager.showTrialReminderNotification(getNM(context), notification)
    }

    private fun showOnBoardChecklistNotification(
        context: Context,
        notification: Notification,
        notificationId: Int
    ) {
        // Onboarding and checklist notifications both post through this one wrapper call, which
        // takes the caller's id.
        notificationManager.showOnBoardChecklistNotification(
            getNM(context),
            notification,
            notificationId
        )
    }

    override fun clearOnboardingChecklistNotifications() {
        // Uses the constructor context because this method takes no context argument.
        notificationManager.clearOnboardingChecklistNotifications(getNM(context))
    }

    /**
     * Example: the first call stores the service obtained from its context; a later call with
     * another context returns that same stored instance.
     */
    override fun getNM(context: Context): android.app.NotificationManager {
        return systemNotificationManager ?: run {
            systemNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            // Non-null here because the assignment on the line above has just set it.
            systemNotificationManager!!
        }
    }
}
