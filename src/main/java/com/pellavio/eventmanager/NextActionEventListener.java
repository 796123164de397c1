/*
 * Callback taking arbitrary data; ActionLoginRequestEvent carries one as its optional listener.
 */
package com.pellavio.eventmanager;

public interface NextActionEventListener{
        public void nextAction(Object data);
    }
