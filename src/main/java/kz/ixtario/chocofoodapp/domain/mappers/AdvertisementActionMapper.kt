/*
 * Parses the JSON in each banner's text and sets the banner's action from its "action" object,
 * returning every input banner, in order, in a new list.
 */
package kz.ixtario.chocofoodapp.domain.mappers

import com.google.gson.GsonBuilder
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class AdvertisementActionMapper @Inject constructor() {

    fun transform(items: ArrayList<AdvertisementBanner>): ArrayList<AdvertisementBanner> {
        val listWithAction = ArrayList<AdvertisementBanner>()

        for (item in items) {

            try {
                // A banner without text has no action to parse and is kept as it is.
                val text = item.text
                if (text == null) {
                    listWithAction.add(item)
                    continue
                }
                val json = JSONObject(text)
                // Throws JSONException when text is not a JSON object or has no "action" object;
                // the catch then lets the banner be added without an action.
                val jsonPrepared = json.getJSONObject(ADVERTISEMENT_ACTION)
                val gson = GsonBuilder().create()
                val action: AdvertisementBanner.Action = gson.fromJson(jsonPrepared.toString(), AdvertisementBanner.Action::class.java)
                // The item itself is changed, so the caller's banners gain the action too.
                item.action = action
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            listWithAction.add(item)
        }

        return listWithAction
    }

    companion object {
        const val ADVERTISEMENT_ACTION = "action"
    }
}
