// The list of the backend stand-in's areas.
package com.example.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Every area of the backend, one line each. Add a line with `list.add(new YourArea());`
 * just above the marker line; the order is the order of registration.
 */
final class Areas {
    private Areas() {
    }

    static List<Area> create() {
        List<Area> list = new ArrayList<>();
        list.add(new LoginArea());
        list.add(new OrderArea());
        list.add(new ProfileArea());
        list.add(new FleetArea());
        list.add(new LineArea());
        list.add(new ReleaseArea());
        list.add(new WeChatArea());
        // (areas end here)
        return list;
    }
}
