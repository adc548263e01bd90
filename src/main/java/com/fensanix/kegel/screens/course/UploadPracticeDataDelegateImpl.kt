/*
 * Uploads a locally saved practice's progress to the server in the background. It checks the local
 * provider, converts the opened practice to server course progress for the given type, maps that
 * to a request and hands it to the repository.
 */
package com.fensanix.kegel.screens.course

import com.fensanix.kegel.extensions.scope
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.UserCourseProgressMapper
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import com.fensanix.kegel.screens.course.tab.SexologyLocalDataProvider
import kotlinx.coroutines.launch

class UploadPracticeDataDelegateImpl(
        private val courseId: String,
        private val practiceId: String,
        private val dispatcherProvider: DispatcherProvider,
        private val practiceProvider: SexologyLocalDataProvider,
        private val serverUserProgressRepository: ServerUserProgressRepository,
        private val courseProgressMapper: UserCourseProgressMapper
) : UploadPracticeDataDelegate {

    override fun uploadPracticeToServer(practiceType: String) {
        // The work runs in a launched coroutine on the IO dispatcher, so uploadPracticeToServer
        // returns before the upload finishes and gives the caller no result.
        scope.launch(dispatcherProvider.io) {
            // Nothing is uploaded unless the practice was saved locally for this course id and
            // practice id.
            if (practiceProvider.isPracticeSaved(courseId, practiceId)){
                val practice = practiceProvider.getOpenedPractice(courseId, practiceId)
                val courseProgress = practice.convertToServerCourseUserProgress(practiceType)
                val requestCourseProgress = courseProgressMapper.map(courseProgress)

                serverUserProgressRepository.uploadCourseUserProgress(requestCourseProgress)
            }
        }
    }

}
