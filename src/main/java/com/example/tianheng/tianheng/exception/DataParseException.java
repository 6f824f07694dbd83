package com.example.tianheng.tianheng.exception;

import java.io.IOException;

/**
 * The answer arrived but could not be read into the expected data.
 */
public class DataParseException extends IOException {

    public DataParseException(Throwable cause) {
        super(cause);
    }
}
