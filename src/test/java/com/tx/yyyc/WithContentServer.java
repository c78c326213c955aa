package com.tx.yyyc;

import com.tx.yyyc.host.ContentServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Tests that reach the app's content server: the stand-in runs while the class's tests run. */
public abstract class WithContentServer {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the first test of each subclass and stopped after its last.
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }
}
