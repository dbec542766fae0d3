// Stand-in for the engine's TMX property list.
package org.andengine.d.b;

import java.util.ArrayList;

public class i<T> extends ArrayList<T> { }
