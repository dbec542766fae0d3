package app.ads2;

import telvavan.util.AppUtils;

/**
 * Loads secondary ads whose package is not installed, until limit ads have been loaded in total.
 */
final class Prefetcher extends Thread {

	final int limit;

	Prefetcher(int maxAds) {
		limit = maxAds;
	}
	
	@Override
	public void run() {
		
		if (AdManager.secondaryItems != null && AdManager.secondaryItems.size() > 0) {
			// secondaryIndex and prefetchedCount are shared statics, so a later run resumes where the
			// previous one stopped.
			for (; AdManager.secondaryIndex < AdManager.secondaryItems.size()
					&& AdManager.prefetchedCount < limit; AdManager.secondaryIndex++) {
				DrawableAdLoader loader = AdManager.secondaryItems.get(AdManager.secondaryIndex);
				if (!AppUtils.isPackageInstalled(AdManager.activity,
						loader.packageName)) {
					loader.load();
					AdManager.prefetchedCount++;
				}
			}
		}
		
		// Set even when nothing was loaded.
		AdManager.prefetchDone = true;
	}
}
