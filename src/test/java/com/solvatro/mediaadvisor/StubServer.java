package com.solvatro.mediaadvisor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the API host stand-in (stubs/server) as its own process, once per test JVM, and stops it
 * when the JVM exits.
 */
public final class StubServer {

    private StubServer() {
    }

    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "stubserver.ApiServer")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // Echoes startup output until a line containing ready appears or the stream ends, and only
        // then moves on to the liveness check.
        for (String line; (line = out.readLine()) != null && !line.contains("ready"); ) {
            System.out.println("[server] " + line);
        }
        if (!process.isAlive()) {
            throw new IllegalStateException("the API host stand-in did not start");
        }
        // Keeps reading the merged output on a daemon thread, so the child cannot stall on a full
        // pipe and the JVM can still exit.
        Thread drain = new Thread(() -> out.lines().forEach(line -> System.out.println("[server] " + line)));
        drain.setDaemon(true);
        drain.start();
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 300);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
