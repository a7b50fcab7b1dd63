package com.intellij.ide.codec.stream;

/**
 * Stand-in: a plain replacement that lets the classes hiding their strings compile and load. It
 * derives no key and decodes nothing; nextValue hands its argument back unchanged.
 */
public final class HashNodeImpl {

    public static HashNodeImpl of(long first, long second, Object context) {
        return new HashNodeImpl();
    }

    public long nextValue(long value) {
        return value;
    }
}
