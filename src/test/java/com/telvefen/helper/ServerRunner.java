package com.telvefen.helper;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import backend.BackendServer;

/**
 * Starts the replacement server and sets helper.server before Robolectric creates the
 * application (a static initializer of the test class would run too late). Its own class-loader
 * setting gives it its own sandbox, so HomeApis takes the server's URL even when other tests ran
 * first; tests reach the same server object through server().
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

    /**
     * ButterKnife drops clicks until a runnable it posts re-enables them; a test that ends right
     * after a click leaves that runnable behind in the discarded looper, so clicks start enabled.
     * Utils.isFastrequest keeps the last accepted tap in a static field: each test starts with none.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        field(sandbox, "butterknife.internal.DebouncingOnClickListener", "enabled").setBoolean(null, true);
        field(sandbox, "com.telvefen.helper.util.Utils", "lastRequestTime").setLong(null, 0);
    }

    private static Field field(Sandbox sandbox, String className, String name) throws ReflectiveOperationException {
        Field field = sandbox.getRobolectricClassLoader().loadClass(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Override
    public void run(RunNotifier notifier) {
        startServer();
        super.run(notifier);
    }

    /**
     * One server for the whole test run: the app's HomeApis takes the URL once per class loader,
     * and the test classes of this runner share one sandbox. Each test class signs in its own phones.
     */
    private static synchronized void startServer() {
        if (server != null) {
            return;
        }
        try {
            server = BackendServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("helper.server", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("helper.bugly", "test-app-id"); // a placeholder: App starts Bugly only with an app id
    }
}
