/*
 * Event that carries an Intent as its payload, plus a flag that the sender can set after
 * construction and receivers can read.
 */
package com.pellavio.eventmanager.events;

import android.content.Intent;

import com.pellavio.eventmanager.FoodyEvent;

public class LocationChangedEvent extends FoodyEvent {
    /**
     * Defaults to false and changes only through setChangeToTourist.
     */
    boolean isChangeToTourist = false;

    public LocationChangedEvent(Intent data){
        super(data);
    }

    public Intent getMessage(){
        // The cast holds because the only constructor takes an Intent.
        return ((Intent)getData());
    }

    public boolean isChangeToTourist() {
        return isChangeToTourist;
    }

    public void setChangeToTourist(boolean changeToTourist) {
        isChangeToTourist = changeToTourist;
    }



}
