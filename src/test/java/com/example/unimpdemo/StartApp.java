package com.example.unimpdemo;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.io.File;

import backend.BackendServer;

/**
 * The start command's main: runs the backend stand-in on 127.0.0.1, points the app's setting
 * backend.url at it, and runs the app under Robolectric (AppStartRun) from its launcher intent.
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        BackendServer server = new BackendServer(0, new File("stubs/backend"));
        System.setProperty("backend.url", server.url());
        System.out.println("backend stand-in at " + server.url());
        Result result = JUnitCore.runClasses(AppStartRun.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
