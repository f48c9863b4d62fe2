package com.brilebex;

/** Payment preferences holder. GenerateOrderNoForPayU creates one and reads nothing from it. */
public class AppPreference {
}
