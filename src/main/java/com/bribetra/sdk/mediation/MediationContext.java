package com.bribetra.sdk.mediation;

/** The mediation context an ad is displayed in; the displayer hands it to its click gate. */
public class MediationContext {
}
