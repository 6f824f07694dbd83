package com.example.tianheng.tianheng.exception;

import java.io.IOException;

/**
 * The server answered with a status outside 2xx.
 */
public class RequestException extends IOException {
    private final int code;

    public RequestException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
