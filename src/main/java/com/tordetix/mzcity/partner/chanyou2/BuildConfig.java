package com.tordetix.mzcity.partner.chanyou2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
