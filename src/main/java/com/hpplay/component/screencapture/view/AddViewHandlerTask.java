/*
 * Runnable, posted through a main-looper Handler, that adds SecondMirrorView's current render view
 * to it.
 */
package com.hpplay.component.screencapture.view;

class AddViewHandlerTask implements Runnable {
    final SecondMirrorView owner;

    AddViewHandlerTask(SecondMirrorView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.addRenderView();
    }
}
