/*
 * Reads the data Uri of an incoming Intent, takes several query parameters from it and branches on
 * the "type" parameter. The context argument is not read here.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class SchemeDealUtil {

    public static void dealScheme(Intent intent, Context context){
        Uri uri = intent.getData();
        // An Intent without data, or with a missing or empty type, ends the call with no effect.
        if (uri != null){
                String type = uri.getQueryParameter("type");
                String title = uri.getQueryParameter("name");
                String auctionid = uri.getQueryParameter("id");
                String liveid = uri.getQueryParameter("name");
                String auctiontype = uri.getQueryParameter("adress");
                if (TextUtils.isEmpty(type)){
                    return;
                }
                // Only the values "1" to "4" have their own branch; any other type falls to
                // default.
                switch (type){
                    case "1":

                        break;
                    case "2":

                        break;
                    case "3":

                        break;
                    case "4":

                        break;
                    default:
                        break;
                }
            }

        }
}
