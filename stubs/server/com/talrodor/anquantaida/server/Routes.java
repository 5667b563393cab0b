package com.talrodor.anquantaida.server;

/**
 * Stand-in for the app's backend (test code): the route table that areas fill.
 * A path is ApiService's relative path without query, e.g. "user/login.do"; a {name} segment (@Path)
 * matches any one segment, whose value is rq.path("name").
 */
public interface Routes {

    /** Computes the answer of one endpoint from the request and the store. */
    interface Handler {
        /**
         * Returns a {@link Reply} (Reply.ok / Reply.fail / Reply.needLogin / Reply.bytes); any other
         * object is answered as Reply.ok(object).
         */
        Object handle(Request rq, Store db) throws Exception;
    }

    /** Registers a handler for a path; registering a path twice is an error (two areas claiming it). */
    void on(String path, Handler handler);
}
