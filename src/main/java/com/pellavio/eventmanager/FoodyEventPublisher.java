/*
 * Single operation for handing an event over to the event system.
 */
package com.pellavio.eventmanager;

public interface FoodyEventPublisher {
    void publishEvent(FoodyEvent event);
}
