/*
 * Runnable that passes the scheduler's pending item to its handler along with the region, then
 * flushes that region.
 */
package app.draw;

class NotifyTask implements Runnable{

    private final RepaintScheduler scheduler;
    
    NotifyTask(RepaintScheduler scheduler){
        this.scheduler = scheduler;
    }
    
    public void run() {
        if(RepaintScheduler.getPending(scheduler)!=null){
            RepaintScheduler.getHandler(scheduler).handle(scheduler.region, RepaintScheduler.getPending(scheduler));
        }
        // Flush runs even when nothing was pending and the handler was skipped.
        scheduler.flush(scheduler.region);
    }

}
