/*
 * Builds Session objects from exercise names in a bundled JSON asset, indexed by month, then day,
 * then a numbered session key. Public methods turn their arguments into zero-based indices and a
 * one-based key suffix before calling getFromJSON. getFromJSON reopens and parses the whole asset
 * on every call.
 */
package com.fensanix.kegel.framework.managers.training

import android.content.res.AssetManager
import com.fensanix.kegel.extensions.capitalize
import com.fensanix.kegel.model.Session
import org.json.JSONArray

class TrainingManagerImpl(private val assetManager: AssetManager) : TrainingManager {

    override fun getFirstSession(): Session {
        return Session(getFromJSON(0,0,1))
    }

    override fun getSessionByDate(month: Int, day: Int, session: Int): Session {
        // Example: month 3, day 5, session 0 reads array[2][4]["exercises-1"].
        return Session(getFromJSON(month-1,day-1,session + 1))
    }

    override fun getAllSessionForToday(month: Int, day: Int): Map<Int, Session> {
        val sessions = LinkedHashMap<Int, Session>()
        // Passing sessionNumber - 1 cancels the +1 above, so map keys 1 to 3 hold exercises-1 to
        // exercises-3, in that order.
        listOf(1,2,3).forEach { sessionNumber ->
            sessions[sessionNumber] = getSessionByDate(month,day,sessionNumber - 1)
        }
        return sessions
    }

    // Returns an empty list when the requested month, day or session is missing from the data.
    private fun getFromJSON(month: Int, day: Int, sessionNumber: Int): ArrayList<String> {
        val inputStream = assetManager.open(EXERCISES_DATA_NAME)
        val str: String? = inputStream.use { inputStreamToString(it) }
        val array = JSONArray(str)
        // Only the lookup is guarded; opening the asset and parsing the top-level array happen
        // before it and can still throw.
        val exercises = runCatching {
            array.getJSONArray(month).getJSONObject(day).getJSONArray("$EXERCISES-$sessionNumber").run {
                Array(
                    size = length(),
                    init = {
                        getJSONObject(it).getString(EXERCISE).capitalize()
                    }
                )
            }
        }.getOrDefault(emptyArray())
        return arrayListOf(*exercises)
    }
}
