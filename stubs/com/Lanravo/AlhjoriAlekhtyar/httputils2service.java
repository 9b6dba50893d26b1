// Stand-in for the B4X HttpUtils2 service: runs httpjob requests on background threads.
package com.Lanravo.AlhjoriAlekhtyar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httputils2service");
        t.setDaemon(true);
        return t;
    });

    static void submit(final httpjob job, final httpjob.Request request) {
        pool.execute(() -> job.run(request));
    }
}
