/*
 * A presenter for the text screen with no behavior beyond its base class.
 */
package com.fenlera.xiaolai.ui.text;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class TextPresenter extends BasePresenterImpl<TextContract.View>
                    implements TextContract.Presenter{
}
