/*
 * BaseViewModel subclass that takes a CourseRepository and a ResourceManager through its
 * constructor and declares no members of its own.
 */
package com.fensanix.kegel.screens.course.tab

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.repository.CourseRepository

class OldMainCourseViewModel(
    private val courseRepository: CourseRepository,
    private val resourceManager: ResourceManager,
) : BaseViewModel()
