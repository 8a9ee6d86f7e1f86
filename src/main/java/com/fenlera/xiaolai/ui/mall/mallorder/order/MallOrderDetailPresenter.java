/*
 * Loads one order by id, passes it to the view, and for unpaid or delivering orders runs a
 * countdown that updates the view and reloads the order when it ends. Each successful load cancels
 * any running countdown before it may start a new one, so mCountdownSubscription holds at most one
 * timer; detachView cancels it too. Operation clicks are routed by order status and button index
 * to view dialogs, navigation, payment, or requests from the base presenter.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.text.format.DateUtils;

import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.constant.MallOrderStatus;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.util.PayToolsV2;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

class MallOrderDetailPresenter extends MallOrderBasePresenter<MallOrderDetailContract.View> implements MallOrderDetailContract.Presenter {

    /**
     * Payment window for an unpaid order: 12 hours, or 43,200,000 ms, counted from the order time.
     */
    private static final long ORDER_EXPIRED_MILLISECONDS = 12 * DateUtils.HOUR_IN_MILLIS;

    private String mOrderId;
    /**
     * The current countdown, if any; replaced on each successful load and cancelled on detach.
     */
    private Subscription mCountdownSubscription;

    MallOrderDetailPresenter(String orderId) {
        mOrderId = orderId;
    }

    @Override
    public void start() {
        // The first load runs without a progress indicator; only reloads after a countdown ends
        // pass true.
        getOrderDetail(false);
    }

    @Override
    public void getOrderDetail(boolean isShowProgress) {
        StatisticManager.onStatisticEvent("Look_Order_Order");
        getApiStore().getOrderDetail(mOrderId, new StateSubscriber<DataListBean>(getView()) {
            @Override
            public void onStart() {
                super.onStart();
                if (isShowProgress) {
                    getView().showProgress();
                }
            }

            @Override
            protected void onSuccess(DataListBean data) {
                getView().showOrderDetailsData(data);
                // Cancels the old timer before choosing a new one; otherwise each reload triggered
                // by a countdown's completion would leave an extra timer running.
                if (mCountdownSubscription != null) {
                    mCountdownSubscription.unsubscribe();
                    mCountdownSubscription = null;
                }
                MallOrderStatus status = MallOrderStatus.fromValue(data.getStatus());
                switch (status) {
                    case UN_PAY:
                        startUnPayCountdown(data.getOrderTime(), data);
                        break;
                    case DELIVERING:
                        // Delivering orders that are in after-sale get no countdown; isExtend == 1
                        // switches to the extended auto-finish time.
                        if (data.getIsAfterSale() == 0) {
                            startDeliveringCountdown(data, data.getIsExtend() == 1);
                        }
                        break;
                    default: break;
                }
            }

            @Override
            protected void onResponse() {
                super.onResponse();
                // Hides progress only if onStart showed it, so the two calls stay paired.
                if (isShowProgress) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Stops the timer so no further tick or completion calls getView() after the view is gone.
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
            mCountdownSubscription = null;
        }
        super.detachView();
    }

    private void contactService() {
        getView().contactService("0000-00000000", "0000000000");
    }

    @Override
    public void handleOperationClicked(DataListBean data, int operationIndex) {
        // A null order or negative index is ignored. An index with no case under the order's
        // status also does nothing.
        if (data == null  || operationIndex < 0) {
            return;
        }
        DataListBean item = data;
        MallOrderStatus status = MallOrderStatus.fromValue(data.getStatus());
        switch (status) {
            case UN_PAY:
                switch (operationIndex) {
                    case 0:
                        getView().alertCancelOrder(item.getOrderId());
                        break;
                    case 1:
                        contactService();
                        break;
                    case 2:
                        PayToolsV2 payTools = getPayTools();
                        // Requests the order's pay parameters only when the callback reports true.
                        // The first argument wraps the id in brackets, so id 123 gives "[123]"
                        // alongside "123".
                        payTools.getPayStatus(paid -> {
                            if (paid) {
                                getOrderPayParams("[" + item.getOrderId() + "]", item.getOrderId());
                            }
                        });

                        break;
                }
                break;
            case UN_DELIVERY:
                switch (operationIndex) {
                    case 0:

                        contactService();
                        break;
                    case 1:
                        // A reminder is sent only if the order has not been reminded yet
                        // (getIsRemind() == 0).
                        if (item.getIsRemind() == 0) {
                            remindDelivery(item.getOrderId());
                        }
                        break;
                }
                break;
            case DELIVERING:
                switch (operationIndex) {
                    case 0:
                        contactService();
                        break;
                    case 1:
                        getView().gotoExpress(item);
                        break;
                    case 2:
                        delayReceive(item.getOrderId());
                        break;
                    case 3:
                        getView().alertConfirmReceive(item.getOrderId());
                        break;
                }
                break;
            case COMPLETED:
                switch (operationIndex) {
                    case 0:
                        contactService();
                        break;
                    case 1:
                        getView().alertDeleteOrder(item.getOrderId());
                        break;
                    case 2:
                        getView().gotoExpress(item);
                        break;
                    case 3:
                        getView().gotoComment(item);
                        break;
                }
                break;
            // Canceled, refunding and refunded orders share the same two actions: contact service
            // and delete.
            case CANCELED:
            case REFUNDING:
            case REFUNDED:
                switch (operationIndex) {
                    case 0:
                        contactService();
                        break;
                    case 1:
                        getView().alertDeleteOrder(item.getOrderId());
                        break;
                }
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void startUnPayCountdown(long orderTime, DataListBean dataListBean) {
        // Remaining time equals the window minus the time elapsed since orderTime; the locale does
        // not change the epoch milliseconds. An order placed 11 h 59 min 30 s ago leaves 30,000
        // ms.
        long countdownMilliseconds = ORDER_EXPIRED_MILLISECONDS - (Calendar.getInstance(Locale.CHINA).getTimeInMillis() - orderTime);
        // A past deadline starts no timer, so the view keeps whatever the last
        // showOrderDetailsData rendered.
        if (countdownMilliseconds < 0) {
            return;
        }
        // Whole seconds left, with the remainder dropped; 30,000 ms gives 30.
        int countdown = (int) (countdownMilliseconds / DateUtils.SECOND_IN_MILLIS);
        final StringBuilder stringBuilder = new StringBuilder(8);
        // With countdown 30, ticks at 0..30 s map to 30..0. The 0 is dropped, so the view shows 30
        // down to 1, and completion then reloads the order with progress shown. Zero remaining ms
        // gives one tick, which is filtered out, so the order reloads at once. The builder is
        // reused for each formatted value.
        mCountdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .map(t -> countdown - t)
                .filter(t -> t != 0)
                .map(t -> DateUtils.formatElapsedTime(stringBuilder, t))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countdownFormatTime -> getView().showUnPayCountdown(countdownFormatTime, dataListBean),
                        Throwable::printStackTrace, () -> getOrderDetail(true));

    }

    @SuppressWarnings("ConstantConditions")
    private void startDeliveringCountdown(DataListBean data, boolean isExtend) {
        Calendar now = Calendar.getInstance(Locale.CHINA);
        // Target is the extended or normal auto-finish time minus now; a past target starts no
        // timer.
        long countdownMilliseconds = (isExtend ? data.getExtendAutoFinishTime() : data.getAutoFinishTime()) - now.getTimeInMillis();
        if (countdownMilliseconds < 0) {
            return;
        }
        int countdown = (int) (countdownMilliseconds / DateUtils.SECOND_IN_MILLIS);
        // remaining time in hours; ticks fire once per hour, the first one at the next full hour
        double hours = countdown / 3600.0;
        // Example: 9000 s left makes hours 2.5, count 3 and initialDelay 1800 s. That is 3 on
        // subscribe, then 3, 2 and 1 at 1800, 5400 and 9000 s, and then the order reloads. With
        // count 0 the order reloads immediately.
        int count = (int) Math.ceil(hours);
        int initialDelay = (int) (countdown - Math.floor(hours) * 3600.0);
        // Turns a count of remaining hours into a day-and-hour phrase; 27 gives 1 day and 3 hours,
        // and 24 gives only the day part. Each call clears and returns the same builder, so a
        // shown value is overwritten by the next call.
        Func1<Long, CharSequence> mapFunc = new Func1<Long, CharSequence>() {
            StringBuilder mStringBuilder = new StringBuilder();
            @Override
            public CharSequence call(Long aLong) {
                int day = (int) (aLong / 24);
                int hour = (int) (aLong - day * 24);
                mStringBuilder.setLength(0);
                mStringBuilder.append("还剩");
                if (day != 0) {
                    mStringBuilder.append(day).append("天");
                }
                if (hour != 0) {
                    mStringBuilder.append(hour).append("小时");
                }
                mStringBuilder.append("自动确认");
                return mStringBuilder;
            }
        };
        // One tick per hour after initialDelay; take(count) ends the stream, and completion
        // reloads the order with progress shown.
        mCountdownSubscription = Observable.interval(initialDelay, 60 * 60, TimeUnit.SECONDS)
                .take(count)
                .map(t -> count - t)
                .filter(t -> t != 0)
                .map(mapFunc)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getView().showDeliveringCountdown(mapFunc.call((long) count)))
                .subscribe(countdownFormatTime -> getView().showDeliveringCountdown(countdownFormatTime),
                        Throwable::printStackTrace, () -> getOrderDetail(true));
    }
}
