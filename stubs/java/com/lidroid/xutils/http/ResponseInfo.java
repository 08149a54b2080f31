package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2 (not served by any registry): the answer to a request; result holds the
 * body as text.
 */
public class ResponseInfo<T> {
    /**
     * Only the body is carried here, while xUtils also gives the status code and headers.
     */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
