/*
 * Raw-typed event that only forwards an arbitrary payload to FoodyEvent and adds no fields.
 */
package com.pellavio.eventmanager.events;

import com.pellavio.eventmanager.FoodyEvent;

public class CancelLoginEvent extends FoodyEvent {
    public CancelLoginEvent(Object data) {
        super(data);
    }
}
