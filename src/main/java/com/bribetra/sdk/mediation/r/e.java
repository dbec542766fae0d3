package com.bribetra.sdk.mediation.r;

/** The mediation context an ad is displayed in; the displayer hands it to its click gate. */
public class e {
}
