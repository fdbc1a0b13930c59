/*
 * Holds one notification as a Parcelable record of plain strings and booleans. Each field starts
 * from a default, mostly "NA" or an enum's value string. The JSON constructor overwrites only the
 * fields whose keys are present and leaves the rest at those defaults. The data payload is kept as
 * JSON text rather than as an object.
 */
package com.dortavo.internpro.models

import android.os.Parcelable
import com.dortavo.internpro.utils.AudienceType
import com.dortavo.internpro.utils.NotificationKind
import com.dortavo.internpro.utils.NotificationPriority
import com.dortavo.internpro.utils.OnClickAction
import com.dortavo.internpro.utils.isValid
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class Notification(
    var id: String = "NA",
    var title: String = "NA",
    var message: String = "NA",
    var bigMessage: String = "NA",
    var imageUrl: String = "NA",
    var thumbnailUrl: String = "NA",
    var datetime: String = "NA",
    var webUrl: String = "NA",
    var shouldSchedule: Boolean = false,
    var audienceType: String = AudienceType.UNIVERSAL.value,
    var onClickAction: String = OnClickAction.IN_APP.value,
    var deeplink: String = "NA",
    var screenToOpen: String = "NA",
    var data: String = "{}",
    var priority: String = NotificationPriority.MEDIUM.value,
    var kind: String = NotificationKind.TRANSACTIONAL.value,
    var hasRead: Boolean = false,
    var createDatetime: String = "NA"
): Parcelable{

    /**
     * Delegating to the no-argument constructor first sets every default, so each optString or
     * optBoolean call falls back to the field's current value when its key is absent. For example,
     * a JSON holding only an id keeps title as "NA" and priority as the MEDIUM value string.
     */
    constructor(json: JSONObject):this(){
        id = json.optString("id", id)
        title = json.optString("title", title)
        message = json.optString("message", message)
        bigMessage = json.optString("bigMessage", bigMessage)
        imageUrl = json.optString("imageUrl", imageUrl)
        thumbnailUrl = json.optString("thumbnailUrl", thumbnailUrl)
        datetime = json.optString("datetime", datetime)
        webUrl = json.optString("webUrl", webUrl)
        shouldSchedule = json.optBoolean("shouldSchedule", shouldSchedule)
        audienceType = json.optString("audienceType", audienceType )
        onClickAction = json.optString("onClickAction", onClickAction)
        deeplink = json.optString("deeplink", deeplink)
        screenToOpen = json.optString("screenToOpen", screenToOpen)
        createDatetime = json.optString("createDatetime", createDatetime)
        // An embedded object is stored as its text. A string form is tried only when data is not
        // an object, and it must pass isValid and begin with "{". Otherwise data stays "{}".
        json.optJSONObject("data")?.let {
            data = it.toString()
        } ?: run {
            //here data can be valid json in string format
            json.optString("data","NA").let { jsonString ->
                if (jsonString.isValid() && jsonString.startsWith("{")){
                    data = jsonString
                }
            }
        }
        priority = json.optString("priority", priority)
        kind = json.optString("kind", kind)
        hasRead = json.optBoolean("hasRead", hasRead)

    }

}
