package com.janrain.android.engage.types;

import java.util.HashMap;

/** Stand-in for the Janrain Engage SDK's auth info: a map holding the sign-in "token". */
public class JRDictionary extends HashMap<String, Object> {
}
