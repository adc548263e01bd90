/*
 * Holds the fixed strings the app reports to analytics: event names, user-property names, and the
 * values sent with them. They are grouped into nested objects by screen or feature. Every plain
 * value is a const val, so Kotlin copies the literal into each call site at compile time; editing
 * one changes the text every caller reports. The enums carry the same kind of reported text in a
 * constructor property, and some of them override toString so string templates print that text
 * instead of the entry name.
 */
package com.fensanix.kegel.framework.managers.analytics

object AnalyticsConstants {
    /**
     * The eight PAYWALL_* values before PAYWALL_SHOWN use lower-case phrases, the same style as
     * parameter values such as OfferType. PAYWALL_SHOWN and SUBSCRIBE use the title-case style of
     * the event names in the nested objects.
     */
    const val PAYWALL_ONBOARDING = "onboarding paywall"
    const val PAYWALL_VIBRO_TRAINING = "vibro training paywall"
    const val PAYWALL_GIFT_PUSH = "gift-push paywall"
    const val PAYWALL_SETTING_BUTTON = "settings button paywall"
    const val PAYWALL_PROFILE_BUNNER = "profile banner paywall"
    const val PAYWALL_INSIGHTS = "insights paywall"
    const val PAYWALL_VIBRO_TRAINING_BUNNER = "vibro training banner paywall"
    const val PAYWALL_SESSION_START = "session start paywall"
    const val PAYWALL_SHOWN = "Paywall Shown"
    const val SUBSCRIBE = "Subscribe"
    const val EXCEPTION_EVENT_NAME = "Network uncaught exception"
    /**
     * These property strings are generic numbered labels, so only the constant names link them to
     * billing, gift, hybrid billing, screen path and onboarding billing version. Two names must
     * never share one label, or their values would land on the same property. Test_3 is not
     * defined here.
     */
    const val BILLING_TEST_USER_PROPERTY_NAME = "Test_1"
    const val GIFT_TEST_USER_PROPERTY_NAME = "Test_2"
    const val BILLING_HYBRID_USER_PROPERTY_NAME = "Test_4"
    const val NOT_ORGANIC_BILLING_SCREEN_PATH = "Experiment_1"
    const val ONBOARDING_BILLING_VERSION_PROPERTY_NAME = "Test_5"

    /**
     * Only two offer kinds exist, both lower-case. Any new kind has to be added here before
     * callers can report it.
     */
    object OfferType {
        const val REGULAR = "regular"
        const val TRIAL = "trial"
    }

    object Onboarding {
        const val ONBOARDING_STARTED = "Onboarding Started"
        const val WELCOME_SCREEN_SHOWN = "Welcome Screen Shown"
        const val GET_STARTED_BUTTON_TAPED = "Get Started Button Taped"
        const val SELECT_MAIN_GOAL_SHOWN = "Select Main Goal Shown"
        const val GOAL_SELECTED = "Goal Selected"
        /**
         * Unlike the title-case event names around them, these two are lower-case phrases in the
         * value style, matching goals rather than screens.
         */
        const val IMPROVE_HEALTH = "improve health"
        const val IMPROVE_SEX_LIFE = "improve sex life"
        const val BENEFIT_ABOUT_ORGASM_SHOWN = "Benefit about Orgasm Shown"
        const val BENEFIT_ABOUT_ERECTION_SHOWN = "Benefit about Erection Shown"
        const val BENEFIT_ABOUT_LONGER_SEX_SHOWN = "Benefit about Longer Sex Shown"
    }

    object VibroWorkout {
        const val DISCOVER_NEW_SHOWN = "Discover New Shown"
        const val ALL_EXERCISE_SHOWN = "All Exercises Shown"
        const val QA_SHOWN = "Q&A Shown"
        const val START_SESSION_BUTTON_TAPPED = "Start session button tapped"
        const val NEW_EXERCISE_ACHIEVED = "New exercise achieved"
        const val NEW_EXERCISE_LEARNED_SHOWN = "New Exercise Learned Shown"
        const val KEGEL_TRAINING_SHOWN = "Kegel Training Shown"
        const val KEGEL_TRAINING_FAIL_SHOWN = "Kegel Training Fail Shown"
    }

    object ExerciseTutorial {
        const val EXERCISE_TUTORIAL_SHOWN = "Exercise Tutorial Info Shown"
        const val EXERCISE_TUTORIAL_PROGRESS = "Exercise Tutorial in Progress"
        const val EXERCISE_TUTORIAL_END = "Exercise Tutorial End"
        const val EXERCISE_TUTORIAL_FINISHED = "Exercise Tutorial Finished"
        const val EXERCISE_TUTORIAL_TRY_AGAIN = "Exercise Tutorial Try again"
    }

    object BeforeStart {
        const val BEFORE_YOU_START_SHOWN = "Before you Start Shown"
        const val TRY_LEARN_FIRST_EXERCISE_SHOWN = "Try to Learn First Exercise Shown"
    }

