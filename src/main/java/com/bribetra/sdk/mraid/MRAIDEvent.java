package com.bribetra.sdk.mraid;

/** MRAID events; each constant's name is the event name the page's script expects. */
public enum MRAIDEvent {
    ready, error, stateChange, viewableChange, sizeChange
}
