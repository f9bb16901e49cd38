/*
 * JUnit rule that runs a stub content server for each test. before starts the server, publishes
 * its host under the Configuration.PORTAL_HOST system property and clears Calls; after stops the
 * server, which JUnit does even when the test fails. await lets tests wait for answers that arrive
 * off the main thread.
 */
package com.jd.lib.Discovery;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.stub.ContentServer;
import com.jingdong.stub.Calls;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Starts the content server on the sample content in stubs/content for one test. */
public class ContentServerRule extends ExternalResource {
    public ContentServer server;

    @Override
    protected void before() throws Throwable {
        server = new ContentServer(new File("stubs/content"));
        System.setProperty(Configuration.PORTAL_HOST, server.getHost());
        Calls.clear();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        // Ten-second wall-clock limit; each round checks the condition, runs pending main-looper
        // tasks and then sleeps 10 ms, so a condition met after about 300 ms takes roughly 30
        // rounds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Results posted to the main looper are delivered only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
