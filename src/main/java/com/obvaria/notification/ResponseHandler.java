/*
 * Parses a response body as a JSON array of objects. Each object is stored through
 * Notification.insert and shown through the receiver when insert returns true.
 */
package com.obvaria.notification;

import com.obvaria.database.Notification;
import com.obvaria.toast.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the notifications from the response and shows the ones that were accepted.
 */
class ResponseHandler implements ResultListener
{
    final ReceiverNetworkCheker receiver;

    ResponseHandler(ReceiverNetworkCheker receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResult(String result)
    {
        try
        {
            DebugLog.logDebug("startPushNotification", result);
            JSONArray jsonArray = new JSONArray(result);

            // A missing key or a body that is not an array throws JSONException, which ends the
            // loop; entries before the bad one stay stored and shown.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject obj = jsonArray.getJSONObject(i);

                int id = obj.getInt("id");
                String title = obj.getString("title");
                String text = obj.getString("text");
                // text is stored, but only title and desc appear in the notification.
                String desc = obj.getString("desc");
                String dateStart = obj.getString("dateStart");

                boolean isNotify = Notification.insert(id, title, text, desc, dateStart);

                if(isNotify)
                    receiver.showNotification(title, desc);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }
}
