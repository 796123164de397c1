/*
 * Lazily creates one shared SimpleEventManager on the first getInstance call and returns that same
 * one afterwards.
 */
package com.pellavio.eventmanager;

public class DefaultEventManager {
    private static SimpleEventManager eventManager;

    public static SimpleEventManager getInstance(){
        if(eventManager==null)
            eventManager = new SimpleEventManager();
        return eventManager;
    }

}
