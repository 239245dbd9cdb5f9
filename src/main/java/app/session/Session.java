/*
 * Declares, without implementation, session operations: open, prepare and execute requests, expose
 * a stream, cancel, query length and cache, create a body, release.
 */
package app.session;

import app.net.Request;
import app.net.Source;
import app.net.Source.CacheResult;

import app.stream.Stream;

import app.io.Body;
import app.io.Response;

public interface Session {

    void open();

    void prepare(Request request);

    Stream getStream();

    void cancel();

    long getLength(Source source);

    CacheResult getCache(boolean allowResult);

    Body createBody(Source source);

    Response execute(Request request, long expectedSize);

    void release();
}
