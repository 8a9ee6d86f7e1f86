package com.fenlera.xiaolai.stubserver;

import org.junit.rules.ExternalResource;

/** {@code @Rule public StubServerRule stub = new StubServerRule();} starts the server once, resets its state before each test. */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.get();
        server.reset();
    }
}
