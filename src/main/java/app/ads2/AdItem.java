/*
 * Holds the fields shared by one ad: the hosting activity, screen width and height, target
 * package, utm source and image URL, all set once by the constructor.
 */
package app.ads2;

import android.app.Activity;

public abstract class AdItem {
	protected Activity activity;
	protected int width;
	protected int height;
	protected String packageName;
	protected String utmSource;
	protected String imageUrl;
	
	public AdItem(Activity activity, int width, int height, String packageName, String utmSource, String imageUrl) {
		this.activity = activity;
		this.width = width;
		this.height = height;
		this.packageName = packageName;
		this.utmSource = utmSource;
		this.imageUrl = imageUrl;
	}
	
}
