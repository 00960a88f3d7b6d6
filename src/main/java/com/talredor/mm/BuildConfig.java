package com.talredor.mm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
