/*
 * Calls execute, then sleeps interval milliseconds, and repeats until running is false; an
 * interrupt only cuts the current sleep short and the loop goes on.
 */
package com.obvaria.ashpaziVira;

class PollingLoopRunnable implements Runnable {
  final NetworkRequest request;

  PollingLoopRunnable(NetworkRequest request) {
    this.request = request;
  }

  @Override
  public void run() {
    while (request.running) {
      try {
        request.execute();
        Thread.sleep(request.interval);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
