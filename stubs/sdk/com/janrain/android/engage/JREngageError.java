package com.janrain.android.engage;

/** Stand-in for the Janrain Engage SDK's error type (see JREngage). */
public class JREngageError {
}
