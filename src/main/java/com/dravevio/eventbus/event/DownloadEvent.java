/*
 * Event carrying one path string, set once at construction; no setter lets it change afterwards.
 */
package com.dravevio.eventbus.event;

import com.dravevio.eventbus.BaseEvent;

public class DownloadEvent extends BaseEvent {

    private String path;

    public DownloadEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
