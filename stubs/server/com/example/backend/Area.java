// Stands in for one part of the platform's backend: its seeded state and the routes that serve it.
package com.example.backend;

/**
 * One part of the backend: holds its own seeded in-memory state and registers its routes.
 * A fresh instance is made on every start and reset (see Areas).
 */
public interface Area {
    void register(Backend b);
}
