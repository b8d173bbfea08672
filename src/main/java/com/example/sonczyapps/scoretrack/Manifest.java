/*
 * Exposes a single permission name as a compile-time string constant.
 */
package com.example.sonczyapps.scoretrack;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.sonczyapps.scoretrack.permission.C2D_MESSAGE";
    }
}
