package com.fenlera.xiaolai.push;

/**
 * Sequence numbers for JPush tag and alias operations; each call takes the next one.
 */
public class TagAliasOperatorHelper {
    public static int sequence = 1;
}
