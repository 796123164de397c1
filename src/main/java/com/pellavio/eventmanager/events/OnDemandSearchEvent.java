/*
 * Event whose payload is typed as a String and passed straight to FoodyEvent.
 */
package com.pellavio.eventmanager.events;

import com.pellavio.eventmanager.FoodyEvent;

public class OnDemandSearchEvent extends FoodyEvent<String> {
    public OnDemandSearchEvent(String data) {
        super(data);
    }
}
