/*
 * Contract for showing a progress indicator, optionally with a message, hiding it and releasing
 * it.
 */
package com.fenlera.xiaolai.widget.dialog;

public interface IProgressProvider {
    void showProgress();

    void showProgress(String msg);

    void hideProgress();

    void destroy();
}
