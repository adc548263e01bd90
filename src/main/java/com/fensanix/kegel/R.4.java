package com.fensanix.kegel;

public final class R {

  public static final class string {

    public static int spanish = 0x7f140687;

    public static int special_gift = 0x7f140688;

    public static int specialist_contact_subtitle = 0x7f140689;

    public static int specialist_contact_title = 0x7f14068a;

    public static int squeeze = 0x7f14068b;

    public static int squeeze_and_hold = 0x7f14068c;

    public static int squeeze_fully = 0x7f14068d;

    public static int squeeze_halfway = 0x7f14068e;

    public static int squeeze_more = 0x7f14068f;

    public static int squeeze_slightly = 0x7f140690;

    public static int squeeze_slowly = 0x7f140691;

    public static int stage_title_arg = 0x7f140692;

    public static int stage_title_arg_en = 0x7f140693;

    public static int standalone_practices = 0x7f140694;

    public static int standalone_practices_en = 0x7f140695;

    public static int start = 0x7f140696;

    public static int start_changes = 0x7f140697;

    public static int start_course_bttn = 0x7f140698;

    public static int start_course_bttn_en = 0x7f140699;

    public static int start_en = 0x7f14069a;

    public static int start_for_free = 0x7f14069b;

    public static int start_practice = 0x7f14069c;

    public static int start_practice_en = 0x7f14069d;

    public static int start_stretching = 0x7f14069e;

    public static int start_trial_button2 = 0x7f14069f;

    public static int start_trial_button_1 = 0x7f1406a0;

    public static int start_trial_button_2 = 0x7f1406a1;

    public static int start_workout = 0x7f1406a2;

    public static int start_workout_anyway = 0x7f1406a3;

    public static int start_your_plan_for_free = 0x7f1406a4;

    public static int starter = 0x7f1406a5;

    public static int starter_description = 0x7f1406a6;

    public static int stay_on_track = 0x7f1406ab;

    public static int stay_on_track_1 = 0x7f1406ac;

    public static int stay_on_track_3 = 0x7f1406ad;

    public static int steadyClamp = 0x7f1406ae;

    public static int steadyClamp_description = 0x7f1406af;

    public static int steadyTrembling = 0x7f1406b0;

    public static int steadyTrembling_description = 0x7f1406b1;

    public static int steady_grinder = 0x7f1406b2;

    public static int steady_grinder_description = 0x7f1406b3;

    public static int step = 0x7f1406b4;

    public static int step_en = 0x7f1406b5;

    public static int stop = 0x7f1406b6;

    public static int streak = 0x7f1406b7;

    public static int stretching_complete_body = 0x7f1406b8;

    public static int stretching_complete_title = 0x7f1406b9;

    public static int stretching_difficulty = 0x7f1406ba;

    public static int stretching_duration_min_arg = 0x7f1406bb;

    public static int stretching_duration_sec_arg = 0x7f1406bc;

    public static int stretching_main_body = 0x7f1406bd;

    public static int stretching_main_title = 0x7f1406be;

    public static int stretching_workout_up_next_1_arg = 0x7f1406bf;

    public static int stronger_erections = 0x7f1406c0;

    public static int stronger_erections_description = 0x7f1406c1;

    public static int stronger_increased = 0x7f1406c2;

    public static int studies_analysis = 0x7f1406c3;

    public static int submit = 0x7f1406c4;

    public static int submit_en = 0x7f1406c5;

    public static int subscription = 0x7f1406c6;

    public static int subscription_terms = 0x7f1406c7;

    public static int successfully_sign_up = 0x7f1406c8;

    public static int sunday_one_letter = 0x7f1406c9;

    public static int take_measurement = 0x7f1406cc;

    public static int take_rest_msg = 0x7f1406cd;

    public static int take_survey = 0x7f1406ce;

    public static int take_the_first_step_to_change_your_sex_life = 0x7f1406cf;

    public static int tap_to_see = 0x7f1406d0;

    public static int tap_to_see_all = 0x7f1406d1;

    public static int tap_to_see_all_en = 0x7f1406d2;

    public static int tap_to_set_time = 0x7f1406d3;

    public static int terms = 0x7f1406d5;

    public static int terms_and_condition = 0x7f1406d6;

    public static int terms_and_condition_text = 0x7f1406d7;

    public static int terms_of_use = 0x7f1406d8;

    public static int text = 0x7f1406d9;

    public static int text_en = 0x7f1406da;

