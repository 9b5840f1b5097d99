/*
 * Runnable, passed to the main executor, that adds SecondMirrorView's current render view to it.
 */
package com.hpplay.component.screencapture.view;

class AddViewExecutorTask implements Runnable {
    final SecondMirrorView owner;

    AddViewExecutorTask(SecondMirrorView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.addRenderView();
    }
}
