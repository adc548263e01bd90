package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.api.model.ServerCourseUserProgress
import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
import com.fensanix.kegel.model.sexology.LessonData
import com.fensanix.kegel.model.sexology.LessonStorageData
import com.fensanix.kegel.model.sexology.PracticeStorageData

interface UserCourseProgressMapper {

    // Based on server data. Use it when you load remote data
    fun map(value: ServerCourseUserProgressApi) : ServerCourseUserProgress
    /**
     * List form of the server-to-model mapping above.
     */
    fun map(values: List<ServerCourseUserProgressApi>) : List<ServerCourseUserProgress>

    // Based on server data. Use it when you must send data to the server.
    fun mapToApiRequest(values: List<ServerCourseUserProgress>) : List<ServerCourseUserProgressApiRequest>
    /**
     * Single-item form of mapToApiRequest.
     */
    fun map(value: ServerCourseUserProgress) : ServerCourseUserProgressApiRequest

    //Based on local data. Save data corresponding to local model
    fun mapToLessonStorageData(serverProgress: ServerCourseUserProgress) : LessonStorageData
    /**
     * Practice storage needs the lesson data alongside the server progress; lesson storage is
     * built from the server progress alone.
     */
    fun mapToPracticeStorageData(serverProgress: ServerCourseUserProgress, practiceCourseData: LessonData?) : PracticeStorageData


}
