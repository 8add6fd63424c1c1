package com.solmerex.cmge.org.popstar.xl;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Generated constants naming the permissions declared by the app.
     */
    public static final class permission {
        public static final String INSTALL_PACKAGES="android.permission.INSTALL_PACKAGES";
    }
}