    public static int than_last_week = 0x7f1406db;

    public static int thank_you = 0x7f1406dc;

    public static int thank_you_en = 0x7f1406dd;

    public static int thank_you_message = 0x7f1406de;

    public static int thank_you_message_en = 0x7f1406df;

    public static int thats_okay_you_are_definitely_going_to_succeed_just_have_some_patience_its_recommended_to_take_at_least_1day_break_and_try_again = 0x7f1406e0;

    public static int the_bridge_technique_arg = 0x7f1406e1;

    public static int the_difficulty_adjusts_to_you = 0x7f1406e2;

    public static int the_same_way = 0x7f1406e3;

    public static int then_cost_cancel_anytime = 0x7f1406e4;

    public static int thirty_days_is_the_optimal_time = 0x7f1406e5;

    public static int thirty_days_trial_started = 0x7f1406e6;

    public static int thirty_daytrial_head = 0x7f1406e7;

    public static int thirty_daytrial_subhead1 = 0x7f1406e8;

    public static int thirty_daytrial_subhead2 = 0x7f1406e9;

    public static int thirty_daytrial_subhead3 = 0x7f1406ea;

    public static int thirty_daytrial_subhead3_1 = 0x7f1406eb;

    public static int thirty_six_question_step_4_body = 0x7f1406ec;

    public static int thirty_six_question_step_4_tip = 0x7f1406ed;

    public static int thirty_six_question_step_4_title = 0x7f1406ee;

    public static int thirty_six_question_step_5_body = 0x7f1406ef;

    public static int thirty_six_questions_body = 0x7f1406f0;

    public static int thirty_six_questions_head = 0x7f1406f1;

    public static int this_week = 0x7f1406f2;

    public static int three_day_trial = 0x7f1406f3;

    public static int thursday_one_letter = 0x7f1406f4;

    public static int time_divider = 0x7f1406f5;

    public static int time_until_feature_unlock = 0x7f1406f6;

    public static int times = 0x7f1406f7;

    public static int to_keep_your_progress_saved = 0x7f1406f8;

    public static int today = 0x7f1406f9;

    public static int tomorrow = 0x7f1406fa;

    public static int too_easy = 0x7f1406fb;

    public static int too_hard = 0x7f1406fc;

    public static int top_result = 0x7f1406ff;

    public static int total_score_after_adding_up_all_your_pros = 0x7f140700;

    public static int train_wherever_you_want = 0x7f140701;

    public static int training_checklist = 0x7f140702;

    public static int training_day_complete = 0x7f140703;

    public static int training_days = 0x7f140704;

    public static int training_sessions = 0x7f140705;

    public static int trembling = 0x7f140706;

    public static int trembling_description = 0x7f140707;

    public static int trial = 0x7f140708;

    public static int trophy_unlocked_title = 0x7f140709;

    public static int try__again_later = 0x7f14070a;

    public static int try_again = 0x7f14070b;

    public static int try_kegel_training = 0x7f14070c;

    public static int try_short_holding = 0x7f14070d;

    public static int try_to_take_measurment = 0x7f14070e;

    public static int try_trembling = 0x7f14070f;

    public static int try_vibro_after_gift_1_message = 0x7f140710;

    public static int try_vibro_after_gift_1_message_second = 0x7f140711;

    public static int try_vibro_after_gift_1_message_third = 0x7f140712;

    public static int try_vibro_after_gift_1_title_1 = 0x7f140713;

    public static int try_vibro_after_gift_1_title_1_second = 0x7f140714;

    public static int try_vibro_after_gift_1_title_1_third = 0x7f140715;

    public static int try_vibro_after_gift_1_title_2 = 0x7f140716;

    public static int try_vibro_after_gift_1_title_2_second = 0x7f140717;

    public static int try_vibro_after_gift_1_title_2_third = 0x7f140718;

    public static int try_vibro_gift_1_message = 0x7f140719;

    public static int try_vibro_gift_1_message_second = 0x7f14071a;

    public static int try_vibro_gift_1_message_third = 0x7f14071b;

    public static int try_vibro_gift_1_title_1_second = 0x7f14071c;

    public static int try_vibro_gift_1_title_1_third = 0x7f14071d;

    public static int try_vibro_gift_1_title_2_second = 0x7f14071e;

    public static int try_vibro_gift_1_title_2_third = 0x7f14071f;

    public static int tuesday_one_letter = 0x7f140720;

    public static int tutorial = 0x7f140721;

