/*
 * Captures Map<String, Long>, so Gson reads the numbers as Long instead of Double.
 */
package com.fensanix.kegel.framework.storage

import com.google.gson.reflect.TypeToken

class InteractionCoursesListType : TypeToken<Map<String, Long>>()
