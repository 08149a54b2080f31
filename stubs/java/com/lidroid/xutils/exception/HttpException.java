package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2 (not served by any registry): a failed HTTP request.
 */
public class HttpException extends Exception {
    /**
     * No error code is kept here, unlike xUtils's HttpException, which has getExceptionCode.
     */
    public HttpException(String message) {
        super(message);
    }
}
