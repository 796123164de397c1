/*
 * Base event: carries a payload of type D, and the class of the handler that sent it, which
 * SimpleEventManager skips when it delivers the event.
 */
package com.pellavio.eventmanager;

public class FoodyEvent<D> {
    /**
     * Null unless the sender sets it.
     */
    public Class from;
    private D data;

    public FoodyEvent(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
