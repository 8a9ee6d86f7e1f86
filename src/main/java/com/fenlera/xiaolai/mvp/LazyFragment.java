package com.fenlera.xiaolai.mvp;

/**
 * Base of the lazily loading fragments; the loading itself is done by its subclasses.
 */
public abstract class LazyFragment extends BaseFragment {
}
