/*
 * Source tag passed when the training router enters the progress tracker graph.
 */
package com.fensanix.kegel.core.navigation.framework.router.kegeltraining

import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg

internal val progressTrackerSourceArg = ProgressTrackerSourceArg.KegelTraining
