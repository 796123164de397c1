/*
 * Login-request event whose constructors fill in more of the payload, request id, description and
 * listener as more arguments are given. Any field not passed stays null.
 */
package com.pellavio.eventmanager.events;

import com.pellavio.eventmanager.FoodyEvent;
import com.pellavio.eventmanager.NextActionEventListener;

/**
 * Event carrying a request id and a description of the request,
 * with an optional listener for the next action.
 */
public class ActionLoginRequestEvent<D> extends FoodyEvent<D> {
    private String what;
    private String requestId;
    /**
     * Null unless the five-argument constructor is used, so receivers must check it before calling
     * nextAction.
     */
    private NextActionEventListener listener;
    public ActionLoginRequestEvent(){
        // No payload is given, so FoodyEvent receives null as its data.
        super(null);
    }
    public ActionLoginRequestEvent(String what){
        super(null);
        this.what = what;
    }
    public ActionLoginRequestEvent(String requestId, String what){
        super(null);
        this.requestId = requestId;
        this.what = what;
    }
    /**
     * Same as the two-string constructor, but with a typed payload forwarded to FoodyEvent.
     */
    public ActionLoginRequestEvent(D data, String requestId, String what){
        super(data);
        this.requestId = requestId;
        this.what = what;
    }

    public ActionLoginRequestEvent(D data, String requestId, String what, NextActionEventListener listener){
        super(data);
        this.requestId = requestId;
        this.what = what;
        this.listener = listener;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getWhat() {
        return what;
    }

    public NextActionEventListener getListener() {
        return listener;
    }
}
