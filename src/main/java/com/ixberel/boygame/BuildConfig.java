package com.ixberel.boygame;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
