/*
 * Repeats a connection-gated send on its owner with a fixed pause until the owner's running flag
 * turns false.
 */
package com.obvaria.tracking;

class PollingTask implements Runnable {
    final RequestSender owner;

    PollingTask(RequestSender requestSender) {
        this.owner = requestSender;
    }

    public void run() {
        while (this.owner.running) {
            // An interrupted sleep is printed and the loop goes on, so only running stops it,
            // checked once per pass.
            try {
	                owner.sendIfConnected();
	                Thread.sleep(owner.intervalMillis);
            } catch (InterruptedException e) {
            	e.printStackTrace();
            }
        }
    }
}
