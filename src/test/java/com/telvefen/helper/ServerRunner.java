package com.telvefen.helper;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.BackendServer;

/**
 * Starts the replacement server and sets helper.server before Robolectric creates the
 * application (a static initializer of the test class would run too late); stops it after.
 * Its own class-loader setting gives it its own sandbox, so HomeApis takes the server's URL
 * even when other tests ran first; tests reach the same server object through server().
 */
public class ServerRunner extends RobolectricTestRunner {
    private static BackendServer server;

    /** The server the running test class talks to. */
    public static BackendServer server() {
        return server;
    }

    public ServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquireClass(ServerRunner.class.getName())
                .build();
    }

    @Override
    public void run(RunNotifier notifier) {
        try {
            server = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("helper.server", "http://127.0.0.1:" + server.port() + "/");
        try {
            super.run(notifier);
        } finally {
            server.stop();
            System.clearProperty("helper.server");
        }
    }
}
