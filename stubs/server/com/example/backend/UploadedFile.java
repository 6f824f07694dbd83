// A file part of a multipart request to the backend stand-in.
package com.example.backend;

/**
 * One file of a multipart upload.
 */
public final class UploadedFile {
    public final String field;
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    UploadedFile(String field, String fileName, String contentType, byte[] bytes) {
        this.field = field;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public String toString() {
        return field + "=" + fileName + " (" + contentType + ", " + bytes.length + " bytes)";
    }
}