    public static int twelve_sets = 0x7f140722;

    public static int type_here = 0x7f140723;

    public static int type_here_en = 0x7f140724;

    public static int unfinished_training_popup_subtitle = 0x7f140725;

    public static int unfinished_training_popup_title = 0x7f140726;

    public static int unlock_exercise = 0x7f140727;

    public static int unlock_widget_title = 0x7f140728;

    public static int up_next = 0x7f140729;

    public static int update = 0x7f14072a;

    public static int updated_in_n_days = 0x7f14072b;

    public static int upstairs = 0x7f14072c;

    public static int upstairs_description = 0x7f14072d;

    public static int use_this_technique_every_time_you_or_your_partner_want_to_learn_how_to_achieve_orgasm_in_a_new_way = 0x7f14072e;

    public static int user_id = 0x7f14072f;

    public static int user_id_arg = 0x7f140730;

    public static int user_id_restore_auto_sign_in_arg = 0x7f140731;

    public static int user_id_restore_purchases_arg = 0x7f140732;

    public static int user_notfound_body = 0x7f140733;

    public static int version_arg = 0x7f140734;

    public static int vibrations = 0x7f140735;

    public static int vibroTraining_addedTo_yourTraining_plan = 0x7f140736;

    public static int vibroTraining_current_goal = 0x7f140737;

    public static int vibroTraining_finnished_training_days = 0x7f140738;

    public static int vibroTraining_headerFor_allExercises = 0x7f140739;

    public static int vibroTraining_new_exercise = 0x7f14073a;

    public static int vibroTraining_starting_now = 0x7f14073b;

    public static int vibroTraining_starting_tomorrow = 0x7f14073c;

    public static int vibro_training_program = 0x7f14073d;

    public static int vibro_training_remainder_title_1_second = 0x7f14073e;

    public static int video_audio_instructions = 0x7f14073f;

    public static int video_tutorial = 0x7f140740;

    public static int warm_up_rookie = 0x7f140741;

    public static int warm_up_rookie_description = 0x7f140742;

    public static int watch_another_explainer = 0x7f140743;

    public static int watch_tutorial = 0x7f140744;

    public static int waves = 0x7f140745;

    public static int waves_description = 0x7f140746;

    public static int we_havent_had_sex = 0x7f140747;

    public static int wednesday_one_letter = 0x7f140748;

    public static int week = 0x7f140749;

    public static int week_day_1_short = 0x7f14074a;

    public static int week_day_2_short = 0x7f14074b;

    public static int week_day_3_short = 0x7f14074c;

    public static int week_day_4_short = 0x7f14074d;

    public static int week_day_5_short = 0x7f14074e;

    public static int week_day_6_short = 0x7f14074f;

    public static int week_day_7_short = 0x7f140750;

    public static int week_en = 0x7f140751;

    public static int weekly_insights = 0x7f140752;

    public static int weeks = 0x7f140753;

    public static int welcomeCheckmark2 = 0x7f140754;

    public static int welcome_back = 0x7f140755;

    public static int welcome_headline = 0x7f140756;

    public static int welcome_subhead = 0x7f140757;

    public static int welcome_to = 0x7f140758;

    public static int welcome_to_en = 0x7f140759;

    public static int welcome_tokegel_1 = 0x7f14075a;

    public static int welcometokegel = 0x7f14075b;

    public static int welcometokegel_1 = 0x7f14075c;

    public static int welcomtokegel = 0x7f14075d;

    public static int well_done_Now_do_the_practice_X_more_times_to_complete_stage_N_and_move_on_to_the_stage_N1 = 0x7f14075e;

    public static int well_done_now_do_the_practice_X_more_times_to_complete_stage_5 = 0x7f14075f;

    public static int what_do_you_want_to_clarify = 0x7f140760;

    public static int what_results_body = 0x7f140761;

    public static int what_results_title = 0x7f140762;

    public static int why_it_important = 0x7f140763;

    public static int why_it_important_body = 0x7f140764;

    public static int wifi_btn = 0x7f140765;

    public static int wifi_subTitle = 0x7f140766;

    public static int wifi_title = 0x7f140767;

    public static int with_partner = 0x7f140768;

    public static int with_partner_en = 0x7f140769;

    public static int work = 0x7f14076a;

    public static int working_hours_analyse_body = 0x7f14076b;

    public static int working_hours_analyse_title = 0x7f14076c;

    public static int working_hours_ask_body = 0x7f14076d;

