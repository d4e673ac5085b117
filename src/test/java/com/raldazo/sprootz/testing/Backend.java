package com.raldazo.sprootz.testing;

import com.raldazo.sprootz.networkManager.APIClient;

import server.StubServer;
import server.Store;

/** Starts the stand-in server (stubs/server) in this process, once, and points the app at it. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        try {
            if (server == null) server = StubServer.startOn(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(APIClient.BASE_URL_SETTING, server.baseUrl());
        return server;
    }

    public static Store store() {
        return start().store;
    }
}
