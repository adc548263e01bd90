/*
 * Captures Map<String, Boolean> so Gson can deserialize string-keyed boolean flags with their
 * types.
 */
package com.fensanix.kegel.framework.storage

import com.google.gson.reflect.TypeToken

class FinishedCourseListType : TypeToken<Map<String, Boolean>>()
