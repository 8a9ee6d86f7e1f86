package com.fenlera.xiaolai.mvp;

/**
 * The title-bar screen of the web pages; same bar as BaseBarActivity.
 */
public abstract class BaseBar2Activity extends BaseBarActivity {
}
