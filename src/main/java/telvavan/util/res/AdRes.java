package telvavan.util.res;

/**
 * Resource ids of the ad screens' images, read as raw bitmap files.
 */
public final class AdRes {
	public static final class Images {
		public static final int closex = R.drawable.closex;
	}
}
