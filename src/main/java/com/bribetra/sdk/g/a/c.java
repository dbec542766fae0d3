package com.bribetra.sdk.g.a;

import com.bribetra.sdk.g.a.a.a_2;

import java.io.Serializable;
import java.util.ArrayList;

/** An ad: its name and its creatives. */
public class c implements Serializable {
    public String a;
    public final ArrayList<a_2> creatives = new ArrayList<a_2>();
}
