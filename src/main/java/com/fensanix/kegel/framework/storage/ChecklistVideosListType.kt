/*
 * Keeps the Map<String, String> type at runtime, since a plain class literal loses the type
 * arguments.
 */
package com.fensanix.kegel.framework.storage

import com.google.gson.reflect.TypeToken

class ChecklistVideosListType : TypeToken<Map<String, String>>()