    public static int working_hours_ask_title = 0x7f14076e;

    public static int working_hours_childcare_body = 0x7f14076f;

    public static int working_hours_hours_body = 0x7f140770;

    public static int working_hours_our_childcare_body = 0x7f140771;

    public static int working_hours_partner_childcare_title = 0x7f140772;

    public static int working_hours_partner_hours_title = 0x7f140773;

    public static int working_hours_partner_working_body = 0x7f140774;

    public static int working_hours_partner_working_title = 0x7f140775;

    public static int working_hours_recommendation_body = 0x7f140776;

    public static int working_hours_tap_to_enter = 0x7f140777;

    public static int working_hours_your_childcare_title = 0x7f140778;

    public static int working_hours_your_hours_body = 0x7f140779;

    public static int working_hours_your_hours_title = 0x7f14077a;

    public static int working_hours_your_working_body = 0x7f14077b;

    public static int working_hours_your_working_title = 0x7f14077c;

    public static int workoutComplete_rateQuestionTitle = 0x7f14077d;

    public static int workoutComplete_sessionOneTitle = 0x7f14077e;

    public static int workoutComplete_sessionThirdMessage = 0x7f14077f;

    public static int workoutComplete_sessionThreeTitle = 0x7f140780;

    public static int workoutComplete_sessionTwoMessage = 0x7f140781;

    public static int workoutComplete_sessionTwoMesssage_watch = 0x7f140782;

    public static int workoutComplete_sessionTwoTitle = 0x7f140783;

    public static int workoutComplete_submitTitle = 0x7f140784;

    public static int workoutComplete_thatsAllForTodayTitle = 0x7f140785;

    public static int workoutComplete_typyHere_placeholder = 0x7f140786;

    public static int workoutComplete_typyHere_placeholder_en = 0x7f140787;

    public static int workoutComplete_whatCanWeImprooveTitle = 0x7f140788;

    public static int workoutComplete_whatCanWeImprooveTitle_en = 0x7f140789;

    public static int wow = 0x7f14078a;

    public static int writeCommentPlaceholder = 0x7f14078b;

    public static int write_down_phrases_body = 0x7f14078c;

    public static int write_down_phrases_title = 0x7f14078d;

    public static int write_email_correctly = 0x7f14078e;

    public static int x_days_free = 0x7f14078f;

    public static int x_practice = 0x7f140790;

    public static int x_week_course_plural = 0x7f140791;

    public static int x_week_course_plural_en = 0x7f140792;

    public static int x_week_course_single = 0x7f140793;

    public static int x_week_course_single_en = 0x7f140794;

    public static int year = 0x7f140795;

    public static int year_1arg = 0x7f140796;

    public static int yes_i_can = 0x7f140797;

    public static int yes_i_did = 0x7f140798;

    public static int yes_i_did_en = 0x7f140799;

    public static int yes_i_do = 0x7f14079a;

    public static int yes_it_was = 0x7f14079b;

    public static int yes_it_was_easy = 0x7f14079c;

    public static int yes_restart = 0x7f14079d;

    public static int yes_restart_en = 0x7f14079e;

    public static int yes_we_did = 0x7f14079f;

    public static int yes_we_do = 0x7f1407a0;

    public static int yesterday = 0x7f1407a1;

    public static int you = 0x7f1407a2;

    public static int you_can_repeat_this_technique = 0x7f1407a3;

    public static int you_have_successfully_completed_Stage_1 = 0x7f1407a4;

    public static int you_have_successfully_completed_Stage_2 = 0x7f1407a5;

    public static int you_trained = 0x7f1407a6;

    public static int your_activity_over_two_weeks = 0x7f1407a7;

    public static int your_belief = 0x7f1407a8;

    public static int your_body_just_needs_some_more_time = 0x7f1407a9;

    public static int your_body_just_needs_some_more_time_to_make_sustainable = 0x7f1407aa;

    public static int your_days_trial_has_started = 0x7f1407ab;

    public static int your_plan_is_ready = 0x7f1407ac;

    public static int сonnection_error = 0x7f1407ad;

    private string() {}
  }

  public static final class xml {

    private xml() {}

    public static int _generated_res_locale_config = 0x7f180000;

    public static int backup_rules = 0x7f180003;

    public static int checklist_scene = 0x7f180004;

    public static int data_extraction_rules = 0x7f180006;

    public static int file_paths = 0x7f180007;

    public static int network_security_config = 0x7f18000d;

