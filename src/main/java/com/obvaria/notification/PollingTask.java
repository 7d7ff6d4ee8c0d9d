/*
 * Runs the owner's network check in a loop, sleeping owner.timeout milliseconds between checks
 * until owner.running is false; an interrupt is printed and the loop carries on.
 */
package com.obvaria.notification;

class PollingTask implements Runnable
{
    final NetworkRequest owner;

    PollingTask(NetworkRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        while(owner.running)
        {
            try
            {
                owner.checkNetworkStatus();
                Thread.sleep(owner.timeout);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
