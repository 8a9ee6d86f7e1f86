/*
 * Process-wide registry of CompositeSubscription groups that can be cancelled one at a time or all
 * at once, as BaseSubscriber2 does when the token is invalid.
 */
package com.fenlera.xiaolai.http.newHttp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class RxApiManager2 {

    /**
     * A list, so the same group can be added twice, and remove drops only the first match.
     */
    private List<CompositeSubscription> mSubscriptions = new ArrayList<>();

    public void putCompositeSubscription(CompositeSubscription compositeSubscription) {
        mSubscriptions.add(compositeSubscription);
    }

    public void removeAndUnsubscribeCompositeSubscription(CompositeSubscription compositeSubscription) {
        cancel(compositeSubscription);
        mSubscriptions.remove(compositeSubscription);
    }

    public void cancelAll() {
        Iterator<CompositeSubscription> iterator = mSubscriptions.iterator();
        while (iterator.hasNext()) {
            cancel(iterator.next());
            // Removing through the iterator avoids ConcurrentModificationException while the list
            // is emptied.
            iterator.remove();
        }
    }

    public void cancel(CompositeSubscription compositeSubscription) {
        // An empty or already unsubscribed group is left alone, though callers still remove it
        // from the list.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions() && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }


    public static RxApiManager2 get() {
        return Holder.getInstance();
    }

    private static class Holder {
        static RxApiManager2 getInstance() {
            return INSTANCE;
        }

        private static final RxApiManager2 INSTANCE = new RxApiManager2();
    }
}