    object WorkoutInProgress {
        const val KEGEL_TRAINING_STARTED = "Kegel Training Started"
        const val KEGEL_TRAINING_COMPLETED = "Kegel Training Completed"
        const val KEGEL_TRAINING_EXIT_POPUP_SHOWN = "Kegel Training Exit Pop-up Shown"
        const val KEGEL_TRAINING_CLOSED = "Kegel Training Closed"
        const val LESSON_RATE_SHOWN = "Lesson Rate Shown"
        const val LESSON_RATE_SENT = "Lesson Rate Sent"
        const val LESSON_FEEDBACK_SHOWN = "Lesson Feedback Shown"
        const val LESSON_FEEDBACK_SENT = "Lesson Feedback Sent"
        const val LESSON_FEEDBACK_SKIPPED = "Lesson Feedback Skipped"
        const val STANDALONE_PRACTICE_RATE_SHOWN = "Standalone Practice Rate Shown"
        const val STANDALONE_PRACTICE_RATE_SENT = "Standalone Practice Rate Sent"
        const val STANDALONE_PRACTICE_FEEDBACK_SHOWN = "Standalone Practice Feedback Shown"
        const val STANDALONE_PRACTICE_FEEDBACK_SENT = "Standalone Practice Feedback Sent"
        const val STANDALONE_PRACTICE_FEEDBACK_SKIPPED = "Standalone Practice Feedback Skipped"
        const val KEGEL_TRAINING_REWIND = "Kegel Training Rewind"
        const val KEGEL_TRAINING_IN_PROGRESS = "Kegel training in progress"
        const val KEGEL_TRAINING_PAUSED = "Kegel Training paused"
        const val MANUAL_POPUP_SHOWN = "Manual Pop-up Shown"
        const val MANUAL_POPUP_BUTTON_TAPPED = "Manual Pop-up button Tapped"
        /**
         * The two button labels keep the capitalisation of the visible text ("Watch Tutorial",
         * "Ok"). The two actions below them are lower-case single words.
         */
        const val BUTTON_WATCH_TUTORIAL = "Watch Tutorial"
        const val BUTTON_OK = "Ok"
        const val ACTION_NEXT = "next"
        const val ACTION_BACK = "back"
        const val CHALLENGE_SESSION_FEEDBACK_SENT = "Challenge Session Feedback Sent"
        const val CHALLENGE_SESSION_FEEDBACK_SHOWN = "Challenge Session Feedback Shown"
        const val CHALLENGE_SESSION_FEEDBACK_SKIPPED = "Challenge Session Feedback Skipped"

        /**
         * Two end reasons with distinct strings, so "terminated" and "closed" stay separate when
         * reported.
         */
        const val REASON_TERMINATED = "terminated"
        const val REASON_CLOSED = "closed"
    }

    object Story {
        /**
         * Media type values in lower case, set apart from the PF event names that follow.
         */
        const val TYPE_VIDEO = "video"
        const val TYPE_IMAGE = "image"
        const val PF_POPUP_SHOWN = "PF pop up shown"
        const val PF_POPUP_BUTTON_TAPPED = "PF pup up button tapped"
        const val PF_STORY_STARTED = "PF Story Started"
        const val PF_STORY_FINISHED = "PF Story Finished"
        const val PF_STORY_CLOSED = "PF Story Closed"

        /**
         * These hold full answer sentences, including the apostrophe in "don't", so the text must
         * match exactly wherever it is compared or grouped.
         */
        const val BUTTON_YES = "Yes, I did"
        const val BUTTON_NO = "No, I don't get it"
    }

    object Profile {
        const val PROFILE_SHOWN = "Profile Shown"
        const val PROFILE_SETTINGS_SHOWN = "Profile Settings Shown"
        const val OFFER_BUTTON_IN_PROFILE_TAPPED = "Offer Button In Profile Tapped"
        const val DIFFICULTY_SETTINGS_SHOWN = "Difficulty Settings Shown"
        const val TERM_OF_USE_SHOWN = "Term of Use Shown"
        const val PRIVACY_POLICY_SHOWN = "Privacy Policy Shown"
        const val BILLING_TERMS_SHOWN = "Billing Terms Shown"
        const val DIFFICULTY_CHANGED = "Difficulty Changed"
        /**
         * The difficulty direction values are hyphenated lower-case words. Subscription status has
         * only the two values active and inactive.
         */
        const val LEVEL_UP = "level-up"
        const val LEVEL_DOWN = "level-down"
        const val SUBSCRIPTION_STATUS_ACTIVE = "active"
        const val SUBSCRIPTION_STATUS_INACTIVE = "inactive"
    }

    object Checklist {
        const val CHALLENGE_CHECKLIST_SHOWN = "Challenge Checklist Shown"
        const val CHALLENGE_CHECKLIST_PROGRESS = "Challenge Checklist Progress"
        const val TUTORIAL_STORY_STARTED = "Tutorial  Story Started"
        const val TUTORIAL_STORY_COMPLETED = "Tutorial  Story Completed"
        const val TUTORIAL_STORY_CLOSED = "Tutorial Story Closed"
        const val TUTORIAL_VIDEO_INTERNET_PROBLEM = "Tutorial Video Internet Problem"
        const val DO_NOT_SKIP_BAR_SHOWN = "Don't skip Bar Shown"

