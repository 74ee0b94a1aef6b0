package com.janrain.android.engage.types;

/** Stand-in for the Janrain Engage SDK's social activity (see JREngage). */
public class JRActivityObject {
}
