package com.zalvitec.util;

/** The institute's partner id, sent with nearly every request to the backend. */
public class partnerid {
    public static final String PartnerID = "1";
}