        /**
         * None of the three enums in Checklist override toString. A template such as "$step"
         * therefore yields the entry name, for example FIND_MUSCLES, and callers must read
         * stepName, storyName or videoName to get the reported text, for example "Find Muscles".
         */
        enum class TutorialStep(val stepName: String) {
            EXPLAINER("Explainer"),
            FIND_MUSCLES("Find Muscles"),
            EXERCISE_TUTORIAL("Exercise Tutorial")
        }
        enum class StoryName(val storyName: String) {
            VIDEO_EXPLAINER("Video Explainer"),
            VIDEO_SALES("Video Sales")
        }
        enum class VideoName(val videoName: String) {
            /**
             * These values are file names with the .mp4 extension, not display titles, and each
             * carries its own version-like suffix in the name.
             */
            EXPLAINER_TWO("explainer_2_2.mp4"),
            SALES("sales_2_4.mp4")
        }
    }

    object CaltaLia {
        const val CALTALIA_ERROR = "Caltalia Error"

        /**
         * toString returns typeName, so "$type" for FetchProducts gives "fetch_products" while the
         * entry name stays PascalCase. Calling name instead would report "FetchProducts".
         */
        enum class Type(val typeName: String) {
            UserRegistration("user_registration"),
            FetchProducts("fetch_products"),
            Purchase("purchase"),
            Restore("restore"),
            BillingConnect("billing_connect"),
            LoadingCompleted("loading_completed");
            override fun toString(): String = typeName
        }
    }

    object Course {
        const val COURSE_FEEDBACK_SENT = "Course Feedback Sent"
        const val COURSE_PRACTICE_REFUSE_OTHER_REASON_SENT = "Course Practice Refuse Other Reason Sent"
    }

    object EnterEmail {
        // Enter Email Screen
        const val ENTER_EMAIL_SCREEN_SHOWN = "Enter Email Screen Shown"
        const val ENTER_EMAIL_SCREEN_LOGGED_IN = "Enter Email Screen Logged In"
        const val ENTER_EMAIL_SCREEN_ERROR = "Enter Email Screen Error"

        /**
         * Like the other enums in EnterEmail, toString returns the lower-case text, for example
         * "kegel training" for KegelTraining, so templates report the value rather than the entry
         * name.
         */
        enum class Source(val sourceName: String) {
            Onboarding("onboarding"),
            KegelTraining("kegel training"),
            AfterSession("after session"),
            Profile("profile");
            override fun toString(): String = sourceName
        }

        /**
         * Only two failure reasons are defined, with spaces kept in "not registered".
         */
        enum class ErrorReason(val reasonName: String) {
            Invalid("invalid"),
            NotRegistered("not registered");
            override fun toString(): String = reasonName
        }
    }

    object NoWiFi {
        // No Wi-Fi
        const val NO_WIFI_SHOWN = "No wifi shown"
        const val NO_WIFI_RETRY_BUTTON_TAPPED = "No wifi retry button tapped"

        /**
         * Most values here equal their entry names, but KegelTraining reports "Kegel Training"
         * with a space and capitals. That differs from EnterEmail.Source, which reports "kegel
         * training" for the same-named entry, so the two must not be swapped when matching
         * sources.
         */
        enum class Source(val source: String) {
            Sexology("Sexology"),
            CoursesList("CoursesList"),
            CheckEmail("CheckEmail"),
            SignIn("SignIn"),
            InsightCollection("InsightCollection"),
            KegelTraining("Kegel Training"),
            Onboarding("Onboarding");

            override fun toString(): String = source
        }

        /**
         * toString returns the reason text. NoInternet and NoProductsFromCaltalia produce the same
         * strings as the entries of the same name in PoorInternet.ErrorReason.
         */
        enum class ErrorReason(val reason: String) {
            NoCoursesAndPracticesData("Has no courses and practices data"),
            NoCoursesData("Has no courses data"),
            NoInternet("No internet"),
            NoInsightCategoriesOrCovers("Has no insight categories or covers"),
            NoInsightCategoryOrInternetConnection("Has no insight category or internet connection"),
            NoProductsFromCaltalia("Has no products from caltalia");
            override fun toString(): String = reason
        }
    }

    object PoorInternet {
        // Poor Internet
        const val POOR_INTERNET_BILLING_SHOWN = "Poor Internet Billing Shown"

        /**
         * This is a separate type from NoWiFi.ErrorReason even though two entries print the same
         * text. The compiler rejects passing one where the other is declared, so callers must pick
         * the enum that matches the event they report.
         */
        enum class ErrorReason(val reason: String) {
            NoInternet("No internet"),
            NoProductsFromCaltalia("Has no products from caltalia");
            override fun toString(): String = reason
        }
    }
}
