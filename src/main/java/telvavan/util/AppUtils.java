/*
 * Static helpers that read a stream fully into memory, check whether a package is installed, and
 * open an app's store page with a web fallback. readAll leaves the stream open on success, so
 * callers close it, and it returns null after a read error.
 */
package telvavan.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AppUtils {
	/**
	 * InputStreamを読んでbyte[]にして返す. 失敗時は null
	 */
	public static byte[] readAll(final InputStream is) {
		byte[] result = null;

		final ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			// Copies in 1024-byte chunks until read returns -1.
			final byte[] buf = new byte[1024];
			while (true) {
				final int read = is.read(buf);
				if (read == -1)		break;
				os.write(buf, 0, read);
			}
			os.flush();
			os.close();
			result = os.toByteArray();
		} catch (IOException e) {
			// On failure both streams are closed quietly and result stays null, so partial data is
			// never returned.
			if (is != null) {
				try { is.close(); } catch (Exception e2) {}
			}
			try { os.close(); } catch (Exception e2) {}
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 指定パッケージがインストールされてれば true を返す
	 * @param context
	 * @param packageName = "com.hoge.app";
	 * @return true
	 */
	public final static boolean isPackageInstalled(final Context context, final String packageName) {
		final PackageManager pm = context.getPackageManager();
		try {
			// An unknown package throws NameNotFoundException, which becomes the false result.
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	private final static DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
		// OnClickListener
		@Override
		public final void onClick(final DialogInterface dialog, final int which) {
			dialog.dismiss();
		}
	};
	/**
	 * AndroidMarketのアプリ詳細ページ表示 
	 * @param context
	 * @param packageName = "com.hoge.app"
	 */
	public final static void openMarket(final Context context, final String packageName) {
		final Intent marketIntent =
				new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
        	// Tries the market scheme first. If no app handles it, the same details page opens as
        	// an https URL; that second startActivity has no catch around it.
        	context.startActivity(marketIntent);
		} catch (ActivityNotFoundException ex) {
			final Intent webIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="	+ packageName));
			context.startActivity(webIntent);
		}
	}
}
