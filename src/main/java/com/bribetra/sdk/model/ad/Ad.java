package com.bribetra.sdk.model.ad;

import com.bribetra.sdk.model.ad.creative.Creative;

import java.io.Serializable;
import java.util.ArrayList;

/** An ad: its name and its creatives. */
public class Ad implements Serializable {
    public String name;
    public final ArrayList<Creative> creatives = new ArrayList<Creative>();
}