    public static int story_checklist_free_user_scene = 0x7f18000e;

    public static int story_checklist_scene = 0x7f18000f;
  }

  public static final class styleable {

    private styleable() {}

    public static int[] CalendarView = { 0x7f04051a, 0x7f04051c, 0x7f04051d };

    public static int CalendarView_stateBefore = 0;

    public static int CalendarView_stateLater = 1;

    public static int CalendarView_stateToday = 2;

    public static int[] CentralSquareView = { 0x7f040484 };

    public static int CentralSquareView_scaleValue = 0;

    public static int[] ContainerToolbar = { 0x7f040111, 0x7f040196, 0x7f040197 };

    public static int ContainerToolbar_colorBackIcon = 0;

    public static int ContainerToolbar_ctLeftContainerVisibility = 1;

    public static int ContainerToolbar_ctRightContainerVisibility = 2;

    public static int[] CounterAnimationView = { 0x7f04018c, 0x7f04018f, 0x7f040193, 0x7f040194 };

    public static int CounterAnimationView_counterCurrentProgress = 0;

    public static int CounterAnimationView_counterMaxProgress = 1;

    public static int CounterAnimationView_counterTextColor = 2;

    public static int CounterAnimationView_counterTextSize = 3;

    public static int[] FitnessExerciseProgressView = { 0x7f04023a };

    public static int FitnessExerciseProgressView_fitnessOrientation = 0;

    public static int[] FitnessMainLaunchItemView = { 0x7f040238, 0x7f040239 };

    public static int FitnessMainLaunchItemView_fitnessLaunchIconRes = 0;

    public static int FitnessMainLaunchItemView_fitnessLaunchName = 1;

    public static int[] ImageRingView = { 0x7f0402c4 };

    public static int ImageRingView_irvImageSrc = 0;

    public static int[] MainStretchingLaunchItemView = { 0x7f0402a6, 0x7f040405 };

    public static int MainStretchingLaunchItemView_iconRes = 0;

    public static int MainStretchingLaunchItemView_name = 1;

    public static int[] PoorInternetView = { 0x7f0401bb };

    public static int PoorInternetView_dispatchTouchEvent = 0;

    public static int[] ProgressButtonView = { 0x7f040434, 0x7f040435, 0x7f040436, 0x7f040437, 0x7f040438 };

    public static int ProgressButtonView_pb_action_text = 0;

    public static int ProgressButtonView_pb_progressBackgroundColor = 1;

    public static int ProgressButtonView_pb_progressColor = 2;

    public static int ProgressButtonView_pb_radius = 3;

    public static int ProgressButtonView_pb_text = 4;

    public static int[] ProgressTrackerChartView = { 0x7f04062d };

    public static int ProgressTrackerChartView_viewType = 0;

    public static int[] PulseView = { 0x7f04045c, 0x7f04045d, 0x7f04045e };

    public static int PulseView_pulseColor = 0;

    public static int PulseView_pulseGap = 1;

    public static int PulseView_pulseStrokeWidth = 2;

    public static int[] StepDynamicView = { 0x7f04002d, 0x7f0403ba, 0x7f0405a8 };

    public static int StepDynamicView_addButtonText = 0;

    public static int StepDynamicView_maxTextFieldCount = 1;

    public static int StepDynamicView_textFieldHint = 2;

    public static int[] StretchingExerciseProgressView = { 0x7f04041d };

    public static int StretchingExerciseProgressView_orientation = 0;

    public static int[] TextToolbar = { 0x7f040052, 0x7f040053, 0x7f0402a1, 0x7f040569, 0x7f0405eb };

    public static int TextToolbar_backButtonBottomState = 0;

    public static int TextToolbar_backButtonVisibility = 1;

    public static int TextToolbar_icon = 2;

    public static int TextToolbar_text = 3;

    public static int TextToolbar_titleTextSize = 4;

    public static int[] Ticker = { 0x7f04029f, 0x7f0403c9, 0x7f0404c6 };

    public static int Ticker_hoursFormat = 0;

    public static int Ticker_minutesInterval = 1;

    public static int Ticker_shouldAmSelected = 2;

    public static int[] WaveButton = { 0x7f04063d };

    public static int WaveButton_wb_text = 0;
  }

  public static final class transition {

    private transition() {}

    public static int slide_bottom = 0x7f170000;

    public static int slide_left_with_delay = 0x7f170001;
  }

  public static final class style {

    private style() {}

