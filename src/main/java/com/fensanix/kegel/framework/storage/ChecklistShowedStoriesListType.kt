/*
 * Captures the full generic type Set<ChecklistStory> so Gson can deserialize it despite type
 * erasure.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.ChecklistStory
import com.google.gson.reflect.TypeToken

class ChecklistShowedStoriesListType : TypeToken<Set<ChecklistStory>>()
