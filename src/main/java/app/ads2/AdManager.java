/*
 * Loads a text list of ads from a URL on a background thread, then shows and prefetches ads from
 * it through static state. start fills items from "i:", "im:" and "mi:" lines and secondaryItems
 * from "m:", "im:" and "mi:" lines, tagging each with the latest package and utm source. state
 * goes from 0 to 1 while loading, then to 2 once the list is read or 3 on failure. Calls to
 * showNext or prefetch made before state 2 set pending flags and run when the list has been read.
 */
package app.ads2;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import telvavan.util.AppUtils;

public final class AdManager {
	/**
	 * Primary ad loaders, cycled through by showNext and read by isReady and showCurrent.
	 */
	private static ArrayList<ImageAdLoader> items;
	static ArrayList<DrawableAdLoader> secondaryItems;

	static Activity activity;
	private static String url;
	private static int width;
	private static int height;
	/**
	 * Starts at -1 so the first advance in showNext lands on index 0.
	 */
	private static int currentIndex = -1;
	static int secondaryIndex = 0;

	private static int state = 0;
	private static boolean pendingShow = false;
	private static boolean pendingFetch = false;
	private static int pendingLimit = 0;

	/**
	 * Progress shared with Prefetcher threads, so each run continues from where the previous one
	 * stopped.
	 */
	static int prefetchedCount = 0;
	static boolean prefetchDone = false;

	public synchronized static void start(Activity activity, final String url) {
		// Only the first call does anything, because state is never reset to 0, even after a
		// failure.
		if (state != 0) {
			return;
		}
		state = 1;
		if (items != null) {
			return;
		}

		items = new ArrayList<>();
		secondaryItems = new ArrayList<>();
		AdManager.activity = activity;
		AdManager.url = url;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		AdManager.width = dm.widthPixels;
		AdManager.height = dm.heightPixels;

		new Thread() {
			@Override
			public void run() {
				System.currentTimeMillis();
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
					String line;

					String packageName = null;
					String utmSource = null;

					// Lines: "pn:" package, "utm:" source, "i:"/"m:"/"im:"/"mi:" ad images
					while ((line = reader.readLine()) != null) {
						line = line.trim();
						if (line.startsWith("#")) {
							continue;
						}
						if (line.startsWith("pn:")) {
							packageName = line.substring(3).trim();
						}
						// Lines before the first non-empty package are skipped, so a "utm:" line
						// that comes before any "pn:" line is ignored.
						if (packageName == null || packageName.length() == 0) {
							continue;
						}
						if (line.startsWith("utm:")) {
							utmSource = line.substring(4).trim();
						}
						if (utmSource == null || utmSource.length() == 0) {
							continue;
						}
						// "im:" and "mi:" lines match both this block and the next, so one such
						// line adds an ad to both lists; their three-character prefix is why
						// substring(3) is used.
						if (line.startsWith("i:") || line.startsWith("im:")
								|| line.startsWith("mi:")) {
							String imageUrl = line.startsWith("i:") ? line
									.substring(2).trim() : line.substring(3)
									.trim();
							if (items != null && AdManager.activity != null) {
								items.add(new ImageAdLoader(
										AdManager.activity, width, height,
										packageName, utmSource, imageUrl));
							}
						}
						if (line.startsWith("m:") || line.startsWith("im:")
								|| line.startsWith("mi:")) {
							String imageUrl = line.startsWith("m:") ? line
									.substring(2).trim() : line.substring(3)
									.trim();
							if (secondaryItems != null
									&& AdManager.activity != null) {
								secondaryItems
										.add(new DrawableAdLoader(
												AdManager.activity, width,
												height, packageName,
												utmSource, imageUrl));
							}
						}
					}
					// Set before the pending flags are read, so showNext and prefetch run now
					// instead of queuing again. Both under the class lock that showNext holds, so
					// a request recorded meanwhile is not lost.
					synchronized (AdManager.class) {
						state = 2;

						if (pendingShow) {
							showNext();
						}
						if (pendingFetch) {
							prefetch(pendingLimit);
						}
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Any exit before the list has been read marks state 3, so pending requests
					// are never run.
					if (state != 2) {
						state = 3;
					}
					try {
						if (reader != null) {
							reader.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}

	public synchronized static void showNext() {
		if (state != 2) {
			pendingShow = true;
			return;
		}

		new Thread() {
			public void run() {
				if (items == null || items.size() <= 0) {
					return;
				}

				// Tries each position at most once, wrapping around. For example, with 3 items and
				// currentIndex 2, it checks 0, then 1, then 2, and stops at the first ad whose
				// package is not installed. If every package is installed, currentIndex goes all
				// the way round and ends where it began.
				for (int tries = 0; AdManager.activity != null && tries < items.size(); tries++) {
					currentIndex = (currentIndex + 1) % items.size();
					ImageAdLoader ad = items.get(currentIndex);
					if (!AppUtils.isPackageInstalled(AdManager.activity,
							ad.packageName)) {
						ad.download();
						break;
					}
				}
			}
		}.start();
	}

	/**
	 * True only when currentIndex points at a valid item whose loader has set loaded.
	 */
	public static boolean isReady() {
		return items != null
				&& items.size() > 0
				&& currentIndex >= 0
				&& currentIndex < items.size()
				&& items.get(currentIndex).loaded;
	}

	public static void showCurrent() {
		if (items == null || items.size() <= 0 || currentIndex < 0
				|| currentIndex >= items.size()) {
			return;
		}

		final ImageAdLoader loader = items.get(currentIndex);
		if (loader.loaded && activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loader.launch();
				}
			});
		}
	}

	/**
	 * A deferred call stores only the latest limit; for example, prefetch(3) before loading
	 * finishes later starts a Prefetcher with limit 3.
	 */
	private static void prefetch(int maxAds) {
		if (state != 2) {
			pendingFetch = true;
			pendingLimit = maxAds;
			return;
		}
		new Prefetcher(maxAds).start();
	}
}
