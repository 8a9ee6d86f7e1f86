/*
 * Stores cookies per host in one process-wide map and gives each request the live cookies that
 * match it. A cookie replaces an earlier one with the same name and path, and expired cookies are
 * dropped when the host's list is next read. Both methods lock the same map, so clients on
 * different threads can share it.
 */
package com.fenlera.xiaolai.http;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar shared by both clients: keeps the cookies the servers set, per host, for the life of
 * the process, and sends back those that match a request and have not expired.
 */
public class NovateCookieManger implements CookieJar {
    /**
     * Static, so every instance shares one store that is lost when the process ends; keyed by host
     * only, and guarded by synchronizing on the map itself.
     */
    private static final Map<String, List<Cookie>> COOKIES = new HashMap<>();

    public NovateCookieManger(Context context) {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (COOKIES) {
            List<Cookie> list = COOKIES.get(url.host());
            if (list == null) {
                list = new ArrayList<>();
                COOKIES.put(url.host(), list);
            }
            // A new cookie replaces any stored one with the same name and path, so a host never
            // keeps two of them.
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = list.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                list.add(cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A fresh list built under the lock, so the caller can read it after the lock is released.
        List<Cookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            List<Cookie> list = COOKIES.get(url.host());
            if (list != null) {
                long now = System.currentTimeMillis();
                Iterator<Cookie> it = list.iterator();
                while (it.hasNext()) {
                    Cookie cookie = it.next();
                    // Expired cookies are removed only here, when the host is next requested, not
                    // when they expire.
                    if (cookie.expiresAt() < now) {
                        it.remove();
                    } else if (cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
        }
        return result;
    }
}
