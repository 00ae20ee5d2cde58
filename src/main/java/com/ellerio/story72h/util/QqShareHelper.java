/*
 * Sends a text-and-image share request to QQ through the Tencent SDK, building the request bundle
 * from the given fields.
 */
package com.ellerio.story72h.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;
import com.ellerio.story72h.R;

public class QqShareHelper {

    public static void shareToQq(Activity activity,
                                 String title,
                                 String summary,
                                 String targetUrl,
                                 String imagePath,
                                 boolean localImage){
        // A new SDK instance is created on every call, using the application context.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID",activity.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type",1);
        params.putString("title",title);
        params.putString("summary",summary);
        params.putString("targetUrl",targetUrl);
        // With localImage true the path goes under "imageLocalUrl", otherwise under "imageUrl"; a
        // null or empty path adds no image.
        if (!TextUtils.isEmpty(imagePath))
            params.putString(localImage
                    ? "imageLocalUrl"
                    : "imageUrl",imagePath);
        // The app name comes from the string resource, and the share result is delivered to a new
        // QqShareListener.
        params.putString("appName",activity.getString(R.string.app_name));
        tencent.shareToQQ(activity,params,new QqShareListener());
    }
}
