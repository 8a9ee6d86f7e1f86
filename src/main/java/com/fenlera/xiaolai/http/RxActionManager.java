/*
 * Tracks subscriptions by tag so requests can be cancelled singly or together.
 */
package com.fenlera.xiaolai.http;

import rx.Subscription;

public interface RxActionManager<T> {

    void add(T tag, Subscription subscription);

    void remove(T tag);

    void cancel(T tag);

    void cancelAll();

}
