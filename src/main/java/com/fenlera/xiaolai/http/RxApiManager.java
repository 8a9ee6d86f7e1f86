/*
 * Groups running Subscriptions by a tag object in one shared instance, so everything a tag started
 * can be unsubscribed at once. add files a subscription under its tag, cancel unsubscribes that
 * tag's list and drops it, and remove only forgets the tag. All methods are synchronized on the
 * instance.
 */
package com.fenlera.xiaolai.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Keeps the running requests of the old client under the object that started them (a model, a
 * task), so they can be cancelled together.
 */
public class RxApiManager implements RxActionManager<Object> {
    /**
     * The one shared manager that get returns.
     */
    private static final RxApiManager INSTANCE = new RxApiManager();
    private final Map<Object, List<Subscription>> mSubscriptions = new HashMap<>();

    public static RxApiManager get() {
        return INSTANCE;
    }

    @Override
    public synchronized void add(Object tag, Subscription subscription) {
        List<Subscription> list = mSubscriptions.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            mSubscriptions.put(tag, list);
        }
        list.add(subscription);
    }

    @Override
    public synchronized void remove(Object tag) {
        // Forgets the tag without unsubscribing, so any of its requests that are still running
        // keep running.
        mSubscriptions.remove(tag);
    }

    @Override
    public synchronized void cancel(Object tag) {
        // The entry is removed first, so a second cancel of the same tag does nothing;
        // subscriptions that have already finished are skipped.
        List<Subscription> list = mSubscriptions.remove(tag);
        if (list != null) {
            for (Subscription subscription : list) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public synchronized void cancelAll() {
        // Iterates over a copy of the keys, because cancel removes entries and changing the key
        // set during the loop would fail.
        for (Object tag : new ArrayList<>(mSubscriptions.keySet())) {
            cancel(tag);
        }
    }
}