    public static int AppThemeSplash = 0x7f15000b;

    public static int BaseBillingTextStyle = 0x7f15012a;

    public static int CalendarView_TextView = 0x7f15012b;

    public static int CircleImageView = 0x7f15012f;

    public static int CommentDifficulty_TextInputLayout = 0x7f150130;

    public static int CommentDifficulty_TextInputLayout_HintText = 0x7f150131;

    public static int Dialog_FullScreen = 0x7f150132;

    public static int Dialog_NoTransitionAnimations = 0x7f150133;

    public static int ItemTextView = 0x7f150158;

    public static int ItemTextViewOpacity = 0x7f150159;

    public static int KegelProgressBarStyle = 0x7f15015a;

    public static int KegelProgressBarStyle_Dark = 0x7f15015b;

    public static int MaterialButtonStyle_Black = 0x7f150170;

    public static int MaterialButtonStyle_Cheat = 0x7f150171;

    public static int MaterialButtonStyle_EmptyBack = 0x7f150172;

    public static int MaterialButtonStyle_Gray = 0x7f150173;

    public static int MaterialButtonStyle_Gray_Corner16 = 0x7f150174;

    public static int MaterialButtonStyle_Red = 0x7f150175;

    public static int MaterialButtonStyle_Red_45 = 0x7f150176;

    public static int MaterialButtonStyle_Transparent = 0x7f150177;

    public static int MaterialButtonStyle_Transparent_Simple = 0x7f150178;

    public static int MaterialButtonStyle_White_Corner16 = 0x7f150179;

    public static int MaterialButtonStyle_YellowGradient = 0x7f15017a;

    public static int MeterialEmptyInsetButton = 0x7f15017b;

    public static int NoShadowBottomSheetDialogTheme = 0x7f150182;

    public static int Practice_Step_WorkingHours_TextInputLayout = 0x7f150191;

    public static int ProfileChange_RadioButton = 0x7f150192;

    public static int ProgressBarStyle = 0x7f150193;

    public static int ProgressBarStyle_Gray = 0x7f150194;

    public static int RateDifficultyRadioButton = 0x7f150195;

    public static int RatingBar = 0x7f150196;

    public static int SelectableMaterialButton = 0x7f1501a8;

    public static int ShapeAppearanceOverlay_App_AllCornersSize8dp = 0x7f1501f1;

    public static int ShapeAppearanceOverlay_App_CornerSize16dp = 0x7f1501f2;

    public static int ShapeAppearanceOverlay_App_CornerSize4dp = 0x7f1501f3;

    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 0x7f1501f4;

    public static int ShapeAppearanceOverlay_App_CornerSize8dp = 0x7f1501f5;

    public static int ShapeAppearanceOverlay_App_CornerSizeTop16dp = 0x7f1501f6;

    public static int ShapeAppearanceOverlay_App_RoundedSize16dp = 0x7f1501f7;

    public static int SlidingFromBottomDialogAnimation = 0x7f15020b;

    public static int SlidingFromBottomDialogAnimation_Slow = 0x7f15020c;

    public static int TabTextAppearance = 0x7f15020d;

    public static int TextView_Billing_Agreements = 0x7f1502a9;

    public static int TextView_GiftDialog_Agreements = 0x7f1502aa;

    public static int TextView_Onboarding_Main_Description = 0x7f1502ab;

    public static int TextView_Practice_ChooseProblem = 0x7f1502ac;

    public static int TextView_Practice_InfoPopUp_Title = 0x7f1502ad;

    public static int TextView_Practice_InfoPupUp = 0x7f1502ae;

    public static int TextView_Title_28 = 0x7f1502af;

    public static int ThemeOverlay_AppTheme_TextInputEditText_Outlined = 0x7f15032a;

    public static int Theme_Kegel = 0x7f1502cd;

    public static int Theme_StretchingWorkout = 0x7f15031f;

    public static int TimeTicker_Bold18Sp8DpPaddedTextView = 0x7f15039a;

    public static int TransparentBottomSheetDialogTheme = 0x7f15039b;

    public static int TransparentBottomSheetDialogTheme_TransparentSystemBars = 0x7f15039c;

    public static int TransparentBottomSheetFloatingDialogTheme = 0x7f15039d;

    public static int TransparentBottomSheetStyle = 0x7f15039e;

    public static int Widget_PulView = 0x7f15053b;

    public static int WorkoutTextAppearance = 0x7f15053d;
  }
}
