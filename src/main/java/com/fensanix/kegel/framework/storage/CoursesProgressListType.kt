/*
 * Captures Map<String, Int>, so Gson reads the values as Int rather than its default Double.
 */
package com.fensanix.kegel.framework.storage

import com.google.gson.reflect.TypeToken

class CoursesProgressListType : TypeToken<Map<String, Int>>()
