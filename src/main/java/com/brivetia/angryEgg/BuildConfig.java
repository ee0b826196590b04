package com.brivetia.angryEgg;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
