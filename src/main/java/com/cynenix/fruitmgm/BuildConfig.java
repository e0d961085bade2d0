package com.cynenix.fruitmgm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
