package com.janrain.android.engage.net.async;

/** Stand-in for the Janrain Engage SDK's token-URL response headers (see JREngage). */
public class HttpResponseHeaders {
}
