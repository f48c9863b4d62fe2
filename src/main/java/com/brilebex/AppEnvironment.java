package com.brilebex;

/** The payment environment the app runs against. */
public enum AppEnvironment {
    PRODUCTION
}
