// Stands in for one endpoint of the platform's backend.
package com.example.backend;

/**
 * Answers one request. An exception becomes HTTP 500.
 */
public interface Route {
    Answer handle(ApiRequest req) throws Exception;
}
