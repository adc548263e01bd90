package com.fensanix.kegel.framework.di

import com.fensanix.kegel.feature.info.presentation.strategy.FinishVideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.LoopLastVideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryEndBehavior
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryPlayingRule
import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryPlayingRuleDefaultStrategy
import com.fensanix.kegel.framework.di.qualifier.info.StoryEndBehaviorQualifier
import com.fensanix.kegel.stretching.tutorial.domain.usecase.StretchingTutorialWatchedIndexUseCase
import com.fensanix.kegel.stretching.tutorial.presentation.StretchingTutorialVideoPlayingRuleStrategy
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Playing-rule and story end-behaviour bindings.
val rule: Module = module {

        // Unqualified requests for VideoInfoStoryPlayingRule match neither binding.
        factory<VideoInfoStoryPlayingRule>(named("DEFAULT_VIDEO_PLAYING_RULE")) {
            VideoInfoStoryPlayingRuleDefaultStrategy()
        }

        // Both rules bind the same interface, so injection sites must request this exact string
        // qualifier. The watched-index use case is resolved from the container each time a rule is
        // created.
        factory<VideoInfoStoryPlayingRule>(named("STRETCHING_VIDEO_PLAYING_RULE")) {
            StretchingTutorialVideoPlayingRuleStrategy(get<StretchingTutorialWatchedIndexUseCase>())
        }

        // Type-based qualifiers keep end behaviours apart without string keys. A factory returns a
        // new instance on every request.
        factory<VideoInfoStoryEndBehavior>(named<StoryEndBehaviorQualifier.Finish>()) {
            FinishVideoInfoStoryEndBehavior()
        }

        factory<VideoInfoStoryEndBehavior>(named<StoryEndBehaviorQualifier.LoopLast>()) {
            LoopLastVideoInfoStoryEndBehavior()
        }
    }
