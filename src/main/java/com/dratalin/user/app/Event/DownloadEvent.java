/*
 * Event carrying a single int progress value that is fixed at construction.
 */
package com.dratalin.user.app.Event;

public class DownloadEvent {
    public int progress;
    public DownloadEvent(int progress){
        this.progress = progress;
    }
}
